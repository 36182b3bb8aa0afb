package lib.cloud.game.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennorio.xianjian.mi.R;

/**
 * Field holder for activity_game_launch; ActivityGameLaunchBindingImpl fills it.
 */
public abstract class ActivityGameLaunchBinding extends ViewDataBinding {
  @NonNull
  public final LayoutGameLaunchContentBinding content;

  public ActivityGameLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutGameLaunchContentBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static ActivityGameLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameLaunchBinding>inflateInternal(inflater, R.layout.activity_game_launch, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGameLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGameLaunchBinding>inflateInternal(inflater, R.layout.activity_game_launch, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_game_launch.
   */
  public static ActivityGameLaunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameLaunchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGameLaunchBinding)bind(component, view, R.layout.activity_game_launch);
  }
}
