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
 * Field holder for activity_test_old (older screens); ActivityTestBindingImpl fills it.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView envInfoTv;

  @NonNull
  public final android.widget.RadioGroup envRadioGroup;

  @NonNull
  public final android.widget.EditText nodeIdEt;

  @NonNull
  public final android.widget.RadioButton rbEnvOnline;

  @NonNull
  public final android.widget.RadioButton rbEnvPreview;

  @NonNull
  public final android.widget.RadioButton rbEnvTest;

  @NonNull
  public final android.widget.Button saveNodeIdBtn;

  @NonNull
  public final android.widget.TextView settingsCloseTv;

  public ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView envInfoTv, android.widget.RadioGroup envRadioGroup, android.widget.EditText nodeIdEt, android.widget.RadioButton rbEnvOnline, android.widget.RadioButton rbEnvPreview, android.widget.RadioButton rbEnvTest, android.widget.Button saveNodeIdBtn, android.widget.TextView settingsCloseTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.envInfoTv = envInfoTv;
    this.envRadioGroup = envRadioGroup;
    this.nodeIdEt = nodeIdEt;
    this.rbEnvOnline = rbEnvOnline;
    this.rbEnvPreview = rbEnvPreview;
    this.rbEnvTest = rbEnvTest;
    this.saveNodeIdBtn = saveNodeIdBtn;
    this.settingsCloseTv = settingsCloseTv;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test_old, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test_old, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_test_old.
   */
  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test_old);
  }
}
