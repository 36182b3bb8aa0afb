/*
 * Draws a navigation bar that paints its own items: a line along the top, then each IconEntry as
 * an icon with a label below, highlighted at currentIndex. onMeasure lays the items out in
 * equal-width slots, whose bounds onDraw uses for drawing and onTouchEvent uses for hit testing. A
 * tap selects an item only when press and release both fall inside it, and the listener then gets
 * the index and the entry's getLabel value. selectTag makes the same selection from code without
 * calling the listener. When shouldInitBlur returns true, a ViewStateController manages a blurred
 * backdrop, and the view's own background is removed while the blur is active.
 */
package com.cloud.mobilecloud.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cloud.mobile.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BlurSupport;
import unnamed.CachedInt;
import unnamed.ConfigValues;
import unnamed.DarkBlendColors;
import unnamed.FontUtils;
import unnamed.IconEntry;
import unnamed.LightBlendColors;
import unnamed.Logger;
import unnamed.ThemeUtils;
import unnamed.VersionInfo;
import unnamed.ViewStateController;
import unnamed.ViewTintUtils;

public class MainBottomBar extends View implements BlurSupport {

    /**
     * Dimensions read from XML in pixels; the defaults 30, 112 and 2 are raw pixels.
     */
    public final float itemSpacing;
    public final float itemHeight;
    public final float lineHeight;
    public final int lineColor;
    /**
     * Placeholder colors that initItems replaces before any text paint is built.
     */
    public int selectedColor = 0xffff0000;
    public int unselectedColor = 0xff000000;

    public List<IconEntry> items = null;
    public Paint linePaint;
    public TextPaint selectedTextPaint, unselectedTextPaint;

    /**
     * -1 means no item is selected, so every item draws unselected until setCurrentIndex or
     * selectTag runs.
     */
    public int currentIndex = -1;
    /**
     * Press position saved at ACTION_DOWN, to compare with the release.
     */
    public float downX = 0f;
    public float downY = 0f;

    public OnItemSelectedListener listener;
    public ViewStateController blurHelper;
    public boolean blurred = false;
    public Drawable originalBackground;
    public MainBottomBar(Context context) {
        this(context, null);
    }

    public MainBottomBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainBottomBar);
        itemSpacing = typedArray.getDimensionPixelSize(R.styleable.MainBottomBar_mbb_itemSpacing, 30);
        itemHeight = typedArray.getDimensionPixelSize(R.styleable.MainBottomBar_mbb_itemHeight, 112);
        lineHeight = typedArray.getDimensionPixelSize(R.styleable.MainBottomBar_mbb_lineHeight, 2);
        lineColor = typedArray.getColor(R.styleable.MainBottomBar_mbb_lineColor, ContextCompat.getColor(context, R.color.color_black_10_dn));
        typedArray.recycle();
        // Both calls run from this constructor, so a subclass override of shouldInitBlur runs
        // before the subclass's own constructor body.
        initItems();
        if (shouldInitBlur()) {
            initBlur();
        }
    }

    public boolean shouldInitBlur() {
        return true;
    }

    private void updateBlurSupport() {
        // Blur is turned on only when the platform supports it, isBlurEnabled passes for this
        // context and CachedInt.getValue() is above zero; otherwise all three blur flags are
        // turned off.
        if (ViewTintUtils.isBlurSupported() && ViewTintUtils.isBlurEnabled(getContext()) && CachedInt.getValue() > 0) {
            Logger.log("current tab bar support blur.");
            setSupportBlur(true);
            setEnableBlur(true);
            applyBlur(true);
        } else {
            Logger.log("current tab bar not support blur.");
            setSupportBlur(false);
            setEnableBlur(false);
            applyBlur(false);
        }
    }

    @Override
    public void applyBlur(boolean hovered) {
        if (blurHelper != null) {
            blurHelper.setHovered(hovered);
        }
    }

    @NonNull
    private Paint getPaint() {
        // Built lazily at first draw; lineColor is final, so one paint serves every frame.
        if (linePaint == null) {
            linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaint.setColor(lineColor);
        }
        return linePaint;
    }

    @NonNull
    private TextPaint getSelectedTextPaint() {
        // The color is copied when the paint is built, so a later change to selectedColor changes
        // the icon tint in drawItem but not the label color.
        if (selectedTextPaint == null) {
            selectedTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            selectedTextPaint.setTypeface(FontUtils.mediumTypeface());
            selectedTextPaint.setTextSize(getResources().getDimension(R.dimen.cloud_text_font_size_30));
            selectedTextPaint.setColor(selectedColor);
            selectedTextPaint.setTextAlign(Paint.Align.CENTER);
        }
        return selectedTextPaint;
    }

    @NonNull
    private TextPaint getUnselectedTextPaint() {
        if (unselectedTextPaint == null) {
            unselectedTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            unselectedTextPaint.setTypeface(FontUtils.baseTypeface());
            unselectedTextPaint.setTextSize(getResources().getDimension(R.dimen.cloud_text_font_size_30));
            unselectedTextPaint.setColor(unselectedColor);
            unselectedTextPaint.setTextAlign(Paint.Align.CENTER);
        }
        return unselectedTextPaint;
    }


    private void initBlur() {
        originalBackground = getBackground();
        blurHelper = new ViewStateController(getContext(), this, false, new ViewStateController.StateListener() {
            @Override
            public void onAttach(@NonNull ViewStateController stateController) {
                // Chooses the light or dark color sets from the theme's isLightTheme attribute,
                // with true as the default.
                boolean isLight = ThemeUtils.resolveBoolean(getContext(), android.R.attr.isLightTheme, true);
                Logger.log("isLightTheme: " + isLight);
                stateController.setColors(isLight ? LightBlendColors.values : DarkBlendColors.values,
                        isLight ? ConfigValues.values : VersionInfo.VERSION_NUMBERS,
                        66);
            }

            @Override
            public void onHighlightChanged(boolean show) {

            }

            @Override
            public void onVisibilityChanged(boolean actived) {
                // While the blur shows, the background is cleared so it does not cover the blur;
                // when the blur ends, the background saved above returns.
                blurred = actived;
                if (blurred) {
                    setBackground(null);
                } else {
                    setBackground(originalBackground);
                }
            }

        });
        // Runs once here and again from onConfigurationChanged.
        updateBlurSupport();
    }

    public void setSupportBlur(boolean supportBlur) {
        if (blurHelper != null) {
            blurHelper.setEnabled(supportBlur);
        }
    }

    public void setEnableBlur(boolean enabled) {
        if (blurHelper != null) {
            blurHelper.setActivated(enabled);
        }
    }

    public final void drawItem(@NonNull Canvas canvas, IconEntry item, TextPaint textPaint, int color) {
        Drawable drawable = item.getDrawable(getContext());
        if (drawable != null) {
            float centerX = item.getBounds().centerX();
            // With the default itemHeight of 112, the icon is a 72 px square at the top of the
            // slot, centered horizontally. The label's center sits 40 / 2 = 20 px above the slot
            // bottom, in the lower 5/14.
            float size = itemHeight * 9 / 14;
            float left = centerX - size / 2;
            float right = centerX + size / 2;
            float top = item.getBounds().top;
            float bottom = top + size;
            // mutate keeps the tint from changing other users of the same drawable's shared state.
            drawable.mutate();
            drawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
            drawable.setTint(color);
            drawable.draw(canvas);
        }

        // ascent is negative, so half of descent + ascent is the offset from the baseline to the
        // text's middle; subtracting it centers the label on textCenterY.
        float baseline = (textPaint.descent() + textPaint.ascent()) / 2;
        float offset = itemHeight * 5 / 14;
        float textCenterY = item.getBounds().bottom - offset / 2;

        // getKey supplies the drawn text, while getLabel is what selection and the listener use.
        canvas.drawText(item.getKey(), item.getBounds().centerX(), textCenterY - baseline, textPaint);

    }

    public final void drawSelectedItem(@NonNull Canvas canvas, IconEntry item) {
        drawItem(canvas, item, getSelectedTextPaint(), selectedColor);
    }

    public final void drawUnselectedItem(@NonNull Canvas canvas, IconEntry item) {
        drawItem(canvas, item, getUnselectedTextPaint(), unselectedColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0f, 0f, getWidth(), lineHeight, getPaint());
        List<IconEntry> itemList = getItemList();
        for (int i = 0; i < itemList.size(); i++) {
            IconEntry iconEntry = itemList.get(i);
            if (i == currentIndex) {
                drawSelectedItem(canvas, iconEntry);
            } else {
                drawUnselectedItem(canvas, iconEntry);
            }
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        List<IconEntry> itemList = getItemList();
        int count = itemList.size();
        // Width 1080, no padding, 2 items and spacing 30 give (1080 - 30) / 2 = 525, so the slots
        // are 0..525 and 555..1080; each is itemHeight tall from the top padding.
        float itemWidth = ((float) getMeasuredWidth() - getPaddingStart() - getPaddingEnd() - itemSpacing * (count - 1)
        ) / count;
        float x = getPaddingLeft();
        int y = getPaddingTop();

        for (int i = 0; i < itemList.size(); i++) {
            itemList.get(i).getBounds().set(x, y, x + itemWidth, y + itemHeight);
            x += itemWidth + itemSpacing;
        }
    }

    @NonNull
    public List<IconEntry> getItemList() {
        // Created on demand, so this method never returns null.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public final void initItems() {
        IconEntry item = new IconEntry(getContext().getString(R.string.home_page), R.drawable.ic_mainbottom_home,
                "tag_home");
        getItemList().add(item);
        item = new IconEntry(getContext().getString(R.string.mine_page), R.drawable.ic_mainbottom_mine, "tag_mine");
        getItemList().add(item);
        selectedColor = ContextCompat.getColor(getContext(), R.color.cloud_color_primary);
        unselectedColor = ContextCompat.getColor(getContext(), R.color.color_black_40_dn);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            // Returning true on DOWN makes the view receive the matching UP.
            return true;
        } else if (action == MotionEvent.ACTION_UP) {
            List<IconEntry> itemList = getItemList();
            for (int i = 0; i < itemList.size(); i++) {
                IconEntry item = itemList.get(i);
                // Press and release must fall inside the same item, so dragging from one item to
                // another selects nothing.
                if (item.getBounds().contains(downX, downY) && item.getBounds().contains(event.getX(), event.getY())) {
                    onItemClicked(item, i);
                }

            }
        }
        return super.onTouchEvent(event);
    }

    public final void onItemClicked(IconEntry item, int idx) {
        setCurrentIndex(idx);
        // The listener is called even when the index is unchanged; setCurrentIndex redraws only on
        // a change.
        if (listener != null) {
            listener.onItemSelected(idx, item.getLabel());
        }
    }

    public void selectTag(String selectedTag) {
        // Null or empty tags are ignored, and a tag matching no label leaves the selection as it
        // was; the listener is not called either way.
        if (TextUtils.isEmpty(selectedTag)) {
            return;
        }
        List<IconEntry> itemList = getItemList();
        for (int i = 0; i < itemList.size(); i++) {
            IconEntry item = itemList.get(i);
            if (selectedTag.equals(item.getLabel())) {
                setCurrentIndex(i);
                break;
            }
        }
    }

    public final void setCurrentIndex(int index) {
        if (this.currentIndex != index) {
            this.currentIndex = index;
            postInvalidate();
        }
    }


    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-checks blur support after a configuration change; without a blurHelper the blur
        // setters do nothing.
        updateBlurSupport();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index, @NonNull String label);
    }

}
