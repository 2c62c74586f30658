/*
 * Abstract FfiConverter base with one static handle map shared by its subclasses.
 */
package io.livekit.ffi;

import unnamed.UniffiHandleMap;

public abstract class FfiCallbackConverterBase implements FfiConverter {
  public static final UniffiHandleMap<Object> handleMap = new UniffiHandleMap<>();
}
