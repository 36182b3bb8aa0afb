/*
 * Concrete binding for dialog_agreement. The public constructor has the library collect six views,
 * the ConstraintLayout root plus five ids from sViewsWithIds; the private one casts them into the
 * parent's fields and tags the root. With no variables, the dirty flag is the only state, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.cloud.mobilecloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public class DialogAgreementBindingImpl extends DialogAgreementBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	/**
	 * -1 keeps the binding pending until the first executeBindings.
	 */
	private long mDirtyFlags = -1L;

	/**
	 * Root from slot 0, held here because the parent declares no field for it.
	 */
	@NonNull
	private final ConstraintLayout mboundView0;

	public DialogAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// 6 slots: the root plus the five registered ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private DialogAgreementBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Slots map as in the static block: 4 goes to btCancel, 3 to btConfirm, 5 to ivClose, 2 to
		// tvContent and 1 to tvTitle.
		super(bindingComponent, root, 0, (TextView)bindings[4], (TextView)bindings[3], (ImageView)bindings[5], (TextView)bindings[2], (TextView)bindings[1]);
		this.mboundView0 = (ConstraintLayout)bindings[0];
		this.mboundView0.setTag(null);
		// Stores this binding on the root for later lookup by bind.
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
	 * Returns true for any id with nothing stored.
	 */
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Nothing to evaluate; only the pending flag is reset.
	 */
	public void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	static {
		// Slot indexes 1 to 5 must match the casts in the private constructor.
		sViewsWithIds.put(R.id.tv_title, 1);
		sViewsWithIds.put(R.id.tv_content, 2);
		sViewsWithIds.put(R.id.bt_confirm, 3);
		sViewsWithIds.put(R.id.bt_cancel, 4);
		sViewsWithIds.put(R.id.iv_close, 5);
	}
}
