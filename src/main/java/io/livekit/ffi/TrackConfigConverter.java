/*
 * Converts TrackConfig to and from the FFI byte layout in a fixed field order: name, string map,
 * labels, description, kind, priority, source, options, enabled, muted, codec. Each nullable field
 * starts with a flag byte, 0 for null, or 1 followed by the value. read must take the fields in
 * the same order write puts them. allocationSize gives an upper bound: up to 3 UTF-8 bytes per
 * char, plus a 4-byte length prefix per string.
 */
package io.livekit.ffi;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.OperationType;
import kotlin.text.Charsets;
import unnamed.ShapeModifiers;
import kotlin.collections.builders.MapBuilder;
import unnamed.TrackConfig;

public final class TrackConfigConverter implements FfiConverter {

  public static final TrackConfigConverter INSTANCE = new TrackConfigConverter();

  @Override
  public final long allocationSize(Object value) {
    TrackConfig sq = (TrackConfig) value;
    long size = sq.name.length() * 3L + 4L;
    size = StringMapConverter.allocationSize(sq.handle) + size;

    ListConverter lists = ListConverter.INSTANCE;
    size = lists.allocationSize(sq.labels) + size;
    String description = sq.description;
    // A present optional string costs a 1-byte flag, a 4-byte length and up to 3 bytes per char,
    // so "hi" counts 2*3+5 = 11. kind and priority each cost a flag byte plus a 4-byte int.
    size = size + (description == null ? 1L : description.length() * 3L + 5L) + (sq.kind == null ? 1L : 5L) + (sq.priority == null ? 1L : 5L);
    String source = sq.source;
    size = size + (source == null ? 1L : source.length() * 3L + 5L);
    // enabled and muted each cost 1 flag byte, or 2 bytes with their value byte.
    size = lists.allocationSize(sq.options) + size + (sq.enabled == null ? 1L : 2L) + (sq.muted == null ? 1L : 2L);
    String codec = sq.codec;
    return size + (codec != null ? codec.length() * 3L + 5L : 1L);
  }

  @Override
  public final void write(Object value, ByteBuffer data) {
    try {
      TrackConfig sq = (TrackConfig) value;

      //name
      CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
      encoder.onMalformedInput(CodingErrorAction.REPORT);
      ByteBuffer encoded = encoder.encode(CharBuffer.wrap(sq.name));
      ShapeModifiers.putLengthPrefixed(encoded, data, encoded);

      StringMapConverter.write(sq.handle, data);

      ListConverter lists = ListConverter.INSTANCE;
      lists.write(sq.labels, data);

      StringConverter strings = StringConverter.INSTANCE;
      strings.write(sq.description, data);

      OperationType kind = sq.kind;
      if (kind == null) {
        data.put((byte) 0);
      } else {
        data.put((byte) 1);
        // The ordinal is shifted by one, so the first constant is written as 1; read subtracts 1
        // to recover the index.
        data.putInt(kind.ordinal() + 1);
      }

      Integer priority = sq.priority;
      if (priority == null) {
        data.put((byte) 0);
      } else {
        data.put((byte) 1);

        //priority
        data.putInt(priority.intValue());
      }

      strings.write(sq.source, data);

      lists.write(sq.options, data);

      Boolean enabled = sq.enabled;
      if (enabled == null) {
        data.put((byte) 0);
      } else {
        data.put((byte) 1);

        //enabled
        data.put(enabled.booleanValue() ? (byte) 1 : (byte) 0);
      }

      Boolean muted = sq.muted;
      if (muted == null) {
        data.put((byte) 0);
      } else {
        data.put((byte) 1);

        //muted
        data.put(muted.booleanValue() ? (byte) 1 : (byte) 0);
      }

      strings.write(sq.codec, data);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public final Object read(ByteBuffer data) {

    //name
    byte[] byteBuf = new byte[data.getInt()];
    data.get(byteBuf);
    String str1 = new String(byteBuf, Charsets.UTF_8);

    int entryCount = data.getInt();
    MapBuilder builder = new MapBuilder(entryCount);
    for (int index = 0; index < entryCount; index++) {
      byte[] keyBuf = new byte[data.getInt()];
      data.get(keyBuf);
      String key = new String(keyBuf, Charsets.UTF_8);
      byte[] valueBuf = new byte[data.getInt()];
      data.get(valueBuf);
      builder.put(key, new String(valueBuf, Charsets.UTF_8));
    }
    Map handleHolder = builder.build();

    ListConverter lists = ListConverter.INSTANCE;
    List seqList = lists.read(data);

    // The description is decoded inline: a flag byte, then a 4-byte length and that many UTF-8
    // bytes.
    String str2;
    if (data.get() == 0) {
      str2 = null;
    } else {
      byte[] strBuf = new byte[data.getInt()];
      data.get(strBuf);
      str2 = new String(strBuf, Charsets.UTF_8);
    }

    OperationType kind;
    if (data.get() == 0) {
      kind = null;
    } else {
      try {
        // A written value of 0, or one above the number of constants, gives an out-of-range index.
        // The resulting array exception is wrapped in a RuntimeException.
        kind = OperationType.values()[data.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
        throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
    }

    // The 4-byte int is read only when the flag byte is nonzero.
    Integer int1 = (data.get() == 0) ? null : Integer.valueOf(data.getInt());

    String str3;
    if (data.get() == 0) {
      str3 = null;
    } else {
      byte[] strBuf = new byte[data.getInt()];
      data.get(strBuf);
      str3 = new String(strBuf, Charsets.UTF_8);
    }

    List seqList1 = lists.read(data);
    // Each optional boolean takes a flag byte and, if set, a value byte where any nonzero value
    // counts as true.
    Boolean bool1 = (data.get() == 0) ? null : Boolean.valueOf(data.get() != 0);
    Boolean bool2 = (data.get() == 0) ? null : Boolean.valueOf(data.get() != 0);

    String str4;
    if (data.get() == 0) {
      str4 = null;
    } else {
      byte[] strBuf = new byte[data.getInt()];
      data.get(strBuf);
      str4 = new String(strBuf, Charsets.UTF_8);
    }

    return new TrackConfig(str1, handleHolder, (ArrayList) seqList, str2, kind, int1, str3, seqList1, bool1, bool2, str4);
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
