/*
 * Advances the velocity of a damped spring by one Euler step toward a target value.
 */
package unnamed;

// Implements a spring simulation with Euler integration.
public class SpringSimulator {

    public final double stiffness;

    public final double damping;

    //damping:阻尼器, 有阻尼力使得振动中的物体不需要任何外力即可静止
    //period:周期
    public SpringSimulator(float damping, float period) {
        // Angular frequency from the period; e.g. period 1 gives w ≈ 6.283 and stiffness ≈ 39.48,
        // and damping 0.5 gives a damping term ≈ 6.283.
        double w = (2 * Math.PI) / period;
        this.stiffness = Math.pow(w, 2);
        this.damping = 4 * Math.PI * damping / period;
    }

    //derivative:导数
    public double step(double derivative, float timeDelta, double position, double valueFinal) {
        //导数项
        double changeTerm = (1 - (damping * timeDelta));
        //位移项
        double positionTerm = stiffness * (position - valueFinal) * timeDelta;
        // New velocity is the old one scaled by 1 − damping·dt plus stiffness·offset·dt, with the
        // offset term rounded to float first.
        return (derivative * changeTerm) + ((float) positionTerm);
    }
}
