package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennorio.xianjian.mi.R;

/**
 * Field holder for activity_game_list_page (older screens); ActivityGameListPageBindingImpl fills it.
 */
public abstract class ActivityGameListPageBinding extends ViewDataBinding {
  public ActivityGameListPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityGameListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameListPageBinding>inflateInternal(inflater, R.layout.activity_game_list_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGameListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGameListPageBinding>inflateInternal(inflater, R.layout.activity_game_list_page, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_game_list_page.
   */
  public static ActivityGameListPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameListPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGameListPageBinding)bind(component, view, R.layout.activity_game_list_page);
  }
}
