package unnamed;

public interface TargetConfig extends OptionConfig {
   CaptureOption TARGET_NAME = new CaptureOption("camerax.core.target.name", String.class, null);
   CaptureOption TARGET_CLASS = new CaptureOption("camerax.core.target.class", Class.class, null);
}
