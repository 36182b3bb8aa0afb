/*
 * Predicate matching objects equal to one fixed ComponentName; and, negate and or are built
 * through PredicateUtils with this predicate as one operand.
 */
package unnamed;

import android.content.ComponentName;

import androidx.core.util.Predicate;

public final class ComponentNamePredicate2 implements Predicate {
    public final ComponentName component;


    public ComponentNamePredicate2(ComponentName componentName) {
        this.component = componentName;
    }

    @Override
    public final boolean test(Object componentName) {
        // The cast throws ClassCastException for any non-null argument that is not a
        // ComponentName.
        return this.component.equals((ComponentName) componentName);
    }

    @Override
    public Predicate and(Predicate predicate) {
        return PredicateUtils.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateUtils.not(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateUtils.or(this, predicate);
    }

}
