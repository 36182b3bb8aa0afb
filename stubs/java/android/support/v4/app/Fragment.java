package android.support.v4.app;

/**
 * Stand-in for the old support-library Fragment name. ARouter 1.5.2's route processor (run by
 * kapt, not jetified) looks the type up by this name and stops without it; nothing extends it.
 */
public class Fragment {
}
