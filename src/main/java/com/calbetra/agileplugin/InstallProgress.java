/*
 * Records timing for one install attempt as it moves through the InstallStage values. setStage
 * closes the current stage into log and totalCost, fail marks the attempt failed with a code and
 * exception, and describe returns the log plus the current stage. reset returns to INSTALL_NOP
 * without clearing log, so later stages keep appending to it.
 */
package com.calbetra.agileplugin;

/*
    安装过程记录，用于检测的安装状态的类
 */
public class InstallProgress {
    public long            startTime     = 0;
    public long            totalCost   = 0;
    public InstallStage stage         = InstallStage.INSTALL_NOP;
    public int            transitions   = 0;
    public int            errorCode     = 0;  //错误码
    public Exception error         = null; //错误
    public String         tag;
    public StringBuilder log     = new StringBuilder();

    public InstallProgress(String tag) {
        this.tag = tag;
    }

    public void reset() {
        this.stage = InstallStage.INSTALL_NOP;
    }

    public String describe() {
        return log.toString() + "[state: " + stage + "]";
    }

    public void fail(int code, Exception error) {
        setStage(InstallStage.INSTALL_FAIL);
        errorCode = code;
        this.error = error;
    }

    public void setStage(InstallStage s) {
        // INSTALL_FAIL comes before INSTALL_NOP, so only active stages are timed here. Leaving NOP
        // or FAIL instead restarts the clock, zeroes totalCost and counts a new attempt in
        // transitions.
        if (stage.compareTo(InstallStage.INSTALL_NOP) > 0) {
            long now    = System.currentTimeMillis();
            long cost = now - startTime;
            log.append("[").append(stage.name()).append(":").append(cost).append("ms]");
            startTime = now;
            totalCost = totalCost + cost;
        } else {
            startTime = System.currentTimeMillis();
            transitions++;
            totalCost = 0;
        }
        stage = s;
    }
}
