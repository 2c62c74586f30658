/*
 * Sets a View's layer type, bounds and matrices through helper calls. Each setter has a static
 * flag, shared by all instances, that starts true. The flag is cleared when the helper throws
 * NoSuchMethodError. Once a flag is false, its setter silently does nothing for the rest of the
 * process, because nothing shown here sets it back.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;

public class LayerTypeCompat extends ViewPropertyBase {

    public static boolean canSetAnimationMatrix = true;
    public static boolean canSetInverseMatrix = true;
    public static boolean canSetLeftTopRightBottom = true;
    public static boolean canSetLayerType = true;

    @Override
    public void setLayerType(View view, int layerType) {
        // API 28 goes through the base implementation; elsewhere call directly until the method turns out missing
        if (Build.VERSION.SDK_INT == 28) {
            super.setLayerType(view, layerType);
        } else if (LayerTypeCompat.canSetLayerType) {
            try {
                ViewLayerTypeHelper.setLayerType(view, layerType);
            } catch (NoSuchMethodError noSuchMethodError) {
                // From here on, every setLayerType call outside API 28 skips the helper and does
                // nothing.
                canSetLayerType = false;
            }
        }
    }

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        if (LayerTypeCompat.canSetLeftTopRightBottom) {
            try {
                ViewBoundsHelper.setLeftTopRightBottom(view, left, top, right, bottom);
            } catch (NoSuchMethodError noSuchMethodError) {
                // After the first failure, every later bounds update is ignored without any error.
                canSetLeftTopRightBottom = false;
            }
        }
    }

    public void setAnimationMatrix(View view, Matrix matrix) {
        if (LayerTypeCompat.canSetAnimationMatrix) {
            try {
                ViewMatrixHelper.setAnimationMatrix(view, matrix);
            } catch (NoSuchMethodError noSuchMethodError) {
                canSetAnimationMatrix = false;
            }
        }
    }

    public void setInverseMatrix(View view, Matrix matrix) {
        if (LayerTypeCompat.canSetInverseMatrix) {
            try {
                ViewMatrixHelper.setInverseMatrix(view, matrix);
            } catch (NoSuchMethodError noSuchMethodError) {
                // setAnimationMatrix and setInverseMatrix share one helper class but keep separate
                // flags, so one can fail while the other still runs.
                canSetInverseMatrix = false;
            }
        }
    }

}
