package io.livekit.ffi;

import unnamed.ErrorBuilder;

public abstract class FfiConverterBase implements FfiConverter {
  /**
   * Static, so every subclass shares this one map.
   */
  public static final ErrorBuilder handleMap = new ErrorBuilder();
}
