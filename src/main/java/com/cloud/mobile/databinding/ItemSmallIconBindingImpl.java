/*
 * Concrete binding for item_small_icon with no variables or observables, so it only caches views
 * and tracks a dirty flag. sViewsWithIds gives the three id'd children slots 1 to 3. mapBindings
 * fills a 4-slot array with those views plus the root in slot 0. The private constructor passes
 * them up, tags the root with this binding and calls invalidateAll. After that, a bind pass only
 * resets mDirtyFlags under the object's lock.
 */
package com.cloud.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobile.R;

public class ItemSmallIconBindingImpl extends ItemSmallIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.tv_game, 2);
        // The constructor reads slot 3 back as tvZennoRio.
        sViewsWithIds.put(R.id.tv_cloud_game, 3);
    }
    /**
     * All bits are set until the constructor's invalidateAll writes 0x1, and zero means no pending
     * bindings.
     */
    private long mDirtyFlags = -1L;

    public ItemSmallIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers slots 0 to 3: the root plus the three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSmallIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, llRoot is
        // bindings[0] while tvZennoRio is bindings[3].
        super(bindingComponent, root, 0
            , (com.welbenia.common.widget.CloudRoundedImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // llRoot is the root here, so this clears its layout tag before setRootTag puts this
        // binding on it.
        this.llRoot.setTag(null);
        setRootTag(root);
        // Queues the first bind pass, and hasPendingBindings reports true until that pass runs.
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
        // Returns true for every id even though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
