/*
 * Build version constants: an integer code, and a name ending with that same number.
 */
package com.obrevo.file_downloader;

public class Version {
    public static final int versionCode = 10031;

    public static final String versionName = "20240111-10031";

}
