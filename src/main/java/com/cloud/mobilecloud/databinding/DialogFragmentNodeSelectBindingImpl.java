/*
 * Concrete binding for the node-select dialog. It maps each view id to a slot number and lets the
 * base class walk the inflated tree to fill an array of six views. It then hands those views to
 * the abstract parent in that parent's parameter order. Its only mutable state is a dirty-flag
 * word, read and written under the instance lock. The constructor marks the binding dirty and
 * requests a rebind; executeBindings then only clears the flag, because nothing else is bound.
 */
package com.cloud.mobilecloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public class DialogFragmentNodeSelectBindingImpl extends DialogFragmentNodeSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings returns. Slot 0 is the root, so the ids
        // start at 1. The casts in the private constructor must use the same numbers; for example,
        // rv_list at 4 becomes rvList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_dialog, 1);
        sViewsWithIds.put(R.id.tv_dialog_title, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
        sViewsWithIds.put(R.id.tv_right_button, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogFragmentNodeSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the array length: the root plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogFragmentNodeSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The FrameLayout root sits in slot 0. Its tag is cleared before setRootTag stores this
        // binding on the root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag non-zero, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The word starts with all bits set and is reset here to bit 0 alone. Any non-zero value
        // means a rebind is pending.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of calling it now.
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
        // Stores nothing and reports true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observed field exists and no change is
        // reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag under the lock ends the pending state. For example, the flag is 1
        // after construction, and after this call hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
