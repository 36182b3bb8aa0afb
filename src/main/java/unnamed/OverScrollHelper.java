/*
 * Drives a two-axis scroll animation with one ScrollAxis per axis, advancing both in one of three
 * modes: a fixed-duration scroll shaped by an interpolator, a spring-driven fling, and a
 * snap-back. A caller starts a motion, then calls computeOffset once per frame and reads getCurrX
 * and getCurrY until isFinished reports both axes done. Each ScrollAxis holds its own position,
 * velocity, timing and spring state, while the helper's mode decides how computeOffset advances
 * them. Every start method sets the mode before touching the axes.
 */
package unnamed;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;

import miuix.animation.internal.AnimData;
import miuix.animation.physics.SpringOperator;

public class OverScrollHelper {
    /**
     * Mode values are stored in mode and switched on in computeOffset.
     */
    public static final int MODE_SCROLL = 0;

    public static final int MODE_SNAP_BACK = 1;
    
    public static final int MODE_FLING = 2;
    /**
     * When true, a startScrollWithVelocity call made while moving in the same direction carries
     * the current velocity into the new distance.
     */
    public final boolean velocityEnabled;
    public int mode;
    public Interpolator interpolator;
    
    
    public final ScrollAxis scrollerX;

    public final ScrollAxis scrollerY;
    
    
    public OverScrollHelper(Context context) {
        this(context, null);
    }
    
    
    public OverScrollHelper(Context context, Interpolator interpolate) {
        this(context, interpolate, true);
    }
    
    /**
     * A null interpolator falls back to ViscousFluidInterpolator; the interpolator is used only in
     * MODE_SCROLL.
     */
    public OverScrollHelper(Context context, Interpolator interpolate, boolean supportVelocity) {
        if (interpolate == null) {
            interpolator = new ViscousFluidInterpolator();
        } else {
            interpolator = interpolate;
        }
        velocityEnabled = supportVelocity;
        scrollerX = new SplineScrollAxis(context);
        scrollerY = new SplineScrollAxis(context);
    }
    
    
    public void abortAnimation() {
        
        scrollerX.abortAnimation();
        
        scrollerY.abortAnimation();
    }
    
    
    /**
     * Returns false once both axes are finished; otherwise advances the axes for the current mode.
     * In MODE_SCROLL and MODE_SNAP_BACK it returns true even on the frame that aborts the motion.
     */
    public boolean computeOffset() {
        if (isFinished()) {
            return false;
        }
        
        boolean incX;
        boolean incY;
        
        switch (mode) {
            case MODE_SCROLL:
                // Elapsed time is converted from nanoseconds to milliseconds, and the X axis's
                // start time and duration are used for both axes. Example: 125 ms into a 250 ms
                // scroll gives p = 0.5, and both axes move to the interpolated fraction of their
                // distance.
                long time = (AnimationTimeUtils.refreshNanoTime() - ScrollAxis.getStartTimeOf(scrollerX)) / 1000000L;
                int duration = ScrollAxis.getDurationOf(scrollerX);
                if (time < duration) {
                    float p = (float) time / (float) duration;
                    float q = interpolator.getInterpolation(p);
                    
                    scrollerX.updateCurrent(q);
                    
                    scrollerY.updateCurrent(q);
                } else {
                    // Once the duration has passed, both axes are aborted rather than stepped with
                    // the interpolator.
                    abortAnimation();
                }
                break;
            
            case MODE_FLING:
                // Both updateFrame calls run before the OR so that each axis steps every frame;
                // the result stays true while either axis is still moving.
                incX = scrollerX.updateFrame();
                incY = scrollerY.updateFrame();
                return incX || incY;
                
            default:
                break;
                
            case MODE_SNAP_BACK:
                // 未结束且弹簧不在运行的轴直接停止
                if (!ScrollAxis.isFinishedOf(scrollerX) && !scrollerX.isSpringActive() && !scrollerX.isFinishedState()) {
                    scrollerX.abortAnimation();
                }
                
                if (!ScrollAxis.isFinishedOf(scrollerY) && !scrollerY.isSpringActive() && !scrollerY.isFinishedState()) {
                    scrollerY.abortAnimation();
                }
                break;
        }
        
        return true;
    }
    
    
    public void startScroll(int startX, int startY, int dx, int dy, int maxMinX,
            int maxMaxX, int maxMinY, int maxMaxY) {
        startScrollWithVelocity(startX, startY, dx, dy, maxMinX, maxMaxX, maxMinY,
                maxMaxY, 0, 0);
    }
    
    public void startScrollWithVelocity(int startX, int startY, int dx, int dy, int maxMinX,
            int maxMaxX, int maxMinY, int maxMaxY, int overX, int overY) {
        // The current velocity is added only while a motion is running, and only when dx and dy
        // each point the same way as the velocity on their axis. A zero distance matches only a
        // zero velocity. The compound += narrows back to int, so dx 100 with velocityX 40.5
        // becomes 140.
        if (velocityEnabled && !isFinished()) {
            float velocityX = (float) ScrollAxis.getVelocityOf(scrollerX);
            float velocityY = (float) ScrollAxis.getVelocityOf(scrollerY);
            if (Math.signum(dx) == Math.signum(velocityX) && Math.signum(dy) == Math
                    .signum(velocityY)) {
                dx += velocityX;
                dy += velocityY;
            }
        }
        
        // This entry point sets MODE_SNAP_BACK, not MODE_SCROLL, so computeOffset treats the
        // result as a snap-back.
        mode = MODE_SNAP_BACK;
        scrollerX.extendDuration(startX, dx, maxMinX, maxMaxX, overX);
        scrollerY.extendDuration(startY, dy, maxMinY, maxMaxY, overY);
    }
    
    public final void setFinishedFlags(boolean finished) {
        
        // The inner call sets Y and returns the same flag, which is then set on X, so both axes
        // end with one value.
        ScrollAxis.setFinishedOf(scrollerX,
                ScrollAxis.setFinishedOf(scrollerY, finished));
    }
    
    
    //返回根号下 x方向瞬时速度的平方 +  y方向瞬时速度的平方
    public float getCurrVelocity() {
        
        return (float) Math.hypot(ScrollAxis.getVelocityOf(scrollerX),
                ScrollAxis.getVelocityOf(scrollerY));
    }
    
    public float getCurrVelocityX() {
        return (float) ScrollAxis.getVelocityOf(scrollerX);
    }
    
    public float getCurrVelocityY() {
        return (float) ScrollAxis.getVelocityOf(scrollerY);
    }
    
    /**
     * Positions are truncated toward zero when cast, so 12.9 reads as 12 and -12.9 as -12.
     */
    public final int getCurrX() {
        return (int) ScrollAxis.getCurrentOf(scrollerX);
    }
    
    public final int getCurrY() {
        return (int) ScrollAxis.getCurrentOf(scrollerY);
    }
    
    public final int getFinalX() {
        return (int) ScrollAxis.getFinalOf(scrollerX);
    }
    
    public final int getFinalY() {
        return (int) ScrollAxis.getFinalOf(scrollerY);
    }
    
    public int getMode() {
        return mode;
    }
    
    public final int getStartX() {
        return (int) ScrollAxis.getStartOf(scrollerX);
    }
    
    public final int getStartY() {
        return (int) ScrollAxis.getStartOf(scrollerY);
    }
    
    
    /**
     * True only when both axes are finished. A newly built helper counts as finished because each
     * axis starts with finished set.
     */
    public final boolean isFinished() {
        return ScrollAxis.isFinishedOf(scrollerX) && ScrollAxis.isFinishedOf(scrollerY);
    }
    
    
    public void extendX(int dx, int minX, int maxX) {
        scrollerX.extendTo(dx, minX, maxX);
    }
    
    public void extendY(int dy, int minY, int maxY) {
        scrollerY.extendTo(dy, minY, maxY);
    }
    
    
    /**
     * Zeroes start, final and current on both axes; finished flags, velocity, mode and spring
     * state are left as they were.
     */
    public final void resetAll() {
        resetAxis(scrollerX);
        resetAxis(scrollerY);
    }
    
    public final void resetAxis(ScrollAxis scroller) {
        scroller.setStart(0);
        scroller.setFinal(0);
        scroller.setCurrent(0);
    }
    
    
    /**
     * Switches to MODE_SNAP_BACK and calls updateSpringFrame on both axes with the given position
     * and range. It returns true when either call returned true.
     */
    public boolean springBack(int startX, int startY, int minX, int maxX, int minY, int maxY) {
        mode = MODE_SNAP_BACK;
        
        boolean incX = scrollerX.updateSpringFrame(startX, minX, maxX);
        boolean incY = scrollerY.updateSpringFrame(startY, minY, maxY);
        return (incX || incY);
    }
    
    
    public void startScrollDefault(int startX, int startY, int dx, int dy) {
        // Default duration: 250
        startScrollWithDuration(startX, startY, dx, dy, 250);
    }
    
    
    /**
     * Duration is in milliseconds, matching the nanosecond-to-millisecond conversion in
     * computeOffset.
     */
    public void startScrollWithDuration(int startX, int startY, int dx, int dy, int duration) {
        mode = MODE_SCROLL;
        scrollerX.startFixedDuration(startX, dx, duration);
        scrollerY.startFixedDuration(startY, dy, duration);
    }
    
    
    /**
     * dx and dy are distances from the start, so each axis aims at start plus distance and begins
     * with the given velocity.
     */
    public void startFling(int startX, int startY, int dx, int dy, int velocityX, int velocityY) {
        mode = MODE_FLING;
        scrollerX.startSpring(startX, dx, velocityX);
        scrollerY.startSpring(startY, dy, velocityY);
    }
    
    /**
     * One axis of motion: its start, current and final values, its velocity, timing for
     * fixed-duration scrolls, and spring state for flings. The static accessors let the helper
     * read and write these fields.
     */
    public static class ScrollAxis {
        
        private static final int SCALE = 100;
        private static final float START_TENSION = 0.5f;
        private static final float P1 = 0.175f;
        private static final float P2 = 0.35000002f;
        private static final float GRAVITY = 386.0878f;
        /**
         * Evaluates to about 2.358 from the ratio of the two logarithms.
         */
        public static float DECELERATION_FACTOR = (float) (Math.log(0.78) / Math.log(0.9));
        /**
         * Tables of 101 samples, filled once in the static block below; entry i corresponds to an
         * input of i/100.
         */
        public static final float[] SPLINE_X = new float[SCALE + 1];
        public static final float[] SPLINE_Y = new float[SCALE + 1];
        
        
        static {
            // x_min and y_min are not reset per sample. Both curves rise with their parameter and
            // alpha grows with i, so each new root lies above the previous one and the search can
            // start there.
            float x_min = 0.0f;
            float y_min = 0.0f;
            for (int i = 0; i < SCALE; i++) {
                float alpha = (float) i / SCALE;
                
                float x_max = 1.0f;
                float x, tx, coef;
                while (true) {
                    // Bisects for the parameter x at which the P1/P2 curve equals alpha, to within
                    // 1e-5.
                    x = x_min + (x_max - x_min) / 2.0f;
                    coef = 3.0f * x * (1.0f - x);
                    tx = coef * ((1.0f - x) * P1 + x * P2) + x * x * x;
                    if (Math.abs(tx - alpha) < 1E-5) {
                        break;
                    }
                    if (tx > alpha) {
                        x_max = x;
                    } else {
                        x_min = x;
                    }
                }
                // SPLINE_X stores the START_TENSION curve at that same parameter, so each entry
                // pairs the two curves at one shared parameter.
                SPLINE_X[i] = coef * ((1.0f - x) * START_TENSION + x) + x * x * x;
                
                float y_max = 1.0f;
                float y, dy, coef2;
                while (true) {
                    y = y_min + (y_max - y_min) / 2.0f;
                    coef2 = 3.0f * y * (1.0f - y);
                    dy = coef2 * ((1.0f - y) * START_TENSION + y) + y * y * y;
                    if (Math.abs(dy - alpha) < 1E-5) {
                        break;
                    }
                    if (dy > alpha) {
                        y_max = y;
                    } else {
                        y_min = y;
                    }
                }
                // SPLINE_Y uses the reverse pairing: the parameter is solved on the START_TENSION
                // curve and the value is read from the P1/P2 curve.
                SPLINE_Y[i] = coef2 * ((1.0f - y) * P1 + y * P2) + y * y * y;
            }
            // The last entries are set to exactly 1 because the loop stops at index 99.
            SPLINE_Y[SCALE] = 1.0f;
            SPLINE_X[SCALE] = 1.0f;
        }
        
        public Context context;
        
        /**
         * getVelocityOf and the helper's velocity getters report this value; startSpring sets it,
         * and updateFrame replaces it on each spring step.
         */
        public double velocity;
        public double current;
        public double finalValue;
        public double startVelocity;
        public double start;
        public float physicalCoeff;
        /**
         * Starts true, so an axis that was never started counts as finished.
         */
        public boolean finished;
        public SpringOperator springOperator;
        public double[] springParams;
        public AnimData springData;
        public double[] springResult;
        public boolean springFinished;
        public double springStart;
        public int duration;
        public int mode;
        /**
         * Nanosecond timestamp from AnimationTimeUtils.refreshNanoTime. During a spring it moves
         * to each frame's time, so it measures only the gap since the last frame.
         */
        public long startTime;
        public float currentVelocity;
        public float friction;

        public ScrollAxis(Context context) {
            this.mode = 0;
            this.friction = ViewConfiguration.getScrollFriction();
            
            this.context = context;
            
            finished = true;
            // Density times 160 gives dots per inch. Example: a density of 2.0 gives 320 and a
            // physicalCoeff of about 103,780.
            float ppi = context.getResources().getDisplayMetrics().density * 160.0f;
            physicalCoeff = ppi * GRAVITY * 0.84f;
            
        }
        
        
        public static long getStartTimeOf(ScrollAxis scroller) {
            return scroller.startTime;
        }

        public static int getDurationOf(ScrollAxis scroller) {
            return scroller.duration;
        }
        
        public static double getStartOf(ScrollAxis scroller) {
            return scroller.start;
        }
        
        public static double getFinalOf(ScrollAxis scroller) {
            return scroller.finalValue;
        }
        
        public static double getVelocityOf(ScrollAxis scroller) {
            return scroller.velocity;
        }
        
        public static double getCurrentOf(ScrollAxis scroller) {
            return scroller.current;
        }

        
        /**
         * Returns its argument so that calls can be nested, as setFinishedFlags does.
         */
        public static boolean setFinishedOf(ScrollAxis scroller, boolean finished) {
            scroller.finished = finished;
            return finished;
        }
        
        public static boolean isFinishedOf(ScrollAxis scroller) {
            return scroller.finished;
        }
        
        public final void setFinished(boolean finished) {
            this.finished = finished;
        }
        
        public final void setStart(int start) {
            this.start = start;
        }

        //设置起始的 时间点
        public final void setStartTime(long startTime) {
            this.startTime = startTime;
        }
        
        public final void setMode(int mode) {
            this.mode = mode;
        }
        
        
        public void extendDuration(int source, int dV, int min, int max, int extendDV) {
            throw null;
        }
        
        public final void setFinal(int finalValue) {
            this.finalValue = finalValue;
        }
        
        /**
         * Prepares a time-based scroll. Current and start are set to the same position, final is
         * start plus dValue, and the start time is taken now; computeOffset then moves current
         * through updateCurrent.
         */
        public void startFixedDuration(int current, int dValue, int duration) {
            setFinished(false);
            setStart(current);
            setCurrent(current);
            setFinal(current + dValue);
            long now = AnimationTimeUtils.refreshNanoTime();
            setStartTime(now);
            setDuration(duration);
            currentVelocity = 0f;
            startVelocity = 0;
        }
        
        public final void setDuration(int duration) {
            this.duration = duration;
        }
        
        public final void setCurrent(int current) {
            this.current = current;
        }
        

        /**
         * Starts a spring from source toward source + dValue with the given initial velocity. The
         * spring objects are recreated on every call. springParams go through
         * SpringOperator.getParameters to fill springResult, and updateFrame uses entries 1 and 2
         * of that result.
         */
        public void startSpring(float source, int dValue, int velocity) {
            setFinished(false);
            springFinished = false;
            setMode(0);
            double value = source;
            springStart = value;
            start = value;
            current = value;
            // source is a float and dValue an int, so finalValue is computed in float before being
            // widened to double.
            finalValue = source + dValue;
            long now = AnimationTimeUtils.refreshNanoTime();
            setStartTime(now);
            this.velocity = startVelocity = velocity;
            
            springOperator = new SpringOperator();
            springParams = new double[] {0.99, 0.4};
            springData = new AnimData();
            springData.startValue = start;
            springData.targetValue = finalValue;
            springData.value = current;
            springData.velocity = this.velocity;
            
            springResult = new double[3];
            springOperator.getParameters(springParams, springResult);
        }
        
        public final void setVelocity(float velocity) {
            this.velocity = velocity;
        }
        
        public void updateCurrent(float q) {
            // q is the interpolated fraction, and the offset from start is rounded to a whole
            // unit. Example: start 100, final 300 and q 0.25 give 100 + 50 = 150.
            double transX = Math.round(q * (finalValue - start));
            this.current = start + transX;
        }
        
        public boolean updateFrame() {
            // Returns false when no spring was ever started or the axis is already finished; this
            // is how the MODE_FLING branch comes to an end.
            if (springOperator != null && !finished) {
                // After the previous step landed close enough, this extra frame snaps current
                // exactly onto finalValue and marks the axis finished.
                if (springFinished) {
                    finished = true;
                    current = finalValue;
                    return true;
                } else {
                    long now = AnimationTimeUtils.refreshNanoTime();
                    //单位 deltaT 秒，最大取 0.016
                    double deltaT = Math.min((now - startTime) / 1E9, 0.016f);
                    
                    // A zero gap, as when two calls share one timestamp, is replaced by a full
                    // 0.016 s step. Example: an 8 ms gap gives 0.008 s, and a 40 ms gap is capped
                    // at 0.016 s.
                    if(deltaT == 0){
                        deltaT = 0.016f;
                    }
                    
                    // Storing now as the start time makes the next subtraction measure the gap
                    // since this frame.
                    startTime = now;
                    springData.startValue = start;
                    springData.targetValue = finalValue;
                    springData.value = current;
                    //传进去一个 时间微分值 deltaT 
                    SpringOperator
                            .updateValues(springData, springParams[0], springResult[1], springResult[2], deltaT,
                                    false);
                    current = springData.value;
                    velocity = springData.velocity;
                    // Within one unit of the target, the spring is flagged done and the next call
                    // snaps to the end. Otherwise start follows current, so the next step begins
                    // from here.
                    if(isAtTarget(current, finalValue)){
                        springFinished = true;
                    } else {
                        start = current;
                    }

                    return true;
                }
            } else {
                return false;
            }
        }

        public boolean isAtTarget(double value, double target) {
            // The test is strictly less than 1, so a remaining distance of exactly 1 still counts
            // as not arrived.
            return (Math.abs(value - target) < 1);
        }
        
        public final boolean isFinishedFlag() {
            return this.finished;
        }
        
        public final float getCurrVelocity() {
            return (float) this.velocity;
        }
        
        /**
         * These casts truncate toward zero, as the helper getters do.
         */
        public final int getCurrX() {
            return (int) this.current;
        }
        
        public final int getFinalX() {
            return (int) this.finalValue;
        }
        
        public final int getStartX() {
            return (int) this.start;
        }
        
        public final int getMode() {
            return this.mode;
        }

        public void abortAnimation() {
            throw null;
        }

        //设置终点，并把 finishedFlag 设为 false
        public void setFinalAndUnfinish(int current) {
            finalValue = current;
            setFinished(false);
        }

        public boolean updateSpringFrame(int current, int min, int max) {
            throw null;
        }
        
        public boolean isSpringActive() {
            throw null;
        }
        
        public boolean isFinishedState() {
            throw null;
        }

        public void extendTo(int delta, int min, int max) {
            throw null;
        }
    }
    
    public static class ViscousFluidInterpolator implements Interpolator {
        /**
         * VISCOUS_SCALE makes the scaled curve reach 1 at t = 1. VISCOUS_OFFSET holds whatever
         * remainder float rounding leaves, and it is added back so that t = 1 lands on 1.
         */
        public static final float VISCOUS_SCALE = (float) (1.0f / viscousFluid(1.0f));
        public static final float VISCOUS_OFFSET = (float) (1.0f -
                VISCOUS_SCALE * viscousFluid(1.0f));
        
        
        public static float viscousFluid(float x) {
            // The input is stretched by 8. Below 1/8 the curve is xs - (1 - e^-xs); from there on
            // a second exponential segment is used.
            float xs = x * 8;
            float y;
            
            if (xs < 1) {
                y = xs - (1 - (float) Math.exp(-xs));
            } else {
                float start = 0.36787945f;
                y = start + (1 - (float) Math.exp(1.0f - xs)) * 0.63212055f;
            }
            return y;
        }
        
        @Override
        public float getInterpolation(float t) {
            float interpolated = VISCOUS_SCALE * viscousFluid(t);
            
            // Only positive outputs get the offset, so t = 0 still maps to exactly 0.
            if (interpolated > 0) {
                interpolated += VISCOUS_OFFSET;
            }
            return interpolated;
        }
    }
}
