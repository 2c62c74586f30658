package unnamed;

// For the bundled copy of androidx.core's font request worker (FontRequestWorker): the typeface
// maker that the served androidx.core.graphics.TypefaceCompat keeps private.
public final class TypefaceCompat {
    public static final TypefaceFactory impl = new TypefaceFactory();

    private TypefaceCompat() {
    }
}
