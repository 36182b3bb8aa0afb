package com.obrevo.media;

/**
 * Told when a decoder of the given MIME type could not be created.
 */
public interface ICreateVideoFailCallback {
    void onVideoDecodeCreateFail(String msg, Exception e);
}
