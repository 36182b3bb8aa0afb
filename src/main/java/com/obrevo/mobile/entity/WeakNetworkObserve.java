/*
 * Mutable holder of six long counters for jank and data flow, each exposed through a getter/setter
 * pair. The setters overwrite the value with no accumulation or range check, and resetData zeros
 * all six at once.
 */
package com.obrevo.mobile.entity;

public class WeakNetworkObserve {
    private long bigJank;
    private long currentFlow;
    private long jank;
    private long totalFlow;

    public long getBigJank() {
        return bigJank;
    }

    public long getCurrentFlow() {
        return currentFlow;
    }

    public long getJank() {
        return jank;
    }

    public long getLargeJank() {
        return largeJank;
    }//大块卡顿

    public long getStrSession() {
        return strSession;
    }

    public long getTotalFlow() {
        return totalFlow;
    }

    /**
     * Declared after the getters but starts at 0 like the fields above; a field added here also
     * needs a line in resetData.
     */
    private long largeJank = 0;
    private long strSession = 0;

    public void resetData() {
        jank = 0;
        bigJank = 0;
        currentFlow = 0;
        totalFlow = 0;
        largeJank = 0;
        strSession = 0;
    }

    public void setBigJank(long bigJank) {
        this.bigJank = bigJank;
    }

    public void setCurrentFlow(long currentFlow) {
        this.currentFlow = currentFlow;
    }

    public void setJank(long jank) {
        this.jank = jank;
    }

    public void setLargeJank(long largeJank) {
        this.largeJank = largeJank;
    }

    public void setStrSession(long strSession) {
        this.strSession = strSession;
    }

    public void setTotalFlow(long totalFlow) {
        this.totalFlow = totalFlow;
    }
}
