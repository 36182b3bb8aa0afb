/*
 * Exposes one ConstantsHolder, created at class initialization, as a process-wide static field.
 */
package unnamed;

public abstract class SharedStateHolder {

    public static final ConstantsHolder sharedState = new ConstantsHolder();

}
