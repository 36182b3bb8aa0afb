package unnamed;

/**
 * Tells the encoder's callback, on the main thread, that the codec could not be created.
 */
public final class CreateFailNotifier implements Runnable {
    public final VideoEncoder encoder;

    public CreateFailNotifier(VideoEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public void run() {
        if (encoder.callback != null) {
            encoder.callback.createEncoderFail(encoder.codecName);
        }
    }
}
