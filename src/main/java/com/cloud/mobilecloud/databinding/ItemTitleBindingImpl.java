/*
 * Builds the concrete binding for item_title by finding its three views once and casting them into
 * the base fields. Nothing is bound to those views after that. A static table puts tv_title in
 * slot 1 and tv_more in slot 2. mapBindings fills a three-slot array with the root in slot 0. A
 * single dirty-flag word, guarded by this, drives the pending-binding state: invalidateAll sets
 * it, executeBindings clears it, and hasPendingBindings tests it.
 */
package com.cloud.mobilecloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public class ItemTitleBindingImpl extends ItemTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        // The slot order differs from the base constructor's parameter order, so tvMore comes from
        // slot 2 and tvTitle from slot 1.
        sViewsWithIds.put(R.id.tv_more, 2);
    }

    public ItemTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array size: the root's slot 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root's tag is cleared, then replaced by setRootTag with a reference back to this
        // binding.
        this.flRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Field initializers run after the base constructor, so the all-ones start value
                // is already set when this method replaces it with 1.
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
        // Reports success for any variable id, although no variable is stored or read.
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
            // Clearing the flags ends the pending state; no view receives a value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
