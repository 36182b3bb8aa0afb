package android.support.v4.app;

/**
 * Stand-in for the old support-library Fragment name. ARouter 1.5.2's route processor looks the
 * type up by this name (Gradle's Jetifier would have rewritten it); nothing extends it.
 */
public class Fragment {
}
