/*
 * Backs the no-action tip binding with the views of the inflated tree. The public constructor maps
 * the tree into a nine-slot array through mapBindings. The private one passes slots 1 to 8 to the
 * parent, clears the root frame's tag and registers this binding on the root. With nothing to
 * bind, the dirty flag is the only state: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
 */
package com.cloud.mobilecloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public class DialogFragmentNoActionTipBindingImpl extends DialogFragmentNoActionTipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight ids take slots 1 to 8, so the array passed to mapBindings needs 9 entries
        // including the root at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 1);
        sViewsWithIds.put(R.id.tv_dialog_title, 2);
        sViewsWithIds.put(R.id.fl_content, 3);
        sViewsWithIds.put(R.id.tv_dialog_content, 4);
        sViewsWithIds.put(R.id.ll_bottom, 5);
        sViewsWithIds.put(R.id.tv_left_button, 6);
        sViewsWithIds.put(R.id.tv_right_button, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
    }

    @NonNull
    private final FrameLayout rootFrame;
    private long mDirtyFlags = -1L;

    public DialogFragmentNoActionTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9,
                        sIncludes,
                        sViewsWithIds));
    }

    private DialogFragmentNoActionTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's argument order rather than index order. For example,
        // iv_close sits in slot 8 but is the third view argument, cast to ImageView.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (FrameLayout) bindings[3],
                (ImageView) bindings[8],
                (LinearLayoutCompat) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[7]);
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

    /**
     * Only resets the flag; no view values are written, so any pending rebind ends here.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
