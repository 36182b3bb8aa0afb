/*
 * Builds the concrete binding for item_big_card. mapBindings fills a six-slot array from the
 * inflated tree, and the private constructor casts slots 1 to 5 into the image and text fields and
 * slot 0 into the root LinearLayout. No variables or observed fields exist, so the dirty flag only
 * tracks one pending rebind. invalidateAll sets it and requests a pass, and executeBindings clears
 * it.
 */
package com.cloud.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobile.R;
import com.welbenia.common.widget.CloudRoundedImageView;

public class ItemBigCardBindingImpl extends ItemBigCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are fixed here: imageView 1, iv_game_icon 2, tv_game 3, tv_desc 4 and
        // tv_cloud_game 5, with 0 kept for the root. The array size of 6 passed below must exceed
        // the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.iv_game_icon, 2);
        sViewsWithIds.put(R.id.tv_game, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.tv_cloud_game, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemBigCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBigCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by constructor position, not in id order: slot 5 (tv_cloud_game)
        // becomes tvZennoRio, slot 4 becomes tvDesc and slot 3 becomes tvGame.
        super(bindingComponent, root, 0
            , (CloudRoundedImageView) bindings[1]
            , (CloudRoundedImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapBindings has matched it, and setRootTag then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the flag and the rebind request only cover a
        // complete binding.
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
        // Nothing is bound, so clearing the flag is the whole pass and hasPendingBindings turns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
