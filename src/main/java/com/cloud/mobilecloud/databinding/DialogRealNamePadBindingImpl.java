/*
 * Concrete binding for dialog_real_name_pad with no variables. It maps the inflated tree into
 * three slots, passes them to the parent and marks itself dirty, and its executeBindings only
 * clears that mark. mDirtyFlags, guarded by this object's lock, is the only state the rebind cycle
 * reads.
 */
package com.cloud.mobilecloud.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;
import com.welbenia.common.widget.FixWebView;

public class DialogRealNamePadBindingImpl extends DialogRealNamePadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only two ids are mapped: wv_card_container to slot 1 and wv to slot 2. The root fills
        // slot 0 without an entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wv_card_container, 1);
        sViewsWithIds.put(R.id.wv, 2);
    }

    public DialogRealNamePadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogRealNamePadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is slot 0 and doubles as flRoot. Unlike bindings with a separate mboundView0,
        // its tag is cleared through the inherited field.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (FixWebView) bindings[2]
            , (CardView) bindings[1]
            );
        this.flRoot.setTag(null);
        setRootTag(root);
        // Schedules a first rebind, and hasPendingBindings stays true until executeBindings resets
        // the flags to 0.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
