package com.xiaomi.httpdns.utils;

import com.xiaomi.httpdns.api.Probe;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs a ping command and reads the round-trip time from its output.
 */
public class Ping {

    private static final Pattern TIME = Pattern.compile("time[=<]\\s*([0-9.]+)\\s*ms");

    /** Round-trip time in whole milliseconds, or Probe.PROBE_ERROR when none was reported. */
    public static int execute(String command) throws Exception {
        Process process = Runtime.getRuntime().exec(command);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher m = TIME.matcher(line);
                if (m.find()) {
                    return (int) Math.ceil(Double.parseDouble(m.group(1)));
                }
            }
        } finally {
            if (!process.waitFor(Probe.PROBE_TIME_OUT, TimeUnit.MILLISECONDS)) {
                process.destroy();
            }
        }
        return Probe.PROBE_ERROR;
    }
}
