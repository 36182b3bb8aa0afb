/*
 * Implementations decide, per SDK environment, whether a given file is accepted.
 */
package com.obrevo.protocol.impl.srs;

import com.obrevo.entities.SDKEnvEnum;
import java.io.File;

/**
 * 解压后，模型文件是否需要删除
 */
public interface UnZipSrFileDelFilter {

    boolean accept(SDKEnvEnum sdkEnv, File file);
}
