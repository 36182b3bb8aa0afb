/*
 * Concrete binding for the satisfaction-search dialog. A static table gives each of the sixteen
 * view ids a slot. mapBindings fills a seventeen-element array from the inflated tree, and the
 * private constructor casts each slot and passes it to the parent in that parent's parameter
 * order. Its only mutable state is a dirty-flag word guarded by the instance lock. The constructor
 * marks the binding dirty and requests a rebind. executeBindings then just clears the flag, as no
 * variables or observed fields exist.
 */
package com.cloud.mobilecloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public class DialogFragmentSatisfactionSearchBindingImpl extends DialogFragmentSatisfactionSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of the views in the layout, starting at 1 because slot 0 is the
        // root. Any change here must be mirrored in the casts below.
        sViewsWithIds.put(R.id.cl_root, 1);
        sViewsWithIds.put(R.id.tv_dialog_title, 2);
        sViewsWithIds.put(R.id.ll_evaluate, 3);
        sViewsWithIds.put(R.id.ev_very_bad, 4);
        sViewsWithIds.put(R.id.ev_no_friend, 5);
        sViewsWithIds.put(R.id.ev_ordinary, 6);
        sViewsWithIds.put(R.id.ev_good, 7);
        sViewsWithIds.put(R.id.ev_surprised, 8);
        sViewsWithIds.put(R.id.ll_ev_content, 9);
        sViewsWithIds.put(R.id.tv_question_category, 10);
        sViewsWithIds.put(R.id.sf_layout, 11);
        sViewsWithIds.put(R.id.et_recommend, 12);
        sViewsWithIds.put(R.id.tv_et_num, 13);
        sViewsWithIds.put(R.id.ll_dialog_button, 14);
        sViewsWithIds.put(R.id.tv_left_button, 15);
        sViewsWithIds.put(R.id.tv_right_button, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogFragmentSatisfactionSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 is the root in slot 0 plus the sixteen entries in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogFragmentSatisfactionSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from its table slot into the parent's alphabetical parameter
        // order. For example, evGood comes from slot 7 but is the third argument, and evVeryBad
        // comes from slot 4 but is the seventh.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[12]
            , (com.cloud.mobilecloud.widget.ExpressionView) bindings[7]
            , (com.cloud.mobilecloud.widget.ExpressionView) bindings[5]
            , (com.cloud.mobilecloud.widget.ExpressionView) bindings[6]
            , (com.cloud.mobilecloud.widget.ExpressionView) bindings[8]
            , (com.cloud.mobilecloud.widget.ExpressionView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (com.cloud.mobilecloud.widget.SatisfactionFlowLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            );
        // The FrameLayout root is not exposed as a public field. Its tag is cleared so that
        // setRootTag can store this binding on the root next.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag non-zero, so the binding starts with a pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set; here it becomes bit 0 alone, and any
                // non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Posts a rebind for later instead of running executeBindings right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock as the writes, so it sees the latest flag
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; the method returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to the base, no observed field exists, so every call returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state. For example, the flag is 1 right after
            // construction, and hasPendingBindings turns false after this runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
