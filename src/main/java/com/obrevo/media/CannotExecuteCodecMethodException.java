package com.obrevo.media;

/**
 * Thrown when a MediaCodec method may not run because the game container is in a state that
 * forbids it (state 4: destroyed).
 */
public class CannotExecuteCodecMethodException extends Exception {

    /**
     * The container state that refused the call.
     */
    public final int gameContainerState;

    public CannotExecuteCodecMethodException(int gameContainerState) {
        super("cannot execute MediaCodec method, gameContainerState is " + gameContainerState);
        this.gameContainerState = gameContainerState;
    }
}
