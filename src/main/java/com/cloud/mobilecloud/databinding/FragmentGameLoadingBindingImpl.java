/*
 * Concrete binding for fragment_game_loading that resolves its views once and has no variables or
 * expressions to evaluate. The constructor calls mapBindings, which uses sViewsWithIds to place
 * each ID'd view into a numbered slot. The slots are then cast and passed to the abstract parent's
 * fields. Dirty-flag handling follows the ViewDataBinding cycle: invalidateAll sets a flag and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.cloud.mobilecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cloud.mobilecloud.R;

public class FragmentGameLoadingBindingImpl extends FragmentGameLoadingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slot 0 is not listed because the
        // root takes it.
        sViewsWithIds = new android.util.SparseIntArray();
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

    public FragmentGameLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at index 0 plus the eleven views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentGameLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because the layout observes nothing, which is why onFieldChange
        // below always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[10]
            , (com.cloud.mobilecloud.widget.GameLoadingView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.cloud.mobilecloud.widget.LoadingDownLoadView) bindings[8]
            , (com.cloud.mobilecloud.widget.LoadingRemainTimeView) bindings[9]
            , (com.cloud.mobilecloud.widget.LoadingTimeView) bindings[4]
            , (com.cloud.mobilecloud.widget.LoadingBuyVipView) bindings[5]
            , (com.cloud.mobilecloud.widget.MenuButton) bindings[11]
            , (com.cloud.mobilecloud.widget.LoadingQuickQueueTipView) bindings[3]
            , (com.cloud.mobilecloud.widget.textbanner.CloudTextBannerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // clRoot is slot 0, the root itself.
        this.clRoot.setTag(null);
        // Stores this binding on the root view so later binding lookups for that view return this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables, so the only dirty state
                // is the full invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes in invalidateAll and executeBindings, so a
            // rebind requested on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the method returns true for any variableId.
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
            // With no expressions to evaluate, executing bindings only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
