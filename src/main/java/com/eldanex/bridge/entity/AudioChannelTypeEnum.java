package com.eldanex.bridge.entity;

/**
 * Where the microphone audio sent to the cloud game goes in: the game machine's virtual microphone
 * (x86 games), the engine's own channel (UE games), or the Android instance's virtual microphone
 * (ARM games). The value is what AUDIO_INPUT_OPEN carries.
 */
public enum AudioChannelTypeEnum {
    VIRTUAL_MIC(0),
    UE(1),
    ARM_VIRTUAL_MIC(2);

    public final int value;

    AudioChannelTypeEnum(int value) {
        this.value = value;
    }
}
