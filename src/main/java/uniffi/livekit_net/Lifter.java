/*
 * Turns a RustBuffer into a Java object.
 */
package uniffi.livekit_net;

public interface Lifter {
    Object lift(RustBuffer.ByValue value);
}
