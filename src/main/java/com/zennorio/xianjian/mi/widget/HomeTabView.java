/*
 * A tab label that switches text colour and scale on selection: selected uses selectedTextColor
 * and maxScale, unselected uses normalTextColor and scale 1, and both are bold. The colours are
 * resource ids, resolved through ContextCompat each time. The setters only store values, which
 * take effect at the next selection change.
 */
package com.zennorio.xianjian.mi.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zennorio.xianjian.mi.R;

public class HomeTabView extends AppCompatTextView {

    public HomeTabView(Context context) {
        this(context, null);
    }
    public float maxScale = 1.25f;
    @ColorRes
    public int selectedTextColor = R.color.color_white;
    @ColorRes
    public int normalTextColor = R.color.color_white_p70;
    public HomeTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The horizontal padding is in raw pixels, not dp.
        setPadding(36,0,36,0);
    }

    @Override
    public void dispatchSetSelected(boolean selected) {
        super.dispatchSetSelected(selected);
        if (selected) {
            setTextColor(ContextCompat.getColor(getContext(), selectedTextColor));
            setScaleX(maxScale);
            setScaleY(maxScale);
        } else {
            setTextColor(ContextCompat.getColor(getContext(), normalTextColor));
            setScaleX(1);
            setScaleY(1);
        }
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
