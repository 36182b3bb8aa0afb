/*
 * Counts retries against a fixed limit. canTryAgain stays true while doTryAgain has been called
 * fewer than maxTryCount times, so a limit of 3 allows three calls. Nothing resets the count.
 */
package com.eldanex.storage;

public class TryAgain {
    public String TAG;

    public int mCurrentTryCount;

    public int mMaxTryCount;

    public TryAgain(String tag, int maxTryCount) {
        this.TAG = StorageUtils.buildLogTAG(tag);
        mCurrentTryCount = 0;
        this.mMaxTryCount = maxTryCount;
    }

    public boolean canTryAgain() {
        return mCurrentTryCount < mMaxTryCount;
    }

    public void doTryAgain() {
        mCurrentTryCount++;
    }

    public int getCurrentTryCount() {
        return mCurrentTryCount;
    }
}
