// For the bundled copy of WindowInsetsCompat: the served WindowInsetsCompat.Impl28 is package-private.
package unnamed;

import android.view.WindowInsets;

import java.util.Objects;

public class Api28Impl extends StableInsetsWindowInsets {
    public Api28Impl(WindowInsetsCompat host, WindowInsets windowInsets) {
        super(host, windowInsets);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Api28Impl)) return false;
        // Equality rests only on the wrapped platform insets, compared by Objects.equals; the host
        // WindowInsetsCompat is not compared.
        return Objects.equals(windowInsets, ((Api28Impl) o).windowInsets);
    }

    @Override
    public int hashCode() {
        // Hashes the same wrapped insets that equals compares, so equal wrappers hash alike.
        return windowInsets.hashCode();
    }
}
