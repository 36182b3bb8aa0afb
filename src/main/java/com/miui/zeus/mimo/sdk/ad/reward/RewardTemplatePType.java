/*
 * Chooses the reward card template (P type) for an ad by matching the ad's template-type string
 * against the strings each constant can produce, and builds that template's CardTemplateView from
 * either a Context or a parent ViewGroup. Each download constant joins its single tag with the
 * names of the E types of its orientation, such as "incentiveVideoVertical_P1_E1". isNewStyle asks
 * whether any constant produces the ad's string, typeOf returns the constant that does, and
 * getRewardTemplateEType recovers the matching E type. Ads with an empty template type, or that
 * are not app downloads, fall back to the default of their orientation in both lookups.
 */
package com.miui.zeus.mimo.sdk.ad.reward;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.miui.zeus.mimo.sdk.CardTemplateView;
import com.miui.zeus.mimo.sdk.ad.reward.view.RewardTemplateHorizontalP1View;
import com.miui.zeus.mimo.sdk.ad.reward.view.RewardTemplateHorizontalP2View;
import com.miui.zeus.mimo.sdk.ad.reward.view.RewardTemplateHorizontalP3View;
import com.miui.zeus.mimo.sdk.ad.reward.view.RewardTemplateHorizontalPDefaultView;
import com.miui.zeus.mimo.sdk.ad.reward.view.RewardTemplateP1View;
import com.miui.zeus.mimo.sdk.ad.reward.view.RewardTemplateP2View;
import com.miui.zeus.mimo.sdk.ad.reward.view.RewardTemplatePDefaultView;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.ArrayList;
import java.util.List;

public enum RewardTemplatePType {

    /**
     * The defaults have no tags and an empty type list, so no template-type string matches them.
     * They are reached only through the orientation fallback in typeOf.
     */
    TEMPLATE_P_DEFAULT {
        @Override
        public CardTemplateView newTemplateView(Context context) {
            return RewardTemplatePDefaultView.create(context);
        }

        @Override
        public CardTemplateView newTemplateView(ViewGroup parent) {
            return RewardTemplatePDefaultView.create(parent);
        }

        @Override
        public String[] getSupportTemplateTags() {
            return new String[0];
        }

        @Override
        public List<String> getSupportTemplateTypes() {
            return new ArrayList<>();
        }

        @Override
        public boolean isAppDownloadAd() {
            return false;
        }
    },
    TEMPLATE_P_DEFAULT_HORIZONTAL {
        @Override
        public CardTemplateView newTemplateView(Context context) {
            return RewardTemplateHorizontalPDefaultView.create(context);
        }

        @Override
        public CardTemplateView newTemplateView(ViewGroup parent) {
            return RewardTemplateHorizontalPDefaultView.create(parent);
        }

        @Override
        public String[] getSupportTemplateTags() {
            return new String[0];
        }

        @Override
        public List<String> getSupportTemplateTypes() {
            return new ArrayList<>();
        }

        @Override
        public boolean isAppDownloadAd() {
            return false;
        }

        @Override
        public boolean isVerticalTemplate() {
            return false;
        }
    },
    /**
     * Tag "incentiveVideoVertical_P1" combined with the vertical download E types [TEMPLATE_E_1,
     * TEMPLATE_E_2] gives ["incentiveVideoVertical_P1_E1", "incentiveVideoVertical_P1_E2"].
     */
    TEMPLATE_P_1 {
        @Override
        public CardTemplateView newTemplateView(Context context) {
            return RewardTemplateP1View.create(context);
        }

        @Override
        public CardTemplateView newTemplateView(ViewGroup parent) {
            return RewardTemplateP1View.create(parent);
        }

        @Override
        public String[] getSupportTemplateTags() {
            return new String[]{"incentiveVideoVertical_P1"};
        }

        @Override
        public List<String> getSupportTemplateTypes() {
            List<String> types = new ArrayList<>();
            String[] tags = getSupportTemplateTags();
            for (String tag : tags) {
                // The E list is fetched once per tag, which means once here. The empty-name check
                // would skip only the null-named defaults, and this download list does not contain
                // them.
                List<RewardTemplateEType> eTypes = RewardTemplateEType.getSupportTemplateTypes(true, true);
                for (RewardTemplateEType eType : eTypes) {
                    if (TextUtils.isEmpty(eType.getName())) {
                        continue;
                    }
                    types.add(tag + "_" + eType.getName());
                }
            }
            return types;
        }
    },
    /**
     * This constant pairs a horizontal tag with the horizontal E types, giving
     * ["incentiveVideoHorizontal_P1_E1", "incentiveVideoHorizontal_P1_E2"]. Orientation is
     * therefore encoded in both halves of each string.
     */
    TEMPLATE_P_1_HORIZONTAL {
        @Override
        public CardTemplateView newTemplateView(Context context) {
            return RewardTemplateHorizontalP1View.create(context);
        }

        @Override
        public CardTemplateView newTemplateView(ViewGroup parent) {
            return RewardTemplateHorizontalP1View.create(parent);
        }

        @Override
        public String[] getSupportTemplateTags() {
            return new String[]{"incentiveVideoHorizontal_P1"};
        }

        @Override
        public List<String> getSupportTemplateTypes() {
            List<String> types = new ArrayList<>();
            String[] tags = getSupportTemplateTags();
            for (String tag : tags) {
                List<RewardTemplateEType> eTypes = RewardTemplateEType.getSupportTemplateTypes(true, false);
                for (RewardTemplateEType eType : eTypes) {
                    if (TextUtils.isEmpty(eType.getName())) {
                        continue;
                    }
                    types.add(tag + "_" + eType.getName());
                }
            }
            return types;
        }

        @Override
        public boolean isVerticalTemplate() {
            return false;
        }
    },
    /**
     * This follows the same pattern with the vertical E types, giving
     * "incentiveVideoVertical_P2_E1" and "incentiveVideoVertical_P2_E2".
     */
    TEMPLATE_P_2 {
        @Override
        public CardTemplateView newTemplateView(Context context) {
            return RewardTemplateP2View.create(context);
        }

        @Override
        public CardTemplateView newTemplateView(ViewGroup parent) {
            return RewardTemplateP2View.create(parent);
        }

        @Override
        public String[] getSupportTemplateTags() {
            return new String[]{"incentiveVideoVertical_P2"};
        }

        @Override
        public List<String> getSupportTemplateTypes() {
            List<String> types = new ArrayList<>();
            String[] tags = getSupportTemplateTags();
            for (String tag : tags) {
                List<RewardTemplateEType> eTypes = RewardTemplateEType.getSupportTemplateTypes(true, true);
                for (RewardTemplateEType eType : eTypes) {
                    if (TextUtils.isEmpty(eType.getName())) {
                        continue;
                    }
                    types.add(tag + "_" + eType.getName());
                }
            }
            return types;
        }
    },
    /**
     * This produces "incentiveVideoHorizontal_P2_E1" and "incentiveVideoHorizontal_P2_E2" from the
     * horizontal E types.
     */
    TEMPLATE_P_2_HORIZONTAL {
        @Override
        public CardTemplateView newTemplateView(Context context) {
            return RewardTemplateHorizontalP2View.create(context);
        }

        @Override
        public CardTemplateView newTemplateView(ViewGroup parent) {
            return RewardTemplateHorizontalP2View.create(parent);
        }

        @Override
        public String[] getSupportTemplateTags() {
            return new String[]{"incentiveVideoHorizontal_P2"};
        }

        @Override
        public List<String> getSupportTemplateTypes() {
            List<String> types = new ArrayList<>();
            String[] tags = getSupportTemplateTags();
            for (String tag : tags) {
                List<RewardTemplateEType> eTypes = RewardTemplateEType.getSupportTemplateTypes(true, false);
                for (RewardTemplateEType eType : eTypes) {
                    if (TextUtils.isEmpty(eType.getName())) {
                        continue;
                    }
                    types.add(tag + "_" + eType.getName());
                }
            }
            return types;
        }

        @Override
        public boolean isVerticalTemplate() {
            return false;
        }
    },
    /**
     * P3 exists only in a horizontal form, and it is the only constant that returns true from
     * isSixElementOnlyHorizontal.
     */
    TEMPLATE_P_3_HORIZONTAL {
        @Override
        public CardTemplateView newTemplateView(Context context) {
            return RewardTemplateHorizontalP3View.create(context);
        }

        @Override
        public CardTemplateView newTemplateView(ViewGroup parent) {
            return RewardTemplateHorizontalP3View.create(parent);
        }

        @Override
        public String[] getSupportTemplateTags() {
            return new String[]{"incentiveVideoHorizontal_P3"};
        }

        @Override
        public List<String> getSupportTemplateTypes() {
            List<String> types = new ArrayList<>();
            String[] tags = getSupportTemplateTags();
            for (String tag : tags) {
                List<RewardTemplateEType> eTypes = RewardTemplateEType.getSupportTemplateTypes(true, false);
                for (RewardTemplateEType eType : eTypes) {
                    if (TextUtils.isEmpty(eType.getName())) {
                        continue;
                    }
                    types.add(tag + "_" + eType.getName());
                }
            }
            return types;
        }

        @Override
        public boolean isVerticalTemplate() {
            return false;
        }

        @Override
        public boolean isSixElementOnlyHorizontal() {
            return true;
        }
    };

    /**
     * Each constant sends both factory overloads to the create method of the same view class, one
     * taking a Context and the other a parent ViewGroup.
     */
    public abstract CardTemplateView newTemplateView(final Context context);

    public abstract CardTemplateView newTemplateView(ViewGroup container);

    /**
     * Each download constant returns exactly one tag, and the defaults return an empty array.
     */
    public abstract String[] getSupportTemplateTags();

    /**
     * These are the full strings of the form tag + "_" + E name, and they are what the static
     * lookups compare against the ad's template type.
     */
    public abstract List<String> getSupportTemplateTypes();

    /**
     * Returns false for a null ad or an empty template type. Otherwise it returns true when any
     * constant lists exactly that string. The break leaves only the inner loop, so later constants
     * are still scanned, but the result does not change. The ad's download flag is not checked
     * here, so a non-download ad carrying "incentiveVideoHorizontal_P3_E1" counts as new style
     * even though typeOf gives it a default.
     */
    public static boolean isNewStyle(BaseAdInfo adInfo) {
        boolean isNewStyle = false;
        if (adInfo == null) {
            return false;
        }
        String templateType = adInfo.getTemplateType();
        if (TextUtils.isEmpty(templateType)) {
            return false;
        }
        RewardTemplatePType[] types = values();
        for (RewardTemplatePType type : types) {
            List<String> templateTypes = type.getSupportTemplateTypes();
            for (String t : templateTypes) {
                if (TextUtils.equals(t, templateType)) {
                    isNewStyle = true;
                    break;
                }
            }
        }
        return isNewStyle;
    }

    /**
     * adInfo must be non-null. The result is the first constant in declaration order whose list
     * holds the exact string; "incentiveVideoHorizontal_P2_E1" gives TEMPLATE_P_2_HORIZONTAL. The
     * ad's isVerticalAd is used only for the fallback, so orientation comes from the string
     * itself.
     */
    public static RewardTemplatePType typeOf(@NonNull BaseAdInfo adInfo) {
        String templateType = adInfo.getTemplateType();
        if (TextUtils.isEmpty(templateType) || !adInfo.isAppDownloadAd()) {
            return adInfo.isVerticalAd() ? TEMPLATE_P_DEFAULT : TEMPLATE_P_DEFAULT_HORIZONTAL;
        }

        for (RewardTemplatePType type : values()) {
            // This skips the defaults, whose lists are empty in any case.
            if (!type.isAppDownloadAd()) {
                continue;
            }
            List<String> templateTypes = type.getSupportTemplateTypes();
            for (String t : templateTypes) {
                if (TextUtils.equals(t, templateType)) {
                    return type;
                }
            }
        }
        // No match falls back by orientation: a vertical ad gets TEMPLATE_P_DEFAULT, and any other
        // ad gets TEMPLATE_P_DEFAULT_HORIZONTAL.
        return adInfo.isVerticalAd() ? TEMPLATE_P_DEFAULT : TEMPLATE_P_DEFAULT_HORIZONTAL;
    }

    public boolean isAppDownloadAd() {
        return true;
    }

    /**
     * Finds the E part of the ad's template type among this constant's own tags. For TEMPLATE_P_1
     * and a vertical download ad with "incentiveVideoVertical_P1_E2", it tries "..._E1" and then
     * matches "..._E2", returning TEMPLATE_E_2. Called on a default constant, it has no tags, so
     * it always ends at the fallback.
     */
    public RewardTemplateEType getRewardTemplateEType(@NonNull BaseAdInfo adInfo) {
        String templateType = adInfo.getTemplateType();
        if (TextUtils.isEmpty(templateType) || !adInfo.isAppDownloadAd()) {
            return adInfo.isVerticalAd() ? RewardTemplateEType.TEMPLATE_E_DEFAULT : RewardTemplateEType.TEMPLATE_E_DEFAULT_HORIZONTAL;
        }

        String[] tags = getSupportTemplateTags();
        for (String tag : tags) {
            // Unlike getSupportTemplateTypes, the candidates follow the ad's own orientation. A
            // horizontal string on a vertical ad therefore finds no match and falls back to
            // TEMPLATE_E_DEFAULT.
            List<RewardTemplateEType> list = RewardTemplateEType.getSupportTemplateTypes(true, adInfo.isVerticalAd());
            for (RewardTemplateEType eType : list) {
                if (TextUtils.isEmpty(eType.getName())) {
                    continue;
                }
                if (TextUtils.equals(tag + "_" + eType.getName(), templateType)) {
                    return eType;
                }
            }
        }
        return adInfo.isVerticalAd() ? RewardTemplateEType.TEMPLATE_E_DEFAULT : RewardTemplateEType.TEMPLATE_E_DEFAULT_HORIZONTAL;
    }

    /**
     * These base answers hold unless a constant overrides them. Only the horizontal constants
     * return false here, and only TEMPLATE_P_3_HORIZONTAL returns true from
     * isSixElementOnlyHorizontal.
     */
    public boolean isVerticalTemplate() {
        return true;
    }

    public boolean isSixElementOnlyHorizontal() {
        return false;
    }
}
