/*
 * A FrameLayout that reads optional blend-color and blend-mode arrays from XML and drives a
 * ViewStateController for blur. The constructor reads the attributes and then calls setUpBlur,
 * which saves the current background, builds the controller with a listener and calls
 * updateBlurState. When the controller attaches, the listener passes it the blend arrays for the
 * light or dark theme. When it reports visibility, the listener swaps the saved background out or
 * back in.
 */
package com.cloud.mobilecloud.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cloud.mobile.R;

import unnamed.BlurSupport;
import unnamed.CachedInt;
import unnamed.ConfigValues;
import unnamed.DarkBlendColors;
import unnamed.LightBlendColors;
import unnamed.ThemeUtils;
import unnamed.ViewStateController;
import unnamed.ViewTintUtils;
import unnamed.VersionInfo;

public class BlurableFrameLayout extends FrameLayout implements BlurSupport {

    public ViewStateController blurDelegate;

    public Drawable originalBackground;

    public boolean blurActive = false;

    /**
     * Custom colors from bfl_blendColors, used only when blendModes is also set and both arrays
     * have the same length.
     */
    public int[] blendColors = null;

    public int[] blendModes = null;

    public BlurableFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public BlurableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.BlurableFrameLayout);

            // A resource id of 0 means the attribute is absent, so the array stays null and the
            // theme defaults apply.
            int blendColorsId = typedArray.getResourceId(R.styleable.BlurableFrameLayout_bfl_blendColors, 0);
            if (blendColorsId!=0) {
                blendColors = typedArray.getResources().getIntArray(blendColorsId);
            }
            int blendModesId = typedArray.getResourceId(R.styleable.BlurableFrameLayout_bfl_blendModes, 0);
            if (blendModesId!=0) {
                blendModes = typedArray.getResources().getIntArray(blendModesId);
            }

            typedArray.getDimension(R.styleable.BlurableFrameLayout_bfl_cornerRadius,
                    0);

        } catch (Exception e){
            // attributes are optional; defaults are used on failure
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
        // Runs last, after the blend arrays are read and after super has applied any XML
        // background, which setUpBlur saves as originalBackground.
        setUpBlur();
    }



    @Override
    public void applyBlur(boolean enableBlur) {
        // Maps the blur request onto the controller's hovered state and does nothing while no
        // controller exists.
        if (blurDelegate !=null) {
            blurDelegate.setHovered(enableBlur);
        }
    }

    public final void updateBlurState() {
        if (ViewTintUtils.isBlurSupported() && ViewTintUtils.isBlurEnabled(getContext())) {
            // Blur is turned on only when it is supported, allowed for this context and
            // CachedInt.getValue() is positive. Every other case switches all three states off.
            if (CachedInt.getValue() > 0) {
                setSupportBlur(true);
                setEnableBlur(true);
                applyBlur(true);
                return;
            }
        }

        setSupportBlur(false);
        setEnableBlur(false);
        applyBlur(false);
    }

    @NonNull
    public final int[] getBlendColors(boolean isLightTheme) {
        // Custom arrays are used only as a matched pair: 3 colors with 3 modes are returned, but 3
        // colors with 2 modes, or a missing array, fall back to the theme defaults.
        if (blendColors!=null && blendModes!=null
                && blendColors.length == blendModes.length) {
            return blendColors;
        } else {
            return isLightTheme ? LightBlendColors.values : DarkBlendColors.values;
        }
    }

    @NonNull
    public final int[] getBlendModes(boolean isLightTheme) {
        if (blendColors!=null && blendModes!=null
                && blendColors.length == blendModes.length) {
            return blendModes;
        } else {
            // Uses the same condition as getBlendColors, so colors and modes always come from the
            // same source.
            return isLightTheme ? ConfigValues.values : VersionInfo.VERSION_NUMBERS;
        }
    }
    public final void setUpBlur() {
        // Saved before the controller can clear the background, so the same drawable can be
        // restored when blur turns off.
        originalBackground = getBackground();
        blurDelegate = new ViewStateController(getContext(), this, false,
                new ViewStateController.StateListener() {
                    @Override
                    public void onAttach(ViewStateController blurViewDelegate) {
                        boolean isLightTheme = ThemeUtils.resolveBoolean(getContext(),
                                android.R.attr.isLightTheme, true);

                        blurViewDelegate.setColors(getBlendColors(isLightTheme),
                                getBlendModes(isLightTheme), 66);
                    }

                    @Override
                    public void onHighlightChanged(boolean hovered) {}

                    @Override
                    public void onVisibilityChanged(boolean animActivated) {
                        // While blur is active the background is removed, and the saved drawable
                        // is put back unchanged when blur ends.
                        blurActive = animActivated;
                        if (blurActive) {
                            setBackground(null);
                        } else {
                            setBackground(originalBackground);
                        }
                    }
                });
        updateBlurState();
    }

    public void setEnableBlur(boolean animActivated) {
        if (blurDelegate !=null) {
            blurDelegate.setActivated(animActivated);
        }
    }

    public void setSupportBlur(boolean setEnabled) {
        if (blurDelegate !=null) {
            blurDelegate.setEnabled(setEnabled);
        }
    }
}
