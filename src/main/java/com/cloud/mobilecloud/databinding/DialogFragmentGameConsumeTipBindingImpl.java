/*
 * Supplies the concrete data binding for the game consume tip layout. It maps the inflated views
 * into an array by id, hands seven of them to the parent's fields, and keeps the FrameLayout root
 * itself. With no variables and no observed fields, its remaining work is a single dirty flag:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it under the lock
 * on this.
 */
package com.cloud.mobilecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cloud.mobilecloud.R;

public class DialogFragmentGameConsumeTipBindingImpl extends DialogFragmentGameConsumeTipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_dialog_title, 1);
        sViewsWithIds.put(R.id.tv_dialog_content, 2);
        sViewsWithIds.put(R.id.ll_bottom, 3);
        sViewsWithIds.put(R.id.tv_left_button, 4);
        sViewsWithIds.put(R.id.tv_right_button, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogFragmentGameConsumeTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogFragmentGameConsumeTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Slot 7 (iv_close) goes
        // first as ivClose, then slot 3 (ll_bottom) as llBottom, slot 2 as tvDialogContent and
        // slot 1 as tvDialogTitle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs and clears it.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
