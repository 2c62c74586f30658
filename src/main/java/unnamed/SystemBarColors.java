package unnamed;

/**
 * androidx.activity's SystemBarStyle as the EdgeToEdgeStyle copy reads it: its light and dark scrim
 * colours (the served class keeps both private).
 */
public final class SystemBarColors {
    public final int lightColor;
    public final int darkColor;

    public SystemBarColors(final int lightColor, final int darkColor) {
        this.lightColor = lightColor;
        this.darkColor = darkColor;
    }
}
