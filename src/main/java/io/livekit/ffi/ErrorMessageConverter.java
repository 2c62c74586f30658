/*
 * Converts ErrorMessageException to and from the FFI byte layout. The layout is a 4-byte variant
 * tag of 1, followed by the message as length-prefixed UTF-8. read accepts only tag 1 and rejects
 * any other value before reading further.
 */
package io.livekit.ffi;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;
import unnamed.ErrorMessageException;
import unnamed.ShapeModifiers;

public final class ErrorMessageConverter implements FfiConverter {

  public static final ErrorMessageConverter INSTANCE = new ErrorMessageConverter();

  // Enum tag, length prefix and up to 3 bytes per UTF-16 char.
  @Override
  public final long allocationSize(Object value) {
    // Example: the message "abc" reserves 3*3+8 = 17 bytes. This is an upper bound, because UTF-8
    // needs at most 3 bytes per UTF-16 char.
    return ((ErrorMessageException) value).message.length() * 3L + 8L;
  }

  @Override
  public final void write(Object value, ByteBuffer data) {
    try {
      ErrorMessageException error = (ErrorMessageException) value;
      data.putInt(1);

      //error_message
      CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
      // REPORT makes encode throw on an unpaired surrogate instead of replacing it. That checked
      // exception is rethrown unwrapped through sneakyThrow.
      encoder.onMalformedInput(CodingErrorAction.REPORT);
      ByteBuffer encoded = encoder.encode(CharBuffer.wrap(error.message));
      ShapeModifiers.putLengthPrefixed(encoded, data, encoded);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public final Object read(ByteBuffer data) {
    if (data.getInt() != 1) {
      throw new RuntimeException("invalid error enum value, something is very wrong!!");
    }

    //error_message
    byte[] byteBuf = new byte[data.getInt()];
    data.get(byteBuf);
    String str1 = new String(byteBuf, Charsets.UTF_8);

    return new ErrorMessageException(str1);
  }

  /**
   * The cast to T is erased at runtime, so any Throwable is rethrown as is, without wrapping, from
   * methods that declare no checked exceptions.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
