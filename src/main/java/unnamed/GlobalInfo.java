/*
 * Holds a video bitrate; toString prints it next to a fixed receiveDataTime of 1.
 */
package unnamed;

public final class GlobalInfo {

    public int videoBitrate;

    @Override
    public final String toString() {
        return "GlobalInfoNew{" +
                ", video_bitrate=" + videoBitrate +
                ", receiveDataTime=1" +
                '}';
    }
}
