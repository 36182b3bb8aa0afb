package codec;

import java.util.ArrayList;

/**
 * Lower-case name prefixes of software (CPU) video decoders.
 */
public final class SoftwareCodecPrefixList extends ArrayList<String> {
    public SoftwareCodecPrefixList() {
        add("omx.google.");
        add("c2.android.");
        add("c2.google.");
        add("omx.ffmpeg.");
        add("omx.sec.avc.sw");
        add("omx.pv");
    }
}
