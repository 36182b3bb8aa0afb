/*
 * Holds integer keyframes and, when createAnimation is called, hands the stored list to a new
 * IntKeyframeAnimation.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeValue extends BaseKeyframeValue<Integer, Integer> {

  public IntegerKeyframeValue(List<AnimationKeyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseAnimation<Integer, Integer> createAnimation() {
    return new IntKeyframeAnimation(keyframes);
  }
}
