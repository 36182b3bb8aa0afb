/*
 * Holds the concrete loading-dialog binding. The inflated tree is mapped into a three-slot array,
 * with slot 0 as the root FrameLayout and slots 1 and 2 as the indicator and text view, which go
 * to the parent constructor. No values are bound, so executeBindings only clears the dirty flag
 * that invalidateAll sets and hasPendingBindings reads.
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
import com.cloud.mobilecloud.widget.avloading.AVLoadingIndicatorView;

public class DialogFragmentLoadingBindingImpl extends DialogFragmentLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_loading, 1);
        sViewsWithIds.put(R.id.tv_dialog_content, 2);
    }

    @NonNull
    private final FrameLayout rootFrame;
    /**
     * -1 sets every bit, so hasPendingBindings already returns true before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public DialogFragmentLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3,
                        sIncludes,
                        sViewsWithIds));
    }

    private DialogFragmentLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AVLoadingIndicatorView) bindings[1],
                (TextView) bindings[2]);
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the tag the layout gave the root, before setRootTag records this binding on the
        // root view.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
