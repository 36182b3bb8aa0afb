/*
 * Lists frame formats. Each format carries a display name, a file type code and a color format
 * code; JPEG has color format -1. The setters change the enum constant itself, so a change is seen
 * by every user of that constant in the process.
 */
package com.obrevo.utils.constants;

import androidx.annotation.Keep;

@Keep
public enum FrameFileType {
    // 第一个元素值
    I420("I420", 1, 1),
    NV21("NV21", 2, 2),
    JPEG("JPEG", 3, -1);
    // 定义属性和构造方法
    private String name;
    private int fileType;
    private int colorFormat;

    private FrameFileType(String name, int index, int colorFormat) {
        this.name = name;
        this.fileType = index;
        this.colorFormat = colorFormat;
    }

    public int getColorFormat() {
        return this.colorFormat;
    }

    public int getFileType() {
        return this.fileType;
    }

    public String getName() {
        // Returns an empty string if setName was given null.
        return this.name == null ? "" : this.name;
    }

    public void setColorFormat(int colorFormat) {
        this.colorFormat = colorFormat;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setName(String name) {
        this.name = name;
    }
}
