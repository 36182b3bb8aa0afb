package unnamed;

/**
 * One queued upload: the local file path and the remote directory it goes to.
 */
public final class UploadTask {
    public final String dir;
    public final String path;

    public UploadTask(String dir, String path) {
        this.dir = dir;
        this.path = path;
    }
}
