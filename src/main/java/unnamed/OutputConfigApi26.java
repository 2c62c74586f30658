// CameraX's package-private OutputConfigurationCompatApi26Impl (wrapping OutputConfigParams26), which extends the API 24 impl (OutputConfigBase) and reads its parameters the same way.
package unnamed;

public class OutputConfigApi26 extends OutputConfigBase {
    public OutputConfigApi26(Object obj) {
        super(obj);
    }
}
