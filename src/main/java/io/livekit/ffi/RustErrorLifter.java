/*
 * Turns an error RustBuffer into an error object; each implementation decides the object's type.
 */
package io.livekit.ffi;

public interface RustErrorLifter {
    Object lift(RustBuffer.ByValue byValue);
}
