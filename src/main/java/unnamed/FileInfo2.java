package unnamed;

/**
 * A file being uploaded in parts: its upload id and key, local path, name and size, the part size,
 * and the remote path the server reports when all parts are done.
 */
public final class FileInfo2 {
    public String id;
    public int uploadId;
    public String localPath;
    public String filePath;
    public String remotePath;
    public String fileName;
    public long fileSize;
    public int chunkSize;
    public long createTime;
    public long modifyTime;
}
