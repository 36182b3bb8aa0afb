/*
 * Plain mutable holder for a file's path, MD5, name, remark and start and end times, read and
 * written through simple getters and setters with no validation.
 */
package unnamed;

public class FileInfo {
    /**
     * Strings start empty and times start at zero, but setters store whatever they are given,
     * including null.
     */
    public String filePath = "";
    public String md5 = "";
    public String fileName = "";
    public String remark = "";
    public long startTime = 0;
    public long endTime = 0;

    public long getStartTime() {
        return this.startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMd5() {
        return this.md5;
    }
}
