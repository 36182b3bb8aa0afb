/*
 * Concrete binding for the exit dialog. The public constructor walks the inflated tree once
 * through mapBindings, collecting the root and the twelve id-tagged views into a 13-slot array.
 * The private constructor then passes those slots to the parent in its parameter order. There are
 * no variables or observed fields, so the dirty-flag cycle only records that a rebind was
 * requested, and executeBindings clears the flag without setting any view values.
 */
package com.cloud.mobilecloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public class PadDialogExitDialogBindingImpl extends PadDialogExitDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
        // start at 1 and mapBindings is asked for 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_container, 1);
        sViewsWithIds.put(R.id.tv_dialog_title, 2);
        sViewsWithIds.put(R.id.ll_btn_layout, 3);
        sViewsWithIds.put(R.id.ll_left, 4);
        sViewsWithIds.put(R.id.iv_game_icon, 5);
        sViewsWithIds.put(R.id.tv_type_name, 6);
        sViewsWithIds.put(R.id.ll_hang_up, 7);
        sViewsWithIds.put(R.id.tv_hang_up, 8);
        sViewsWithIds.put(R.id.ll_create_launcher, 9);
        sViewsWithIds.put(R.id.tv_create_launcher, 10);
        sViewsWithIds.put(R.id.tv_cancel, 11);
        sViewsWithIds.put(R.id.tv_exit, 12);
    }

    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports pending work even before the
     * constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public PadDialogExitDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PadDialogExitDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: for example, clContainer comes from slot 1,
        // flRoot from slot 0 and ivGameIcon from slot 5. Each cast must therefore match the id
        // mapped above.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the layout tag on the root now that mapping is done. setRootTag then stores this
        // binding on the root view so it can be found again from that view.
        this.flRoot.setTag(null);
        setRootTag(root);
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
}
