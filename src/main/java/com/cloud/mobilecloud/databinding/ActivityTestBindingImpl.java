/*
 * Concrete binding for activity_test. Its constructor asks the library to find fourteen views
 * under the root, one slot per id in sViewsWithIds plus the root, then casts each slot into the
 * parent's fields and keeps the root privately. No variables exist, so the dirty flag only tracks
 * whether executeBindings has run since the last invalidateAll.
 */
package com.cloud.mobilecloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public class ActivityTestBindingImpl extends ActivityTestBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	/**
	 * The -1 start keeps hasPendingBindings true until the first executeBindings.
	 */
	private long mDirtyFlags = -1L;

	/**
	 * Root FrameLayout from slot 0. The abstract parent has no field for it, so it is kept here.
	 */
	@NonNull
	private final FrameLayout mboundView0;

	public ActivityTestBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// 14 is the slot count: the root plus the thirteen ids in the static block.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
	}

	private ActivityTestBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Each argument's slot index comes from the static block. For example, slot 13
		// (btn_schedule) becomes btnSchedule, slot 1 (rl_title) becomes rlTitle and slot 11
		// (v_split2) becomes vSplit2.
		super(bindingComponent, root, 0, (Button)bindings[13], (EditText)bindings[12],
				(AppCompatRadioButton)bindings[10], (AppCompatRadioButton)bindings[9], (AppCompatRadioButton)bindings[8], (RadioGroup)bindings[7], (RelativeLayout)bindings[1], (TextView)bindings[2], (TextView)bindings[4], (TextView)bindings[6], (TextView)bindings[3], (View)bindings[5], (View)bindings[11]);
		this.mboundView0 = (FrameLayout)bindings[0];
		// Clears the root's tag before setRootTag stores this binding on the view, so a later bind
		// can find it.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L)
				return true;
			return false;
		}
	}

	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		requestRebind();
	}

	/**
	 * Accepts every id without storing anything.
	 */
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * No expressions to evaluate. Resetting the flag to 0 is all that happens.
	 */
	public void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	static {
		// Each id gets a distinct slot from 1 to 13. If a slot had no entry, the matching parent
		// field would receive null.
		sViewsWithIds.put(R.id.rl_title, 1);
		sViewsWithIds.put(R.id.settingsCloseTv, 2);
		sViewsWithIds.put(R.id.tv_setting, 3);
		sViewsWithIds.put(R.id.tv_content, 4);
		sViewsWithIds.put(R.id.v_split1, 5);
		sViewsWithIds.put(R.id.tv_env_label, 6);
		sViewsWithIds.put(R.id.rg_env, 7);
		sViewsWithIds.put(R.id.rb_env_test, 8);
		sViewsWithIds.put(R.id.rb_env_preview, 9);
		sViewsWithIds.put(R.id.rb_env_online, 10);
		sViewsWithIds.put(R.id.v_split2, 11);
		sViewsWithIds.put(R.id.et_schedule, 12);
		sViewsWithIds.put(R.id.btn_schedule, 13);
	}
}
