package unnamed;

/**
 * The fling animation adopts friction based motion on mass-less object. With given friction and
 * an initial velocity, this animation gradually updates the value until its velocity slows down
 * below a threshold.
 */
public final class FlingAnimation extends PhysicsAnimation<FlingAnimation> {
    public final FlingState flingState;
    public FlingUpdateListener listener;

    /**
     * Constructs a FlingAnimation with a {@link MutableFloat} object.
     *
     * @param object Object whose property will be updated by this animation.
     * @param listener Receives the value once the animation settles.
     */
    public FlingAnimation(MutableFloat object,
            FlingUpdateListener listener) {
        super(object);
        flingState = new FlingState();
        // The value threshold is converted into a velocity threshold at construction;
        // setValueThreshold replaces it later.
        flingState.setThreshold(getValueThreshold());
        this.listener = listener;
    }

    @Override
    public FlingAnimation setMinValue(float f) {
        super.setMinValue(f);
        return this;
    }

    @Override
    public FlingAnimation setMaxValue(float f) {
        super.setMaxValue(f);
        return this;
    }

    @Override
    public void setValueThreshold(float threshold) {
        flingState.setThreshold(threshold);
    }


    @Override
    public boolean updateValueAndVelocity(long frameTime) {
        // computeState returns one reused object, so its fields are copied out immediately.
        PhysicsAnimation.MassState state = flingState.computeState(value, velocity, frameTime);
        value = state.value;
        velocity = state.velocity;
        // Clamping ends the animation without calling the listener; only the at-rest path reports
        // a value.
        if (value < minValue) {
            // clamp to the minimum
            value = minValue;
            return true;
        }
        if (value > maxValue) {
            // clamp to the maximum
            value = maxValue;
            return true;
        }
        // Check friction decay
        if (isFinished(value, velocity)) {
            // The value is truncated toward zero: 12.9 reports 12 and -3.7 reports -3.
            listener.onValueUpdate((int) value);
            return true;
        }
        return false;
    }


    /**
     * Determines if the animation is complete based on the value and velocity.
     */
    public boolean isFinished(float value, float velocity) {
        return value >= maxValue || value <= minValue || flingState.isAtRest(value, velocity);
    }

    /**
     * The fling animation is not duration based, thus does not have a fixed duration. This is to
     * provide a sense of the duration of the flinging animation with the given initial velocity and
     * friction.
     *
     * @return The duration of the animation to get the object to settle down within the velocity
     * threshold.
     */
    public float getDuration() {
        // Duration until the speed drops to the threshold, keeping the sign of the current
        // velocity.
        return getDurationMs(Math.signum(velocity) * FlingState.getThreshold(flingState));
    }

    /**
     * Gets the distance between the original value of the animated object and the natural resting
     * point of the target object.
     *
     * @return the projected distance between the animated value and the resting position.
     */
    public float getFlingDistance() {
        float value = this.value;
        // Resting point projected from exponential decay, stopping at the threshold rather than at
        // zero velocity.
        float distanceNoClamp = value - (velocity / FlingState.getFriction(flingState))
                + (Math.signum(velocity) * FlingState.getThreshold(flingState) / FlingState.getFriction(flingState));
        return distanceNoClamp;
    }

    /**
     * Gets the time required for the animated object to reach the given target.
     *
     * @param targetValue the target value to reach
     * @return time for the animated object to reach the given target
     */
    public float getDurationForTarget(float targetValue) {
        // Invert the function for (value, velocity) -> distance for the given distance.
        float deltaV = (targetValue - value + (velocity / FlingState.getFriction(flingState)));
        float duration = getDurationMs(deltaV * FlingState.getFriction(flingState));
        return duration;
    }

    /**
     * @param deltaV the change in the animation value
     * @return the duration to get an animation with the given velocity delta. (duration from
     * start_velocity to start_velocity + delta_v)
     */
    public final float getDurationMs(float deltaV) {
        // Friction is negative. Example: after setFriction(1) it is -4.2, and velocity 1000 with
        // threshold 62.5 gives 1000 * ln(0.0625) / -4.2, about 660 ms.
        return (float) ((1000 * Math.log(deltaV / velocity) / FlingState.getFriction(flingState)));
    }

    /**
     * Sets the friction for the fling animation. Friction defines the drop off rate of the velocity
     * of the animation. The lower the friction, the slower the velocity drops.
     *
     * @param friction positive friction coefficient.
     * @return the animation whose friction is being adjusted.
     * @throws IllegalArgumentException if friction is non-positive.
     */
    public FlingAnimation setFriction(float friction) {
        // Zero or negative friction throws; the stored friction is the scale times -4.2, so it is
        // always negative.
        if (friction <= 0) {
            throw new IllegalArgumentException("Friction must be positive");
        }
        flingState.setFrictionScale(friction);
        return this;
    }

    @Override
    public FlingAnimation setStartVelocity(float startVelocity) {
        super.setStartVelocity(startVelocity);
        return this;
    }

    public interface FlingUpdateListener {
        void onValueUpdate(int value);
    }

    /**
     * Customized per frame calculator for the fling animation. This calculator determines the state
     * for the next frame.
     */
    public static final class FlingState {
        // Default friction.
        private static final float DEFAULT_FRICTION = -4.2f;
        // Current friction
        public float friction;
        // 1 - e^friction
        public double exponentialDecay;
        // Reused result of computeState.
        public final PhysicsAnimation.MassState tempState;

        public float threshold;
        // Nano seconds for a second.
        public final double nanosPerSecond = 1000000000;

        public FlingState() {
            friction = DEFAULT_FRICTION;
            exponentialDecay = 1.0 - Math.pow(Math.E, friction);
            tempState = new PhysicsAnimation.MassState();
        }

        // Scales the default friction and updates the decay factor.
        public void setFrictionScale(float frictionScale) {
            friction = frictionScale * DEFAULT_FRICTION;
            // Velocity is multiplied by e^friction per second. Example: at friction -4.2, one
            // second leaves about 1.5% of it.
            exponentialDecay = 1.0 - Math.pow(Math.E, friction);
        }

        /**
         * Example: a value threshold of 1 becomes a velocity threshold of 62.5.
         */
        public void setThreshold(float threshold) {
            // Scale the value threshold into a velocity threshold.
            this.threshold = (threshold * 62.5f);
        }


        public static float getFriction(FlingState state) {
            return state.friction;
        }

        public static float getThreshold(FlingState state) {
            return state.threshold;
        }

        /**
         * Compute the animation values after the given time.
         *
         * @param value    value of the animation to start with
         * @param velocity velocity of the animation to start with
         * @param deltaTime elapsed time in nanoseconds
         * @return animation values (value and velocity) at the given time
         */
        public PhysicsAnimation.MassState computeState(float value, float velocity, long deltaTime) {
            // Example: 16,000,000 ns gives 0.016 s.
            double time = (deltaTime) / nanosPerSecond;
            double coef = 1 - exponentialDecay;
            double delta = Math.pow(coef, time);
            tempState.velocity = (float) (velocity * delta);
            // The value moves with the already-decayed velocity for the whole step.
            tempState.value = (float) (value + tempState.velocity * time);
            if (isAtRest(tempState.value, tempState.velocity)) {
                // Speeds below the threshold snap to zero, so the animation settles.
                tempState.velocity = 0f;
            }
            return tempState;
        }

        /**
         * @return whether the animation has reached equilibrium.
         */
        public boolean isAtRest(float position, float velocity) {
            // Only speed matters; position is ignored.
            return Math.abs(velocity) < threshold;
        }
    }
}
