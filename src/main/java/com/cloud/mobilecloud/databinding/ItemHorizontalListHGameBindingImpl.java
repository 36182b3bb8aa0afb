/*
 * Binds item_horizontal_list_h_game, which has no layout variables. mapBindings fills a ten-slot
 * array in which slot 0 is the root frame and each registered id occupies the slot stored beside
 * it in sViewsWithIds. The private constructor reorders those slots into the base constructor's
 * parameter order: for example, slot 9 (tv_cloud_game) goes to tvZennoRio, slot 7 (tv_game) to
 * tvGame, and slot 3 to viewBgContainer. After that, a single dirty bit drives the rebind cycle,
 * set by invalidateAll and cleared by executeBindings.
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
public class ItemHorizontalListHGameBindingImpl extends ItemHorizontalListHGameBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 so hasPendingBindings is true from creation. Only bit 1 is set afterwards.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 1);
    sViewsWithIds.put(R.id.imageView, 2);
    sViewsWithIds.put(R.id.view_bg_container, 3);
    sViewsWithIds.put(R.id.cl_container, 4);
    sViewsWithIds.put(R.id.child_cardView, 5);
    sViewsWithIds.put(R.id.child_imageView, 6);
    sViewsWithIds.put(R.id.tv_game, 7);
    sViewsWithIds.put(R.id.tv_desc, 8);
    sViewsWithIds.put(R.id.tv_cloud_game, 9);
  }

  public ItemHorizontalListHGameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has exactly 10 slots, one for the root and nine for ids, so every value stored in
    // sViewsWithIds must stay below 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemHorizontalListHGameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[3]
        );
    // Clears the tag on the root frame after mapBindings has placed that view in slot 0.
    this.flRoot.setTag(null);
    // Attaches this binding to the root view so that it can be looked up from there later.
    setRootTag(root);
    // Sets the dirty bit and requests a rebind while still in the constructor. Nothing is bound
    // yet, so executeBindings only resets the flag.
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
