/*
 * Static helpers that read colors from the current theme. getThemeColor reads one attribute as a
 * color, getThemeColorStateList reads it as a color list, and getDisabledColor takes the
 * disabled-state color from that list or derives one by scaling the theme color's alpha. The
 * lookups share attrIdBuffer, a single static array that each one overwrites before use.
 * getDisabledColor keeps a TypedValue per thread.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeColorUtils
{
    /**
     * Holds one TypedValue per thread, created the first time getDisabledColor needs it on that
     * thread.
     */
    public static final ThreadLocal typedValueCache;
    public static final int[] disabledStateSet;
    public static final int[] focusedStateSet;
    public static final int[] pressedStateSet;
    public static final int[] checkedStateSet;
    public static final int[] emptyStateSet;
    /**
     * A one-slot array reused as the attribute list for obtainStyledAttributes; each lookup writes
     * its attribute into slot 0 first.
     */
    public static final int[] attrIdBuffer;
    
    static {
        typedValueCache = new ThreadLocal();
        disabledStateSet = new int[] { -16842910 };
        focusedStateSet = new int[] { 16842908 };
        pressedStateSet = new int[] { 16842919 };
        checkedStateSet = new int[] { 16842912 };
        emptyStateSet = new int[0];
        attrIdBuffer = new int[1];
    }
    
    /**
     * Only checks whether the theme defines windowActionBar. recycle in finally runs on the early return
     * too.
     */
    public static void checkStyleAttribute(final View view, final Context context) {
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(androidx.appcompat.R.styleable.AppCompatTheme);
        try {
            if (obtainStyledAttributes.hasValue(androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar)) {
                return;
            }
            view.getClass().toString();
        }
        finally {
            obtainStyledAttributes.recycle();
        }
    }
    
    /**
     * If the attribute yields a stateful color list, returns the list's color for
     * disabledStateSet, falling back to its default color. Otherwise it resolves a theme float,
     * reads the attribute's plain color, and multiplies that color's alpha by the float. For
     * example, alpha 255 and a factor of 0.38 give round(96.9) = 97.
     */
    public static int getDisabledColor(final Context context, final int attr) {
        final ColorStateList themeColorStateList = getThemeColorStateList(context, attr);
        int defaultColor;
        if (themeColorStateList != null && themeColorStateList.isStateful()) {
            defaultColor = themeColorStateList.getColorForState(ThemeColorUtils.disabledStateSet, themeColorStateList.getDefaultColor());
        }
        else {
            TypedValue value = (TypedValue) ThemeColorUtils.typedValueCache.get();
            if (value == null) {
                final TypedValue typedValue = new TypedValue();
                ThemeColorUtils.typedValueCache.set(typedValue);
                value = typedValue;
            }
            context.getTheme().resolveAttribute(16842803, value, true);
            final float disabledAlpha = value.getFloat();
            final int themeColor = getThemeColor(context, attr);
            return androidx.core.graphics.ColorUtils.setAlphaComponent(themeColor, Math.round(Color.alpha(themeColor) * disabledAlpha));
        }
        return defaultColor;
    }
    
    /**
     * Returns 0 when the attribute has no color, because 0 is the default passed to getColor.
     * recycle in the finally block runs even when getColor throws.
     */
    public static int getThemeColor(final Context context, final int attr) {
        final int[] attrIdBuffer = ThemeColorUtils.attrIdBuffer;
        attrIdBuffer[0] = attr;
        // With a null attribute set, the attribute is read from the context's theme.
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, attrIdBuffer);
        try {
            return obtainStyledAttributes.getColor(0, 0);
        }
        finally {
            obtainStyledAttributes.recycle();
        }
    }
    
    /**
     * A resource-id color list loaded through AppCompatResources takes priority. If the id is 0 or
     * that lookup gives null, TypedArray's own getColorStateList is used, which can return null.
     */
    public static ColorStateList getThemeColorStateList(final Context context, final int attr) {
        final int[] attrIdBuffer = ThemeColorUtils.attrIdBuffer;
        attrIdBuffer[0] = attr;
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, attrIdBuffer);
        try {
            ColorStateList colorStateList;
            if (obtainStyledAttributes.hasValue(0)) {
                final int resourceId = obtainStyledAttributes.getResourceId(0, 0);
                if (resourceId != 0 && (colorStateList = androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, resourceId)) != null) {
                    return colorStateList;
                }
            }
            return obtainStyledAttributes.getColorStateList(0);
        }
        finally {
            obtainStyledAttributes.recycle();
        }
    }
}
