/*
 * Holds mutable public session values for video and audio (dispatched frame size, bitrate, codec
 * and three thresholds), with defaults set where each field is declared.
 */
package com.obrevo.mobile;

public class GlobalInfoNew {

    public int dispatchWidth;
    public int dispatchHeight;

    public int video_bitrate;
    public int video_codec;
    public int receiveDataTime = 1;
    public int decodeFailedTime = 15;
    public int audioChannelType = 1;

    public GlobalInfoNew() {
    }

    /**
     * Zeroes only the dispatched size and bitrate; video_codec, receiveDataTime, decodeFailedTime
     * and audioChannelType keep whatever values they hold.
     */
    public void resetData() {
        dispatchWidth = 0;
        dispatchHeight = 0;
        video_bitrate = 0;
    }

    @Override
    public String toString() {
        return "GlobalInfoNew{" +
                ", video_bitrate=" + video_bitrate +
                ", video_codec=" + video_codec +
                ", receiveDataTime=" + receiveDataTime +
                ", decodeFailedTime=" + decodeFailedTime +
                '}';
    }
}
