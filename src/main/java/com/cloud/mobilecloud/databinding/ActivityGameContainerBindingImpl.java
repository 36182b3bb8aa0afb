/*
 * Concrete binding for the game container layout. The public constructor has the library scan the
 * root once for the ids in sViewsWithIds, then the private constructor casts the resulting slots
 * into the parent's final fields. The layout declares no variables, so the dirty flag is the only
 * state: invalidateAll sets it and executeBindings clears it.
 */
package com.cloud.mobilecloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public class ActivityGameContainerBindingImpl extends ActivityGameContainerBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Maps each view id to its slot in the bindings array. Slot 0 is not listed here and is cast
	 * to flGameContainer, the root.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	/**
	 * Starts at -1 (all bits set), so the binding reports pending work until the first
	 * executeBindings.
	 */
	private long mDirtyFlags = -1L;

	public ActivityGameContainerBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// 4 is the slot count: the root plus the three ids registered in the static block.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private ActivityGameContainerBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Slots go by the static block: 3 goes to flEnhanceBgView, 0 to flGameContainer, 2 to
		// gameLoadingContainer and 1 to gameRunningContainer.
		super(bindingComponent, root, 0, (FrameLayout)bindings[3], (FrameLayout)bindings[0], (FrameLayout)bindings[2], (FrameLayout)bindings[1]);
		this.flGameContainer.setTag(null);
		// Stores this binding on the root, so a later bind on the same view can find it.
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
	 * Returns true for every id although nothing is stored.
	 */
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * There are no expressions to evaluate. Clearing the flag makes hasPendingBindings false until
	 * the next invalidateAll.
	 */
	public void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	static {
		sViewsWithIds.put(R.id.game_running_container, 1);
		sViewsWithIds.put(R.id.game_loading_container, 2);
		sViewsWithIds.put(R.id.fl_enhance_bg_view, 3);
	}
}
