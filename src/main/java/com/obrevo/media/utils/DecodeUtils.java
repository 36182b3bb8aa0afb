/*
 * Queries the device's media codecs and default display for decoding features. A static list of
 * decoder MediaCodecInfo entries is filled on first use. findDecoderMediaCodecInfo filters that
 * list by MIME type and by hardware or software name prefix through checkDecoderMediaCodecInfo.
 * getHdrInfo and getTvTunInfo build diagnostic text: the first is JSON from the display's HDR
 * types and the HDR profiles of two video MIME types, and the second is a JSON array made by
 * SAX-parsing media_codecs XML files with TunHandler to find tunneled-playback features.
 * isSupportLowLatency checks one codec for the low-latency feature on API 30 and above.
 */
package com.obrevo.media.utils;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.Keep;

import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 *  这是解码器相关的工具类
 */
@Keep
public class DecodeUtils {

    /**
     * Log tag shared by the log calls of this class and of TunHandler.
     */
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildGameSdkLogTAG("DecodeUtils");

    // 软解码器名称前缀
    private static final String SOFTWARE_DECODER_TAG_OMX = "omx.google.";
    /**
     * Codec names are lower-cased before they are compared, so both prefixes must stay lower case
     * to match.
     */
    private static final String SOFTWARE_DECODER_TAG_C2 = "c2.android.";

    /**
     * Returns true when a decoder lists mineType (case-insensitive) and its name fits the
     * requested class. Hardware means a name starting with "omx." or "c2." but not with a software
     * prefix; software means one of the two software prefixes. For example,
     * "c2.android.avc.decoder" counts as software, "c2.xyz.hevc.decoder" counts as hardware, and a
     * name with neither "omx." nor "c2." matches neither class.
     */
    private static boolean checkDecoderMediaCodecInfo(MediaCodecInfo codecInfo,
                                                      String mineType,
                                                      DecoderTypeEnum typeEnum) {
        // A null codec or an empty MIME type is rejected before any call is made on them.
        if (codecInfo == null || TextUtils.isEmpty(mineType)) {
            return false;
        }

        // 过滤编码器
        if (codecInfo.isEncoder()) {
            return false;
        }
        String name = codecInfo.getName();
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // Lower-casing makes the prefix tests hold whatever case the platform reports names in.
        name = name.toLowerCase();
        String[] types = codecInfo.getSupportedTypes();

        // Types that differ from mineType never reach the switch, and the break in each case
        // leaves only the switch, so the scan goes on over the remaining types.
        for (String type : types) {
            if (TextUtils.isEmpty(type) || !type.equalsIgnoreCase(mineType)) {
                continue;
            }
            // 按硬解/软解区分
            switch (typeEnum) {
                // 硬解
                case HARDWARE:
                    if (name.startsWith("omx.") && !name.startsWith(SOFTWARE_DECODER_TAG_OMX)) {
                        return true;
                    }
                    if (name.startsWith("c2.") && !name.startsWith(SOFTWARE_DECODER_TAG_C2)) {
                        return true;
                    }
                    break;
                // 软解
                case SOFTWARE:
                    if (name.startsWith(SOFTWARE_DECODER_TAG_OMX)){
                        return true;
                    }
                    if (name.startsWith(SOFTWARE_DECODER_TAG_C2)){
                        return true;
                    }
                    break;
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Process-wide cache of decoders. initMediaCodecList fills it, and findDecoderMediaCodecInfo
     * reads it.
     */
    private static List<MediaCodecInfo> mDecoderCodecInfoList;

    /**
     * Queries the platform only while the cache is empty, so later calls reuse the first result. A
     * device with no decoders leaves the list empty, and the query then repeats on each call. On
     * an exception the stack trace is printed, and whatever entries were already added stay in the
     * cache.
     */
    private static void initMediaCodecList() {
        try {
            if (mDecoderCodecInfoList == null) {
                mDecoderCodecInfoList = new ArrayList<>();
            }
            if (mDecoderCodecInfoList.isEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // REGULAR_CODECS is narrower than the ALL_CODECS list that getHdrInfo queries.
                    MediaCodecList codeList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
                    Collections.addAll(mDecoderCodecInfoList, codeList.getCodecInfos());
                } else {
                    // Before API 21 only the index-based static API exists, so the codecs are
                    // copied one by one.
                    for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
                        mDecoderCodecInfoList.add(MediaCodecList.getCodecInfoAt(i));
                    }
                }
                // 过滤编码器
                final Iterator<MediaCodecInfo> it = mDecoderCodecInfoList.iterator();
                while (it.hasNext()) {
                    if (it.next().isEncoder()) {
                        it.remove();
                    }
                }
                for (MediaCodecInfo codeInfo : mDecoderCodecInfoList) {
                    WLLog.debug_d(TAG, "codeInfo=" + codeInfo.getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询解码器（支持不同类型mineType），不同解码器类型decoderType
     * @param mineType 媒体类型（mimeType）
     * @param decoderTypeEnum 硬解 or 软解
     * @return 支持该类型的解码器列表
     */
    public static List<MediaCodecInfo> findDecoderMediaCodecInfo(String mineType,
                                                           DecoderTypeEnum decoderTypeEnum) {
        // Must run first so that mDecoderCodecInfoList is non-null before the loop below.
        initMediaCodecList();
        // A new list is built on each call and is empty rather than null when nothing matches, so
        // callers can change it without touching the cache.
        List<MediaCodecInfo> decoderCodecInfoList = new ArrayList<>();
        for (MediaCodecInfo info : mDecoderCodecInfoList) {
            if (checkDecoderMediaCodecInfo(info, mineType, decoderTypeEnum)) {
                decoderCodecInfoList.add(info);
            }
        }
        WLLog.e(TAG, "not find[" + mineType + "] [" + decoderTypeEnum.getName() + "], will retrun null!!!");
        return decoderCodecInfoList;
    }

    /**
     * Returns one JSON object as text. "display_hdr_dolby_ability" is set on API 24 and above, and
     * only when the display reports a listed HDR type. "codec_ability" is set on API 21 and above
     * and maps decoder names to arrays of per-type profile objects. Below API 21 the result is
     * "{}". The context must provide the window service.
     */
    public static String getHdrInfo(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        JSONObject jsonObject = new JSONObject();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StringBuilder displayAbility = new StringBuilder();
            Display.HdrCapabilities capabilities = display.getHdrCapabilities();
            // Each listed HDR type appends its label followed by " > ". For example, a display
            // reporting HDR10 and HLG yields "HDR10 > HLG > ". Types not listed add nothing.
            for (int j = 0; j < capabilities.getSupportedHdrTypes().length; j++) {
                int capability = capabilities.getSupportedHdrTypes()[j];
                if (capability == Display.HdrCapabilities.HDR_TYPE_HDR10){
                    displayAbility.append("HDR10 > ");
                } else if (capability == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
                    displayAbility.append("DOLBY_VISION > ");
                } else if (capability == Display.HdrCapabilities.HDR_TYPE_HLG) {
                    displayAbility.append("HLG > ");
                } else if(capability == Display.HdrCapabilities.HDR_TYPE_HDR10_PLUS) {
                    displayAbility.append("HDR_TYPE_HDR10_PLUS > ");
                }
            }

            // TextUtils.isEmpty accepts the builder as a CharSequence, so an empty builder means
            // the key is never written.
            if (!TextUtils.isEmpty(displayAbility)){
                WLLog.debug_d(TAG, "dev+ " + displayAbility.toString());
                try {
                    jsonObject.put("display_hdr_dolby_ability", displayAbility.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MediaCodecList codeList = new MediaCodecList(MediaCodecList.ALL_CODECS);
            MediaCodecInfo[] codeInfos = codeList.getCodecInfos();
            JSONObject hevcAbilityObject = new JSONObject();

            for (MediaCodecInfo codeinfo : codeInfos) {
                if (codeinfo.isEncoder()) {
                    continue;
                }
                JSONArray array = new JSONArray();
                // Only the two MIME types named in the comment below are examined; every other
                // type of the decoder is skipped.
                for (int i = 0; i < codeinfo.getSupportedTypes().length; i++) {
                    String typeName = codeinfo.getSupportedTypes()[i];
                    // video/hevc video/dolby-vision
                    if (!typeName.equals("video/dolby-vision") && !typeName.equals("video/hevc")) {
                        continue;
                    }
                    JSONObject object = getSupportInfoByTypeName(codeinfo, typeName);
                    if (object == null) {
                        continue;
                    }
                    array.put(object);
                }
                // An array printed as "[]" means the decoder has neither examined type, and such
                // decoders are left out. A decoder that has the HEVC type but no listed HDR
                // profile still appears, as [{"video/hevc":[]}], because getSupportInfoByTypeName
                // returns an object even when its array is empty.
                if (!"[]".equals(array.toString())) {
                    try {
                        hevcAbilityObject.put(codeinfo.getName(), array);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            try {
                jsonObject.put("codec_ability", hevcAbilityObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        WLLog.debug_d(TAG, "dev getHdrInfo: " + jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Returns null only when typeName is empty. Otherwise it returns an object keyed by typeName
     * whose array holds one entry for each profile level that matches the HDR10, HDR10+ or listed
     * vision profiles. Each entry maps a "Support ..." label to "Profile: p, Level: l", using the
     * raw integer profile and level, and the array may be empty.
     */
    private static JSONObject getSupportInfoByTypeName(MediaCodecInfo codeinfo, String typeName) {
        JSONObject object = null;
        if (!TextUtils.isEmpty(typeName)) {
            MediaCodecInfo.CodecCapabilities capabilitiesForType = codeinfo.getCapabilitiesForType(typeName);
            object = new JSONObject();
            JSONArray typeArray = new JSONArray();
            for (MediaCodecInfo.CodecProfileLevel pro_level : capabilitiesForType.profileLevels) {
                JSONObject innerObject = new JSONObject();
                StringBuilder sb = new StringBuilder();
                if (pro_level.profile == MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10) {
                    sb.append("Support HDR10");
                } else if (pro_level.profile == MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10Plus) {
                    sb.append("Support HDRPLUS");
                } else if (pro_level.profile == MediaCodecInfo.CodecProfileLevel.DolbyVisionProfileDvavPen) {
                    sb.append("Support 杜比" + "DolbyVisionProfileDvavPen");
                } else if (pro_level.profile == MediaCodecInfo.CodecProfileLevel.DolbyVisionProfileDvavPer) {
                    sb.append("Support 杜比" + "DolbyVisionProfileDvavPer");
                } else if (pro_level.profile == MediaCodecInfo.CodecProfileLevel.DolbyVisionProfileDvheDen) {
                    sb.append("Support 杜比" + "DolbyVisionProfileDvheDen");
                } else if (pro_level.profile == MediaCodecInfo.CodecProfileLevel.DolbyVisionProfileDvheDer) {
                    sb.append("Support 杜比" + "DolbyVisionProfileDvheDer");
                } else if (pro_level.profile == MediaCodecInfo.CodecProfileLevel.DolbyVisionProfileDvheDtb) {
                    sb.append("Support 杜比" + "DolbyVisionProfileDvheDtb");
                } else if (pro_level.profile == MediaCodecInfo.CodecProfileLevel.DolbyVisionProfileDvheDth) {
                    sb.append("Support 杜比" + "DolbyVisionProfileDvheDth");
                } else if (pro_level.profile == MediaCodecInfo.CodecProfileLevel.DolbyVisionProfileDvheDtr) {
                    sb.append("Support 杜比" + "DolbyVisionProfileDvheDtr");
                } else if (pro_level.profile == MediaCodecInfo.CodecProfileLevel.DolbyVisionProfileDvheStn) {
                    sb.append("Support 杜比" + "DolbyVisionProfileDvheStn");
                }
                // Profiles outside the list leave the builder empty, so they produce no entry.
                if (TextUtils.isEmpty(sb.toString())) {
                    continue;
                }
                try {
                    innerObject.put(sb.toString(), "Profile: " + pro_level.profile + ", Level: " + pro_level.level);
                    typeArray.put(innerObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                object.put(typeName, typeArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return object;
    }

    /**
     * Lists the files in /vendor/etc whose names start with "media_codecs" and parses each one
     * with a new SAX reader and TunHandler. Every tunneled-playback feature found becomes one
     * string in a JSON array. The array text is returned when it holds any entry. Otherwise an
     * empty string is returned: when listFiles gives null, when no file matches, or when a parse
     * or IO error ends the loop, which discards the entries already collected.
     */
    public static String getTvTunInfo(Context context) {
        try {
            File file = new File("/vendor/etc");
            File[] files = file.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    if (name.startsWith("media_codecs")) {
                        return true;
                    }
                    return false;
                }
            });
            JSONArray array = new JSONArray();
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    FileInputStream fileInputStream = new FileInputStream(files[i]);

                    XMLReader xmlReader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
                    // The callback appends to the array shared across all parsed files, so the
                    // results from every file end up in one list.
                    TunHandler defaultHandler = new TunHandler(new OnFindTunModeListener() {
                        @Override
                        public void onResult(String value) {
                            array.put(value);
                        }
                    });
                    xmlReader.setContentHandler(defaultHandler);

                    xmlReader.parse(new InputSource(fileInputStream));
                }
            }
            WLLog.d(TAG, "dev+ getTvTunInfo :" + array.toString());
            if (!"[]".equals(array.toString())) {
                return array.toString();
            }
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Callback through which TunHandler reports each tunneled-playback match as one formatted
     * line.
     */
    public interface OnFindTunModeListener {
        void onResult(String value);
    }
    /**
     * SAX handler that remembers the name and type attributes of the latest MediaCodec element.
     * When it meets a Feature element named tunneled-playback, it reports them, for example "name:
     * X, type: video/avc, support:tunneled-playback". The fields are not cleared when an element
     * ends, so a Feature that comes before any MediaCodec reports empty strings.
     */
    public static class TunHandler extends DefaultHandler {
        private final OnFindTunModeListener listener;
        private String codecName = "";
        private String codecType = "";

        public TunHandler(OnFindTunModeListener listenter) {
            super();
            this.listener = listenter;
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            super.startElement(uri, localName, qName, attributes);
            // Element names are compared by exact qualified name, so a prefixed or differently
            // cased tag does not match.
            if (qName.equals("MediaCodec")) {
                for (int i = 0; i < attributes.getLength(); i++) {
                    String attrName = attributes.getQName(i);
                    String value = attributes.getValue(attrName);
                    if (attrName.equals("name")) {
                        codecName = value;
                    } else if (attrName.equals("type")) {
                        codecType = value;
                    }
                }
            } else if (qName.equals("Feature")) {
                for (int i = 0; i < attributes.getLength(); i++) {
                    String attrName = attributes.getQName(i);
                    String value = attributes.getValue(attrName);
                    if (attrName.equals("name") && value.equals("tunneled-playback")) {
                        WLLog.debug_d(TAG, "dev Feature attributes =  , qName1=" + attrName + ", value =" + value);
                        listener.onResult("name: " +
                                codecName +
                                ", type: " +
                                codecType +
                                ", support:" +
                                value);
                    }
                }
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            super.endElement(uri, localName, qName);

        }

    }

    // 检测是否支持低时延模式
    public static boolean isSupportLowLatency(MediaCodecInfo codecInfo, String mineType){
        // A null codec or an empty MIME type skips the query and falls through to the final log,
        // which returns false.
        if(codecInfo != null && !TextUtils.isEmpty(mineType)){
            try {
                // FEATURE_LowLatency is only defined from API 30 (R), so earlier levels always get
                // false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    MediaCodecInfo.CodecCapabilities codecCapabilities = codecInfo.getCapabilitiesForType(mineType);
                    boolean isSupport = codecCapabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_LowLatency);
                    WLLog.d(TAG, "codec[" + codecInfo.getName() + "] mimeType[" + mineType + "] support LowLatency = " + isSupport);
                    return isSupport;
                } else {
                    WLLog.w(TAG, "is below android [30] not support LowLatency");
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        WLLog.d(TAG, "isSupportLowLatency: codecInfo is null");
        return false;
    }
}
