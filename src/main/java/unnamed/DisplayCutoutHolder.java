/*
 * Value wrapper around a DisplayCutout. Equality and hashing are delegated to the wrapped cutout,
 * and toString labels the result as a DisplayCutoutCompat.
 */
package unnamed;

import android.view.DisplayCutout;

import java.util.Objects;

public final class DisplayCutoutHolder {
    public final DisplayCutout cutout;

    public DisplayCutoutHolder(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass() rather than using instanceof means only two DisplayCutoutHolder
        // objects can ever be equal. Objects.equals lets two null cutouts match.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        DisplayCutoutHolder other = (DisplayCutoutHolder) o;
        return Objects.equals(this.cutout, other.cutout);
    }

    @Override public final int hashCode() {
        return cutout.hashCode();
    }

    @Override public final String toString() {
        return "DisplayCutoutCompat{" + cutout + "}";
    }

}
