/*
 * Lifts and lowers a byte stream's metadata by handing each field to the string, optional-count,
 * map and enum converters in one fixed sequence. allocationSize must cover every byte that write
 * puts, because LiftHelper.lower sizes the buffer from it. read must consume the fields in exactly
 * the sequence write produced them, or LiftHelper.lift finds leftover bytes and throws.
 */
package io.livekit.ffi;

import java.nio.ByteBuffer;

import kotlin.collections.builders.MapBuilder;
import unnamed.ByteStreamInfo;
import unnamed.CipherMode;
import unnamed.CountEntry;

/**
 * Converts ByteStreamInfo, field by field in declaration order: id, topic, timestampMs, optional
 * totalLength, attributes, mimeType, name, encryptionType.
 */
public final class ByteStreamInfoConverter implements FfiConverter {
    public static final ByteStreamInfoConverter INSTANCE = new ByteStreamInfoConverter();

    private ByteStreamInfoConverter() {
    }

    @Override
    public long allocationSize(Object value) {
        ByteStreamInfo info = (ByteStreamInfo) value;
        StringReader2 strings = StringReader2.INSTANCE;
        // The 8L is the timestamp's fixed putLong width. For example, id "ab" gives 2*3+4 = 10 and
        // topic "x" gives 7, so 25 bytes are counted before totalLength.
        return strings.allocationSize(info.id) + strings.allocationSize(info.topic) + 8L
                + OptionalCountConverter.INSTANCE.allocationSize(info.totalLength)
                + StringMapConverter.allocationSize(info.attributes) + strings.allocationSize(info.mimeType)
                + strings.allocationSize(info.name) + EnumConverter.INSTANCE.allocationSize(info.encryptionType);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        ByteStreamInfo info = (ByteStreamInfo) value;
        StringReader2 strings = StringReader2.INSTANCE;
        strings.write(info.id, buf);
        strings.write(info.topic, buf);
        buf.putLong(info.timestampMs);
        OptionalCountConverter.INSTANCE.write(info.totalLength, buf);
        StringMapConverter.write(info.attributes, buf);
        strings.write(info.mimeType, buf);
        strings.write(info.name, buf);
        EnumConverter.INSTANCE.write(info.encryptionType, buf);
    }

    @Override
    public ByteStreamInfo read(ByteBuffer buf) {
        StringReader2 strings = StringReader2.INSTANCE;
        ByteStreamInfo info = new ByteStreamInfo();
        info.id = strings.read(buf);
        info.topic = strings.read(buf);
        info.timestampMs = buf.getLong();
        info.totalLength = OptionalCountConverter.INSTANCE.read(buf);
        // The attributes are read inline, mirroring StringMapConverter.write: a 4-byte entry
        // count, then the key and value of each entry.
        int entryCount = buf.getInt();
        MapBuilder attributes = new MapBuilder(entryCount);
        for (int i = 0; i < entryCount; i++) {
            // Java evaluates arguments left to right, so the key is read before its value,
            // matching the order write used.
            attributes.put(strings.read(buf), strings.read(buf));
        }
        info.attributes = attributes.build();
        info.mimeType = strings.read(buf);
        info.name = strings.read(buf);
        info.encryptionType = (CipherMode) EnumConverter.INSTANCE.read(buf);
        return info;
    }
}
