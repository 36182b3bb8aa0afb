package unnamed;

/**
 * Passes errors of the decoder's MediaCodec wrapper on to the decoder's callback.
 */
public final class CodecErrorCallback implements ErrorCallback {
    public final BaseVideoDecoder decoder;

    public CodecErrorCallback(BaseVideoDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        decoder.sendCallback(errorCode, errorMessage);
    }
}
