package unnamed;

public abstract class FfiException2 extends Exception {

  /**
   * One sink shared by every subclass, created when the class loads.
   */
  public static final io.livekit.ffi.H errorSink = new io.livekit.ffi.H();

  public FfiException2(String msg) {
    super(msg);
  }
}
