/*
 * Extracts codec-specific data from Annex B byte streams. H264 finds four-byte start codes and
 * returns the whole NAL unit of a requested type, start code included, up to the next start code
 * or the end of the buffer. H265 locates VPS, then SPS, then PPS, and returns the span from the
 * VPS up to the start code that follows the PPS.
 */
package com.obrevo.media.utils;

public class VideoCsd0Util {

    /**
     * H264编码格式的csd-0工具类
     */

    public static final class H264 {

        // Picture parameter set
        public static byte[] getPPS(byte[] sps_pps_buffer) {
            return getNAL_Frame(sps_pps_buffer, 8);
        }
        // Sequence parameter set
        public static byte[] getSPS(byte[] sps_pps_buffer) {
            return getNAL_Frame(sps_pps_buffer, 7);
        }

        /**
         * Walks the start codes in order. The unit type is the low five bits of the byte after
         * each start code. For example, with type 8 and the buffer 00 00 00 01 67 … 00 00 00 01 68
         * …, the first unit is skipped (0x67 & 0x1F = 7), and the bytes from the second start code
         * to the next start code or the end are returned. Returns null when no unit matches or
         * when the buffer has no start code.
         */
        public static byte[] getNAL_Frame(byte[] sps_pps_buffer, int type) {

            byte[] result;

            int nal_start = getStartCodeIndex(0, sps_pps_buffer);
            while (nal_start != -1) {
                // The search starts past the current start code so that the same one is not found
                // again.
                int next_nal_start = getStartCodeIndex(nal_start + 4, sps_pps_buffer);
                int byteType = sps_pps_buffer[nal_start + 4] & 0x1F;
                if (byteType == type) {
                    int _index_end = next_nal_start != -1 ? next_nal_start : sps_pps_buffer.length;

                    result = new byte[_index_end - nal_start];
                    System.arraycopy(sps_pps_buffer, nal_start, result, 0, _index_end - nal_start);
                    return result;
                }
                nal_start = next_nal_start;
            }
            return null;
        }

        /**
         * Recognises only the four-byte form 00 00 00 01; three-byte start codes are not matched.
         * Returns -1 when there is none at or after from.
         */
        public static int getStartCodeIndex(int from, byte[] sps_pps_buffer) {
            for (int i = from; i + 3 < sps_pps_buffer.length; i++) {
                if ((sps_pps_buffer[i] == 0x00)
                        && (sps_pps_buffer[i + 1] == 0x00)
                        && (sps_pps_buffer[i + 2] == 0x00)
                        && (sps_pps_buffer[i + 3] == 0x01)) {
                    return i;
                }
            }
            return -1;
        }
    }


    /**
     * H265编码格式的csd-0工具类
     */

    public static final class H265 {
        private static final int NAL_VPS = 32;//视频参数集 Video Parameter Set
        private static final int NAL_SPS = 33;//序列参数集 Sequence Parameter Set
        private static final int NAL_PPS = 34;//图像参数集 Picture Parameter Set

        //根据VPS/SPS/PPS起始码的位置截取csd-0
        public static byte[] getCsd0(byte[] buffer,int start,int end){
            // Searches only from start up to end-4. Each later search starts at the previous find,
            // so VPS, SPS and PPS must appear in that order. If any of them is missing, the method
            // returns null.
            byte[] csd0 = null;
            int nalVps = -1;
            int nalSps = -1;
            int nalPps = -1;

            if (nalVps == -1){
                for (int i=start;i<end-4;i++){
                    if (buffer[i]==0 && buffer[i+1]==0 && 1 == buffer[i+2]){
                        // The HEVC NAL type is bits 1 to 6 of the first header byte, and >> binds
                        // tighter than &. For example, 0x40 gives 32 (VPS), 0x42 gives 33 and 0x44
                        // gives 34.
                        if ((buffer[i+3]>>1 & 0x3f)==NAL_VPS){
                            nalVps = i;
                            // A preceding zero widens the match to a four-byte start code, so the
                            // copied data begins with 00 00 00 01.
                            if (i > 0 && buffer[i-1] == 0){
                                nalVps = i-1;
                            }
                            break;
                        }
                    }
                }
            }
            if (nalVps != -1){
                if (nalSps == -1){
                    for (int i=nalVps;i<end-4;i++){
                        if (buffer[i]==0 && buffer[i+1] == 0 && 1 == buffer[i+2]){
                            if ((buffer[i+3]>>1 & 0x3f) == NAL_SPS){
                                nalSps = i;
                                if (buffer[i-1] == 0){
                                    nalSps = i-1;
                                }
                                break;
                            }
                        }
                    }
                }
                if (nalPps == -1 && nalSps != -1){
                    for (int i=nalSps;i<end-4;i++){
                        if (buffer[i] == 0 && buffer[i+1] == 0 && 1 == buffer[i+2]){
                            if ((buffer[i+3]>>1 & 0x3f) == NAL_PPS){
                                nalPps = i;
                                if (buffer[i-1] == 0){
                                    nalPps = i-1;
                                }
                                break;
                            }
                        }
                    }
                }
            }

            if (nalVps == -1 || nalSps == -1 || nalPps == -1){
                return null;
            }

            int i=-1;

            // Starts four bytes past the PPS match so that the PPS start code itself is not found
            // again. The next start code of any type ends the copy. When no such code is found
            // before end-4, null is returned, so the buffer must hold a unit after the PPS.
            for (int j=nalPps+4;j<end-4;j++){
                if (buffer[j]==0 && buffer[j+1] == 0 && 1 == buffer[j+2]){
                    i = j;
                    if (buffer[j-1]==0){
                        i = j-1;
                    }
                    break;
                }
            }

            if (i==-1 || i<nalVps){
                return null;
            }

            // The copy covers VPS, SPS and PPS with their start codes. For example, a VPS at 0 and
            // an end at 90 copy bytes 0 to 89.
            csd0 = new byte[i-nalVps];

            System.arraycopy(buffer,nalVps,csd0,0,i-nalVps);

            return csd0;
        }

    }

}
