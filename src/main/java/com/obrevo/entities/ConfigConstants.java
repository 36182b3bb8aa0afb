package com.obrevo.entities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared formats of the SDK's data files.
 */
public class ConfigConstants {

    /**
     * Time stamps used in file names, e.g. ALL_TIME gives "20240607123015123".
     */
    public enum DataFormat {
        ALL_TIME("yyyyMMddHHmmssSSS");

        private final String pattern;

        DataFormat(String pattern) {
            this.pattern = pattern;
        }

        public String format(long time) {
            return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
        }
    }
}
