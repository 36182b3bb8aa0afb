package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennorio.xianjian.mi.R;

/**
 * Binding for game_top_notice, a layout without variables: it only finds views.
 */
public class GameTopNoticeBindingImpl extends GameTopNoticeBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slot 0 is the root, found by its tag; the other slots are found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.reward_view, 1);
    sViewsWithIds.put(R.id.tv_notice_action, 2);
    sViewsWithIds.put(R.id.ll_notice_container, 3);
    sViewsWithIds.put(R.id.ll_notice_wallow_container, 4);
    sViewsWithIds.put(R.id.layout_root, 5);
    sViewsWithIds.put(R.id.include_install_guide, 6);
    sViewsWithIds.put(R.id.fl_install_guide, 7);
    sViewsWithIds.put(R.id.tv_notice_content, 8);
  }

  public GameTopNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private GameTopNoticeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[7]
        , (android.view.View) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (com.zennorio.xianjian.mi.widget.GameFreeRewardView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.view.View) bindings[0];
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
