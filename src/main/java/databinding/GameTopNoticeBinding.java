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
 * Field holder for game_top_notice (older screens); GameTopNoticeBindingImpl fills it.
 */
public abstract class GameTopNoticeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flInstallGuide;

  @NonNull
  public final android.view.View includeInstallGuide;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

  @NonNull
  public final android.widget.LinearLayout llNoticeContainer;

  @NonNull
  public final android.widget.LinearLayout llNoticeWallowContainer;

  @NonNull
  public final com.zennorio.xianjian.mi.widget.GameFreeRewardView rewardView;

  @NonNull
  public final android.widget.TextView tvNoticeAction;

  @NonNull
  public final android.widget.TextView tvNoticeContent;

  public GameTopNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flInstallGuide, android.view.View includeInstallGuide, androidx.constraintlayout.widget.ConstraintLayout layoutRoot, android.widget.LinearLayout llNoticeContainer, android.widget.LinearLayout llNoticeWallowContainer, com.zennorio.xianjian.mi.widget.GameFreeRewardView rewardView, android.widget.TextView tvNoticeAction, android.widget.TextView tvNoticeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flInstallGuide = flInstallGuide;
    this.includeInstallGuide = includeInstallGuide;
    this.layoutRoot = layoutRoot;
    this.llNoticeContainer = llNoticeContainer;
    this.llNoticeWallowContainer = llNoticeWallowContainer;
    this.rewardView = rewardView;
    this.tvNoticeAction = tvNoticeAction;
    this.tvNoticeContent = tvNoticeContent;
  }

  @NonNull
  public static GameTopNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GameTopNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameTopNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GameTopNoticeBinding>inflateInternal(inflater, R.layout.game_top_notice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GameTopNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GameTopNoticeBinding>inflateInternal(inflater, R.layout.game_top_notice, null, false, component);
  }

  /**
   * The view must be the root of an inflated game_top_notice.
   */
  public static GameTopNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameTopNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (GameTopNoticeBinding)bind(component, view, R.layout.game_top_notice);
  }
}
