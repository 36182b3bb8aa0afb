/*
 * Measures TCP connect latency to one server line and stores it on the line entity. A cached
 * result for the node is reused only when cache use is enabled. Otherwise up to pingCount sockets
 * are opened, each after a 150 ms pause, and the connect times are averaged. The line is then
 * added to the owner's pingGroups list under its tag. Finally the task waits on the owner's
 * barrier, so the owner proceeds only once every task sharing that barrier has arrived.
 */
package unnamed;

import com.obrevo.measurenetwork.entity.ServerLineEntity;
import com.obrevo.measurenetwork.entity.ServerLineResult;
import com.obrevo.solid.entity.constant.WLCGSDKConstants;
import com.obrevo.utils.log.WLLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BrokenBarrierException;

/**
 * 通过socket连接方式测试与服务器节点连接的耗时
 */
public final class ServerPingTask implements Runnable {
  public final String tag;
  public final ServerLineEntity line;
  
  public final MeasureNetImpl owner;

  public ServerPingTask(MeasureNetImpl owner, String tag, ServerLineEntity lineEntity) {
    this.owner = owner;
    this.tag = tag;
    this.line = lineEntity;
  }

  @Override
  public final void run() {
    WLLog.debug_d(MeasureNetImpl.TAG, "[" + tag + "] run: ---------");
    int pingCount = 0;
    long wastingTime = 0;
    long start = System.currentTimeMillis();

    ServerLineResult gameMediaLineResultEntity = (ServerLineResult) ErrorLogStore.CACHE.get(line.getNodeId());
    // The cache is used only when an entry exists and SPEED_USE_CACHE is on.
    if (gameMediaLineResultEntity == null || !WLCGSDKConstants.Config.SPEED_USE_CACHE) {
      for (int i = 0; i < owner.pingConfig.getPingCount(); i++) {
        pingCount++;

        try {
          // The pause comes before every attempt, including the first. An interrupt here is
          // printed and ignored.
          Thread.sleep(150);
        } catch (Exception e) {
          e.printStackTrace();
        }

        try {
          Socket socketServer = new Socket();
          socketServer.setTcpNoDelay(true);
          long start2 = System.currentTimeMillis();
          socketServer.connect(new InetSocketAddress(line.getLineAddr(), line.getLinePort()), owner.pingConfig.getPingTimeout());
          long end = System.currentTimeMillis();
          wastingTime += end - start2;
          socketServer.close();
        } catch (IOException e) {
          e.printStackTrace();
          // 连接失败按超时时间计入耗时
          wastingTime += owner.pingConfig.getPingTimeout();
          break;
        }
      }

      //最终检测结果
      int pingResult;

      // 8000 is used only when the total is 0, for example when pingCount is configured as 0.
      // Otherwise the average is truncated toward zero.
      if (wastingTime > 0) {
        double pingResultDouble = wastingTime * 1.0 / pingCount;
        pingResult = (int) (float) pingResultDouble;
      } else {
        pingResult = 8000;
      }
      line.setPingResult(pingResult);
    } else {
      line.setPingResult(gameMediaLineResultEntity.getPingResult());
    }

    WLLog.debug_d(MeasureNetImpl.TAG, "----[" + tag + "]ping end,pingResult=" + line.getPingResult());

    WLLog.debug_d(MeasureNetImpl.TAG, "[测速ping ] run: ---------耗时: " + (System.currentTimeMillis() - start));


    // Several tasks write into the same map, so the get-or-create and put must happen under one
    // lock.
    synchronized (owner.pingGroups) {
      List<ServerLineEntity> pingList = (List<ServerLineEntity>) owner.pingGroups.get(tag);
      if (pingList == null) {
        pingList = new ArrayList<>();
      }
      pingList.add(line);
      owner.pingGroups.put(tag, pingList);
    }
    try {
      // The line is added before awaiting, so the owner sees every task's line once the barrier
      // trips. A broken or interrupted wait is only logged.
      owner.barrier.await();
    } catch (BrokenBarrierException e) {
      WLLog.d(MeasureNetImpl.TAG, "[" + tag + "]await has BrokenBarrierException:");
      e.printStackTrace();
    } catch (InterruptedException e) {
      WLLog.d(MeasureNetImpl.TAG, "[" + tag + "]await has InterruptedException:");
      e.printStackTrace();
    }
  }

}
