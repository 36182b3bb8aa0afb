package com.obrevo.media;

/**
 * Thrown when MediaCodec.configure fails at every fallback resolution.
 */
public class MediaCodecConfigFailedException extends Exception {

    public MediaCodecConfigFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
