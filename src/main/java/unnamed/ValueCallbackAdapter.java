/*
 * The keyframe list is always empty and progress is stored directly. Every value request passes
 * staticValue as both the start and the end value, together with the current progress.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;

// 用于 ValueCallback2 的适配器，是一个委托类。会在调用层面把“业务层的计算”接管到 ValueCallback2 的 getValueInternal 方法里。
public class ValueCallbackAdapter<K, A> extends BaseAnimation<K, A> {
    public final A staticValue;
    public ValueCallbackAdapter(ValueCallback2<A> valueCallback) {
        this(valueCallback, null);
    }

    public ValueCallbackAdapter(ValueCallback2<A> valueCallback, @Nullable final A staticValue) {
        super(Collections.<Keyframe<K>>emptyList());
        setValueCallback(valueCallback);
        this.staticValue = staticValue;
    }

    @Override
    public void initialize() {
        if (valueCallback != null) {
            super.initialize();
        }
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public A getValue() {
        // Requires a non-null callback. The frame arguments are fixed at 0, and the same progress
        // fills all three progress slots. Example: at progress 0.3 the callback receives 0, 0,
        // staticValue, staticValue, 0.3, 0.3 and 0.3.
        return valueCallback.getValueInternal(0.0f, 0,  staticValue, staticValue, getProgress(), getProgress(), getProgress());
    }
    @Override
    public float getEndProgress() {
        // Fixed at 1 because there are no keyframes to define an end.
        return 1f;
    }

    @Override
    public A getValueAtProgress(Keyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }
}
