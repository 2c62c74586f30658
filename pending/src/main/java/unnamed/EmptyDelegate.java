/*
 * Shared SchemeHolder singleton that always reports dark mode, never high contrast, and returns a
 * null scheme.
 */
package unnamed;

public final class EmptyDelegate extends SchemeHolder {
    public static final EmptyDelegate INSTANCE = new EmptyDelegate();

    @Override
    public final boolean isHighContrast() {
        return false;
    }

    @Override
    public final boolean isDark() {
        return true;
    }

    @Override
    public final ProtoValue getScheme() {
        return null;
    }
}
