/*
 * Wraps the duration-record dialog layout in a data binding that holds its views but binds no
 * values. The public constructor maps the inflated tree into a seven-slot array, and the private
 * one hands the views to the parent and registers this binding on the root. The dirty flag records
 * whether a rebind is pending: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the instance lock.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.mobilecloud.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DialogDurationRecordBindingImpl extends DialogDurationRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a slot in the bindings array; slot 0 is kept for the root, so these six
        // ids fill slots 1 to 6 of the 7 requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_root, 1);
        sViewsWithIds.put(R.id.fl_record_duration, 2);
        sViewsWithIds.put(R.id.tv_free_duration_tip, 3);
        sViewsWithIds.put(R.id.srl_main_feed, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.view_cover, 6);
    }

    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll; afterwards it moves between 1 (pending) and 0 (bound).
     */
    private long mDirtyFlags = -1L;

    public DialogDurationRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7,
                        sIncludes,
                        sViewsWithIds));
    }

    private DialogDurationRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or the constructor throws
        // ClassCastException.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[2],
                (FrameLayout) bindings[1],
                (RecyclerView) bindings[5],
                (SmartRefreshLayout) bindings[4],
                (TextView) bindings[3],
                (FrameLayout) bindings[6]);
        this.rootFrame = (FrameLayout) bindings[0];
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
