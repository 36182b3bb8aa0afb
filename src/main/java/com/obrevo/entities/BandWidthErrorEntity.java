/*
 * Plain holder for the timing details of one bandwidth run: four timestamps, the received size,
 * the time taken and the computed bandwidth. Nothing here checks how these values relate to one
 * another.
 */
package com.obrevo.entities;

public class BandWidthErrorEntity {
    public double bandWidth;
    public int consumeTime;
    /**
     * The long fields start at 0 on a new object, so an unset timestamp reads as 0 rather than as
     * missing.
     */
    public long startBWTime;
    public long startRecvTime;
    public long endRecvTime;
    public long currentTime;
    /**
     * The received size is an int, so any total above Integer.MAX_VALUE cannot be stored in this
     * field.
     */
    public int totalRecvSize;

    public double getBandWidth() {
        return bandWidth;
    }

    public int getConsumeTime() {
        return consumeTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public long getEndRecvTime() {
        return endRecvTime;
    }

    public long getStartBWTime() {
        return startBWTime;
    }

    public long getStartRecvTime() {
        return startRecvTime;
    }

    public int getTotalRecvSize() {
        return totalRecvSize;
    }

    public void setBandWidth(double bandWidth) {
        this.bandWidth = bandWidth;
    }

    public void setConsumeTime(int consumeTime) {
        this.consumeTime = consumeTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setEndRecvTime(long endRecvTime) {
        this.endRecvTime = endRecvTime;
    }

    public void setStartBWTime(long startBWTime) {
        this.startBWTime = startBWTime;
    }

    public void setStartRecvTime(long startRecvTime) {
        this.startRecvTime = startRecvTime;
    }

    public void setTotalRecvSize(int totalRecvSize) {
        this.totalRecvSize = totalRecvSize;
    }

    @Override
    public String toString() {
        // The timestamps come first and the derived values last, which differs from the order the
        // fields are declared in.
        return "BandWidthErrorEntity{" +
                "startBWTime=" + startBWTime +
                ", startRecvTime=" + startRecvTime +
                ", endRecvTime=" + endRecvTime +
                ", currentTime=" + currentTime +
                ", totalRecvSize=" + totalRecvSize +
                ", consumeTime=" + consumeTime +
                ", bandWidth=" + bandWidth +
                '}';
    }
}
