/*
 * Advances a spring velocity over one time step using damping and stiffness terms precomputed from
 * the constructor inputs.
 */
package unnamed;

public class SpringSolver {
    public final double dampingTerm;
    public final double stiffnessTerm;

    public SpringSolver(float dampingRatio, float stiffness) {
        // For a stiffness of 0.5, k is 4π, stiffnessTerm is about 157.9, and dampingTerm is 8π
        // times the damping ratio.
        double k = (Math.PI * 2) / stiffness;
        this.stiffnessTerm = Math.pow(k, 2);
        this.dampingTerm = 4 * Math.PI * dampingRatio / stiffness;
    }

    public double integrate(double velocity, double time, double position, double finalPosition) {
        double displacementFromEquilibrium = position - finalPosition;
        return velocity * (1.0 - dampingTerm * time) + (float) (stiffnessTerm * displacementFromEquilibrium * time);
    }
}
