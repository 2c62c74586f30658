/*
 * Converts RoomOptions to and from the FFI byte layout. Fields go in a fixed order: name, string
 * map, tag list, token, sessionId, region, maxRetries, adaptive, extra. read must consume them in
 * exactly the order write emits them. allocationSize returns an upper bound on the buffer size: up
 * to 3 UTF-8 bytes per UTF-16 char, plus a 4-byte length prefix per string. Nullable fields take a
 * flag byte, 0 for null, or 1 followed by the value.
 */
package io.livekit.ffi;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Map;

import kotlin.text.Charsets;
import unnamed.CountEntry;
import unnamed.ShapeModifiers;
import kotlin.collections.CollectionsKt;
import unnamed.RoomOptions;
import unnamed.SampleMath;
import kotlin.collections.builders.MapBuilder;

public final class RoomOptionsConverter implements FfiConverter {

  public static final RoomOptionsConverter INSTANCE = new RoomOptionsConverter();

  @Override
  public final long allocationSize(Object value) {
    RoomOptions sq = (RoomOptions) value;
    // The name costs a 4-byte length plus up to 3 bytes per char, so "room" counts 4*3+4 = 16.
    long size = sq.name.length() * 3L + 4L;
    size = StringMapConverter.allocationSize(sq.handle) + size;

    // Each tag: length prefix plus up to 3 bytes per UTF-16 char.
    Iterable tags = sq.tags;
    ArrayList itemSizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));
    for (String elementsItem : (Iterable<String>) tags) {
      long itemSize = elementsItem.length() * 3L + 4L;
      itemSizes.add(new CountEntry(itemSize));
    }
    // The extra 4 bytes are the list count. Example: tags "ab" and "c" give 10 + 7 + 4 = 21.
    size = SampleMath.sum(itemSizes) + 4L + size;

    StringConverter strings = StringConverter.INSTANCE;
    size = strings.allocationSize(sq.token) + size;
    size = strings.allocationSize(sq.sessionId) + size;
    // maxRetries costs 1 flag byte, or 1+8 with its long. adaptive costs 1 byte, or 2 with its
    // value byte.
    size = strings.allocationSize(sq.region) + size + (sq.maxRetries == null ? 1L : 9L) + (sq.adaptive != null ? 2L : 1L);
    return strings.allocationSize(sq.extra) + size;
  }

  @Override
  public final void write(Object value, ByteBuffer data) {
    try {
      RoomOptions sq = (RoomOptions) value;

      //name
      CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
      encoder.onMalformedInput(CodingErrorAction.REPORT);
      ByteBuffer encoded = encoder.encode(CharBuffer.wrap(sq.name));
      ShapeModifiers.putLengthPrefixed(encoded, data, encoded);

      StringMapConverter.write(sq.handle, data);

      //tags
      ArrayList tags = sq.tags;
      // The count comes first so read can size its list before reading the items.
      data.putInt(tags.size());
      for (String elementsItem : (ArrayList<String>) tags) {
        ByteBuffer tmp = ShapeModifiers.encode(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, elementsItem);
        ShapeModifiers.putLengthPrefixed(tmp, data, tmp);
      }

      StringConverter strings = StringConverter.INSTANCE;
      strings.write(sq.token, data);
      strings.write(sq.sessionId, data);
      strings.write(sq.region, data);

      CountEntry maxRetries = sq.maxRetries;
      if (maxRetries == null) {
        // Null is written as a single 0 byte with no payload.
        data.put((byte) 0);
      } else {
        data.put((byte) 1);
        data.putLong(maxRetries.value);
      }

      Boolean adaptive = sq.adaptive;
      if (adaptive == null) {
        data.put((byte) 0);
      } else {
        data.put((byte) 1);
        data.put(adaptive.booleanValue() ? (byte) 1 : (byte) 0);
      }

      strings.write(sq.extra, data);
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

    // The map is decoded inline as a count followed by length-prefixed UTF-8 key and value pairs.
    // This must match what StringMapConverter.write emits.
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

    //tags
    int iSize = data.getInt();
    ArrayList sequenceList = new ArrayList<>(iSize);
    for (int index = 0; index < iSize; index++) {
      byte[] itemBuf = new byte[data.getInt()];
      data.get(itemBuf);
      sequenceList.add(new String(itemBuf, Charsets.UTF_8));
    }

    StringConverter strings = StringConverter.INSTANCE;
    // token, sessionId and region are read in the same order write emits them.
    String str2 = strings.read(data);
    String str3 = strings.read(data);
    String str4 = strings.read(data);
    // The flag byte is read first, and the 8-byte long is read only when the flag is nonzero,
    // which keeps later fields in step.
    CountEntry uByte = (data.get() == 0) ? null : new CountEntry(data.getLong());
    // adaptive takes a flag byte and, if set, a value byte where any nonzero value counts as true.
    Boolean bool1 = (data.get() == 0) ? null : Boolean.valueOf(data.get() != 0);
    String str5 = strings.read(data);

    return new RoomOptions(str1, handleHolder, sequenceList, str2, str3, str4, uByte, bool1, str5);
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
