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
 * Field holder for dialog_duration_record_old (older screens); DialogDurationRecordBindingImpl fills it.
 */
public abstract class DialogDurationRecordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flRecordDuration;

  @NonNull
  public final android.widget.FrameLayout flRoot;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDurationRecord;

  @NonNull
  public final android.view.View titleView;

  @NonNull
  public final android.widget.TextView tvFreeDurationTip;

  @NonNull
  public final android.view.View viewCover;

  public DialogDurationRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flRecordDuration, android.widget.FrameLayout flRoot, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rvDurationRecord, android.view.View titleView, android.widget.TextView tvFreeDurationTip, android.view.View viewCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRecordDuration = flRecordDuration;
    this.flRoot = flRoot;
    this.refreshLayout = refreshLayout;
    this.rvDurationRecord = rvDurationRecord;
    this.titleView = titleView;
    this.tvFreeDurationTip = tvFreeDurationTip;
    this.viewCover = viewCover;
  }

  @NonNull
  public static DialogDurationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDurationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDurationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDurationRecordBinding>inflateInternal(inflater, R.layout.dialog_duration_record_old, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogDurationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDurationRecordBinding>inflateInternal(inflater, R.layout.dialog_duration_record_old, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_duration_record_old.
   */
  public static DialogDurationRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDurationRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDurationRecordBinding)bind(component, view, R.layout.dialog_duration_record_old);
  }
}
