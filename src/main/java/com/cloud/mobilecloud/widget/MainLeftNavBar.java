/*
 * Stacks the items of the parent bar in one column instead of a row, with no blur setup, so the
 * background stays as set. Each item spans the padded width and is itemHeight tall.
 */
package com.cloud.mobilecloud.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.util.List;

import unnamed.IconEntry;

public class MainLeftNavBar extends MainBottomBar {

    public MainLeftNavBar(Context context) {
        super(context);
    }

    public MainLeftNavBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainLeftNavBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean shouldInitBlur() {
        return false;
    }



    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        List<IconEntry> itemList = getItemList();
        int count = itemList.size();
        // The first top is half the height left over after the items. Height 600, two items of 112
        // and no padding give 188, so the items span 188..300 and 330..442 with spacing 30.
        float itemHeight = (getMeasuredHeight()-getPaddingTop()-getPaddingBottom()-this.itemHeight*count)/2;
        float x = getPaddingLeft();
        float item = getMeasuredWidth() -getPaddingStart()-getPaddingEnd();
        for(int i=0;i<itemList.size();i++) {
            IconEntry iconEntry = itemList.get(i);
            iconEntry.getBounds().set(x,itemHeight,x+item,itemHeight+this.itemHeight);
            itemHeight += this.itemHeight +itemSpacing;
        }
    }

}
