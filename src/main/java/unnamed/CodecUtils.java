/*
 * Gathers static helpers for a MediaCodec-based video decoding pipeline. They turn numeric reason,
 * state and error codes into localized strings, classify decoders as hardware or software, pick a
 * fallback codec type, and report HDR display and decoder abilities as JSON strings.
 * getCodecErrorCode and getCodecErrorMessage form a pair: the first reduces an exception to a
 * code, and the second maps that code to text. findDecodersByMimeType relies on
 * getCodecAccelerationType, which reads the two static prefix lists, so both lists are filled
 * during class initialization before any method runs. No method writes to the static fields, so
 * calls share no changing state.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaCodecList;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import codec.HardwareCodecPrefixList;
import codec.SoftwareCodecPrefixList;

import com.obrevo.media.entity.SupportCodecFeatureEntity;
import com.obrevo.solid.entity._enum.CodecTypeEnum;
import com.obrevo.utils.WLCGCommonUtils;
import com.obrevo.utils.WLCGDeviceUtil;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.wlcgsdk.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Declared abstract with only static members, so it acts as a holder for the methods and cannot be
 * instantiated directly.
 */
public abstract class CodecUtils {

    /**
     * Log tag used by getHdrInfo and getTvTunInfo.
     */
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildMediaLogTAG("DecodeUtils");

    /**
     * Name prefixes that getCodecAccelerationType reads, together with hardwareCodecPrefixes, when
     * the API 29 flags give no answer.
     */
    public static final SoftwareCodecPrefixList softwareCodecPrefixes = new SoftwareCodecPrefixList();

    /**
     * Maps an I-frame request reason code from 1 to 15 to its string resource; any other code,
     * including 0 and negatives, yields the empty string.
     */
    public static String getIframeRequestMessage(int reasonCode) {

        String message = "";

        switch (reasonCode) {
            case 1:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_request_iframe_video_decode_error_5);
                break;
            case 2:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_request_iframe_decode_fps_still_0);
                break;
            case 3:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_request_iframe_java_drop_frame);
                break;
            case 4:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_request_iframe_recreateMediaCodec);
                break;
            case 5:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_request_iframe_resetMediaCodec);
                break;
            case 6:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_request_iframe_resolution_change);
                break;
            case 7:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_request_iframe_screen_orientation_change);
                break;
            case 8:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_request_iframe_buff_error_outoflimit);
                break;
            case 9:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_request_iframe_dynamic_area);
                break;
            case 10:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_request_iframe_codetype_change);
                break;
            case 11:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_request_iframe_game_container_change);
                break;
            case 12:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_request_iframe_change_decode);
                break;
            case 13:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_request_iframe_so_drop_frames);
                break;
            case 14:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_request_iframe_game_container_change2);
                break;
            case 15:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_request_iframe_start_codec);
                break;
            default:
                break;
        }

        return message;
    }

    /**
     * Maps decoder lifecycle state codes to strings. The codes fall in groups whose hex forms are
     * 0x1000-0x1003, 0x1010-0x1012 and 0x1020-0x1022, matching the none/start, stop and release
     * resource names; a code between the groups, such as 4100, falls to the default and returns
     * the empty string.
     */
    public static String getMediaCodecStateMessage(int code) {

        String message = "";

        switch (code) {

            case 4096:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_mediacodec_state_none);
                break;

            case 4097:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_mediacodec_state_start_pre);
                break;

            case 4098:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_mediacodec_state_start_success);
                break;

            case 4099:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_mediacodec_state_start_fail);
                break;

            case 4112:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_mediacodec_state_stop_pre);
                break;

            case 4113:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_mediacodec_state_stop_success);
                break;

            case 4114:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_mediacodec_state_stop_fail);
                break;

            case 4128:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_mediacodec_state_release_pre);
                break;

            case 4129:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_mediacodec_state_release_success);
                break;

            case 4130:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_mediacodec_state_release_fail);
                break;

            default:
                break;
        }

        return message;
    }

    /**
     * Maps the render-view reload error codes -200 to -203 and -1024 to strings; every other code,
     * including 0, returns the empty string.
     */
    public static String getReloadRenderViewErrorMessage(int code) {

        String message = "";

        switch (code) {

            case -203:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_reload_render_view_with_decode_start_error);
                break;

            case -202:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_reload_render_view_with_decode_config_error);
                break;

            case -201:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_reload_render_view_with_decode_create_error);
                break;

            case -200:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_reload_render_view_with_decode_still_error);
                break;

            case -1024:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_just_for_test);
                break;

            default:
                break;
        }

        return message;
    }

    // Returns 1 for hardware decoders, 2 for software decoders, -1 for encoders or unknown
    public static int getCodecAccelerationType(MediaCodecInfo info) {
        // Encoders are rejected first, so the platform flags and name prefixes below are only
        // consulted for decoders.
        if (info.isEncoder()) {
            return -1;
        }

        // isHardwareAccelerated and isSoftwareOnly exist only from API 29. A decoder that reports
        // neither flag on those versions still falls through to the name check, as does every
        // decoder on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (info.isHardwareAccelerated()) {
                return 1;
            }

            if (info.isSoftwareOnly()) {
                return 2;
            }
        }

        String codecName = info.getName();

        if (TextUtils.isEmpty(codecName)) {
            return -1;
        }

        // Prefixes are compared against the lower-cased name, so entries in both lists that
        // contain letters only match if they are written in lower case.
        String lowerCaseName = codecName.toLowerCase();

        // Software prefixes are tried before hardware prefixes, so a name that matches entries in
        // both lists counts as software and returns 2.
        for (String prefix : softwareCodecPrefixes) {
            if (lowerCaseName.startsWith(prefix)) {
                return 2;
            }
        }
        for (String prefix : hardwareCodecPrefixes) {
            if (lowerCaseName.startsWith(prefix)) {
                return 1;
            }
        }

        // A name that matches neither list gets the same -1 as an encoder, so
        // findDecodersByMimeType leaves it out.
        return -1;
    }

    /**
     * Reduces an exception to one of six power-of-two codes that getCodecErrorMessage turns back
     * into text. A null error gives 1, a non-codec exception gives 2, an IllegalStateException
     * gives 4, and a CodecException gives 32, 16 or 8.
     */
    public static int getCodecErrorCode(Exception error) {
        if (error == null) {
            return 1;
        }
        // CodecException is tested before IllegalStateException because it extends it; swapping
        // the branches would report every codec error as 4.
        if (error instanceof MediaCodec.CodecException) {
            MediaCodec.CodecException e = (MediaCodec.CodecException) error;
            // Transient is checked before recoverable, so an exception reporting both flags gives
            // 32, and one reporting neither is treated as fatal with 8.
            if (e.isTransient()) {
                return 32;
            } else if (e.isRecoverable()) {
                return 16;
            } else {
                return 8;
            }
        } else if (error instanceof IllegalStateException) {
            return 4;
        } else
            return 2;
    }

    /**
     * Answers whether a decoder supports a named feature for one MIME type, returning the answer
     * plus a reason string that is empty on success.
     */
    public static SupportCodecFeatureEntity queryCodecFeature(MediaCodecInfo info, String mimeType, String featureName) {

        // A null info or an empty MIME type is reported as unsupported with a fixed reason instead
        // of reaching the platform call.
        if (info == null || TextUtils.isEmpty(mimeType)) {
            return new SupportCodecFeatureEntity(false, "codecInfo is null or mimeType is empty");
        }

        // getCapabilitiesForType throws IllegalArgumentException when the codec does not handle
        // the MIME type; that and any other exception become a false result carrying the stack
        // trace text as its reason.
        try {
            MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(mimeType);
            return new SupportCodecFeatureEntity(capabilities.isFeatureSupported(featureName), "");
        } catch (Exception e) {
            e.printStackTrace();
            return new SupportCodecFeatureEntity(false, WLCGCommonUtils.getStackFromException(e));
        }

    }

    /**
     * Counterpart of getCodecErrorCode that maps 1, 2, 4, 8, 16 and 32 to strings; any other code,
     * including a combination such as 12, gives the empty string.
     */
    public static String getCodecErrorMessage(int code) {

        String message = "";

        switch (code) {
            case 1:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_codec_error_exception_is_null);
                break;
            case 2:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_codec_error_not_codec_error);
                break;
            case 4:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_codec_error_illegal_state);
                break;
            case 8:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_codec_error_fatal);
                break;
            case 16:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_codec_error_recoverable);
                break;
            case 32:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_codec_error_transient);
                break;
            default:
                break;
        }

        return message;
    }

    /**
     * Maps resolution change types -100, -101, -102 and -110 to strings, passing codecType along
     * with each resource id; any other type returns the empty string without reading codecType.
     */
    public static String getChangeResolutionMessage(int type, CodecTypeEnum codecType) {

        String message = "";

        switch (type) {
            case -100:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_mock_change_resolution, codecType);
                break;
            case -101:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_low_decoder_force_change_resolution, codecType);
                break;
            case -102:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_change_resolution_fps_still_low, codecType);
                break;
            case -110:
                message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_degrade_resolution_reset_decoder, codecType);
                break;
            default:
                break;
        }

        return message;
    }


    /**
     * Steps one rung down the chain AV1 to H265 to H264. H264 and every other type return null,
     * which callers must treat as no fallback, and a null codecType throws NullPointerException
     * from the enum switch.
     */
    public static final CodecTypeEnum getFallbackCodecType(CodecTypeEnum codecType) {
        switch (codecType) {
            case AV1:
                return CodecTypeEnum.H265;
            case H265:
                return CodecTypeEnum.H264;
        }
        return null;
    }


    /**
     * Second prefix list for getCodecAccelerationType. Static fields initialize in textual order,
     * and class initialization finishes before any static method can be called from outside, so
     * both lists are ready.
     */
    public static final HardwareCodecPrefixList hardwareCodecPrefixes = new HardwareCodecPrefixList();

    /**
     * Builds one JSON string describing the default display's HDR types and the HDR-related
     * profiles of each decoder that handles Dolby Vision or HEVC. The context must provide a
     * WindowManager through getSystemService.
     */
    public static String getHdrInfo(Context context) {
        int hdrCapabilitiesInt;
        //获取hdr能力
        Display mDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        JSONObject hdrInfojson = new JSONObject();
        // Display.getHdrCapabilities exists from API 24; on older devices the
        // display_hdr_dolby_ability key is left out and only codec_ability is filled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StringBuilder hdrCapabilitiesString = new StringBuilder();
            Display.HdrCapabilities hdrCapabilities = mDisplay.getHdrCapabilities();

            // Type values 1 to 4 match the Display.HdrCapabilities constants for Dolby Vision,
            // HDR10, HLG and HDR10+, and any other value is skipped. For supported types [2, 3]
            // the string becomes "HDR10 > HLG > ", with a trailing separator.
            for (int i = 0; i < hdrCapabilities.getSupportedHdrTypes().length; i++) {
                hdrCapabilitiesInt = hdrCapabilities.getSupportedHdrTypes()[i];

                if (hdrCapabilitiesInt == 2) {
                    hdrCapabilitiesString.append("HDR10 > ");
                } else if (hdrCapabilitiesInt == 1) {
                    hdrCapabilitiesString.append("DOLBY_VISION > ");
                } else if (hdrCapabilitiesInt == 3) {
                    hdrCapabilitiesString.append("HLG > ");
                } else if (hdrCapabilitiesInt == 4) {
                    hdrCapabilitiesString.append("HDR_TYPE_HDR10_PLUS > ");
                }
            }

            // The key is written only when at least one type was recognised, so a display with no
            // known HDR type produces no key rather than an empty value.
            if (!TextUtils.isEmpty(hdrCapabilitiesString)) {
                WLLog.debug_d(TAG, "abc+ " + hdrCapabilitiesString.toString());
                try {
                    hdrInfojson.put("display_hdr_dolby_ability", hdrCapabilitiesString.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        //获取解码器能力
        MediaCodecList codecList = new MediaCodecList(MediaCodecList.ALL_CODECS); // All codecs
        // ALL_CODECS lists every codec, not only those that REGULAR_CODECS would return.
        MediaCodecInfo[] infos = codecList.getCodecInfos();

        JSONObject decode_ability = new JSONObject();
        for (MediaCodecInfo info : infos) {
            if (!info.isEncoder()) {
                JSONArray ability = new JSONArray();
                for (int i = 0; i < info.getSupportedTypes().length; i++) {
                    String type = info.getSupportedTypes()[i];
                    // Only these two MIME types are inspected, matched exactly and
                    // case-sensitively; every other type of the codec is ignored.
                    if (type.equals("video/dolby-vision") || type.equals("video/hevc")) {

                        JSONObject json = null;

                        if (!TextUtils.isEmpty(type)) {
                            MediaCodecInfo.CodecCapabilities cap = info.getCapabilitiesForType(type);
                            json = new JSONObject();
                            JSONArray array = new JSONArray();

                            // Each profile-level pair with a recognised HDR10, HDR10+ or Dolby
                            // Vision profile becomes a one-key object such as {"Support HDR10":
                            // "Profile: P, Level: L"}; unrecognised profiles add nothing.
                            for (MediaCodecInfo.CodecProfileLevel lv : cap.profileLevels) {
                                JSONObject lvJson = new JSONObject();
                                StringBuilder stringBuilder = new StringBuilder();

                                int profile = lv.profile;
                                if (profile == CodecProfileLevel.HEVCProfileMain10HDR10) {
                                    stringBuilder.append("Support HDR10");
                                } else if (profile == CodecProfileLevel.HEVCProfileMain10HDR10Plus) {
                                    stringBuilder.append("Support HDRPLUS");
                                } else if (profile == CodecProfileLevel.DolbyVisionProfileDvavPen) {
                                    stringBuilder.append("Support 杜比DolbyVisionProfileDvavPen");
                                } else if (profile == CodecProfileLevel.DolbyVisionProfileDvavPer) {
                                    stringBuilder.append("Support 杜比DolbyVisionProfileDvavPer");
                                } else if (profile == CodecProfileLevel.DolbyVisionProfileDvheDen) {
                                    stringBuilder.append("Support 杜比DolbyVisionProfileDvheDen");
                                } else if (profile == CodecProfileLevel.DolbyVisionProfileDvheDer) {
                                    stringBuilder.append("Support 杜比DolbyVisionProfileDvheDer");
                                } else if (profile == CodecProfileLevel.DolbyVisionProfileDvheDtb) {
                                    stringBuilder.append("Support 杜比DolbyVisionProfileDvheDtb");
                                } else if (profile == CodecProfileLevel.DolbyVisionProfileDvheDth) {
                                    stringBuilder.append("Support 杜比DolbyVisionProfileDvheDth");
                                } else if (profile == CodecProfileLevel.DolbyVisionProfileDvheDtr) {
                                    stringBuilder.append("Support 杜比DolbyVisionProfileDvheDtr");
                                } else if (profile == CodecProfileLevel.DolbyVisionProfileDvheStn) {
                                    stringBuilder.append("Support 杜比DolbyVisionProfileDvheStn");
                                }

                                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                                    try {
                                        lvJson.put(stringBuilder.toString(), "Profile: " + lv.profile + ", Level: " + lv.level);
                                        array.put(lvJson);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                            // The MIME entry is added even when no profile matched, giving an
                            // empty array for that type, and this still makes the codec's ability
                            // array non-empty.
                            try {
                                json.put(type, array);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (null != json) {
                            ability.put(json);
                        }

                    }
                }
                // Comparing with "[]" drops only codecs that support neither inspected MIME type;
                // because of the empty-array entries above, a codec that handles HEVC with no HDR
                // profile is still listed.
                if (!"[]".equals(ability.toString())) {
                    try {
                        decode_ability.put(info.getName(), ability);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        // codec_ability is written even when it is an empty object, so the result carries that key
        // whenever the put succeeds.
        try {
            hdrInfojson.put("codec_ability", decode_ability);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WLLog.debug_d(TAG, "abc getHdrInfo: " + hdrInfojson.toString());
        return hdrInfojson.toString();
    }

    /**
     * Parses the XML files under /vendor/etc that MediaCodecsFileFilter accepts and returns the
     * collected JSON array as a string. It returns the empty string when nothing was collected or
     * when reading failed.
     */
    public static String getTvTunInfo() {
        try {
            File vendorEtcDir = new File("/vendor/etc");
            // listFiles returns null when the directory is missing or cannot be read; that case,
            // like an empty result, skips the loop and returns the empty string.
            File[] files = vendorEtcDir.listFiles(new MediaCodecsFileFilter());
            JSONArray decode_ability = new JSONArray();

            if (files != null && files.length > 0) {
                for (int fileIndex = 0; fileIndex < files.length; ++fileIndex) {
                    // A new parser and handler are built for each file. Each handler is given the
                    // same decode_ability wrapped in a JSONArrayHolder, and only that array is
                    // read after the loop.
                    FileInputStream fis = new FileInputStream(files[fileIndex]);
                    SAXParserFactory spf = SAXParserFactory.newInstance();
                    SAXParser sp = spf.newSAXParser();
                    XMLReader xmlReader = sp.getXMLReader();
                    TvTunInfoXmlHandler myXmlHandler = new TvTunInfoXmlHandler(new JSONArrayHolder(decode_ability));
                    xmlReader.setContentHandler(myXmlHandler);
                    InputSource is = new InputSource(fis);
                    // The try covers the whole loop, so an exception from any file stops parsing
                    // of the remaining files, discards whatever earlier files added, and returns
                    // the empty string.
                    xmlReader.parse(is);
                }
            }

            WLLog.d(TAG, "abc+ getTvTunInfo :" + decode_ability.toString());
            // An array that is still empty after parsing returns the empty string, the same value
            // as a failure, so callers cannot tell the two cases apart.
            if (!"[]".equals(decode_ability.toString())) {
                return decode_ability.toString();
            } else {
                return "";
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Returns the decoders that getCodecAccelerationType classifies as hardware and that list
     * mimeType among their supported types, in the order WLCGDeviceUtil.INSTANCE.getInfoList gives
     * them. A null or empty mimeType yields an empty list.
     */
    public static ArrayList<MediaCodecInfo> findDecodersByMimeType(String mimeType) {
        ArrayList<MediaCodecInfo> decoderList = new ArrayList<>();

        List<MediaCodecInfo> infoList = WLCGDeviceUtil.INSTANCE.getInfoList();

        for (MediaCodecInfo info : infoList) {

            if (info.isEncoder() || TextUtils.isEmpty(mimeType)) {
                continue;
            }

            if (info.isEncoder()) {
                continue;
            }

            // Only codecs classified as 1 are kept; software and unknown decoders are dropped even
            // when their MIME type matches.
            int codecType = getCodecAccelerationType(info);

            String[] types = info.getSupportedTypes();

            for (String type : types) {

                // The match ignores case, so "VIDEO/AVC" finds a codec listing "video/avc", and
                // the break after the first match adds each codec at most once.
                if (!TextUtils.isEmpty(type) && type.equalsIgnoreCase(mimeType)) {

                    if (codecType == 1) {
                        decoderList.add(info);
                    }
                    break;
                }
            }
        }

        return decoderList;
    }

}
