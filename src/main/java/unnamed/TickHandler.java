package unnamed;

public final class TickHandler implements Action {
    public final VideoGameController host;

    public TickHandler(VideoGameController host) {
        this.host = host;
    }

    @Override
    public void tick() {
        VideoGameController host = this.host;
        // codecOperation 2 takes the alternate tick. Every other value uses onTick.
        if (host.codecOperation != 2) host.playStats.onTick();
        else host.playStats.onTickAlternate();
    }
}
