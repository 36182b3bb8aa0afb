/*
 * Abstract data binding for the dialog_agreement layout, exposing four TextViews and an ImageView
 * as final fields. The static bind and inflate overloads either supply DataBindingUtil's default
 * component or take one, then delegate to ViewDataBinding. The library returns
 * DialogAgreementBindingImpl, which fills the fields; callers use the fields directly.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public abstract class DialogAgreementBinding extends ViewDataBinding {
	/**
	 * btCancel and btConfirm are TextViews, not Buttons, so only TextView and View methods are
	 * available on them.
	 */
	@NonNull
	public final TextView btCancel;

	@NonNull
	public final TextView btConfirm;

	@NonNull
	public final ImageView ivClose;

	@NonNull
	public final TextView tvContent;

	@NonNull
	public final TextView tvTitle;

	/**
	 * Parameters are alphabetical by field name, and DialogAgreementBindingImpl passes slots in
	 * this order, so both must change together.
	 */
	public DialogAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView btCancel, TextView btConfirm, ImageView ivClose, TextView tvContent,
			TextView tvTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btCancel = btCancel;
		this.btConfirm = btConfirm;
		this.ivClose = ivClose;
		this.tvContent = tvContent;
		this.tvTitle = tvTitle;
	}

	/**
	 * Adds the default component and defers to the two-argument bind.
	 */
	public static DialogAgreementBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DialogAgreementBinding bind(@NonNull View view, @Nullable Object component) {
		// The library checks the view against dialog_agreement; the cast assumes that match.
		return (DialogAgreementBinding)bind(component, view, R.layout.dialog_agreement);
	}

	@Deprecated
	@NonNull
	public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// root and attachToRoot are forwarded unchanged to the library inflation.
		return (DialogAgreementBinding)inflateInternal(inflater, R.layout.dialog_agreement, root, attachToRoot, component);
	}

	@NonNull
	public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// A null root and attach false give a detached view without parent layout params.
		return (DialogAgreementBinding)inflateInternal(inflater, R.layout.dialog_agreement, null, false, component);
	}
}
