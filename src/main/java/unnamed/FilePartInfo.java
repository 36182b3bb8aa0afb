/*
 * A mutable record of one chunk in a file transfer, with its part number, total count, bytes,
 * start time and failure count; sendFailCount starts at 0.
 */
package unnamed;

/**
 * 单个文件内部的流传输信息
 */
public final class FilePartInfo {
    /**
     * 当前正在发送第几段文件
     */
    public int currentPart;

    /**
     * 总共需要发送多少段文件
     */
    public int totalPart;

    /**
     * 当前文件块的内容
     */
    public byte[] data;
    /*
     * 发送开始时间
     */
    public long sendTime;
    /*
     * 标记单个文件split被发送失败的数量
     */
    public int sendFailCount = 0;

    @Override
    public final String toString() {

        // data is left out, so logging never prints the chunk bytes, and the label and two keys
        // differ from the field names.
        return "FileInfo{" +
                "currentPart=" + currentPart +
                ", totalPart=" + totalPart +
                ", mSendTime=" + sendTime +
                ", mFileSendFailCount=" + sendFailCount +
                '}';
    }
}
