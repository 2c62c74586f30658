/*
 * Resolves theme attributes to colour state lists and drawables. When an attribute holds a
 * resource reference, the referenced resource is loaded through ContextCompat or
 * AppCompatResources; otherwise the typed array's own getter reads the value. isLargeFont reports
 * whether the user's font scale is at least 1.3.
 */
package unnamed;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public abstract class ThemeResourceHelper {
    /**
     * Works like resolveColorStateList, but reads the attribute through a TintTypedArray and falls
     * back to that wrapper's getColorStateList.
     */
    public static ColorStateList resolveThemeColorStateList(Context context, TintTypedArray backupRequest2, int i) {
        TypedArray typedArray = (TypedArray) backupRequest2.getWrappedTypeArray();
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            // A resource id of 0 means the attribute holds an inline value rather than a
            // reference, so the fallback getter reads it instead.
            if (resourceId != 0) {
                ColorStateList loadColorStateList = ContextCompat.getColorStateList(context, resourceId);
                // A null result from the id lookup also drops to the fallback getter rather than
                // being returned.
                if (loadColorStateList != null) {
                    return loadColorStateList;
                }
            }
        }
        return backupRequest2.getColorStateList(i);
    }

    public static ColorStateList resolveColorStateList(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList loadColorStateList = ContextCompat.getColorStateList(context, resourceId);
                if (loadColorStateList != null) {
                    return loadColorStateList;
                }
            }
        }
        return typedArray.getColorStateList(i);
    }

    public static Drawable resolveDrawable(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            Drawable drawable;
            // AppCompatResources lets vector and other compat drawables load on older platform
            // versions; a null result falls through to the typed array.
            if (resourceId != 0 && (drawable = AppCompatResources.getDrawable(context, resourceId)) != null) {
                return drawable;
            }
        }
        return typedArray.getDrawable(i);
    }

    public static boolean isLargeFont(Context context) {
        // For example, a fontScale of 1.3 returns true and 1.15 returns false.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }
}
