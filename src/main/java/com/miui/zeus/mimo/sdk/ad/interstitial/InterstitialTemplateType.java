/*
 * Resolves an ad's template-type string and app-download flag to one of a fixed set of
 * interstitial layouts, then answers layout questions about the chosen layout. Each constant lists
 * the exact strings it accepts, builds its view through a static factory, and reports a big-button
 * flag and two integer style codes; the enum-level defaults fill in whatever a constant does not
 * override. The typeOf methods scan the constants in declaration order and fall back to TEMPLATE_1
 * or TEMPLATE_DEFAULT_AB when nothing matches. Every other static helper first resolves through
 * typeOf and then tests the result against a fixed set of constants. Views come from the resolved
 * constant's newTemplateView, which for the xenomorp constants needs the same string that was
 * resolved.
 */
package com.miui.zeus.mimo.sdk.ad.interstitial;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialTemplate1View;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialTemplate2View;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialTemplate3View;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialTemplate4View;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialTemplate5View;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialTemplate6View;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialTemplate7View;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialTemplate8HorizontalView;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialTemplate8View;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialTemplateCDHorizontalView;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialTemplateCDView;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialTemplateDefaultCDHorizontalView;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialTemplateDefaultCDView;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialTemplateDefaultEFView;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialTemplateDefaultGHView;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialTemplateGHView;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialTemplateXenomorpA1View;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialTemplateXenomorpA2View;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialTemplateXenomorpB1View;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialTemplateXenomorpB2View;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialTemplateXenomorpC1View;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialTemplateXenomorpHorizontalA1View;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialTemplateXenomorpHorizontalB1View;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialTemplateXenomorpHorizontalC1View;
import com.miui.zeus.mimo.sdk.AdTemplateViews;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Constants fall into two groups by isAppDownloadTemplateType. TEMPLATE_1 through
 * TEMPLATE_CD_HORIZONTAL and both xenomorp constants keep true, and the five TEMPLATE_DEFAULT_*
 * constants return false. Within each group no string appears in two lists, and no other constant
 * lists a xenomorp string, so the scan order in typeOf never changes which constant a string
 * resolves to.
 */
public enum InterstitialTemplateType {
    /**
     * Accepts the A, B, E and F base names in both orientations with suffix "1" or "1_3x2",
     * sixteen strings such as "screenHorizontalE1_3x2". Overrides all three style hooks: small
     * button, flip style 1, pendant style 1.
     */
    TEMPLATE_1 {
        @Override
        public List<String> getSupportTemplateTypes() {
            String[] strArray = {"screenVerticalA", "screenVerticalB", "screenVerticalE", "screenVerticalF", "screenHorizontalA", "screenHorizontalB", "screenHorizontalE", "screenHorizontalF"};
            List<String> list = new ArrayList<>();
            // Each base yields two adjacent entries, so "screenVerticalA" becomes
            // "screenVerticalA1" followed by "screenVerticalA1_3x2".
            for (String ss : strArray) {
                list.add(ss + "1");
                list.add(ss + "1_3x2");
            }
            // A new ArrayList is built on every call, so a caller may modify the result without
            // affecting later calls. typeOf rebuilds one of these lists for each constant it
            // tries.
            return list;
        }

        @Override
        public boolean isButtonBigStyle() {
            return false;
        }

        @Override
        public int getFlipAngleStyle() {
            return 1;
        }

        @Override
        public int getOutPendantStyle() {
            return 1;
        }

        @Override
        public AdTemplateViews newTemplateView(Context context, String templateType) {
            return InterstitialTemplate1View.a(context);
        }

    },

    /**
     * Same sixteen-name pattern as TEMPLATE_1 but with digit 2, and the same style values: small
     * button, flip 1, pendant 1.
     */
    TEMPLATE_2 {
        @Override
        public List<String> getSupportTemplateTypes() {
            String[] strArray = {"screenVerticalA", "screenVerticalB", "screenVerticalE", "screenVerticalF", "screenHorizontalA", "screenHorizontalB", "screenHorizontalE", "screenHorizontalF"};
            List<String> list = new ArrayList<>();
            for (String ss : strArray) {
                list.add(ss + "2");
                list.add(ss + "2_3x2");
            }
            return list;
        }

        @Override
        public boolean isButtonBigStyle() {
            return false;
        }

        @Override
        public int getFlipAngleStyle() {
            return 1;
        }

        @Override
        public int getOutPendantStyle() {
            return 1;
        }

        @Override
        public AdTemplateViews newTemplateView(Context context, String templateType) {
            return InterstitialTemplate2View.a(context);
        }

    },

    /**
     * Accepts the digit-3 names. Its overrides come before getSupportTemplateTypes but return the
     * same values as TEMPLATE_1; method order inside a constant body has no effect.
     */
    TEMPLATE_3 {
        @Override
        public boolean isButtonBigStyle() {
            return false;
        }

        @Override
        public int getFlipAngleStyle() {
            return 1;
        }

        @Override
        public int getOutPendantStyle() {
            return 1;
        }

        @Override
        public List<String> getSupportTemplateTypes() {
            String[] strArray = {"screenVerticalA", "screenVerticalB", "screenVerticalE", "screenVerticalF", "screenHorizontalA", "screenHorizontalB", "screenHorizontalE", "screenHorizontalF"};
            List<String> list = new ArrayList<>();
            for (String ss : strArray) {
                list.add(ss + "3");
                list.add(ss + "3_3x2");
            }
            return list;
        }

        @Override
        public AdTemplateViews newTemplateView(Context context, String templateType) {
            return InterstitialTemplate3View.a(context);
        }

    },

    /**
     * Accepts the digit-4 names. It supplies only the list and the view, so isButtonBigStyle is
     * true and both style codes are 2, all from the enum defaults.
     */
    TEMPLATE_4 {
        @Override
        public List<String> getSupportTemplateTypes() {
            String[] strArray = {"screenVerticalA", "screenVerticalB", "screenVerticalE", "screenVerticalF", "screenHorizontalA", "screenHorizontalB", "screenHorizontalE", "screenHorizontalF"};
            List<String> list = new ArrayList<>();
            for (String ss : strArray) {
                list.add(ss + "4");
                list.add(ss + "4_3x2");
            }
            return list;
        }

        @Override
        public AdTemplateViews newTemplateView(Context context, String templateType) {
            return InterstitialTemplate4View.a(context);
        }

    },

    /**
     * Accepts the digit-5 names. Only the pendant style is overridden, to 1; flip style 2 and the
     * big button come from the defaults.
     */
    TEMPLATE_5 {
        @Override
        public List<String> getSupportTemplateTypes() {
            String[] strArray = {"screenVerticalA", "screenVerticalB", "screenVerticalE", "screenVerticalF", "screenHorizontalA", "screenHorizontalB", "screenHorizontalE", "screenHorizontalF"};
            List<String> list = new ArrayList<>();
            for (String ss : strArray) {
                list.add(ss + "5");
                list.add(ss + "5_3x2");
            }
            return list;
        }

        @Override
        public int getOutPendantStyle() {
            return 1;
        }

        @Override
        public AdTemplateViews newTemplateView(Context context, String templateType) {
            return InterstitialTemplate5View.a(context);
        }

    },

    /**
     * Accepts the digit-6 names with the same settings as TEMPLATE_5: pendant 1, flip 2, big
     * button.
     */
    TEMPLATE_6 {
        @Override
        public List<String> getSupportTemplateTypes() {
            String[] strArray = {"screenVerticalA", "screenVerticalB", "screenVerticalE", "screenVerticalF", "screenHorizontalA", "screenHorizontalB", "screenHorizontalE", "screenHorizontalF"};
            List<String> list = new ArrayList<>();
            for (String ss : strArray) {
                list.add(ss + "6");
                list.add(ss + "6_3x2");
            }
            return list;
        }

        @Override
        public int getOutPendantStyle() {
            return 1;
        }

        @Override
        public AdTemplateViews newTemplateView(Context context, String templateType) {
            return InterstitialTemplate6View.a(context);
        }

    },

    /**
     * Accepts the digit-7 names and leaves every style value at the defaults, like TEMPLATE_4.
     */
    TEMPLATE_7 {
        @Override
        public List<String> getSupportTemplateTypes() {
            String[] strArray = {"screenVerticalA", "screenVerticalB", "screenVerticalE", "screenVerticalF", "screenHorizontalA", "screenHorizontalB", "screenHorizontalE", "screenHorizontalF"};
            List<String> list = new ArrayList<>();
            for (String ss : strArray) {
                list.add(ss + "7");
                list.add(ss + "7_3x2");
            }
            return list;
        }

        @Override
        public AdTemplateViews newTemplateView(Context context, String templateType) {
            return InterstitialTemplate7View.a(context);
        }

    },

    /**
     * Lists only the four vertical bases, eight names such as "screenVerticalF8_3x2". The
     * horizontal digit-8 names belong to TEMPLATE_8_HORIZONTAL, so for digit 8 the orientation in
     * the string selects the view class. Keeps the default big button, with flip 0 and pendant 1.
     */
    TEMPLATE_8 {
        @Override
        public List<String> getSupportTemplateTypes() {
            String[] strArray = {"screenVerticalA", "screenVerticalB", "screenVerticalE", "screenVerticalF"};
            List<String> list = new ArrayList<>();
            for (String ss : strArray) {
                list.add(ss + "8");
                list.add(ss + "8_3x2");
            }
            return list;
        }

        @Override
        public AdTemplateViews newTemplateView(Context context, String templateType) {
            return InterstitialTemplate8View.a(context);
        }

        @Override
        public int getFlipAngleStyle() {
            return 0;
        }

        @Override
        public int getOutPendantStyle() {
            return 1;
        }
    },

    /**
     * Horizontal counterpart of TEMPLATE_8 with the same flip 0 and pendant 1, but it reports a
     * small button where TEMPLATE_8 keeps the default big one.
     */
    TEMPLATE_8_HORIZONTAL {
        @Override
        public List<String> getSupportTemplateTypes() {
            String[] strArray = {"screenHorizontalA", "screenHorizontalB", "screenHorizontalE", "screenHorizontalF"};
            List<String> list = new ArrayList<>();
            for (String ss : strArray) {
                list.add(ss + "8");
                list.add(ss + "8_3x2");
            }
            return list;
        }

        @Override
        public boolean isButtonBigStyle() {
            return false;
        }

        @Override
        public AdTemplateViews newTemplateView(Context context, String templateType) {
            return InterstitialTemplate8HorizontalView.a(context);
        }

        @Override
        public int getFlipAngleStyle() {
            return 0;
        }

        @Override
        public int getOutPendantStyle() {
            return 1;
        }
    },

    /**
     * G and H bases in both orientations with suffix "1" only and no "_3x2" form, four names in
     * all. In download mode a string such as "screenVerticalG2" matches nothing here and falls
     * back to TEMPLATE_1.
     */
    TEMPLATE_GH {
        @Override
        public List<String> getSupportTemplateTypes() {
            // Only these four names reach TEMPLATE_GH, which is one of the types excluded by
            // isSupportDropping and isSupportPromotion and counted by the bitmap helpers.
            String[] strArray = {"screenVerticalG", "screenVerticalH", "screenHorizontalG", "screenHorizontalH"};
            List<String> list = new ArrayList<>();
            for (String ss : strArray) {
                list.add(ss + "1");
            }
            return list;
        }

        @Override
        public boolean isButtonBigStyle() {
            return false;
        }

        @Override
        public AdTemplateViews newTemplateView(Context context, String templateType) {
            return InterstitialTemplateGHView.a(context);
        }

        @Override
        public int getFlipAngleStyle() {
            return 0;
        }

        @Override
        public int getOutPendantStyle() {
            return 0;
        }
    },

    /**
     * Vertical C and D with suffix "1", two names; the horizontal pair lives in
     * TEMPLATE_CD_HORIZONTAL. Both are in the set checked by isFullScreenInterstitialVideo.
     */
    TEMPLATE_CD {
        @Override
        public List<String> getSupportTemplateTypes() {
            String[] strArray = {"screenVerticalC", "screenVerticalD"};
            List<String> list = new ArrayList<>();
            for (String ss : strArray) {
                list.add(ss + "1");
            }
            return list;
        }

        @Override
        public boolean isButtonBigStyle() {
            return false;
        }

        @Override
        public AdTemplateViews newTemplateView(Context context, String templateType) {
            return InterstitialTemplateCDView.a(context);
        }

        @Override
        public int getFlipAngleStyle() {
            return 0;
        }

        @Override
        public int getOutPendantStyle() {
            return 0;
        }
    },

    /**
     * Horizontal C and D names for download ads. Style values match TEMPLATE_CD: small button,
     * flip 0, pendant 0.
     */
    TEMPLATE_CD_HORIZONTAL {
        @Override
        public List<String> getSupportTemplateTypes() {
            String[] strArray = {"screenHorizontalC", "screenHorizontalD"};
            List<String> list = new ArrayList<>();
            for (String ss : strArray) {
                list.add(ss + "1");
            }
            return list;
        }

        @Override
        public boolean isButtonBigStyle() {
            return false;
        }

        @Override
        public AdTemplateViews newTemplateView(Context context, String templateType) {
            return InterstitialTemplateCDHorizontalView.a(context);
        }

        @Override
        public int getFlipAngleStyle() {
            return 0;
        }

        @Override
        public int getOutPendantStyle() {
            return 0;
        }
    },

    /**
     * First constant whose download flag is false, so typeOf searches it only when isAppDownload
     * is false. It is also the fallback for non-download ads with an empty or unknown string.
     */
    TEMPLATE_DEFAULT_AB {

        @Override
        public List<String> getSupportTemplateTypes() {
            String[] strArray = {"screenVerticalA", "screenVerticalB", "screenHorizontalA", "screenHorizontalB"};
            List<String> list = new ArrayList<>();
            for (String ss : strArray) {
                // Four bases times digits 1 to 8 times two forms gives 64 names, for example
                // "screenVerticalB7" and "screenVerticalB7_3x2". These cover every digit used by
                // TEMPLATE_1 to TEMPLATE_8 for A and B, so a non-download ad carrying any of those
                // names resolves here instead.
                for (int i = 1; i <= 8; i++) {
                    list.add(ss + i);
                    list.add(ss + i + "_3x2");
                }
            }
            return list;
        }

        // Returning false places this constant in the non-download group that typeOf compares with
        // the ad's flag.
        @Override
        public boolean isAppDownloadTemplateType() {
            return false;
        }

        @Override
        public AdTemplateViews newTemplateView(Context context, String templateType) {
            return InterstitialTemplateDefaultEFView.a(context);
        }

        @Override
        public int getFlipAngleStyle() {
            return 1;
        }

        @Override
        public int getOutPendantStyle() {
            return 1;
        }
    },

    /**
     * Non-download counterpart of TEMPLATE_CD with the same two names and the same style values.
     * Which of the two a string resolves to depends only on the ad's flag.
     */
    TEMPLATE_DEFAULT_CD {
        @Override
        public List<String> getSupportTemplateTypes() {
            String[] strArray = {"screenVerticalC", "screenVerticalD"};
            List<String> list = new ArrayList<>();
            for (String ss : strArray) {
                list.add(ss + "1");
            }
            return list;
        }

        @Override
        public boolean isAppDownloadTemplateType() {
            return false;
        }

        @Override
        public boolean isButtonBigStyle() {
            return false;
        }

        @Override
        public AdTemplateViews newTemplateView(Context context, String templateType) {
            return InterstitialTemplateDefaultCDView.a(context);
        }

        @Override
        public int getFlipAngleStyle() {
            return 0;
        }

        @Override
        public int getOutPendantStyle() {
            return 0;
        }
    },

    /**
     * Non-download counterpart of TEMPLATE_CD_HORIZONTAL with the same names and style values;
     * also counted as full-screen video.
     */
    TEMPLATE_DEFAULT_CD_HORIZONTAL {
        @Override
        public List<String> getSupportTemplateTypes() {
            String[] strArray = {"screenHorizontalC", "screenHorizontalD"};
            List<String> list = new ArrayList<>();
            for (String ss : strArray) {
                list.add(ss + "1");
            }
            return list;
        }

        @Override
        public boolean isAppDownloadTemplateType() {
            return false;
        }

        @Override
        public boolean isButtonBigStyle() {
            return false;
        }

        @Override
        public AdTemplateViews newTemplateView(Context context, String templateType) {
            return InterstitialTemplateDefaultCDHorizontalView.a(context);
        }

        @Override
        public int getFlipAngleStyle() {
            return 0;
        }

        @Override
        public int getOutPendantStyle() {
            return 0;
        }
    },

    /**
     * Same 64-name scheme as TEMPLATE_DEFAULT_AB, but for the E and F bases, so non-download ads
     * with names such as "screenHorizontalF3_3x2" resolve here.
     */
    TEMPLATE_DEFAULT_EF {

        @Override
        public List<String> getSupportTemplateTypes() {
            String[] strArray = {"screenVerticalE", "screenVerticalF", "screenHorizontalE", "screenHorizontalF"};
            List<String> list = new ArrayList<>();
            for (String ss : strArray) {
                for (int i = 1; i <= 8; i++) {
                    list.add(ss + i);
                    list.add(ss + i + "_3x2");
                }
            }
            return list;
        }

        @Override
        public boolean isAppDownloadTemplateType() {
            return false;
        }

        @Override
        public AdTemplateViews newTemplateView(Context context, String templateType) {
            return InterstitialTemplateDefaultEFView.a(context);
        }

        @Override
        public int getFlipAngleStyle() {
            return 1;
        }

        @Override
        public int getOutPendantStyle() {
            return 1;
        }
    },

    /**
     * Non-download counterpart of TEMPLATE_GH with the same four names, flip 0 and pendant 0.
     * Unlike TEMPLATE_GH it keeps the default big button.
     */
    TEMPLATE_DEFAULT_GH {
        @Override
        public List<String> getSupportTemplateTypes() {
            String[] strArray = {"screenVerticalG", "screenVerticalH", "screenHorizontalG", "screenHorizontalH"};
            List<String> list = new ArrayList<>();
            for (String ss : strArray) {
                list.add(ss + "1");
            }
            return list;
        }

        @Override
        public boolean isAppDownloadTemplateType() {
            return false;
        }

        @Override
        public AdTemplateViews newTemplateView(Context context, String templateType) {
            return InterstitialTemplateDefaultGHView.a(context);
        }

        @Override
        public int getFlipAngleStyle() {
            return 0;
        }

        @Override
        public int getOutPendantStyle() {
            return 0;
        }
    },

    /**
     * Names here are complete strings with no digit appended, five vertical names each in plain
     * and "_3x2" form, ten in all. The flag returns true, but typeOf skips the flag test for this
     * constant, so ads of either kind reach it.
     */
    TEMPLATE_XENOMORP {
        @Override
        public List<String> getSupportTemplateTypes() {
            String[] strArray = {"xenomorpVerticalA1", "xenomorpVerticalA2", "xenomorpVerticalB1", "xenomorpVerticalB2", "xenomorpVerticalC1"};
            List<String> list = new ArrayList<>();
            for (String ss : strArray) {
                list.add(ss);
                list.add(ss + "_3x2");
            }
            return list;
        }

        @Override
        public boolean isAppDownloadTemplateType() {
            return true;
        }

        @Override
        public AdTemplateViews newTemplateView(Context context, String templateType) {
            // Plain and "_3x2" forms map to the same view class. Any string outside the ten listed
            // names returns null. A caller that passes the string typeOf resolved against this
            // constant always gets a view.
            if (TextUtils.equals(templateType, "xenomorpVerticalA1") || TextUtils.equals(templateType, "xenomorpVerticalA1_3x2")) {
                return InterstitialTemplateXenomorpA1View.a(context);
            }
            if (TextUtils.equals(templateType, "xenomorpVerticalA2") || TextUtils.equals(templateType, "xenomorpVerticalA2_3x2")) {
                return InterstitialTemplateXenomorpA2View.a(context);
            }
            if (TextUtils.equals(templateType, "xenomorpVerticalB1") || TextUtils.equals(templateType, "xenomorpVerticalB1_3x2")) {
                return InterstitialTemplateXenomorpB1View.a(context);
            }
            if (TextUtils.equals(templateType, "xenomorpVerticalB2") || TextUtils.equals(templateType, "xenomorpVerticalB2_3x2")) {
                return InterstitialTemplateXenomorpB2View.a(context);
            }
            if (TextUtils.equals(templateType, "xenomorpVerticalC1") || TextUtils.equals(templateType, "xenomorpVerticalC1_3x2")) {
                return InterstitialTemplateXenomorpC1View.a(context);
            }
            return null;
        }

        @Override
        public int getFlipAngleStyle() {
            return 0;
        }

        @Override
        public int getOutPendantStyle() {
            return 0;
        }
    },

    /**
     * Three horizontal names, each plain and "_3x2", six in all. Like TEMPLATE_XENOMORP it matches
     * regardless of the ad's flag. It overrides only the flip style, to 0, so pendant 2 and the
     * big button come from the defaults.
     */
    TEMPLATE_XENOMORP_HORIZONTAL {
        @Override
        public List<String> getSupportTemplateTypes() {
            String[] strArray = {"xenomorpHorizontalA1", "xenomorpHorizontalB1", "xenomorpHorizontalC1"};
            List<String> list = new ArrayList<>();
            for (String ss : strArray) {
                list.add(ss);
                list.add(ss + "_3x2");
            }
            return list;
        }

        @Override
        public boolean isAppDownloadTemplateType() {
            return true;
        }

        @Override
        public AdTemplateViews newTemplateView(Context context, String templateType) {
            // Unlike the vertical constant, each "_3x2" form calls the same factory with a
            // different boolean: false for the plain name and true for the "_3x2" name. Strings
            // outside the six return null.
            if (TextUtils.equals(templateType, "xenomorpHorizontalA1")) {
                return InterstitialTemplateXenomorpHorizontalA1View.a(context, false);
            }
            if (TextUtils.equals(templateType, "xenomorpHorizontalA1_3x2")) {
                return InterstitialTemplateXenomorpHorizontalA1View.a(context, true);
            }
            if (TextUtils.equals(templateType, "xenomorpHorizontalB1")) {
                return InterstitialTemplateXenomorpHorizontalB1View.a(context, false);
            }
            if (TextUtils.equals(templateType, "xenomorpHorizontalB1_3x2")) {
                return InterstitialTemplateXenomorpHorizontalB1View.a(context, true);
            }
            if (TextUtils.equals(templateType, "xenomorpHorizontalC1")) {
                return InterstitialTemplateXenomorpHorizontalC1View.a(context, false);
            }
            if (TextUtils.equals(templateType, "xenomorpHorizontalC1_3x2")) {
                return InterstitialTemplateXenomorpHorizontalC1View.a(context, true);
            }
            return null;
        }

        @Override
        public int getFlipAngleStyle() {
            return 0;
        }
    },
    /**
     * The lone semicolon closes the constant list so that the static helpers and abstract members
     * can follow.
     */
    ;

    // Xenomorp types match regardless of the download flag; others must match it.
    public static InterstitialTemplateType typeOf(String templateType, boolean isAppDownload) {
        // TextUtils.isEmpty treats both null and "" as empty. Either gives the same fallback as an
        // unmatched string, without scanning any lists.
        if (TextUtils.isEmpty(templateType)) {
            return isAppDownload ? TEMPLATE_1 : TEMPLATE_DEFAULT_AB;
        }
        // Scans in declaration order and returns the first list containing an exact match.
        // Example: ("screenVerticalC1", false) skips TEMPLATE_1 to TEMPLATE_CD_HORIZONTAL because
        // their flag is true, finds no match in TEMPLATE_DEFAULT_AB, and returns
        // TEMPLATE_DEFAULT_CD; with true the same string returns TEMPLATE_CD.
        for (InterstitialTemplateType type : values()) {
            if (type != TEMPLATE_XENOMORP && type != TEMPLATE_XENOMORP_HORIZONTAL && type.isAppDownloadTemplateType() != isAppDownload) {
                continue;
            }
            List<String> types = type.getSupportTemplateTypes();
            for (String type2 : types) {
                if (TextUtils.equals(type2, templateType)) {
                    return type;
                }
            }
        }
        // Reached when no list matches. For example, ("screenHorizontalG3", true) yields
        // TEMPLATE_1. ("xenomorpVerticalA1", false) never gets here, because the xenomorp
        // constants bypass the flag test.
        return isAppDownload ? InterstitialTemplateType.TEMPLATE_1 : InterstitialTemplateType.TEMPLATE_DEFAULT_AB;
    }

    /**
     * adInfo is dereferenced directly, so null throws a NullPointerException. Every helper below
     * except isNewStyle resolves through here and shares that precondition.
     */
    public static InterstitialTemplateType typeOf(@NonNull BaseAdInfo adInfo) {
        return InterstitialTemplateType.typeOf(adInfo.getTemplateType(), adInfo.isAppDownloadAd());
    }

    /**
     * True for both xenomorp constants and both GH constants. These four are a subset of the set
     * checked by isRetrieverVideoFrameBitmap.
     */
    public static boolean isBlurRetrieverBitmap(BaseAdInfo adInfo) {
        InterstitialTemplateType type = InterstitialTemplateType.typeOf(adInfo);
        return type == InterstitialTemplateType.TEMPLATE_XENOMORP ||
                type == InterstitialTemplateType.TEMPLATE_XENOMORP_HORIZONTAL ||
                type == InterstitialTemplateType.TEMPLATE_DEFAULT_GH ||
                type == InterstitialTemplateType.TEMPLATE_GH;
    }

    /**
     * True only for the four C/D constants. Both flag groups are included, so any of the four C/D
     * "1" names gives true whatever the ad's download flag.
     */
    public static boolean isFullScreenInterstitialVideo(BaseAdInfo adInfo) {
        InterstitialTemplateType type = InterstitialTemplateType.typeOf(adInfo);
        return type == InterstitialTemplateType.TEMPLATE_CD ||
                type == InterstitialTemplateType.TEMPLATE_CD_HORIZONTAL ||
                type == InterstitialTemplateType.TEMPLATE_DEFAULT_CD ||
                type == InterstitialTemplateType.TEMPLATE_DEFAULT_CD_HORIZONTAL;
    }

    /**
     * Full-screen C/D layouts return false even for video ads. Every other resolved type,
     * including the fallbacks, defers to isVideoAd, so a non-video ad is never reported as
     * half-screen video.
     */
    public static boolean isHalfInterstitialVideo(BaseAdInfo adInfo) {
        if (isFullScreenInterstitialVideo(adInfo)) {
            return false;
        }
        return adInfo.isVideoAd();
    }

    /**
     * Unlike typeOf, ignores the download flag and has no fallback. It returns true only when the
     * string appears in some constant's list. "screenVerticalA1" is true for either kind of ad,
     * while "screenVerticalA9" or an empty string is false even though typeOf would map them to a
     * fallback. Null adInfo is tolerated here.
     */
    public static boolean isNewStyle(BaseAdInfo adInfo) {
        if (adInfo == null) {
            return false;
        }
        String templateType = adInfo.getTemplateType();
        if (TextUtils.isEmpty(templateType)) {
            return false;
        }
        // Every constant is checked, including those in the opposite flag group, so a name listed
        // only for download ads still counts for a non-download ad.
        for (InterstitialTemplateType type : InterstitialTemplateType.values()) {
            List<String> templateTypes = type.getSupportTemplateTypes();
            for (String type2 : templateTypes) {
                if (TextUtils.equals(type2, templateType)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Union of the blur set and the full-screen set: both xenomorp, both GH and the four C/D
     * constants, eight of the nineteen.
     */
    public static boolean isRetrieverVideoFrameBitmap(BaseAdInfo adInfo) {
        InterstitialTemplateType type = InterstitialTemplateType.typeOf(adInfo);
        return type == InterstitialTemplateType.TEMPLATE_XENOMORP ||
                type == InterstitialTemplateType.TEMPLATE_XENOMORP_HORIZONTAL ||
                type == InterstitialTemplateType.TEMPLATE_DEFAULT_GH ||
                type == InterstitialTemplateType.TEMPLATE_GH ||
                type == InterstitialTemplateType.TEMPLATE_CD ||
                type == InterstitialTemplateType.TEMPLATE_CD_HORIZONTAL ||
                type == InterstitialTemplateType.TEMPLATE_DEFAULT_CD ||
                type == InterstitialTemplateType.TEMPLATE_DEFAULT_CD_HORIZONTAL;
    }

    /**
     * False for both GH constants and the four full-screen C/D constants, true for everything
     * else, including the TEMPLATE_1 and TEMPLATE_DEFAULT_AB fallbacks. The ad is resolved twice,
     * once here and once inside isFullScreenInterstitialVideo.
     */
    public static boolean isSupportDropping(BaseAdInfo adInfo) {
        InterstitialTemplateType type = InterstitialTemplateType.typeOf(adInfo);
        return type != InterstitialTemplateType.TEMPLATE_DEFAULT_GH &&
                type != InterstitialTemplateType.TEMPLATE_GH &&
                !isFullScreenInterstitialVideo(adInfo);
    }

    /**
     * Uses exactly the same rule as isSupportDropping but is a separate method, so changing the
     * set here does not affect dropping.
     */
    public static boolean isSupportPromotion(BaseAdInfo adInfo) {
        InterstitialTemplateType type = InterstitialTemplateType.typeOf(adInfo);
        return type != InterstitialTemplateType.TEMPLATE_DEFAULT_GH &&
                type != InterstitialTemplateType.TEMPLATE_GH &&
                !isFullScreenInterstitialVideo(adInfo);
    }

    /**
     * True only for the two xenomorp constants. Because typeOf skips the flag test for them, the
     * result depends on the template string alone.
     */
    public static boolean isXenomorpType(BaseAdInfo adInfo) {
        InterstitialTemplateType type = InterstitialTemplateType.typeOf(adInfo);
        return type == InterstitialTemplateType.TEMPLATE_XENOMORP ||
                type == InterstitialTemplateType.TEMPLATE_XENOMORP_HORIZONTAL;
    }

    /**
     * Default flip style used by TEMPLATE_4, TEMPLATE_5, TEMPLATE_6 and TEMPLATE_7. Every other
     * constant overrides it with 0 or 1.
     */
    public int getFlipAngleStyle() {
        return 2;
    }

    /**
     * Default pendant style used by TEMPLATE_4, TEMPLATE_7 and TEMPLATE_XENOMORP_HORIZONTAL; the
     * rest override it with 0 or 1.
     */
    public int getOutPendantStyle() {
        return 2;
    }

    /**
     * Default true. Only the five TEMPLATE_DEFAULT_* constants return false, and typeOf compares
     * this value with the ad's flag for every constant except the two xenomorp ones.
     */
    public boolean isAppDownloadTemplateType() {
        return true;
    }

    /**
     * Default true, kept by TEMPLATE_4 to TEMPLATE_8, TEMPLATE_DEFAULT_AB, TEMPLATE_DEFAULT_EF,
     * TEMPLATE_DEFAULT_GH and both xenomorp constants. All the others return false.
     */
    public boolean isButtonBigStyle() {
        return true;
    }

    /**
     * typeOf and isNewStyle compare these entries with TextUtils.equals, so a server string must
     * match one exactly, including case and any "_3x2" suffix.
     */
    public abstract List<String> getSupportTemplateTypes();

    /**
     * Expects a string from this constant's own list. Only the xenomorp constants read
     * templateType, and they return null for anything they do not list.
     */
    public abstract AdTemplateViews newTemplateView(Context context, String templateType);

}
