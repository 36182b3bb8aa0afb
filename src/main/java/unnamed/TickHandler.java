package unnamed;

public final class TickHandler implements Runnable {
    public final VideoGameController host;

    public TickHandler(VideoGameController host) {
        this.host = host;
    }

    @Override
    public void run() {
        VideoGameController host = this.host;
        // codecOperation 2 releases the codec. Every other value stops the codec.
        if (host.codecOperation != 2) host.playStats.stopCodec();
        else host.playStats.releaseCodec();
    }
}
