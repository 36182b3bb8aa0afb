/*
 * Binds item_horizontal_list_v, which declares no variables. mapBindings returns a two-slot array,
 * with the root frame in slot 0 and the RecyclerView found under recycler_view in slot 1, and the
 * constructor passes both to the base class. A single dirty bit tracks pending work: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it without touching any view.
 */
package com.cloud.mobilecloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

/**
 * Provides from layout xml data/variable to be inflated.
 */
public class ItemHorizontalListVBindingImpl extends ItemHorizontalListVBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, so the binding is pending before the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 1);
  }

  public ItemHorizontalListVBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Count 2 covers the root slot and the one registered id, so no value in sViewsWithIds may
    // exceed 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemHorizontalListVBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    // Clears the tag on the root frame once mapBindings has placed that view in slot 0.
    this.flRoot.setTag(null);
    setRootTag(root);
    // Requests the first rebind during construction. It ends with mDirtyFlags at 0 and no views
    // changed.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
    // batch finished
  }
}
