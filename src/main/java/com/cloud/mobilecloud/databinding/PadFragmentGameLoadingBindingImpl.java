/*
 * Concrete binding for the pad game-loading fragment layout; it binds no variables and only
 * exposes views. The public constructor has mapBindings walk the inflated tree into a 12-slot
 * array, with the root at slot 0 and slots 1 to 11 placed by sViewsWithIds. The private
 * constructor then casts each slot into the matching superclass field. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags and only touch it under a lock on this.
 */
package com.cloud.mobilecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cloud.mobilecloud.R;

public class PadFragmentGameLoadingBindingImpl extends PadFragmentGameLoadingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. Adding a view needs a new
        // slot here, a larger count in the public constructor and a matching cast below.
        sViewsWithIds.put(R.id.iv_game_bg, 1);
        sViewsWithIds.put(R.id.game_loading_view, 2);
        sViewsWithIds.put(R.id.quick_queue_tip_view, 3);
        sViewsWithIds.put(R.id.ll_time, 4);
        sViewsWithIds.put(R.id.loadingBuyVipView, 5);
        sViewsWithIds.put(R.id.tbv_tip, 6);
        sViewsWithIds.put(R.id.tv_env, 7);
        sViewsWithIds.put(R.id.ll_app_download, 8);
        sViewsWithIds.put(R.id.ll_remain_time, 9);
        sViewsWithIds.put(R.id.fl_prepare_content, 10);
        sViewsWithIds.put(R.id.menu_btn, 11);
    }

    public PadFragmentGameLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root at index 0 plus the 11 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PadFragmentGameLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[10]
            , (com.cloud.mobilecloud.widget.pad.PadGameLoadingView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.cloud.mobilecloud.widget.pad.PadLoadingDownLoadView) bindings[8]
            , (com.cloud.mobilecloud.widget.pad.PadLoadingRemainTimeView) bindings[9]
            , (com.cloud.mobilecloud.widget.pad.PadLoadingTimeView) bindings[4]
            , (com.cloud.mobilecloud.widget.pad.PadLoadingBuyVipView) bindings[5]
            , (com.cloud.mobilecloud.widget.pad.PadMenuButton) bindings[11]
            , (com.cloud.mobilecloud.widget.LoadingQuickQueueTipView) bindings[3]
            , (com.cloud.mobilecloud.widget.pad.PadCloudTextBannerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag mapBindings read from the root, then setRootTag stores this binding on
        // the root so it can be found again from the view.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit marks everything stale; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports every id as set and stores nothing, because executeBindings reads no
            // variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only clears the flags, so hasPendingBindings
            // stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
