package j2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennorio.xianjian.mi.R;

/**
 * Field holder for loading_time_view (older screens); LoadingTimeViewBindingImpl fills it.
 */
public abstract class LoadingTimeViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivQuickQueue;

  @NonNull
  public final android.widget.LinearLayout llQuickQueue;

  @NonNull
  public final android.view.View quickQueueBg;

  @NonNull
  public final android.widget.TextView tvMemberSaved;

  @NonNull
  public final android.widget.TextView tvQuickQueue;

  @NonNull
  public final android.widget.TextView tvWaitTime;

  public LoadingTimeViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivQuickQueue, android.widget.LinearLayout llQuickQueue, android.view.View quickQueueBg, android.widget.TextView tvMemberSaved, android.widget.TextView tvQuickQueue, android.widget.TextView tvWaitTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQuickQueue = ivQuickQueue;
    this.llQuickQueue = llQuickQueue;
    this.quickQueueBg = quickQueueBg;
    this.tvMemberSaved = tvMemberSaved;
    this.tvQuickQueue = tvQuickQueue;
    this.tvWaitTime = tvWaitTime;
  }

  @NonNull
  public static LoadingTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadingTimeViewBinding>inflateInternal(inflater, R.layout.loading_time_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoadingTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoadingTimeViewBinding>inflateInternal(inflater, R.layout.loading_time_view, null, false, component);
  }

  /**
   * The view must be the root of an inflated loading_time_view.
   */
  public static LoadingTimeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingTimeViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoadingTimeViewBinding)bind(component, view, R.layout.loading_time_view);
  }
}
