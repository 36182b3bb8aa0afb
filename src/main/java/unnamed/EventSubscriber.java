package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Used for running EventBus's event handling methods in a programmed way.
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface EventSubscriber {
    /** The priority of the subscriber. */
    int priority() default 0;

    /** Does the subscriber need to be sticky? */
    boolean sticky() default false;

    /** In which thread is the subscriber called? */
    ThreadMode threadMode() default ThreadMode.POSTING;
}
