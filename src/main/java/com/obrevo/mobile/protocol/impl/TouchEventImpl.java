/*
 * Forwards Android touch input to a remote game session and keeps one cached entry per held finger
 * (pointer id, mapped x/y, last sent action). send() maps every pointer of a MotionEvent to game
 * coordinates, creates, updates or retires cache entries, then emits the chosen pointer plus every
 * other held pointer through one of three encoders picked by the SDK type. deleteTouch() removes
 * the entry once it has been sent with an up-type action. An ACTION_CANCEL instead releases all
 * held pointers one per round until the cache is empty. disConnect() and onGameStart() empty the
 * cache so fingers from an old session are never replayed.
 */
package com.obrevo.mobile.protocol.impl;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.obrevo.game.utils.ProtoBufUtils;
import com.obrevo.game.utils.ProtoBufUtilsV2;
import com.obrevo.mobile.GameSuperClass;
import com.obrevo.mobile.entity.Inputv2;
import com.obrevo.mobile.protocol.TouchEventProtocol;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.prototol.GameSchemeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kgp.kgp_2;

public class TouchEventImpl implements TouchEventProtocol {

    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("TouchEvent");

    /**
     * Held pointers, created lazily by the first send() that gets past the reconnect gate, so
     * every other reader must allow for null. Ids are unique because entries are only added after
     * getTouchEntity finds no match.
     */
    private List<kgp_2> touchEntities;

    /**
     * Sorts by pointer id in descending order, e.g. ids 0, 2, 1 become 2, 1, 0. Android pointer
     * ids are small non-negative ints, so the subtraction cannot overflow.
     */
    public class PointerIdDescComparator implements Comparator<kgp_2> {

        @Override
        public int compare(kgp_2 t0, kgp_2 t1) { return t1.getPointerId() - t0.getPointerId(); }
    }

    /**
     * Null check is needed because the list does not exist until send() first creates it.
     */
    private void clear() {
        if (touchEntities != null)
            touchEntities.clear();
    }

    @Override
    public void connectSuccess(boolean isSuccess) {

    }

    @Override
    public void disConnect() {
        clear();
    }

    @Override
    public void onGameStart(GameSchemeEnum gameScheme) {
        clear();
    }

    @Override
    public void onGameExit(boolean isExit) {

    }

    @Override
    public void onGamePause() {
    }

    @Override
    public void onGameResume() {

    }

    @Override
    public void onStartGameScreen() {

    }
    /**
     * Returns early only when the SDK is not running and the client is not in control mode; if
     * either one holds, the event is processed.
     */
    @Override
    public void send(GameSuperClass sdk, MotionEvent event) {

        if (!sdk.isRunning && !GameSuperClass.mGameConfigParams.isControlClient) return;

        int pointerCount = event.getPointerCount();

        int actionIndex = event.getActionIndex();
        int action = event.getActionMasked();

        // After a reconnect, every event up to the first ACTION_DOWN empties the cache and is
        // dropped, so the remote side sees a fresh gesture that starts with a down. That down sets
        // isSendTouchDown and flows on through the normal path.
        if (sdk.reConnect && !sdk.isSendTouchDown) {
            if (action != MotionEvent.ACTION_DOWN) {
                if (touchEntities != null){
                    touchEntities.clear();
                }
                return;
            }
            sdk.isSendTouchDown = true;
        }

        if (touchEntities == null) {
            touchEntities = new ArrayList<>();
        }

        // On cancel, held pointers are sorted by id in descending order before release, so the
        // highest id is lifted first and the lowest id is the last one, sent as ACTION_UP.
        if (action == MotionEvent.ACTION_CANCEL) {
            Collections.sort(touchEntities, new PointerIdDescComparator());

            // The cancel encoder is chosen from the SDP entity's input version, while the normal
            // path below switches on sdk.getSdpType(). Value 2 builds one protobuf list per round,
            // 3 calls TouchEventAbs, and anything else uses the V1 byte encoder.
            switch (GameSuperClass.sGsSDPEntity.getF().getInput_ver()) {
                case 2:
                    loopUpPointersWithCancelActionV2(sdk, touchEntities);
                    break;
                case 3:
                    loopUpPointersWithCancelActionGRTC(sdk, touchEntities);
                    break;
                default:
                    loopUpPointersWithCancelActionV1(sdk, touchEntities);
            }
            return;
        }

        // 是否触屏优化
        boolean touchOptimization = GameSuperClass.mGameConfigParams.touchOptimization && pointerCount < 3 && action != MotionEvent.ACTION_CANCEL;

        // 是否包含多指触屏值走了缓存逻辑
        boolean containCacheEntity = false;

        // Pointer id of the entry to report. It is overwritten by any cached pointer whose
        // coordinate turns invalid; otherwise it is taken from the action index after the loop.
        int curCacheIndex = 0;

        for (int i = 0; i < pointerCount; i++) {

            // 触屏坐标
            PointF touchPoint;

            // Multi-window mapping takes precedence; touch optimisation applies only with fewer
            // than three pointers.
            if (GameSuperClass.mGameConfigParams.optimizationMultiWindowMode
                    && GameSuperClass.mGameConfigParams.inMultiWindowMode) {
                touchPoint = sdk.getTouchLocationWhenInMultiWindowMod(event.getX(i), event.getY(i));
            } else if (touchOptimization) {
                // rawX minus getX() is the first pointer's offset from view to screen, added to
                // each pointer's view x. For example, getX() 40 with rawX 140 gives an offset of
                // 100, so a pointer at 70 maps to 170.
                touchPoint = sdk.getTouchLocation(event.getX(i) + event.getRawX() - event.getX(), event.getY(i) + event.getRawY() - event.getY());
            } else {
                touchPoint = sdk.getTouchLocationNoOptimization(event.getX(i), event.getY(i));
            }

            // Written as a negated >= so that NaN coordinates also count as invalid, as well as
            // negative ones.
            if (!(touchPoint.x >= 0 && touchPoint.y >= 0)) {
                // 如果坐标不合法，抬起数据和已经存在的数据
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
                    // 如果坐标不合法的也是按下数据，就不进行缓存了；由于缓存无法存在到数组中，在抬起数据时抬起该触摸点
                    continue;
                }
                // A held finger that moved to an invalid spot is turned into a lift. It becomes
                // POINTER_UP if it is not the action pointer or other fingers are cached, and
                // ACTION_UP only when it is the sole cached finger and the action pointer. With
                // several such fingers, the last one in the loop wins.
                kgp_2 touchEntity = getTouchEntity(event.getPointerId(i));
                if (touchEntity != null) {
                    curCacheIndex = touchEntity.getPointerId();
                    // 刷新触摸点的坐标值
                    touchEntity.setXValue(touchPoint.x);
                    touchEntity.setYValue(touchPoint.y);
                    // 改为抬起事件，之后删除对应的缓存数据
                    if (event.getPointerId(actionIndex) != touchEntity.getPointerId()
                            || touchEntities.size() > 1) {
                        // 是其他手指，等同于 ACTION_POINTER_UP
                        action = MotionEvent.ACTION_POINTER_UP;
                    } else {
                        action = MotionEvent.ACTION_UP;
                    }
                    containCacheEntity = true;
                }
            } else {
                // 坐标合法
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
                    // The action is stored only when the entry is created; a repeated down on an
                    // existing id refreshes just the coordinates.
                    kgp_2 touchEntity = getTouchEntity(event.getPointerId(i));
                    if (touchEntity == null) {
                        // 触摸点缓存不存在，就新建一个
                        touchEntity = new kgp_2();
                        touchEntity.setPointerId(event.getPointerId(i));
                        touchEntity.setXValue(touchPoint.x);
                        touchEntity.setYValue(touchPoint.y);
                        touchEntity.setAction(action);
                        touchEntities.add(touchEntity);
                    } else {
                        // 更新
                        touchEntity.setXValue(touchPoint.x);
                        touchEntity.setYValue(touchPoint.y);
                    }

                } else {
                    // 其他操作，刷新缓存中的数据
                    kgp_2 touchEntity = getTouchEntity(event.getPointerId(i));
                    // Pointers that were never cached, such as a down rejected for bad
                    // coordinates, are ignored here.
                    if (touchEntity != null) {
                        // 刷新缓存中的坐标
                        touchEntity.setXValue(touchPoint.x);
                        touchEntity.setYValue(touchPoint.y);
                    }
                }
            }
        }

        kgp_2 touchEntity;
        // The entry to report is either the pointer forced to lift in the loop or the pointer
        // named by the event's action index.
        if (containCacheEntity) {
            // 如果包含缓存数据
            touchEntity = getTouchEntity(curCacheIndex);
        } else {
            curCacheIndex = event.getPointerId(actionIndex);
            touchEntity = getTouchEntity(curCacheIndex);
        }

        // If that pointer is not cached, for example because its down was rejected, the first held
        // finger is reported as a MOVE instead. With an empty cache the entity stays null and the
        // encoders skip the primary point.
        if (touchEntity == null && touchEntities.size() > 0) {
            touchEntity = touchEntities.get(0);
            curCacheIndex = touchEntity.getPointerId();
            action = MotionEvent.ACTION_MOVE;
        }

        switch (sdk.getSdpType()) {
            case 2:
                sendTouchV2(sdk, touchEntity, action, curCacheIndex, pointerCount);
                break;
            case 3:
                sendTouchV3(sdk, touchEntity, action, curCacheIndex, pointerCount);
                break;
            default:
                sendTouchV1(sdk, touchEntity, action, curCacheIndex, pointerCount);
        }

        // Must run after the encoder, because the encoder writes the final action into the entry
        // and deleteTouch only removes up/cancel entries.
        deleteTouch(curCacheIndex);

    }

    /**
     * 删除指定指针已经抬起或取消的触摸数据
     */
    private void deleteTouch(int index){
        // Removes the entry for this pointer id only if its recorded action is UP, POINTER_UP,
        // CANCEL or OUTSIDE. Down and move entries stay cached.
        if (touchEntities == null || touchEntities.size() <= 0)
            return;
        Iterator<kgp_2> iterator = touchEntities.listIterator();
        while (iterator.hasNext()) {
            kgp_2 touchEntity = iterator.next();
            if (index == touchEntity.getPointerId()) {
                switch (touchEntity.getAction()){
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_OUTSIDE:
                        iterator.remove();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public void sendTouchV1(GameSuperClass sdk, kgp_2 entity, int action,
                     int cacheIndex, int width) {
        byte[] data;

        if (entity != null) {
            // A POINTER_UP for the last remaining finger is promoted to ACTION_UP. The action is
            // stored after that change, so deleteTouch sees the value that was actually sent.
            if (touchEntities.size() == 1 && action == MotionEvent.ACTION_POINTER_UP) {
                action = MotionEvent.ACTION_UP;
            }
            entity.setAction(action);

            // The pointer count is the cache size before deletion, so a lift is encoded with the
            // departing finger still counted. The true flag marks the reported pointer, and false
            // is used for the rest below.
            data = ProtoBufUtils.getInstance().setOnTouchValue(action,
                    touchEntities.size(), entity.getPointerId(), entity.getXValue(),
                    entity.getYValue(), true);

            if (data != null)
                sdk.InputAbs(data, data.length);
        }

        // 同步其他手指的操作
        if (touchEntities == null) {
            return;
        }

        if (touchEntities.size() <= 1) {
            return;
        }

        // Every other held finger is re-sent with the same action and its cached coordinates, one
        // packet each, so the remote side gets the full pointer set for every event.
        for (int index = 0; index < touchEntities.size(); index++) {
            kgp_2 touchEntity = touchEntities.get(index);
            if (touchEntity.getPointerId() == cacheIndex) {
                // 已经操作过了
                continue;
            }

            data =
                    ProtoBufUtils.getInstance().setOnTouchValue(action,
                            touchEntities.size(), touchEntity.getPointerId(),
                            touchEntity.getXValue(), touchEntity.getYValue(), false);

            if (data != null)
                sdk.InputAbs(data, data.length);

        }

    }

    public void sendTouchV2(GameSuperClass sdk, kgp_2 touchEntity, int action,
                     int cacheIndex, int width) {

        List<Inputv2.OneInputOPData.TouchPoint> dataList = null;
        if (touchEntity != null) {
            // The action is stored before the UP promotion, so the entry may keep POINTER_UP while
            // UP is sent; deleteTouch still removes it because both values are lift actions.
            touchEntity.setAction(action);
            if (touchEntities.size() == 1 && action == MotionEvent.ACTION_POINTER_UP) {
                action = MotionEvent.ACTION_UP;
            }

            // All points go into one list and one InputV2Abs call, with the reported pointer first
            // and flagged true.
            dataList = new ArrayList<>();
            dataList.add(
                    ProtoBufUtilsV2.getInstance().setOnTouchValues(action,
                            touchEntity.getPointerId(),
                            touchEntity.getXValue(), touchEntity.getYValue(), true));
        }

        // 同步其他手指的操作
        if (touchEntities != null && touchEntities.size() > 1) {
            for (int index = 0; index < touchEntities.size(); index++) {
                kgp_2 touchEntity1 = touchEntities.get(index);
                if (touchEntity1.getPointerId() == cacheIndex) {
                    // 已经操作过了
                    continue;
                }

                // When no entity was reported, dataList is still null and the other fingers are
                // not added.
                if (dataList != null) {
                    dataList.add(ProtoBufUtilsV2.getInstance()
                            .setOnTouchValues(action, touchEntity1.getPointerId(),
                                    touchEntity1.getXValue(), touchEntity1.getYValue(), false));
                }
            }
        }
        byte[] data = ProtoBufUtilsV2.getInstance().getOnToucValue(dataList);
        if (data != null) {
            sdk.InputV2Abs(data, data.length);
        }
    }

    private void sendTouchV3(GameSuperClass sdk, kgp_2 entity, int action,
                     int cacheIndex, int true_width) {
        if (entity != null) {
            if (touchEntities.size() == 1 && action == MotionEvent.ACTION_POINTER_UP) {
                action = MotionEvent.ACTION_UP;
            }
            entity.setAction(action);

            // Coordinates are truncated toward zero by the int cast, e.g. 12.9 becomes 12. The
            // last argument is 2 for the reported pointer and 1 for each other finger.
            sdk.TouchEventAbs(action, touchEntities.size(), entity.getPointerId(),
                    (int) entity.getXValue(), (int) entity.getYValue(), 2);
        }

        if (touchEntities == null) {
            return;
        }

        if (touchEntities.size() <= 1) {
            return;
        }

        for (int index = 0; index < touchEntities.size(); index++) {
            kgp_2 otherEntity = touchEntities.get(index);
            if (otherEntity.getPointerId() == cacheIndex) {
                continue;
            }
            sdk.TouchEventAbs(action, touchEntities.size(), otherEntity.getPointerId(),
                    (int) otherEntity.getXValue(), (int) otherEntity.getYValue(), 1);
        }
    }

    /**
     * 根据指针 ID 获取触摸实体
     * @param index 指针 ID
     * @return 触摸实体，如果未找到则返回 null
     */
    private kgp_2 getTouchEntity(int index) {
        // Linear search that returns the first entry with this pointer id, or null when the list
        // is missing, empty or has no match.
        if (touchEntities != null && touchEntities.size() > 0) {
            for (kgp_2 touchEntity : touchEntities) {
                if (touchEntity.getPointerId() == index) {
                    return touchEntity;
                }
            }
        }
        return null;
    }

    /**
     * 循环抬起所有发生取消动作但未处理的指针，用于处理触摸序列在取消事件时的抬起逻辑。
     * 此处理同时将发送修改后的数据。
     * @param sdk GameSuperClass
     * @param touchEntities 触摸实体数组列表，表示 ACTION_CANCEL 事件后的所有剩余指针，包含坐标、指针数量等信息
     */
    private void loopUpPointersWithCancelActionV1(GameSuperClass sdk, List<kgp_2> touchEntities) {
        // Each round lifts the first entry, as ACTION_UP if it is the only one and POINTER_UP
        // otherwise, and reports the rest as POINTER_UP with the round's starting size. It then
        // recurses until the list is empty. For sorted ids 2, 1, 0, id 2 is lifted with size 3,
        // then id 1 with size 2, then id 0 as UP with size 1.
        if (touchEntities == null || touchEntities.isEmpty()) {
            return;
        }

        int size = touchEntities.size();

        boolean record = true;

        Iterator<kgp_2> iterator = touchEntities.iterator();
        while (iterator.hasNext()) {
            kgp_2 entity = iterator.next();
            byte[] data;
            // record makes only the first entry of a round the primary one that is removed; all
            // later entries are merely reported.
            if (record) {
                data = ProtoBufUtils.getInstance().setOnTouchValue(
                        size == 1 ? MotionEvent.ACTION_UP :
                                MotionEvent.ACTION_POINTER_UP, size,
                        entity.getPointerId(), entity.getXValue(),
                        entity.getYValue(), true);
                if (data != null) {
                    sdk.InputAbs(data, data.length);
                }
                record = false;
                try {
                    iterator.remove();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Fingers still held are sent as secondary POINTER_UP points but stay in the list
                // for the next round. Recursion depth equals the number of held pointers.
                data = ProtoBufUtils.getInstance().setOnTouchValue(
                        MotionEvent.ACTION_POINTER_UP, size,
                        entity.getPointerId(), entity.getXValue(),
                        entity.getYValue(), false);
                if (data != null) {
                    sdk.InputAbs(data, data.length);
                }
            }
        }

        // 递归调用
        loopUpPointersWithCancelActionV1(sdk, touchEntities);
    }

    /**
     * 流媒体场景下，循环抬起所有发生取消动作但未处理的指针，用于处理触摸序列在取消事件时的抬起逻辑。
     * @param sdk GameSuperClass
     * @param touchEntities 表示所有被按住的触摸点，每轮抬起并移除一个，直到清空
     */
    private void loopUpPointersWithCancelActionGRTC(
        GameSuperClass sdk, List<kgp_2> touchEntities) {
        // Same per-round release as the V1 loop, sent through TouchEventAbs with truncated int
        // coordinates, using 2 for the lifted pointer and 1 for the ones still held.
        if (touchEntities == null || touchEntities.isEmpty()) {
            return;
        }

        int size = touchEntities.size();

        boolean record = true;

        Iterator<kgp_2> iterator = touchEntities.iterator();
        while (iterator.hasNext()) {
            kgp_2 entity = iterator.next();
            if (record) {
                sdk.TouchEventAbs(
                    size == 1 ? MotionEvent.ACTION_UP
                        : MotionEvent.ACTION_POINTER_UP,
                    size,
                    entity.getPointerId(),
                    (int) entity.getXValue(),
                    (int) entity.getYValue(), 2);
                record = false;
                try {
                    iterator.remove();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                sdk.TouchEventAbs(
                    MotionEvent.ACTION_POINTER_UP,
                    size,
                    entity.getPointerId(),
                    (int) entity.getXValue(),
                    (int) entity.getYValue(), 1);
            }
        }

        // 递归调用
        loopUpPointersWithCancelActionGRTC(sdk, touchEntities);
    }

    /**
     * 循环抬起所有发生取消动作但未处理的指针，用于处理触摸序列在取消事件时的抬起逻辑。
     * @param sdk GameSuperClass
     * @param touchEntities 表示所有被按住的触摸点，每轮抬起并移除一个，直到清空
     */
    private void loopUpPointersWithCancelActionV2(GameSuperClass sdk,
                                                  List<kgp_2> touchEntities) {
        // Same per-round release as the V1 loop, but each round's points, lifted pointer first,
        // are collected into one list and sent as a single InputV2Abs packet.
        if (touchEntities == null || touchEntities.isEmpty()) {
            return;
        }

        List<Inputv2.OneInputOPData.TouchPoint> dataList = new ArrayList<>();

        boolean record = true;

        Iterator<kgp_2> iterator = touchEntities.iterator();

        int size = touchEntities.size();

        while (iterator.hasNext()) {
            kgp_2 entity = iterator.next();
            Inputv2.OneInputOPData.TouchPoint data;
            if (record) {
                data = ProtoBufUtilsV2.getInstance().setOnTouchValues(
                    size == 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_POINTER_UP,
                    entity.getPointerId(), entity.getXValue(), entity.getYValue(), true);
                dataList.add(data);
                record = false;
                try {
                    iterator.remove();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                data = ProtoBufUtilsV2.getInstance().setOnTouchValues(
                    MotionEvent.ACTION_POINTER_UP,
                    entity.getPointerId(), entity.getXValue(), entity.getYValue(), false);
                dataList.add(data);
            }
        }
        // One packet per round, so three held fingers produce three packets whose lists shrink
        // from 3 to 2 to 1 points.
        byte[] data = ProtoBufUtilsV2.getInstance().getOnToucValue(dataList);
        if (data != null) {
            sdk.InputV2Abs(data, data.length);
        }

        // 递归调用
        loopUpPointersWithCancelActionV2(sdk, touchEntities);

    }
}
