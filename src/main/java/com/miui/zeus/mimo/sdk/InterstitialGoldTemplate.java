/*
 * Interstitial template variant that sizes its media container only to 3:2 or 16:9 and animates
 * two gold images bobbing up and down. bindAdInfo replaces the base sizing, starts the promotion
 * controller, then builds one infinite animator kept in goldAnimator. Rebinding cancels the
 * previous animator, and detaching from the window cancels and drops it. Subclasses supply the
 * gold views, the direction and the travel distance; the default getters and showResource do no
 * layout work.
 */
package com.miui.zeus.mimo.sdk;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.miui.zeus.mimo.sdk.ad.interstitial.InterstitialPromotionController;
import com.miui.zeus.mimo.sdk.ad.interstitial.InterstitialResType;
import com.miui.zeus.mimo.sdk.ad.interstitial.view.InterstitialSkipCountDownView;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.android.AndroidUtils;
import com.miui.zeus.mimo.sdk.view.MimoTemplateAppInfoView;
import com.miui.zeus.mimo.sdk.view.MimoTemplateMarkView;

public abstract class InterstitialGoldTemplate extends BaseInterstitialTemplate {

    private ValueAnimator goldAnimator;

    public InterstitialGoldTemplate(Context context) {
        super(context);
    }

    public InterstitialGoldTemplate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterstitialGoldTemplate(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bindAdInfo(BaseAdInfo adInfo) {
        InterstitialResType resType = InterstitialResType.typeOf(adInfo);
        int parentWidth = 0;
        int adContainerHeight = 0;
        View adContainer = getImageVideoContainer();
        if (adContainer != null) {
            parentWidth = adContainer.getMeasuredWidth();
            // Unlike the base class there is no 9x16 branch: every type other than 3x2 gets a 16:9
            // height, so 800 px wide gives 450. The width is the measured one, so it is 0 before
            // measurement.
            if (resType == InterstitialResType.TYPE_3X2) {
                adContainerHeight = parentWidth * 2 / 3;
            } else {
                adContainerHeight = parentWidth * 9 / 16;
            }
            // No fallback here: the container must already have layout params.
            ViewGroup.LayoutParams adContainerLp = adContainer.getLayoutParams();
            adContainerLp.width = parentWidth;
            adContainerLp.height = adContainerHeight;
            adContainer.setLayoutParams(adContainerLp);
        }
        if (adContainer != null) {
            // The video background gets exactly the media size so it lines up behind the player;
            // it is skipped when there is no container.
            View adVideoBg = getVideoBackgroundView();
            if (adVideoBg != null) {
                ViewGroup.LayoutParams adVideoBgLp = adVideoBg.getLayoutParams();
                adVideoBgLp.width = parentWidth;
                adVideoBgLp.height = adContainerHeight;
                adVideoBg.setLayoutParams(adVideoBgLp);
            }
        }
        InterstitialPromotionController promotionController = new InterstitialPromotionController(
                getContext(),
                this,
                adInfo
        );
        promotionController.setOnPromotionViewClickListener(promotionListener);
        promotionController.start();
        ImageView goldLeftView = getGoldLeftView();
        ImageView goldRightView = getGoldRightView();
        // Animation needs both gold views and a positive distance; otherwise binding ends once the
        // promotion controller has started.
        if (goldLeftView == null || goldRightView == null) {
            return;
        }
        int translationValue = getGoldViewTranslationValue();
        if (translationValue <= 0) {
            return;
        }
        // Cancelling the previous animator keeps repeated bindAdInfo calls from running two
        // infinite animations on the same views.
        if (goldAnimator != null) {
            goldAnimator.cancel();
        }
        // Bob both gold images up and down; the right one moves the opposite way when reversed
        goldAnimator = ValueAnimator.ofInt(0, translationValue);
        // One second per sweep, repeating forever and reversing, so the views move down and back
        // up continuously until cancelled.
        goldAnimator.setDuration(1000);
        goldAnimator.setRepeatCount(ValueAnimator.INFINITE);
        goldAnimator.setRepeatMode(ValueAnimator.REVERSE);
        goldAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int translationY = (int) animation.getAnimatedValue();
                if (goldLeftView != null) {
                    goldLeftView.setTranslationY(translationY);
                }
                if (goldRightView != null) {
                    // For a 90 px distance, a value of 30 puts the left view at 30 and the right
                    // view at 60; at the ends the two swap between 0 and 90.
                    goldRightView.setTranslationY(isReverseDirection() ?
                            (float)(translationValue - translationY) : (float)translationY
                    );
                }
            }
        });
        goldAnimator.start();
    }

    public ImageView getGoldLeftView() {
        return null;
    }

    public ImageView getGoldRightView() {
        return null;
    }

    /**
     * Defaults to true, so by default the two gold views move in opposite directions.
     */
    public boolean isReverseDirection() {
        return true;
    }

    /**
     * Default travel of 30 dp converted to pixels; an override returning 0 or less disables the
     * animation.
     */
    public int getGoldViewTranslationValue() {
        return AndroidUtils.dipToPx(getContext(), 30f);
    }

    @Override
    public int getPortraitWidth(InterstitialResType resType) {
        return 0;
    }

    @Override
    public int getLandscapeWidth(InterstitialResType resType) {
        return 0;
    }

    @Override
    public void showResource(int orientation, InterstitialResType resType) {
        // Only records the orientation for getVideoView; no widths or tips are adjusted, so the 0
        // returned by the width getters is never applied to a view here.
        screenOrientation = orientation;
    }

    @Override
    public ViewFlipper getAppIconView() {
        return null;
    }

    @Override
    public MimoTemplateAppInfoView getAppInfoView() {
        return null;
    }

    @Override
    public InterstitialSkipCountDownView getSkipCountDownView() {
        return null;
    }

    public ViewGroup getContentLayout() {
        return null;
    }

    @Override
    public ViewGroup getBottomContentView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        // Same lazy single-child placement as the base class.
        ViewGroup imageVideoContainer = getImageVideoContainer();
        if (imageVideoContainer == null) {
            return null;
        }
        if (imageView == null) {
            imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setTag(
                    ResourceIds.getId("mimo_click_area_type_id"),
                    ClickAreaType.TYPE_PICTURE.getTag());
            imageVideoContainer.removeAllViews();
            imageVideoContainer.addView(
                    imageView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
            );
        }
        return imageView;
    }

    @Override
    public MimoTemplateMarkView getMarkView() {
        return null;
    }

    @Override
    public VideoPlayerView getVideoView() {
        ViewGroup imageVideoContainer = getImageVideoContainer();
        if (imageVideoContainer == null) {
            return null;
        }
        if (videoView == null) {
            videoView = new VideoPlayerView(getContext());
            videoView.setScreenOrientation(getScreenOrientation());
            // Differs from the base player only by a transparent root background, leaving the
            // views behind the player visible.
            videoView.setRootBackgroundColor(Color.TRANSPARENT);
            imageVideoContainer.removeAllViews();
            imageVideoContainer.addView(
                    videoView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
            );
        }
        return videoView;
    }

    @Override
    public View getTopOtherView() {
        return null;
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels the infinite animator and clears the field so it stops updating the gold views
        // once the template leaves the window; binding again creates a new animator.
        super.onDetachedFromWindow();
        if (goldAnimator != null) {
            goldAnimator.cancel();
            goldAnimator = null;
        }
    }
}
