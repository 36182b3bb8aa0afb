/*
 * View binding for the dialog_button_layout layout, a ConstraintLayout root holding an ImageView,
 * a RecyclerView and a TextView. bind finds the three by id in a fixed order and throws, naming
 * the first id it cannot find. inflate builds the hierarchy, optionally attaches it to a parent,
 * then runs bind.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

public final class DialogButtonLayoutBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView ivClose;

	/**
	 * Only the view is held here; no adapter or layout manager is set on it.
	 */
	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final TextView tvTitle;

	private DialogButtonLayoutBinding(@NonNull ConstraintLayout rootView,
			@NonNull ImageView ivClose, @NonNull RecyclerView recyclerView,
			@NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.ivClose = ivClose;
		this.recyclerView = recyclerView;
		this.tvTitle = tvTitle;
	}

	@NonNull
	public static DialogButtonLayoutBinding bind(@NonNull View rootView) {
		// id tracks the current lookup so the final error names the view that is missing.
		int id = R.id.iv_close;
		ImageView ivClose = ViewBindings.<ImageView>findChildViewById(rootView, id);
		// Empty branches drop through to the shared throw.
		if (ivClose == null) {
		} else {
			id = R.id.recycler_view;
			RecyclerView recyclerView = ViewBindings.<RecyclerView>findChildViewById(rootView, id);
			if (recyclerView == null) {
			} else {
				id = R.id.tv_title;
				TextView tvTitle = ViewBindings.<TextView>findChildViewById(rootView, id);
				if (tvTitle == null) {
				} else {
					// Casts the root, which throws ClassCastException if the layout root is not a
					// ConstraintLayout.
					return new DialogButtonLayoutBinding((ConstraintLayout)rootView, ivClose, recyclerView, tvTitle);
				}
			}
		}
		// Only reached after a failed lookup. For example, if recycler_view is absent, id is
		// R.id.recycler_view, and tv_title is never searched.
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + resourceName);
	}

	@NonNull
	public static DialogButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates detached so parent layout params apply; attachToParent true then needs a
		// non-null parent.
		View root = inflater.inflate(R.layout.dialog_button_layout, parent, false);
		if (attachToParent)
			parent.addView(root);
		return bind(root);
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return this.rootView;
	}
}
