/*
 * Binds item_big_icon, whose layout declares no variables, so the only state is one dirty bit. The
 * public constructor asks mapBindings for a four-slot array: slot 0 is the root frame, and slots 1
 * to 3 are the views whose ids are registered in sViewsWithIds. The private constructor passes
 * those slots to the base constructor in its own parameter order, for example slot 1 to cardView
 * and slot 3 to tvGame. invalidateAll sets the bit and schedules a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is set.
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
public class ItemBigIconBindingImpl extends ItemBigIconBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, with every bit set, so the binding counts as pending even before the
   * constructor's invalidateAll narrows it to bit 1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 1);
    sViewsWithIds.put(R.id.imageView, 2);
    sViewsWithIds.put(R.id.tv_game, 3);
  }

  public ItemBigIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Count 4 is one root slot plus three ids, so every slot value in sViewsWithIds must stay
    // below 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemBigIconBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the tag on the root frame after mapBindings has already put that view in slot 0.
    this.flRoot.setTag(null);
    // Links this binding to the root view so that a later lookup from the root can find it.
    setRootTag(root);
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
