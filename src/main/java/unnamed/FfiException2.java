/*
 * Abstract checked exception carrying a message, with one shared static RustBufferLifter.
 */
package unnamed;

public abstract class FfiException2 extends Exception {

  public static final io.livekit.ffi.RustBufferLifter errorSink = new io.livekit.ffi.RustBufferLifter();

  public FfiException2(String msg) {
    super(msg);
  }
}
