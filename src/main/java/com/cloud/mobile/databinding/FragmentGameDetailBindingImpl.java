package com.cloud.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobile.R;

/**
 * Binding for fragment_game_detail, a layout without variables: it only finds views.
 */
public class FragmentGameDetailBindingImpl extends FragmentGameDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slot 0 is the root, found by its tag; the other slots are found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_back, 1);
    sViewsWithIds.put(R.id.imageView, 2);
    sViewsWithIds.put(R.id.game_name, 3);
    sViewsWithIds.put(R.id.gameinfo_version_content, 4);
    sViewsWithIds.put(R.id.game_desc, 5);
    sViewsWithIds.put(R.id.game_update_desc, 6);
    sViewsWithIds.put(R.id.app_update_desc, 7);
  }

  public FragmentGameDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentGameDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
  }
}
