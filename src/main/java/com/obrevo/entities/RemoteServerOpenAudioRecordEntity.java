package com.obrevo.entities;

/**
 * The game server asks to open (enable) or close the phone microphone for an app in the cloud
 * game: the recording format it wants, and whether ARM game apps are filtered out.
 */
public class RemoteServerOpenAudioRecordEntity {
    private boolean enable;
    private String pkg;
    private int sampleRate;
    private String channel;
    private int format;
    private int audioSource;
    private boolean pkgFilterArmGameApp;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public int getAudioSource() {
        return audioSource;
    }

    public void setAudioSource(int audioSource) {
        this.audioSource = audioSource;
    }

    public boolean isPkgFilterArmGameApp() {
        return pkgFilterArmGameApp;
    }

    public void setPkgFilterArmGameApp(boolean pkgFilterArmGameApp) {
        this.pkgFilterArmGameApp = pkgFilterArmGameApp;
    }
}
