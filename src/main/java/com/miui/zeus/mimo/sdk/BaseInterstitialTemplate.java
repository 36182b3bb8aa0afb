/*
 * Base layout for interstitial ad templates, whose subclasses supply the actual child views
 * through getter overrides while this class sizes, rounds and fills them. After inflation it calls
 * initViews and then clips the container and icons to rounded outlines. bindAdInfo resizes the
 * media container to the resource's aspect ratio and starts a promotion controller with the stored
 * click listener. showResource adapts widths and tip placement to the orientation, and the image
 * and video getters lazily place one media view into the media container. screenOrientation and
 * promotionListener are shared state that must be set before the calls that read them.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.miui.zeus.mimo.sdk.ad.interstitial.InterstitialPromotionController;
import com.miui.zeus.mimo.sdk.ad.interstitial.InterstitialResType;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.android.AndroidUtils;
import com.miui.zeus.mimo.sdk.view.HandGuideBtn;
import com.miui.zeus.mimo.sdk.view.MimoTemplateVideoTipsView;

public abstract class BaseInterstitialTemplate extends RelativeLayout implements AdTemplateViews {
    public VideoPlayerView videoView;
    public ImageView imageView;
    /**
     * Last orientation passed to showResource; getVideoView reads it once when it creates the
     * player, so showResource should run first for the player to get the right orientation.
     */
    public int screenOrientation;

    public BaseInterstitialTemplate(Context context) {
        super(context);
    }

    public BaseInterstitialTemplate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseInterstitialTemplate(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Read when bindAdInfo builds the promotion controller, so setting it after binding does not
     * reach that controller.
     */
    public InterstitialPromotionController.OnPromotionViewClickListener promotionListener;

    @Override
    public void bindAdInfo(BaseAdInfo adInfo) {
        // Resize the media container to the aspect ratio of the ad resource
        View adContainer = getImageVideoContainer();
        if (adContainer != null) {
            InterstitialResType resType = InterstitialResType.typeOf(adInfo);
            ViewGroup.LayoutParams adContainerLp = adContainer.getLayoutParams();
            if (adContainerLp == null) {
                adContainerLp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }
            // Uses the container's measured width, so the container must already have been
            // measured; before measurement this is 0 and the height becomes 0 too.
            int parentWidth = adContainer.getMeasuredWidth();
            // Height follows the resource ratio with integer division: for a 900 px width, 3x2
            // gives 600, 9x16 gives 1600, and any other type falls back to 16:9, giving 8100/16 =
            // 506.
            if (resType == InterstitialResType.TYPE_3X2) {
                adContainerLp.width = parentWidth;
                adContainerLp.height = parentWidth * 2 / 3;
            } else if (resType == InterstitialResType.TYPE_9X16) {
                adContainerLp.width = parentWidth;
                adContainerLp.height = parentWidth * 16 / 9;
            } else {
                adContainerLp.width = parentWidth;
                adContainerLp.height = parentWidth * 9 / 16;
            }
            adContainer.setLayoutParams(adContainerLp);
        }

        InterstitialPromotionController promotionController = new InterstitialPromotionController(
                getContext(),
                this,
                adInfo
        );
        promotionController.setOnPromotionViewClickListener(promotionListener);
        promotionController.start();
    }

    /**
     * Clips the app icon container and the icon image to a rounded outline of
     * getAppIconRoundingRadius, skipping either one when it is null; outline clipping needs API
     * 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void applyIconRounding() {
        View appIconContainer = getAppIconView();
        if (appIconContainer != null) {
            appIconContainer.setOutlineProvider(new RoundOutlineProvider(getAppIconRoundingRadius()));
            appIconContainer.setClipToOutline(true);
        }
        View iconImageView = getIconImageView();
        if (iconImageView != null) {
            iconImageView.setOutlineProvider(new RoundOutlineProvider(getAppIconRoundingRadius()));
            iconImageView.setClipToOutline(true);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void applyContainerRounding() {
        View container = getAdContainer();
        if (container != null) {
            container.setOutlineProvider(
                new RoundOutlineProvider(AndroidUtils.dipToPx(getContext(), 6.54f))
            );
            container.setClipToOutline(true);
        }
    }

    @Override
    public int getAppIconRoundingRadius() {
        return AndroidUtils.dipToPx(getContext(), 13.1f);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Order matters: initViews runs before the rounding calls, so any views it binds are
        // available to the getters those calls use.
        initViews();
        applyContainerRounding();
        applyIconRounding();
    }

    public abstract void initViews();

    public abstract int getPortraitWidth(InterstitialResType resType);

    public abstract int getLandscapeWidth(InterstitialResType resType);

    @Override
    public void showResource(int orientation, InterstitialResType resType) {
        // Stored first so later getVideoView calls see it, even when there is no ad container and
        // the method returns early.
        screenOrientation = orientation;
        View adContainer = getAdContainer();
        if (adContainer == null) {
            return;
        }
        ViewGroup.LayoutParams adContainerLp = adContainer.getLayoutParams();
        if (adContainerLp == null) {
            adContainerLp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
        // Any orientation other than portrait, including undefined, takes the landscape width from
        // the subclass.
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            adContainerLp.width = getPortraitWidth(resType);
        } else {
            adContainerLp.width = getLandscapeWidth(resType);
        }
        adContainer.setLayoutParams(adContainerLp);

        View videoBackgroundView = getVideoBackgroundView();
        if (videoBackgroundView != null) {
            // Assumes the background view already has layout params. Landscape wraps the width and
            // fills the height; portrait fills the width and wraps the height.
            ViewGroup.LayoutParams videoBackgroundVideoLp = videoBackgroundView.getLayoutParams();
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                videoBackgroundVideoLp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                videoBackgroundVideoLp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                videoBackgroundVideoLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                videoBackgroundVideoLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            videoBackgroundView.setLayoutParams(videoBackgroundVideoLp);
        }

        MimoTemplateVideoTipsView videoTipsView = getVideoTipsView();
        if (videoTipsView != null) {
            View tipsContainerView = videoTipsView.getContainerView();
            if (tipsContainerView != null) {
                // The cast requires the tips container to sit in a RelativeLayout; any other
                // parent would throw ClassCastException.
                RelativeLayout.LayoutParams tipsContainerViewLp = (RelativeLayout.LayoutParams) tipsContainerView.getLayoutParams();
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Takes a 960-of-2340 share of the screen width, multiplying before dividing
                    // to keep precision: a 1080 px wide screen gives 960*1080/2340 = 443.
                    tipsContainerViewLp.width = 960 * AndroidUtils.getScreenWidth(getContext()) / 2340;
                } else {
                    // Portrait moves the tips from the centre to the bottom, horizontally centred,
                    // with 21.8 dp side margins and a 60 dp bottom margin.
                    tipsContainerViewLp.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    tipsContainerViewLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    tipsContainerViewLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    tipsContainerViewLp.rightMargin = AndroidUtils.dipToPx(getContext(), 21.8f);
                    tipsContainerViewLp.leftMargin = AndroidUtils.dipToPx(getContext(), 21.8f);
                    tipsContainerViewLp.bottomMargin = AndroidUtils.dipToPx(getContext(), 60f);
                }
                tipsContainerView.setLayoutParams(tipsContainerViewLp);
            }
        }
    }

    @Override
    public ImageView getImageView() {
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
    public VideoPlayerView getVideoView() {
        ViewGroup imageVideoContainer = getImageVideoContainer();
        if (imageVideoContainer == null) {
            return null;
        }
        if (videoView == null) {
            videoView = new VideoPlayerView(getContext());
            videoView.setScreenOrientation(getScreenOrientation());
            imageVideoContainer.removeAllViews();
            imageVideoContainer.addView(
                    videoView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
            );
        }
        return videoView;
    }

    /**
     * Null defaults for subclasses without these views; callers such as applyIconRounding skip
     * null results.
     */
    @Override
    public ImageView getIconImageView() {
        return null;
    }

    @Override
    public View getTopOtherView() {
        return null;
    }

    @Override
    public MimoTemplateVideoTipsView getVideoTipsView() {
        return null;
    }

    @Override
    public ViewGroup getRootView() {
        return this;
    }

    @Override
    public HandGuideBtn getHandGuideBtn() {
        return null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs the normal measure first so the brand view already has a measured width to compare
        // against.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (measuredWidth > 0 && measuredHeight > 0 && getBrandViewContainer() != null) {
            TextView brandNameView = getBrandView();
            if (brandNameView != null) {
                // The brand text is read from the view's tag, not its displayed text; a non-String
                // tag leaves the layout alone.
                Object brand = brandNameView.getTag();
                if (brand instanceof String) {
                    // Shrink the brand label to its text width when the text is narrower than the view
                    float textWidth = measureTextWidth(brandNameView, (String) brand);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) brandNameView.getLayoutParams();
                    // When the text is narrower, fixing the width and dropping the weight stops
                    // the label from stretching across its LinearLayout row. For example, 120 px
                    // of text in a 300 px view becomes 120 px wide. The cast requires a
                    // LinearLayout parent.
                    if (textWidth < brandNameView.getMeasuredWidth()) {
                        lp.width = (int) textWidth;
                        lp.weight = 0;
                    }
                    brandNameView.setLayoutParams(lp);
                }
            }
        }
    }

    /**
     * Returns 0 for a null view or paint; otherwise returns the paint's width for the given text.
     */
    public float measureTextWidth(TextView textView, String text) {
        if (textView == null) {
            return 0;
        }
        Paint paint = textView.getPaint();
        if (paint == null) {
            return 0;
        }
        return paint.measureText(text);
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    @Override
    public void setOnPromotionViewClickListener(InterstitialPromotionController.OnPromotionViewClickListener onClickListener) {
        this.promotionListener = onClickListener;
    }

    @Override
    public void setVisible(boolean visible) {
        // INVISIBLE keeps the template's space in the layout, unlike GONE.
        setVisibility(visible ? VISIBLE : INVISIBLE);
    }
}
