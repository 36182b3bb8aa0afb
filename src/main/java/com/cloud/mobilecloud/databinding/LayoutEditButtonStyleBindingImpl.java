/*
 * Concrete binding for layout_edit_button_style. The public constructor has mapBindings fill a
 * 14-slot array from the root, with the root LinearLayout at slot 0 and the id-tagged views at
 * slots 1 to 13. The private constructor then hands these views to the base class in its parameter
 * order. The binding observes no fields and stores no variables, so its only state is mDirtyFlags:
 * 0x1 after invalidateAll and 0 after executeBindings.
 */
package com.cloud.mobilecloud.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

    public class LayoutEditButtonStyleBindingImpl extends LayoutEditButtonStyleBinding  {

        @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            // This layout nests no other layouts.
            sIncludes = null;
            // Slot numbers here must match the indices cast in the private constructor. For
            // example, tv_edit_button_name lands in slot 1 and is cast to EditText, and
            // sb_edit_button_size lands in slot 12 and is cast to CustomProgress.
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.tv_edit_button_name, 1);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.fl_keyboard_visible, 2);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.switch_visible, 3);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.fl_keyboard_forward_run, 4);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.fl_keep_forward_tip, 5);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.iv_keep_forward_tip, 6);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.switch_froward_status, 7);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.tv_edit_button_alpha, 8);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.sb_edit_button_alpha, 9);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.tv_edit_button_alpha_value, 10);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.tv_edit_button_size, 11);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.sb_edit_button_size, 12);
            sViewsWithIds.put(com.cloud.mobilecloud.R.id.tv_edit_button_size_value, 13);
        }
        /**
         * All bits are set at first, then the constructor's invalidateAll narrows them to 0x1.
         */
        private long mDirtyFlags = -1L;

        public LayoutEditButtonStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // 14 is one root slot plus thirteen id slots.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
        }
        private LayoutEditButtonStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Zero observed local fields, which is why onFieldChange has nothing to dispatch.
            super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (com.cloud.mobilecloud.widget.CustomProgress) bindings[9]
                , (com.cloud.mobilecloud.widget.CustomProgress) bindings[12]
                , (com.cloud.mobilecloud.widget.CustomSwitch) bindings[7]
                , (com.cloud.mobilecloud.widget.CustomSwitch) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.EditText) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                );
            // Clears the lookup tag from the root view now that it is held in a field.
            this.clEditButton.setTag(null);
            // Attaches this binding to the root view for later lookup.
            setRootTag(root);
            invalidateAll();
        }

        /**
         * Marks the binding dirty and schedules a rebind.
         */
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
        }

        /**
         * Pending exactly while the flags are nonzero, that is, between invalidateAll and the next
         * executeBindings.
         */
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns true for any id without storing anything.
         */
        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
                return variableSet;
        }

        /**
         * Returns false for every call, since no fields are registered.
         */
        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        /**
         * Only resets the flags; no view properties are set here.
         */
        @Override
        public void executeBindings() {
            synchronized(this) {
                mDirtyFlags = 0;
            }
        }
    }
