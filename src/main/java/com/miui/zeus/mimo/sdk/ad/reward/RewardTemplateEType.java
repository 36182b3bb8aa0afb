/*
 * Maps each reward template variant to the TemplateView it builds and to a few flags that describe
 * it, and getSupportTemplateTypes picks the variants that fit an ad's download flag and
 * orientation. Download variants carry a short name, E1 or E2, that is shared by their vertical
 * and horizontal forms. RewardTemplatePType joins that name to its tags to build template-type
 * strings. The two default variants have a null name and are the only ones returned for ads that
 * are not app downloads.
 */
package com.miui.zeus.mimo.sdk.ad.reward;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.miui.zeus.mimo.sdk.TemplateView;
import com.miui.zeus.mimo.sdk.ad.reward.view.RewardTemplateE1View;
import com.miui.zeus.mimo.sdk.ad.reward.view.RewardTemplateE2View;
import com.miui.zeus.mimo.sdk.ad.reward.view.RewardTemplateEDefaultView;
import com.miui.zeus.mimo.sdk.ad.reward.view.RewardTemplateHorizontalE1View;
import com.miui.zeus.mimo.sdk.ad.reward.view.RewardTemplateHorizontalE2View;
import com.miui.zeus.mimo.sdk.ad.reward.view.RewardTemplateHorizontalEDefaultView;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.ArrayList;
import java.util.List;

public enum RewardTemplateEType {

    /**
     * The default variants return false from isAppDownloadAd, so the download branch of
     * getSupportTemplateTypes never picks them. Their null name also keeps them out of the strings
     * that RewardTemplatePType builds.
     */
    TEMPLATE_E_DEFAULT(null) {
        @Override
        public boolean isAppDownloadAd() {
            return false;
        }

        @Override
        public TemplateView newTemplateView(final ViewGroup parent) {
            return RewardTemplateEDefaultView.create(parent);
        }
    },
    TEMPLATE_E_DEFAULT_HORIZONTAL(null) {
        @Override
        public boolean isAppDownloadAd() {
            return false;
        }

        @Override
        public boolean isVerticalTemplate() {
            return false;
        }

        @Override
        public TemplateView newTemplateView(ViewGroup parent) {
            return RewardTemplateHorizontalEDefaultView.create(parent);
        }
    },
    /**
     * E1 variants ask for a screenshot and a blurred video-frame bitmap, while E2 keeps the base
     * answer of false for both.
     */
    TEMPLATE_E_1("E1") {
        @Override
        public boolean isBlurVideoFrameBitmap() {
            return true;
        }

        @Override
        public boolean isNeedScreenshot() {
            return true;
        }

        @Override
        public TemplateView newTemplateView(ViewGroup parent) {
            return RewardTemplateE1View.create(parent);
        }
    },
    TEMPLATE_E_1_HORIZONTAL("E1") {
        @Override
        public boolean isBlurVideoFrameBitmap() {
            return true;
        }

        @Override
        public boolean isNeedScreenshot() {
            return true;
        }

        @Override
        public boolean isVerticalTemplate() {
            return false;
        }

        @Override
        public TemplateView newTemplateView(ViewGroup parent) {
            return RewardTemplateHorizontalE1View.create(parent);
        }
    },
    TEMPLATE_E_2("E2") {
        @Override
        public TemplateView newTemplateView(ViewGroup parent) {
            return RewardTemplateE2View.create(parent);
        }
    },
    TEMPLATE_E_2_HORIZONTAL("E2") {
        @Override
        public boolean isVerticalTemplate() {
            return false;
        }

        @Override
        public TemplateView newTemplateView(ViewGroup parent) {
            return RewardTemplateHorizontalE2View.create(parent);
        }
    };
    /**
     * Short code shared by a template's vertical and horizontal forms; it is null for the two
     * defaults.
     */
    private String name;

    RewardTemplateEType() {
    }

    RewardTemplateEType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract TemplateView newTemplateView(ViewGroup container);

    /**
     * info must be non-null; the call passes on the ad's own download and orientation flags.
     */
    public static List<RewardTemplateEType> getSupportTemplateTypes(@NonNull BaseAdInfo info) {
        return getSupportTemplateTypes(info.isAppDownloadAd(), info.isVerticalAd());
    }

    /**
     * The result is never empty. A non-download ad gets exactly one default of its orientation.
     * For a download ad, (true, true) gives [TEMPLATE_E_1, TEMPLATE_E_2] in declaration order, and
     * (true, false) gives [TEMPLATE_E_1_HORIZONTAL, TEMPLATE_E_2_HORIZONTAL].
     */
    public static List<RewardTemplateEType> getSupportTemplateTypes(boolean isAppDownloadAd, boolean isVerticalAd) {
        List<RewardTemplateEType> types = new ArrayList<>();
        if (!isAppDownloadAd) {
            types.add(isVerticalAd ? TEMPLATE_E_DEFAULT : TEMPLATE_E_DEFAULT_HORIZONTAL);
            return types;
        }

        for (RewardTemplateEType type : values()) {
            if (type.isAppDownloadAd() && (type.isVerticalTemplate() == isVerticalAd)) {
                types.add(type);
            }
        }

        return types;
    }

    /**
     * These base answers apply wherever a constant does not override them. For example, only the
     * horizontal constants return false from isVerticalTemplate.
     */
    public boolean isNeedScreenshot() {
        return false;
    }

    public boolean isVerticalTemplate() {
        return true;
    }

    /**
     * No E constant overrides this, so every E type returns false.
     */
    public boolean isSixElementOnlyHorizontal() {
        return false;
    }

    public boolean isBlurVideoFrameBitmap() {
        return false;
    }

    public boolean isAppDownloadAd() {
        return true;
    }
}
