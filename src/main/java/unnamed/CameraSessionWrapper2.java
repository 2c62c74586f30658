/*
 * Builds a camera2 SessionConfiguration from the given output holders and exposes it through the
 * SessionConfigCompat interface. The constructor turns the holders into platform output
 * configurations, reads them back from the built configuration, and wraps each one in a class
 * picked by SDK level, collecting the results in an immutable list. Every other getter and setter
 * forwards to the single SessionConfiguration, and equality and hashing depend on it alone.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Build;

import androidx.camera.camera2.internal.compat.params.InputConfigurationCompat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

// Backed by a SessionConfiguration; each output configuration is wrapped for the running SDK level.
public final class CameraSessionWrapper2 implements SessionConfigCompat {

    public final SessionConfiguration sessionConfig;

    /**
     * Fixed at construction. Its positions match sessionConfig.getOutputConfigurations(), with a
     * null holder wherever the platform list held null.
     */
    public final List<OutputConfigHolder> outputConfigs;

    public CameraSessionWrapper2(ArrayList outputCfgHolders,
                                 SerialExecutor3 executor,
                                 CameraCaptureSession.StateCallback callback) {
        // Session type 0 is SessionConfiguration.SESSION_REGULAR. The executor and callback given
        // here are the ones getExecutor and getStateCallback later return.
        sessionConfig = new SessionConfiguration(0, OutputConfigUtils.toOutputConfigs(outputCfgHolders), executor, callback);

        List<OutputConfiguration> outputs = sessionConfig.getOutputConfigurations();
        List<OutputConfigHolder> outputWrappers = new ArrayList<>(outputs.size());

        for (OutputConfiguration cfg : outputs) {
            OutputConfigHolder holder;
            if (cfg == null) {
                holder = null;
            } else {
                int sdk = Build.VERSION.SDK_INT;
                // Thresholds are checked from the highest down, so an API 30 device takes the
                // second branch and an API 27 device the third.
                ConfigWrapperBase impl = sdk >= 33 ? new OutputConfigurationImpl(cfg)
                        : sdk >= 28 ? new OutputConfigWrapper2(new OutputConfigWrapper(cfg))
                        : sdk >= 26 ? new OutputConfigApi26(new OutputConfigParams26(cfg))
                        : new OutputConfigBase(new OutputConfigParamsBase(cfg));
                holder = new OutputConfigHolder(impl);
            }
            outputWrappers.add(holder);
        }

        // Wrapped read-only, so callers of getOutputConfigurations cannot add or remove holders.
        outputConfigs = Collections.unmodifiableList(outputWrappers);
    }

    @Override
    public Object getConfiguration() {
        return sessionConfig;
    }

    @Override
    public int getSessionType() {
        return sessionConfig.getSessionType();
    }

    @Override
    public InputConfigurationCompat getInputConfiguration() {
        return InputConfigurationCompat.wrap(sessionConfig.getInputConfiguration());
    }

    @Override
    public Executor getExecutor() {
        return sessionConfig.getExecutor();
    }

    @Override
    public CameraCaptureSession.StateCallback getStateCallback() {
        return sessionConfig.getStateCallback();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CameraSessionWrapper2)) {
            return false;
        }

        final CameraSessionWrapper2 other = (CameraSessionWrapper2) obj;
        // Only the wrapped configuration is compared. The holder list was built from it in the
        // constructor, so it is not checked separately.
        return Objects.equals(sessionConfig, other.sessionConfig);
    }

    @Override
    public int hashCode() {
        return sessionConfig.hashCode();
    }

    @Override
    public List<OutputConfigHolder> getOutputConfigurations() {
        return outputConfigs;
    }

    @Override
    public void setSessionParameters(CaptureRequest parameters) {
        sessionConfig.setSessionParameters(parameters);
    }

    @Override
    public void setInputConfiguration(InputConfigurationCompat inputCfgWrapper) {
        // The compat argument must wrap a platform InputConfiguration, or the cast throws
        // ClassCastException.
        sessionConfig.setInputConfiguration((InputConfiguration) inputCfgWrapper.unwrap());
    }
}
