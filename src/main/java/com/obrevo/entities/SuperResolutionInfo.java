/*
 * Carries the metadata for a super-resolution package: its spec, code rate ratio, device and SDK
 * versions, game resolution before and after, stream resolution, package address, MD5 and version,
 * extra parameters and name. Identity rests on the package MD5 alone, so two infos with the same
 * MD5 are equal and hash alike however much their other fields differ. Each getter returns an
 * empty string in place of null.
 */
package com.obrevo.entities;

import java.util.Objects;

public class SuperResolutionInfo {
    /**
     * The fields are protected, so subclasses can read them directly and see null where the
     * getters would return "".
     */
    protected String superResolutionSpec;
    protected String codeRateRatio;
    protected String deviceVer;
    protected String sdkVer;
    protected String gameResolution;
    protected String gameResolutionAfter;
    protected String streamResolution;
    protected String packageAddress;
    protected String packageMd5;
    protected String packageVer;
    protected String superResolutionExtParams;
    protected String superResolutionName;

    /**
     * Uses the raw field: a null MD5 equals only another null MD5, not "", even though
     * getPackageMd5 returns "" for both.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        SuperResolutionInfo that = (SuperResolutionInfo) obj;
        return Objects.equals(packageMd5, that.packageMd5);
    }

    public String getCodeRateRatio() {
        return codeRateRatio == null ? "" : codeRateRatio;
    }

    public String getDeviceVer() {
        return deviceVer == null ? "" : deviceVer;
    }

    public String getGameResolution() {
        return gameResolution == null ? "" : gameResolution;
    }

    public String getGameResolutionAfter() {
        return gameResolutionAfter == null ? "" : gameResolutionAfter;
    }

    public String getPackageAddress() {
        return packageAddress == null ? "" : packageAddress;
    }

    public String getPackageMd5() {
        return packageMd5 == null ? "" : packageMd5;
    }

    public String getPackageVer() {
        return packageVer == null ? "" : packageVer;
    }

    public String getSdkVer() {
        return sdkVer == null ? "" : sdkVer;
    }

    public String getStreamResolution() {
        return streamResolution == null ? "" : streamResolution;
    }

    public String getSuperResolutionExtParams() {
        return superResolutionExtParams == null ? "" : superResolutionExtParams;
    }

    public String getSuperResolutionName() {
        return superResolutionName == null ? "" : superResolutionName;
    }

    public String getSuperResolutionSpec() {
        return superResolutionSpec == null ? "" : superResolutionSpec;
    }

    /**
     * Objects.hashCode gives 0 for a null MD5; changing the MD5 with setPackageMd5 while the info
     * is held in a HashSet or as a HashMap key changes its hash and leaves that entry unreachable
     * by lookup.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(packageMd5);
    }

    public void setCodeRateRatio(String codeRateRatio) {
        this.codeRateRatio = codeRateRatio;
    }

    public void setDeviceVer(String deviceVer) {
        this.deviceVer = deviceVer;
    }

    public void setGameResolution(String gameResolution) {
        this.gameResolution = gameResolution;
    }

    public void setGameResolutionAfter(String gameResolutionAfter) {
        this.gameResolutionAfter = gameResolutionAfter;
    }

    public void setPackageAddress(String packageAddress) {
        this.packageAddress = packageAddress;
    }

    /**
     * This is the only setter that affects equals and hashCode, here and in
     * SuperReslutionDownInfo.
     */
    public void setPackageMd5(String packageMd5) {
        this.packageMd5 = packageMd5;
    }

    public void setPackageVer(String packageVer) {
        this.packageVer = packageVer;
    }

    public void setSdkVer(String sdkVer) {
        this.sdkVer = sdkVer;
    }

    public void setStreamResolution(String streamResolution) {
        this.streamResolution = streamResolution;
    }

    public void setSuperResolutionExtParams(String superResolutionExtParams) {
        this.superResolutionExtParams = superResolutionExtParams;
    }

    public void setSuperResolutionName(String superResolutionName) {
        this.superResolutionName = superResolutionName;
    }

    public void setSuperResolutionSpec(String superResolutionSpec) {
        this.superResolutionSpec = superResolutionSpec;
    }
}
