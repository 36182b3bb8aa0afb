/*
 * Contract for an ad template layout. It hands out the child views a caller fills or wires up:
 * container, icon and brand views, close, volume and download buttons, app info, score and
 * six-elements views, image and video areas, progress bar, hand guide and skip countdown. It also
 * exposes three actions on the whole layout. bindAdInfo takes a BaseAdInfo, showResource takes a
 * play progress with an InterstitialResType, and setVisible toggles the layout. Promotion clicks
 * reach the caller through the listener given to setOnPromotionViewClickListener.
 */
package com.miui.zeus.mimo.sdk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.miui.zeus.mimo.sdk.ad.interstitial.InterstitialPromotionController;
import com.miui.zeus.mimo.sdk.ad.interstitial.InterstitialResType;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialSkipCountDownView;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.view.DownloadBtnView;
import com.miui.zeus.mimo.sdk.view.EventRecordRelativeLayout;
import com.miui.zeus.mimo.sdk.view.HandGuideBtn;
import com.miui.zeus.mimo.sdk.view.MimoTemplateAppInfoView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateMarkView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateScoreView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateSixElementsView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateVideoTipsView;

public interface AdTemplateViews {
    EventRecordRelativeLayout getAdContainer();

    ImageView getIconImageView();

    TextView getBrandView();

    TextView getDspView();

    MimoTemplateSixElementsView getSixElementsView();

    LinearLayout getBrandViewContainer();

    ImageView getCloseBtnView();

    /**
     * App icons sit in a ViewFlipper rather than a single ImageView, so an implementation can
     * switch between several child icons.
     */
    ViewFlipper getAppIconView();

    TextView getSummaryView();

    DownloadBtnView getDownloadView();

    MimoTemplateAppInfoView getAppInfoView();

    ImageView getVolumeBtnView();

    ViewGroup getRootView();

    int getAppIconRoundingRadius();

    void setOnPromotionViewClickListener(InterstitialPromotionController.OnPromotionViewClickListener listener);

    MimoTemplateMarkView getMarkView();

    ImageView getImageView();

    ImageView getVideoBackgroundView();

    FrameLayout getImageVideoContainer();

    ViewGroup getBottomContentView();

    VideoPlayerView getVideoView();

    ProgressBar getVideoProgressView();

    MimoTemplateVideoTipsView getVideoTipsView();

    MimoTemplateScoreView getScoreView();

    View getTopOtherView();

    HandGuideBtn getHandGuideBtn();

    InterstitialSkipCountDownView getSkipCountDownView();

    void bindAdInfo(BaseAdInfo adInfo);

    void showResource(int currentPlayProgress, InterstitialResType type);

    void setVisible(boolean isVisible);
}
