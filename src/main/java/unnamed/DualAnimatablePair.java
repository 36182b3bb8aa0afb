/*
 * Immutable holder for two integer keyframe animations and two animatable floats, any of which may
 * be null, so a reader must check the field it uses before reading it.
 */
package unnamed;

import androidx.annotation.Nullable;

public class DualAnimatablePair {
    @Nullable
    public final IntegerKeyframeAnimation primaryStart;
    @Nullable public final IntegerKeyframeAnimation primaryEnd;
    @Nullable
    public final AnimatableFloat secondaryStart;
    @Nullable public final AnimatableFloat secondaryEnd;

    public DualAnimatablePair(
            @Nullable IntegerKeyframeAnimation primaryStart,
            @Nullable IntegerKeyframeAnimation primaryEnd,
            @Nullable AnimatableFloat secondaryStart,
            @Nullable AnimatableFloat secondaryEnd) {
        this.primaryStart = primaryStart;
        this.primaryEnd = primaryEnd;
        this.secondaryStart = secondaryStart;
        this.secondaryEnd = secondaryEnd;
    }
}
