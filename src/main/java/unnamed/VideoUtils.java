/*
 * Holds static video helpers: an in-place horizontal mirror of an NV12 frame, a preview
 * orientation computed from screen and camera rotation, and a scan of regular codecs for an HEVC
 * encoder. They share no state.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedList;

public class VideoUtils {

    // mirror the nv12 frame horizontally, save the data to original buffer
    public static byte[] rotateFrame(byte[] frame, int width, int height) {
        // The frame must hold at least width*height*3/2 bytes, and width should be even so UV
        // pairs line up; the same array is modified and returned.
        int i, j;

        // first, mirror each row of the y plane
        int c;
        int offset = 0;
        for (i = 0; i < height; ++i) {
            int left = offset;
            int right = offset + width - 1;
            // Example: a row a b c d becomes d c b a; in an odd-width row the middle byte stays in
            // place.
            while (left < right) {
                // swap
                c = frame[left];
                frame[left] = frame[right];
                frame[right] = (byte) c;
                ++left;
                --right;
            }
            offset += width;
        }

        offset = width * height; // set offset to uv buffer
        int sub_offset, u_offset;
        // then mirror each uv row, keeping u and v of a pair together
        for (i = 0; i < height / 2; ++i) {
            sub_offset = offset + i * width; // set offset to one line
            u_offset = sub_offset;
            int left = u_offset;
            int right = sub_offset + width - 2;
            // Pairs move as units: in a row U0 V0 U1 V1, left starts at 0 and right at 2, giving
            // U1 V1 U0 V0.
            while (left < right) {
                c = frame[left];
                frame[left] = frame[right];
                frame[right] = (byte) c;

                c = frame[left + 1];
                frame[left + 1] = frame[right + 1];
                frame[right + 1] = (byte) c;

                left += 2;
                right -= 2;
            }
        }
        return frame;
    }


    public static int getPreviewOrientation(int screenRotation, int cameraRotation, int cameraFacing){
        Log.e("wl_encoder","getPreviewOrientation: ScreenRotation = " + screenRotation + " cameraRotation = " + cameraRotation + " cameraFacing =" + cameraFacing);
        int degrees = 0;
        // Screen rotations 0 to 3 map to 0, 90, 180 and 270 degrees; any other value counts as 0.
        switch (screenRotation) {
            case 0:
                degrees = 0;
                break;
            case 1:
                degrees = 90;
                break;
            case 2:
                degrees = 180;
                break;
            case 3:
                degrees = 270;
                break;
        }

        int result;

        // Adding 360 keeps the result non-negative for camera rotations from 0 to 359: camera 90
        // with screen 3 gives (90 - 270 + 360) % 360 = 180. cameraFacing is only logged.
        result = (cameraRotation - degrees + 360) % 360;
        Log.e("wl_encoder", "getPreviewOrientation result = " + result);
        return result;


    }


    public static boolean isHevcEncoderSupported(){
        boolean isSupported=false;
        // The first encoder listing the HEVC type (case-insensitive) returns true at once; any
        // exception yields false.
        try {
            LinkedList<MediaCodecInfo> supportedCodecs = new LinkedList();
            Collections.addAll(supportedCodecs,new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos());
            if(supportedCodecs.size()>0) {
                for (MediaCodecInfo supportedCodec : supportedCodecs) {
                    if(!supportedCodec.isEncoder()) continue;
                    for (String str : supportedCodec.getSupportedTypes()) {
                        if (str.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_HEVC)) {
                            Log.i("selectCodec", "SelectCodec : " + supportedCodec.getName());
                            return true;
                        }
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        // This is reached when no HEVC encoder is found or after an exception, so the result is
        // false.
        return isSupported;
    }
}
