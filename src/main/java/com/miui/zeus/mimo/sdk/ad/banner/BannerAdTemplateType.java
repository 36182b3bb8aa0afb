/*
 * Sorts banner ads into two template variants by the template type string that the ad info
 * carries. Each constant builds its list of accepted strings by adding fixed suffixes to base
 * names. It also picks a layout resource for a given string and the text color and shadow setting
 * for the "six elements" text. isNewStyle reports whether a string is accepted by any constant,
 * and typeOf returns the constant that accepts it, falling back to TEMPLATE_2.
 */
package com.miui.zeus.mimo.sdk.ad.banner;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.miui.zeus.mimo.sdk.ResourceUtils;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.ArrayList;
import java.util.List;

public enum BannerAdTemplateType {
    TEMPLATE_1 {
        @Override
        public List<String> getSupportTemplateTypes() {
            String[] types = new String[] {
                    "bannerB"
            };
            // A new list is built on every call; for TEMPLATE_1 it holds three entries:
            // "bannerB1", "bannerB1_1x1" and "bannerB1_16x9".
            List<String> list = new ArrayList<>();
            for (String item : types) {
                list.add(item + "1");
                list.add(item + "1_1x1");
                list.add(item + "1_16x9");
            }
            return list;
        }

        @Override
        public int getLayoutId(String templateType, boolean isCustom) {
            return 0;
        }

        @Override
        public int getSixElementsTextColor() {
            return Color.parseColor("#66FFFFFF");
        }

        @Override
        public boolean isSixElementsHasShadowLayer() {
            return true;
        }
    },
    TEMPLATE_2 {
        @Override
        public List<String> getSupportTemplateTypes() {
            String[] types = new String[] {
                    "bannerA", "bannerC", "bannerD", "bannerE"
            };
            // Four base names times six suffixes give 24 entries, for example "bannerC2_16x9";
            // none overlap with TEMPLATE_1's list.
            List<String> list = new ArrayList<>();
            for (String item : types) {
                list.add(item + "1");
                list.add(item + "1_1x1");
                list.add(item + "1_16x9");
                list.add(item + "2");
                list.add(item + "2_1x1");
                list.add(item + "2_16x9");
            }
            return list;
        }

        @Override
        public int getLayoutId(String templateType, boolean isCustom) {
            // A null or empty type falls back to the 3x2 layout; in every branch isCustom chooses
            // between the custom and the "_default" layout names.
            if (TextUtils.isEmpty(templateType)) {
                return ResourceUtils.getLayoutId(isCustom ? "mimo_banner_template_2_3x2" : "mimo_banner_template_2_3x2_default");
            }
            // This prefix test runs before the suffix tests, so "bannerA2_1x1" gets the a2 layout,
            // not the 1x1 one.
            if (templateType.startsWith("bannerA2")) {
                return ResourceUtils.getLayoutId(isCustom ? "mimo_banner_template_a2" : "mimo_banner_template_a2_default");
            }
            // Only "1" variants end this way, so "bannerC2_1x1" skips this branch and falls
            // through to the 3x2 layout.
            if (templateType.endsWith("1_1x1")) {
                return ResourceUtils.getLayoutId(isCustom ? "mimo_banner_template_2_1x1" : "mimo_banner_template_2_1x1_default");
            }
            if (templateType.endsWith("1_16x9")) {
                return ResourceUtils.getLayoutId(isCustom ? "mimo_banner_template_2_16x9" : "mimo_banner_template_2_16x9_default");
            }
            return ResourceUtils.getLayoutId(isCustom ? "mimo_banner_template_2_3x2" : "mimo_banner_template_2_3x2_default");
        }

        @Override
        public int getSixElementsTextColor() {
            return Color.parseColor("#4D000000");
        }
    };

    public abstract List<String> getSupportTemplateTypes();
    public abstract int getLayoutId(String templateType, boolean isCustom);
    public abstract int getSixElementsTextColor();

    /**
     * Only TEMPLATE_1 overrides this to return true.
     */
    public boolean isSixElementsHasShadowLayer() {
        return false;
    }

    public static boolean isNewStyle(@NonNull BaseAdInfo adInfo) {
        String templateType = adInfo.getTemplateType();
        if (TextUtils.isEmpty(templateType)) {
            return false;
        }
        List<String> list;
        // Each constant's list is rebuilt and scanned in declaration order; since the lists are
        // disjoint, at most one constant can match.
        for (BannerAdTemplateType value : BannerAdTemplateType.values()) {
            list = value.getSupportTemplateTypes();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(list.get(i), templateType)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null ad info, an empty type and an unrecognised type all give TEMPLATE_2, so only
     * isNewStyle separates a real match from the fallback.
     */
    public static BannerAdTemplateType typeOf(BaseAdInfo adInfo) {
        if (adInfo == null) {
            return TEMPLATE_2;
        }
        String templateType = adInfo.getTemplateType();
        if (TextUtils.isEmpty(templateType)) {
            return TEMPLATE_2;
        }
        List<String> list;
        for (BannerAdTemplateType value : BannerAdTemplateType.values()) {
            list = value.getSupportTemplateTypes();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(list.get(i), templateType)) {
                    return value;
                }
            }
        }
        return TEMPLATE_2;
    }
}
