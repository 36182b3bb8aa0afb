package com.obrevo.entities;

/**
 * The super-resolution library the config server offers: its version, where to download it, its
 * MD5, and the library to load once unzipped.
 */
public class RemoteSuperResolutionSoEntity {
    private String remoteSoVersion;
    private String remoteSoPath;
    private String remoteSoMd5;
    private String loadSoName;

    public String getRemoteSoVersion() {
        return remoteSoVersion;
    }

    public String getRemoteSoPath() {
        return remoteSoPath;
    }

    public String getRemoteSoMd5() {
        return remoteSoMd5;
    }

    public String getLoadSoName() {
        return loadSoName;
    }

    /**
     * A usable entry names its version, download path, MD5 and the library to load.
     */
    public boolean checkSelf() {
        return !isEmpty(remoteSoVersion) && !isEmpty(remoteSoPath) && !isEmpty(remoteSoMd5) && !isEmpty(loadSoName);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
