/*
 * Abstract FfiConverter base for streams, with its own separate static handle map.
 */
package io.livekit.ffi;

import unnamed.UniffiHandleMap;

public abstract class FfiStreamConverterBase implements FfiConverter {
  public static final UniffiHandleMap<Object> handleMap = new UniffiHandleMap<>();
}
