/*
 * Picks a MediaCodec decoder by MIME type and by hardware or software kind, judging the kind only
 * from the lowercased codec name prefix. initMediaCodecList fills a static cache once with the
 * platform's regular codecs and then drops every encoder. findDecoderMediaCodecInfo walks that
 * cache in platform order and returns the first codec that checkDecoderMediaCodecInfo accepts.
 * isSupportLowLatency then queries a chosen codec for the low-latency feature, which is only
 * available from API 30.
 */
package com.obrevo.mobile;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.obrevo.mobile.entity.DecoderTypeEnum;
import com.obrevo.utils.log.WLLog;
import com.eldanex.storage.TAGUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

@Keep
public class DecodeUtils {

    /**
     * 厂商软解标识
     */
    public static final String SOFTWARE_DECODER_TAG_OMX = "omx.google.";
    /**
     * Names are lowercased before comparison, so both prefixes are written in lowercase.
     */
    public static final String SOFTWARE_DECODER_TAG_C2 = "c2.android.";

    public static final String TAG = TAGUtils.buildLogTAG("DecodeUtils");

    /**
     * Static cache that is filled lazily by initMediaCodecList and kept for the life of the
     * process once it is non-empty.
     */
    public static List<MediaCodecInfo> mDecoderCodecInfoList;

    /**
     * 判断指定的MediaCodecInfo是否符合
     *
     * @param info        指定的MediaCodecInfo
     * @param decoderType 解码方式
     * @param mimeType    MimeType
     * @return 筛选的结果
     */
    public static boolean checkDecoderMediaCodecInfo(MediaCodecInfo info, String mimeType, DecoderTypeEnum decoderType) {
        if (info == null || TextUtils.isEmpty(mimeType)) {
            return false;
        }
        boolean isDecode = true;
        boolean isHardwareDecoder;
        boolean isSoftWareDecoder;
        String codeName;
        //只找解码器
        if (!info.isEncoder()) {
            codeName = info.getName();
            if (TextUtils.isEmpty(codeName)) {
                return false;
            }
            // Lowercasing lets "C2.Android.AVC.Decoder" match the prefix "c2.android.".
            codeName = codeName.toLowerCase();


            String[] supportedTypes = info.getSupportedTypes();
            for (String supportedType : supportedTypes) {
                if (TextUtils.isEmpty(supportedType)) {
                    continue;
                }
                //筛选指定的mimetype
                if (supportedType.equalsIgnoreCase(mimeType)) {
                    switch (decoderType) {
                        case HARDWARE:
                            // A hardware codec starts with "omx." or "c2." but not with a software
                            // prefix. So "c2.android.avc.decoder" is rejected, and a name with
                            // neither prefix is rejected too.
                            isHardwareDecoder = (codeName.startsWith("omx.")
                                    && !codeName.startsWith(SOFTWARE_DECODER_TAG_OMX))
                                    || (codeName.startsWith("c2.")
                                    && !codeName.startsWith(SOFTWARE_DECODER_TAG_C2));
                            if (isHardwareDecoder) {
                                break;
                            }
                            isDecode = false;
                            break;
                        case SOFTWARE:
                            isSoftWareDecoder = codeName.startsWith(SOFTWARE_DECODER_TAG_OMX)
                                    || codeName.startsWith(SOFTWARE_DECODER_TAG_C2);
                            if (isSoftWareDecoder) {
                                break;
                            }
                            isDecode = false;
                            break;
                        default:
                            isDecode = false;
                            break;
                    }
                    // Decides on the first supported type that matches; the codec's other types
                    // are ignored.
                    return isDecode;
                }
            }
        }

        // Reached for encoders and for decoders that do not list the MIME type.
        return false;
    }


    public static MediaCodecInfo findDecoderMediaCodecInfo(String mimeType, DecoderTypeEnum needDecoderType) {
        // Ensures the cache is filled before searching it.
        initMediaCodecList();
        for (MediaCodecInfo codeInfo : mDecoderCodecInfoList) {
            if (checkDecoderMediaCodecInfo(codeInfo, mimeType, needDecoderType)) {
                return codeInfo;
            }
        }

        WLLog.e(TAG, "not find[" + mimeType + "] [" + needDecoderType.getName() + "], will retrun null!!!");
        // Returns null when no decoder matches, so callers must check the result.
        return null;
    }


    public static void initMediaCodecList() {
        if (mDecoderCodecInfoList == null) {
            mDecoderCodecInfoList = new ArrayList<>();
        }

        // The list is only scanned when empty. If every codec were an encoder, it would stay empty
        // and be rescanned on every call.
        if (mDecoderCodecInfoList.isEmpty()) {
            //all codec
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // REGULAR_CODECS skips codecs that are only usable in tunneled or secure setups,
                // unlike ALL_CODECS.
                MediaCodecList codeList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
                MediaCodecInfo[] codecInfos = codeList.getCodecInfos();
                Collections.addAll(mDecoderCodecInfoList, codecInfos);
            } else {

                // Fallback for APIs below 21, which use the older static index accessors.
                int numCodecs = MediaCodecList.getCodecCount();
                for (int i = 0; i < numCodecs; i++) {
                    mDecoderCodecInfoList.add(MediaCodecList.getCodecInfoAt(i));
                }
            }

            //remove encoders from codec list
            Iterator<MediaCodecInfo> codecInfoIterator = mDecoderCodecInfoList.iterator();
            // The iterator's remove is used, because removing from the list inside a for-each loop
            // would throw ConcurrentModificationException.
            while (codecInfoIterator.hasNext()) {
                MediaCodecInfo codecInfo = codecInfoIterator.next();

                if (codecInfo.isEncoder()) {
                    codecInfoIterator.remove();
                }
            }

            for (MediaCodecInfo mediaCodecInfo : mDecoderCodecInfoList) {
                WLLog.d(TAG, "codeInfo=" + mediaCodecInfo.getName());
            }

        }
    }


    public static boolean isSupportLowLatency(MediaCodecInfo codecInfo, String mimeType) {
        if (null == codecInfo || TextUtils.isEmpty(mimeType)) {
            WLLog.d(TAG, "isSupportLowLatency: codecInfo is null");
            return false;
        }
        boolean support = false;
        try {
            // FEATURE_LowLatency exists only from API 30, so older devices report false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                support = codecInfo.getCapabilitiesForType(mimeType).isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_LowLatency);
                WLLog.d(TAG, "codec[" + codecInfo.getName() + "] mimeType[" + mimeType + "] support LowLatency = " + support);
            } else {
                WLLog.w(TAG, "is below android ["+Build.VERSION_CODES.R + "] not support LowLatency");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return support;
    }
}
