package unnamed;

/**
 * Told how a part upload went: finished, failed with a code and message, or how far it is.
 */
public interface GameDataSender {
    void onPartSuccess(FileInfo2 fileInfo);

    void onPartFailure(FileInfo2 fileInfo, int failCode, String msg);

    void onPartProgress(FileInfo2 fileInfo, long totalSize, long currentSize);
}
