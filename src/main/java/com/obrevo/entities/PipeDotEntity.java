/*
 * Counts data-pipe traffic to and from the game: four counters are bumped one at a time by the add
 * methods, the success count changes only through its setter, and resetData zeroes all five at
 * once.
 */
package com.obrevo.entities;

/**
 * 云游戏管道点数据实体类
 */
public class PipeDotEntity {
    /**
     * Each counter is an int, so incrementing past Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
     */
    private int sendDataToGameCount = 0;//数据管道某txid发送数据量
    private int sendDataToGameWithKeyCount = 0;//数据管道某key在游戏某txid发送数据量
    /**
     * Has no increment method here; it is updated only by passing a full value to its setter.
     */
    private int sendDataToGameSuccessCount = 0;//同上一条连接，返回操作成功的数据回调
    private int onGameDataCount = 0;//数据管道接收游戏某txid数据量
    private int onGameDataWithKeyCount = 0;//数据管道接收游戏某key在某txid数据

    public void addOnGameDataCount() {
        onGameDataCount++;
    }

    public void addOnGameDataWithKeyCount() {
        onGameDataWithKeyCount++;
    }

    public void addSendDataToGameCount() {
        sendDataToGameCount++;
    }

    public void addSendDataToGameWithKeyCount() {
        sendDataToGameWithKeyCount++;
    }

    /**
     * Two entities are equal only when all five counters match, for example both at 3 sent, 0
     * keyed, 0 success, 2 received and 1 keyed received; a single differing count, or a different
     * class, makes it false.
     */
    @Override
    public boolean equals(Object obj) {
        boolean isEquals = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            isEquals = false;
        } else {
            PipeDotEntity entity = (PipeDotEntity) obj;
            if ((sendDataToGameCount != entity.sendDataToGameCount)
                    || (sendDataToGameWithKeyCount != entity.sendDataToGameWithKeyCount)
                    || (sendDataToGameSuccessCount != entity.sendDataToGameSuccessCount)
                    || (onGameDataCount != entity.onGameDataCount)
                    || (onGameDataWithKeyCount != entity.onGameDataWithKeyCount)) {
                isEquals = false;
            }
        }
        return isEquals;
    }

    public int getOnGameDataCount() {
        return onGameDataCount;
    }

    public int getOnGameDataWithKeyCount() {
        return onGameDataWithKeyCount;
    }

    public int getSendDataToGameCount() {
        return sendDataToGameCount;
    }

    public int getSendDataToGameSuccessCount() {
        return sendDataToGameSuccessCount;
    }

    public int getSendDataToGameWithKeyCount() {
        return sendDataToGameWithKeyCount;
    }

    /**
     * Zeroes every counter, including the success count, which has no add method, leaving the
     * object equal to a newly built one.
     */
    public void resetData() {
        sendDataToGameCount = 0;
        sendDataToGameWithKeyCount = 0;
        sendDataToGameSuccessCount = 0;
        onGameDataCount = 0;
        onGameDataWithKeyCount = 0;
    }

    public void setOnGameDataCount(int onGameDataCount) {
        this.onGameDataCount = onGameDataCount;
    }

    public void setOnGameDataWithKeyCount(int onGameDataWithKeyCount) {
        this.onGameDataWithKeyCount = onGameDataWithKeyCount;
    }

    public void setSendDataToGameCount(int sendDataToGameCount) {
        this.sendDataToGameCount = sendDataToGameCount;
    }

    public void setSendDataToGameSuccessCount(int sendDataToGameSuccessCount) {
        this.sendDataToGameSuccessCount = sendDataToGameSuccessCount;
    }

    public void setSendDataToGameWithKeyCount(int sendDataToGameWithKeyCount) {
        this.sendDataToGameWithKeyCount = sendDataToGameWithKeyCount;
    }
}
