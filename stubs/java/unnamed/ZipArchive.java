package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import unzip.ModelUnzipException;

/**
 * Stand-in for the zip library's archive class, whose copy is missing from the tree (the tree's unzip package,
 * TaggedRecord and TaskState are parts of that library's renamed copy). Hands each call on to the library as served
 * (zip4j's ZipFile): tells whether entries are encrypted, lists the entries in model (a TaskState whose stats list
 * holds one TaggedRecord per entry) and extracts them with the password.
 */
public class ZipArchive {

    public final File file;
    public char[] password;
    public TaskState model;
    private ZipFile zipFile;

    public ZipArchive(File file) {
        this.file = file;
    }

    public boolean isEncrypted() throws ModelUnzipException {
        try {
            return zip().isEncrypted();
        } catch (ZipException e) {
            throw wrap(e);
        }
    }

    public void readModel() throws ModelUnzipException {
        TaskState state = new TaskState();
        state.file = file;
        List list = state.stats.list;
        try {
            for (FileHeader header : zip().getFileHeaders()) {
                TaggedRecord record = new TaggedRecord();
                record.fileName = header.getFileName();
                record.directory = header.isDirectory();
                record.flags = header.isEncrypted() ? 1 : 0;
                record.fallbackTime = header.getOffsetLocalHeader();
                list.add(record);
            }
        } catch (ZipException e) {
            throw wrap(e);
        }
        model = state;
    }

    public void extractAll(String destPath) throws ModelUnzipException {
        try {
            ZipFile zip = zip();
            zip.setPassword(password);
            zip.extractAll(destPath);
        } catch (ZipException e) {
            throw wrap(e);
        }
    }

    public void close() throws IOException {
        model = null;
        if (zipFile != null) {
            zipFile.close();
        }
    }

    private ZipFile zip() {
        if (zipFile == null) {
            zipFile = new ZipFile(file, password);
        }
        return zipFile;
    }

    // The library's wrong-password failure is type 0 of ModelUnzipException.
    private static ModelUnzipException wrap(ZipException e) {
        return new ModelUnzipException(String.valueOf(e.getMessage()),
                e.getType() == ZipException.Type.WRONG_PASSWORD ? 0 : -1);
    }
}
