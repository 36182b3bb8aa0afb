package com.obrevo.entities;

/**
 * 本地已解压的超分模型记录：文件路径、md5 与版本（加密后存于本地）
 */
public class LocalSrsModelInfoEntity {
    public String filePath;
    public String md5;
    public String version;
}
