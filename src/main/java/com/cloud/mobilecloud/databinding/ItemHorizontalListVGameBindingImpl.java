/*
 * Concrete binding for item_horizontal_list_v_game: it locates the layout's views, hands them to
 * the parent class's fields and tracks one dirty bit. The public constructor lets mapBindings fill
 * an eight-slot array from the view tree, and the private one reads that array by index, clears
 * the root tag and requests the first rebind. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the object's lock, and executeBindings has no
 * expressions to evaluate, so a rebind only clears the flag.
 */
package com.cloud.mobilecloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public class ItemHorizontalListVGameBindingImpl extends ItemHorizontalListVGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings fills. Slot 0 is the root, which
        // is passed on as flRoot, so these entries use slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.view_bg_container, 3);
        sViewsWithIds.put(R.id.cl_container, 4);
        sViewsWithIds.put(R.id.child_cardView, 5);
        sViewsWithIds.put(R.id.child_imageView, 6);
        sViewsWithIds.put(R.id.tv_game, 7);
    }

    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemHorizontalListVGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: the root plus the seven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8
                , sIncludes, sViewsWithIds));
    }
    private ItemHorizontalListVGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is watched, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            );
        // Removes the tag the layout put on the root for mapBindings to find it. setRootTag then
        // links the root view to this binding.
        this.flRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; setting it marks the whole layout as due for a rebind.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the synchronized block, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means a rebind has not yet run.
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
            // Clearing the flag under the lock ends the pending state that hasPendingBindings
            // reports.
            mDirtyFlags = 0;
        }
    }
}
