/*
 * Implements ItemSwitchBinding for a layout with no binding variables. The constructor has
 * mapBindings fill a four-slot array using sViewsWithIds, passes the slots to the parent as typed
 * views and marks the binding dirty. Every read or write of mDirtyFlags is guarded by
 * synchronized(this). invalidateAll sets the one flag and requests a rebind, and executeBindings
 * clears it because there are no expressions to evaluate.
 */
package com.cloud.mobilecloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public class ItemSwitchBindingImpl extends ItemSwitchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the casts in the private constructor: slot 1 is the
        // TextView, 2 the tip ImageView and 3 the CustomSwitch. Slot 0, the root LinearLayout, has
        // no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_switch_name, 1);
        sViewsWithIds.put(R.id.iv_switch_tip, 2);
        sViewsWithIds.put(R.id.switch_sw, 3);
    }

    public ItemSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.cloud.mobilecloud.widget.CustomSwitch) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The root's layout tag is cleared before setRootTag attaches this binding to the root
        // view.
        this.llSwitchItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This reports true from construction until executeBindings resets the flags to zero.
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
