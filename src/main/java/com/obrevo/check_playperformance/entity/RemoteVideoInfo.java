/*
 * Holds one remote video's name, address, MD5 and MIME type, together with a flag for whether that
 * MD5 should be checked. The string getters return an empty string when a field is unset, so
 * callers need no null checks.
 */
package com.obrevo.check_playperformance.entity;

public class RemoteVideoInfo {
    //video meta info
    private String name;
    private String address;
    private String md5;
    /**
     * Defaults to false, so MD5 checking stays off unless it is set explicitly.
     */
    private boolean checkMD5;
    private String mimeType;

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getMd5() {
        return md5 == null ? "" : md5;
    }

    public String getMimeType() {
        return mimeType == null ? "" : mimeType;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public boolean isCheckMD5() {
        return checkMD5;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCheckMD5(boolean checkMD5) {
        this.checkMD5 = checkMD5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Unlike the getters, this prints the raw fields, so unset strings show as null rather than
     * empty; the flag is labelled checkMd5.
     */
    @Override
    public String toString() {
        return
                "RemoteVideoInfo{" +
                        "name='" + name + '\'' +
                        ", address='" + address + '\'' +
                        ", md5='" + md5 + '\'' +
                        ", checkMd5=" + checkMD5 +
                        ", mimeType='" + mimeType + '\'' +
                        '}';
    }
}
