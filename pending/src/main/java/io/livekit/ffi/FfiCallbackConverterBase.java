package io.livekit.ffi;

import unnamed.ErrorBuilder;

public abstract class FfiCallbackConverterBase implements FfiConverter {
  /**
   * Static, so this one map is shared by every subclass.
   */
  public static final ErrorBuilder handleMap = new ErrorBuilder();
}
