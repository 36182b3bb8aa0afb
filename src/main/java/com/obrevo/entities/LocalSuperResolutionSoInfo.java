package com.obrevo.entities;

/**
 * The super-resolution library kept on the device: its version, the library to load, the folder
 * it was unzipped to, and its files with their MD5s (comma-separated, in the same order). Stored
 * as JSON between starts.
 */
public class LocalSuperResolutionSoInfo {
    private String version;
    private String loadSoName;
    private String soParendDir;
    private String soFileList;
    private String soFileMD5List;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getLoadSoName() {
        return loadSoName;
    }

    public void setLoadSoName(String loadSoName) {
        this.loadSoName = loadSoName;
    }

    public String getSoParendDir() {
        return soParendDir;
    }

    public void setSoParendDir(String soParendDir) {
        this.soParendDir = soParendDir;
    }

    public String getSoFileList() {
        return soFileList;
    }

    public void setSoFileList(String soFileList) {
        this.soFileList = soFileList;
    }

    public String getSoFileMD5List() {
        return soFileMD5List;
    }

    public void setSoFileMD5List(String soFileMD5List) {
        this.soFileMD5List = soFileMD5List;
    }
}
