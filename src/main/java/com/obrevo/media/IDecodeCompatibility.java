package com.obrevo.media;

import com.obrevo.media.entity.DecoderDowngradeEnum;

/**
 * Lets the decoder ask the session for a lower game resolution or a switch to AVC.
 */
public interface IDecodeCompatibility {
    void ResetGameResolution(int width, int height, DecoderDowngradeEnum decoderDowngrade);

    void ResetVideoDecoderToAvc();

    boolean isArmGame();
}
