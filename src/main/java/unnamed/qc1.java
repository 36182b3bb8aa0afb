package unnamed;

import androidx.core.view.WindowInsetsCompat;

/**
 * Inset type masks of the keyboard callback: a is the keyboard (IME), b the system bars that stay.
 */
public final class qc1 {
    public static final int a = WindowInsetsCompat.Type.ime();
    public static final int b = WindowInsetsCompat.Type.systemBars();
}
