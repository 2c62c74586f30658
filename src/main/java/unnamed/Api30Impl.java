// For the bundled copy of WindowInsetsCompat: the served WindowInsetsCompat.Impl30 is package-private.
package unnamed;

import android.view.WindowInsets;

public class Api30Impl extends WindowInsetsImpl30 {
    public static final WindowInsetsCompat CONSUMED = WindowInsetsCompat.toWindowInsetsCompat(null, WindowInsets.CONSUMED);

    public Api30Impl(WindowInsetsCompat host, WindowInsets windowInsets) {
        super(host, windowInsets);
    }
}
