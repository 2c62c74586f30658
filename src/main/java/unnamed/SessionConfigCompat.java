// CameraX's private SessionConfigurationCompat.SessionConfigurationCompatImpl, which camera-camera2 keeps package-private.
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.params.InputConfigurationCompat;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The accessors read a camera session configuration; the two setters set its session parameters
 * and its input configuration.
 */
public interface SessionConfigCompat {
    /**
     * Typed as Object, so callers cast to the concrete configuration they expect.
     */
    Object getConfiguration();

    int getSessionType();

    InputConfigurationCompat getInputConfiguration();

    Executor getExecutor();

    CameraCaptureSession.StateCallback getStateCallback();

    /**
     * Outputs come wrapped as OutputConfigHolder.
     */
    List<OutputConfigHolder> getOutputConfigurations();

    void setSessionParameters(CaptureRequest parameters);

    void setInputConfiguration(InputConfigurationCompat inputConfig);
}
