/*
 * Concrete binding for item_vertical_list that caches views and tracks one dirty flag, with no
 * variables or observables. sViewsWithIds gives the four id'd children slots 1 to 4. mapBindings
 * returns a 5-slot array with the root in slot 0. The private constructor passes the slots up,
 * tags the root with this binding and calls invalidateAll. A bind pass only clears mDirtyFlags,
 * and all access to it happens under synchronized(this).
 */
package com.cloud.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobile.R;

public class ItemVerticalListBindingImpl extends ItemVerticalListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.tv_game, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        // The constructor reads slot 4 back as tvZennoRio.
        sViewsWithIds.put(R.id.tv_cloud_game, 4);
    }
    /**
     * All bits are set until the constructor's invalidateAll writes 0x1, and zero means nothing is
     * pending.
     */
    private long mDirtyFlags = -1L;

    public ItemVerticalListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers slots 0 to 4: the root plus the four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVerticalListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow parameter order (ctlLayout, imageView, tvZennoRio, tvDesc, tvGame), so
        // the slots run 0, 1, 4, 3, 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.welbenia.common.widget.CloudRoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // ctlLayout is the root, so its layout tag is cleared before setRootTag stores this
        // binding on it.
        this.ctlLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass, and hasPendingBindings is true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Every id is reported as set, though none is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
