package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennorio.xianjian.mi.R;

/**
 * Binding for game_net_info_view, a layout without variables: it only finds views.
 */
public class GameNetInfoViewBindingImpl extends GameNetInfoViewBinding  {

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
    sViewsWithIds.put(R.id.tv_net_strength, 1);
    sViewsWithIds.put(R.id.tv_bandwidth, 2);
    sViewsWithIds.put(R.id.tv_fps, 3);
    sViewsWithIds.put(R.id.tv_delay, 4);
    sViewsWithIds.put(R.id.tv_packet_loss, 5);
    sViewsWithIds.put(R.id.bandwidth_divider, 6);
    sViewsWithIds.put(R.id.strength_divider, 7);
    sViewsWithIds.put(R.id.fps_divider, 8);
    sViewsWithIds.put(R.id.delay_divider, 9);
    sViewsWithIds.put(R.id.compact_divider, 10);
  }

  public GameNetInfoViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private GameNetInfoViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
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
