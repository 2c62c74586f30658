/*
 * Error lifter that converts a native buffer into an error message value.
 */
package io.livekit.ffi;

public final class RustBufferLifter2 implements RustErrorLifter {

      @Override
      public final Object lift(RustBuffer.ByValue source) {
          return LiftHelper.lift(ErrorMessageConverter.INSTANCE, source);
      }
}
