/*
 * Keyframe animation over Lottie DocumentData with matching input and output types;
 * createAnimatableValue wraps its keyframes in an AnimatableValue2.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentDataAnimation extends BaseKeyframeAnimation<DocumentData, DocumentData> {
    public DocumentDataAnimation(List<Keyframe<DocumentData>> keyframes) {
        super(keyframes);
    }

    @Override public AnimatableValue2 createAnimatableValue() {
        return new AnimatableValue2(keyframes);
    }

}
