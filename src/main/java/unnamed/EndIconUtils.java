/*
 * Helpers for the end icon button of a Material text input layout. They tint its drawable, map an
 * attribute index to a scale type, and set its focus, click and accessibility flags from the
 * listeners it has. Both tint helpers resolve a stateful color list against the layout's drawable
 * state followed by the button's. They then apply that single resolved color, so the icon's tint
 * reflects the layout's states as well as its own.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;
import java.util.Arrays;

public abstract class EndIconUtils {

    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            // mutate keeps the tint change from reaching other drawables that share the same
            // constant state.
            drawable = drawable.mutate();
            if (colorStateList == null || !colorStateList.isStateful()) {
                // Null clears the tint; a non-stateful list is applied as it is.
                drawable.setTintList(colorStateList);
            } else {
                // Resolve the color against the layout's state followed by the button's state.
                int[] drawableState = textInputLayout.getDrawableState();
                int[] buttonDrawableState = checkableImageButton.getDrawableState();
                int length = drawableState.length;
                // For example, a layout state of length 3 and a button state of length 2 give a
                // 5-element array with the layout's entries first.
                int[] mergedState = Arrays.copyOf(drawableState, drawableState.length + buttonDrawableState.length);
                System.arraycopy(buttonDrawableState, 0, mergedState, length, buttonDrawableState.length);
                // Only the resolved color is set, so the tint stays fixed through later state
                // changes until this method runs again.
                drawable.setTintList(ColorStateList.valueOf(colorStateList.getColorForState(mergedState, colorStateList.getDefaultColor())));
            }
            if (mode != null) {
                drawable.setTintMode(mode);
            }
        }
        // Sets the drawable back only when mutate returned a different object.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    /**
     * Indexes 0 to 6 map to the scale types below; 4 and any unknown index give CENTER.
     */
    public static ImageView.ScaleType scaleTypeFromIndex(int i) {
        switch (i) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 4:
            default:
                return ImageView.ScaleType.CENTER;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
        }
    }

    public static void applyTintIfStateful(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        // Does nothing unless there is a drawable and a stateful color list; unlike applyIconTint,
        // it never clears the tint or sets a mode.
        if (checkableImageButton.getDrawable() == null || colorStateList == null || !colorStateList.isStateful()) {
            return;
        }
        int[] drawableState = textInputLayout.getDrawableState();
        int[] buttonDrawableState = checkableImageButton.getDrawableState();
        int length = drawableState.length;
        int[] mergedState = Arrays.copyOf(drawableState, drawableState.length + buttonDrawableState.length);
        System.arraycopy(buttonDrawableState, 0, mergedState, length, buttonDrawableState.length);
        int colorForState = colorStateList.getColorForState(mergedState, colorStateList.getDefaultColor());
        Drawable drawableMutate = drawable.mutate();
        drawableMutate.setTintList(ColorStateList.valueOf(colorForState));
        // The mutated drawable is set back even when it is the same object.
        checkableImageButton.setImageDrawable(drawableMutate);
    }

    public static void updateClickability(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean hasOnClickListeners = checkableImageButton.hasOnClickListeners();
        // The button is focusable and important for accessibility when it has either listener, but
        // clickable and pressable only with a click listener.
        boolean interactive = onLongClickListener != null || hasOnClickListeners;
        checkableImageButton.setFocusable(hasOnClickListeners || (onLongClickListener != null));
        checkableImageButton.setClickable(hasOnClickListeners);
        checkableImageButton.setPressable(hasOnClickListeners);
        checkableImageButton.setLongClickable(onLongClickListener != null);
        // 1 and 2 are View.IMPORTANT_FOR_ACCESSIBILITY_YES and IMPORTANT_FOR_ACCESSIBILITY_NO.
        checkableImageButton.setImportantForAccessibility(interactive ? 1 : 2);
    }
}
