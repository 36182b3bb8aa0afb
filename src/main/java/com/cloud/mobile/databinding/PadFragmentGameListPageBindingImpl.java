/*
 * Gives the game list page binding its concrete behaviour. A static table maps six view ids to
 * slot numbers, and the constructor resolves every slot in one mapBindings pass and passes the
 * views to the parent constructor by index. The constructor then tags the root and marks the
 * binding dirty. The layout observes no fields, so executeBindings only clears the dirty flags and
 * sets nothing on the views.
 */
package com.cloud.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobile.R;

public class PadFragmentGameListPageBindingImpl extends PadFragmentGameListPageBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Slot 0 is kept for the root view and the ids take slots 1 to 6. That gives the 7 slots
		// requested from mapBindings below.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.refresh_layout, 1);
		sViewsWithIds.put(R.id.recycler_view, 2);
		sViewsWithIds.put(R.id.title, 3);
		sViewsWithIds.put(R.id.title_back, 4);
		sViewsWithIds.put(R.id.title_name, 5);
		sViewsWithIds.put(R.id.resLoadView, 6);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public PadFragmentGameListPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings fills an array of 7 entries, indexed by the slot numbers from sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private PadFragmentGameListPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are read by index to match the parent's parameter order: recycler_view (slot 2)
		// comes before refresh_layout (slot 1). The local field count of 0 means nothing
		// observable is tracked.
		super(bindingComponent, root, 0
			, (androidx.recyclerview.widget.RecyclerView) bindings[2]
			, (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
			, (com.cloud.mobilecloud.widget.ResLoadView) bindings[6]
			, (android.widget.LinearLayout) bindings[3]
			, (android.widget.ImageView) bindings[4]
			, (android.widget.TextView) bindings[5]
			);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Clears the tag on the root ConstraintLayout; setRootTag then records this binding on the
		// root so it can later be found from that view.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// A single bit marks the one pending rebind, and requestRebind schedules
				// executeBindings to run.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Checked under the same lock as executeBindings, so a reset that has finished is seen
			// here.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
