/*
 * Concrete data binding for a LinearLayout-rooted layout with a TextView, a nested LinearLayout, a
 * SkewTextView and an ImageView. The constructor collects the views through mapBindings and then
 * assigns them by slot index to the parent's public fields. As in the other bindings here, a
 * single dirty-flag word marks pending work, and executeBindings only clears it.
 */
package com.cloud.mobilecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cloud.mobilecloud.R;

public class PadViewLoadingRemainTimeBindingImpl extends PadViewLoadingRemainTimeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this registration order, not the constructor's parameter order:
        // tv_remain_time 1, ll_video_reward 2, skv_time 3, iv_arrow_icon 4.
        sViewsWithIds.put(R.id.tv_remain_time, 1);
        sViewsWithIds.put(R.id.ll_video_reward, 2);
        sViewsWithIds.put(R.id.skv_time, 3);
        sViewsWithIds.put(R.id.iv_arrow_icon, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PadViewLoadingRemainTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 = root slot 0 plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PadViewLoadingRemainTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by id, so ivArrowIcon takes bindings[4] and tvRemainTime
        // bindings[1]. Changing sViewsWithIds without these indices would put views into the wrong
        // fields or throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.welbenia.common.widget.SkewTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is always the root; it stays private because only the child views are exposed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because one bit stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero covers both the initial all-ones value and the 1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true without storing anything, for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
