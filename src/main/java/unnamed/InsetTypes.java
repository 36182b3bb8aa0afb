package unnamed;

import androidx.core.view.WindowInsetsCompat;

/**
 * Inset type masks the IME insets callback reads: the keyboard, and the bars it is measured
 * against.
 */
public final class InsetTypes {
    public static final int IME = WindowInsetsCompat.Type.ime();
    public static final int OTHER = WindowInsetsCompat.Type.systemBars();

    private InsetTypes() {
    }
}
