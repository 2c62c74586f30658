/*
 * Lifts a returned RustBuffer into an error object by decoding it with ErrorMessageConverter.
 */
package io.livekit.ffi;

import unnamed.FfiException2;

public final class RustBufferLifter implements RustErrorLifter {

  @Override
  public final Object lift(RustBuffer.ByValue value) {
    return (FfiException2) LiftHelper.lift(ErrorMessageConverter.INSTANCE, value);
  }

}
