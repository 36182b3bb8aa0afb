/*
 * Shows a text tab that grows to maxScale and switches to the selected color when selected, and
 * returns to normal size and color otherwise.
 */
package com.cloud.mobilecloud.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.cloud.mobilecloud.R;

public class HomeTabView extends AppCompatTextView {

    public float maxScale = 1.25f;
    /**
     * These hold color resource IDs, resolved with ContextCompat at each selection change, so a
     * setter change shows on the next change.
     */
    public int selectedTextColor = R.color.color_white;
    public int normalTextColor = R.color.color_white_p70;

    public HomeTabView(Context context) {
        this(context, null);
    }

    public HomeTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Padding is given in raw pixels.
        setPadding(36, 0, 36, 0);
    }

    @Override
    public void dispatchSetSelected(boolean selected) {
        super.dispatchSetSelected(selected);
        // Scaling does not change the layout size; 1.25 draws the text a quarter larger.
        if (selected) {
            setTextColor(ContextCompat.getColor(getContext(), selectedTextColor));
            setScaleX(maxScale);
            setScaleY(maxScale);
        } else {
            setTextColor(ContextCompat.getColor(getContext(), normalTextColor));
            setScaleX(1f);
            setScaleY(1f);
        }
        // Bold is applied in both branches, so the weight never changes with selection.
        setTypeface(Typeface.DEFAULT, Typeface.BOLD);
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setNormalTextColor(@ColorRes int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void setSelectedTextColor(@ColorRes int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }
}
