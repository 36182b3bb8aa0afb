/*
 * Builds the concrete binding for item_empty_view. mapBindings fills a two-slot array: slot 0
 * holds the root FrameLayout, exposed as flRoot, and slot 1 holds the divider. With no variables
 * or observed fields, the dirty flag only records that one rebind is pending. invalidateAll sets
 * it and executeBindings clears it.
 */
package com.cloud.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobile.R;

public class ItemEmptyViewBindingImpl extends ItemEmptyViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider needs an id entry because the root always takes slot 0. The size 2
        // passed below must exceed slot 1.
        sViewsWithIds.put(R.id.divider, 1);
    }

    public ItemEmptyViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes first because the parent constructor takes the divider before flRoot.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (FrameLayout) bindings[0]
            );
        // flRoot is the root, so its tag is cleared after matching and setRootTag ties this
        // binding to it.
        this.flRoot.setTag(null);
        setRootTag(root);
        // Called once every field is set, so hasPendingBindings is true until executeBindings
        // runs.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so the pass only resets the flag to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
