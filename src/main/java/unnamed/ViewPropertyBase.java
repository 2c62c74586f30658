/*
 * Sets a view's visibility by writing the hidden mViewFlags field through reflection, while the
 * small helper classes forward to View's own setters. The reflected Field is looked up once and
 * cached in static fields shared by every instance.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;

/**
 * The transition library's package-private ViewUtils base and its Api29Impl helpers, which the copy
 * (LayerTypeCompat) extends and calls.
 */
public class ViewPropertyBase {
    private static Field viewFlagsField;
    private static boolean viewFlagsFieldFetched;

    /** Sets the view's visibility bits directly through the hidden mViewFlags field. */
    public void setLayerType(View view, int visibility) {
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
            }
            // Set after any outcome, so a missing field is not looked up again and later calls do
            // nothing.
            viewFlagsFieldFetched = true;
        }
        if (viewFlagsField != null) {
            try {
                int viewFlags = viewFlagsField.getInt(view);
                // ~12 clears the two bits that VISIBLE (0), INVISIBLE (4) and GONE (8) occupy;
                // flags 0x1D with 4 give (0x1D & ~12) | 4 = 0x15. Any other bits in visibility
                // would land in unrelated flags.
                viewFlagsField.setInt(view, (viewFlags & ~12) | visibility);
            } catch (IllegalAccessException ignored) {
            }
        }
    }
}

final class ViewLayerTypeHelper {
    private ViewLayerTypeHelper() {
    }

    static void setLayerType(View view, int visibility) {
        // Forwards to setTransitionVisibility; the argument is a visibility, whatever the method's
        // name.
        view.setTransitionVisibility(visibility);
    }
}

final class ViewBoundsHelper {
    private ViewBoundsHelper() {
    }

    static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}

final class ViewMatrixHelper {
    private ViewMatrixHelper() {
    }

    static void setAnimationMatrix(View view, Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }

    static void setInverseMatrix(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }
}
