package com.obrevo.media.entity;

/**
 * How codec buffer errors are handled (tenant config "codecErrorHandle", parsed from JSON): past
 * accumulateCountThreshold errors in and out, error handling is under way and no codec change is
 * proposed.
 */
public class CodecErrorHandle {
    public int accumulateCountThreshold = 30;
}
