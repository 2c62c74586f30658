/*
 * Abstract FfiConverter base; its static handle map also stores IncomingDataStreamManager
 * handlers.
 */
package io.livekit.ffi;

import unnamed.UniffiHandleMap;

public abstract class FfiConverterBase implements FfiConverter {
  public static final UniffiHandleMap<Object> handleMap = new UniffiHandleMap<>();
}
