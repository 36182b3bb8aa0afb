/*
 * Concrete binding for pad_item_horizontal_bigcard_game: the public constructor maps the view tree
 * into an eight-slot array, and the private one casts each slot into the parent's fields. No
 * variables exist, so the only state is mDirtyFlags. invalidateAll sets it to 1,
 * hasPendingBindings tests it and executeBindings clears it, each under synchronized(this), and
 * executeBindings writes to no view.
 */
package com.cloud.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobile.R;
import com.welbenia.common.widget.CloudRoundedImageView;

public class PadItemHorizontalBigcardGameBindingImpl extends PadItemHorizontalBigcardGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven ids take slots 1 to 7 and the root takes slot 0, which is why mapBindings is asked
        // for 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.fl_root, 2);
        sViewsWithIds.put(R.id.cardView_icon, 3);
        sViewsWithIds.put(R.id.iv_game_icon, 4);
        sViewsWithIds.put(R.id.tv_game, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
        sViewsWithIds.put(R.id.tv_cloud_game, 7);
    }

    public PadItemHorizontalBigcardGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PadItemHorizontalBigcardGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. llRoot is slot 0 and
        // imageView slot 1, while the three TextViews run in reverse slot order, 7, 6, 5, so
        // tvZennoRio gets tv_cloud_game and tvGame gets tv_game.
        super(bindingComponent, root, 0
            , (CardView) bindings[3]
            , (FrameLayout) bindings[2]
            , (CloudRoundedImageView) bindings[1]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // llRoot is the root view, so its tag is cleared and setRootTag then stores this binding
        // on it.
        this.llRoot.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, replacing the all-ones value with 1 so that a rebind
        // is pending from the start.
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
        // Reports every variable as set although nothing is stored, since this binding has no
        // variables to update.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change marks the binding dirty.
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
