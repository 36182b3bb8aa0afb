/*
 * Moves a spring-driven float value forward one frame at a time and returns true once it settles.
 * Float.MAX_VALUE in pendingValue means no pending target. A pending target is switched in halfway
 * through a frame. startPending jumps straight to the final position with zero velocity. Each
 * frame clamps the value to minValue through maxValue and snaps it to the final position when the
 * spring reports equilibrium.
 */
package unnamed;

/**
 * 使用弹簧物理模型驱动的属性动画。
 */
public final class SpringAnimation extends SpringBase<SpringAnimation> {
    public SpringForce spring = null;
    public float pendingValue = Float.MAX_VALUE;
    public boolean startPending = false;

    public SpringAnimation(MutableFloat object) {
        super(object);
    }

    public SpringForce getSpring() {
        return spring;
    }

    public SpringAnimation setSpring(SpringForce force) {
        spring = force;
        return this;
    }

    @Override
    public boolean doAnimationFrame(long frameTime) {
        // spring must be set through setSpring before frames run; a null spring throws
        // NullPointerException here and in the steps below.
        if (startPending) {
            if (pendingValue != Float.MAX_VALUE) {
                spring.setFinalPosition(pendingValue);
                pendingValue = Float.MAX_VALUE;
            }
            value = (float) spring.getFinalPosition();
            velocity = 0f;
            startPending = false;
            return true;
        }
        if (pendingValue != Float.MAX_VALUE) {
            spring.getFinalPosition();
            // 两阶段积分：先按当前目标推进一半时间，再切换到 pendingValue 推进剩余一半
            long mid = frameTime / 2;
            SpringBase.SpringState mid1 = spring.updateValues((float) value, velocity, mid);
            spring.setFinalPosition(pendingValue);
            pendingValue = Float.MAX_VALUE;
            SpringBase.SpringState end = spring.updateValues(mid1.value, mid1.velocity, mid);
            value = end.value;
            velocity = end.velocity;
        } else {
            SpringBase.SpringState end = spring.updateValues((float) value, velocity, frameTime);
            value = end.value;
            velocity = end.velocity;
        }

        // 约束夹紧
        value = Math.max(value, minValue);
        value = Math.min(value, maxValue);

        if (isAtEquilibrium(value, velocity)) {
            // Snapping removes any remaining offset, so a finished animation rests exactly on the
            // target with zero velocity.
            value = (float) spring.getFinalPosition();
            velocity = 0f;
            return true;
        }
        return false;
    }

    public boolean isAtEquilibrium(float value, float velocity) {
        return spring.isAtEquilibrium(value, velocity);
    }

    @Override
    public void setMinVisibleChange(float minVisibleChange) {
    }
}
