package com.obrevo.media.entity;

import com.obrevo.solid.entity._enum.CodecTypeEnum;
import com.obrevo.utils.prototol.GameSchemeEnum;

/**
 * Values of a decoder that change while it plays: the codec in use, the queue limits (frames
 * waiting for input, decoded frames waiting for render), the display refresh rate, the fps set on
 * the server and the fps received, the game container's state, and whether only an area is
 * rendered.
 */
public class VideoPlayDynamicParams {
    public CodecTypeEnum codecTypeEnum;
    /** Frames waiting for the decoder before frames are dropped. */
    public int bufferQueueMaxSize = 20;
    /** Decoded frames kept before older ones are dropped. */
    public int maxCacheNum = 5;
    /** Output indexes waiting for render before one is dropped. */
    public int indexQueueMaxCache = 5;
    public int refreshRate = 60;
    public int setFps = 60;
    public int receiveFps = 0;
    public int gameContainerState = 0;
    public boolean isArea = false;
    /** Set while the game screen is in the background. */
    public boolean isOnPaused = false;
    public GameSchemeEnum mGameSchemeEnum;

    /**
     * Back to the values of a new decoder; the codec in use stays.
     */
    public void clear() {
        bufferQueueMaxSize = 20;
        maxCacheNum = 5;
        indexQueueMaxCache = 5;
        refreshRate = 60;
        setFps = 60;
        receiveFps = 0;
        gameContainerState = 0;
        isArea = false;
        isOnPaused = false;
    }
}
