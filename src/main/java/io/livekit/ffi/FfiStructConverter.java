/*
 * Converts a DataTrackInfo record to and from bytes, field by field in a fixed order: sid, name, a
 * reliable flag, an optional schema and an optional frame encoding. Strings are a 4-byte length
 * followed by UTF-8 bytes, and booleans are one byte. Each optional field starts with a presence
 * byte. The frame encoding is a 4-byte tag from 1 to 9, and only tag 9 carries a name.
 * allocationSize gives a byte budget that covers write's output, and read consumes the bytes in
 * the same order to fill a new record.
 */
package io.livekit.ffi;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import unnamed.FrameEncoding;
import kotlin.text.Charsets;
import unnamed.CoHostRole;
import unnamed.CustomRole;
import unnamed.DataTrackInfo;
import unnamed.GuestRole;
import unnamed.HostRole;
import unnamed.IllegalStateFailure;
import unnamed.ListenerRole;
import unnamed.ModeratorRole;
import unnamed.ObserverRole;
import unnamed.ParticipantRole;
import unnamed.PresenterRole;
import unnamed.ShapeModifiers;
import unnamed.SpeakerRole;

/**
 * Stateless singleton. All three methods must keep the same field order and the same tag numbers.
 */
public final class FfiStructConverter implements FfiConverter {
    public static final FfiStructConverter INSTANCE = new FfiStructConverter();

    @Override
    public final long allocationSize(Object value) {
        // A value that is not a DataTrackInfo throws ClassCastException, and a null sid or name
        // throws NullPointerException when its length is taken.
        DataTrackInfo dataTrackInfo = (DataTrackInfo)value;

        // `value.sid` is a `String`

        long sizeForField = 4L + 3L*dataTrackInfo.sid.length();
        // `value.name` is a `String`

        long sizeForField2 = 4L + 3L*dataTrackInfo.name.length();

        // Example: a 4-char sid and a 4-char name give (4 + 12) + (4 + 12) = 32 bytes.
        long stringsSize = sizeForField + sizeForField2;
        // `value.reliable` is a `Boolean`

        long sizeForField3 = 1L;
        // `value.schema` is a `ParticipantRole?`

        long sizeForField4;
        // An absent optional field costs only its 1-byte presence flag.
        if (dataTrackInfo.schema == null) {
            sizeForField4 = 1L;
        } else {

            // `value.name` is a `String`
            long sizeForField5 = 4L + 3L*dataTrackInfo.schema.name.length();
            // A present schema is sized as its name estimate, plus the variant's size from
            // ErrorConverter, plus the presence byte.
            long sizeForField6 = uniffi.livekit_datatrack.ErrorConverter.allocationSize(dataTrackInfo.schema.variant);
            long sizeForField7 = 1L;
            sizeForField4 = sizeForField5 + sizeForField6 + sizeForField7;
        }

        // `value.frameEncoding` is a `FrameEncoding?`

        long sizeForField8;
        if (dataTrackInfo.frameEncoding == null) {
            sizeForField8 = 1L;
        } else {

            FrameEncoding baseHolder = dataTrackInfo.frameEncoding;
            long sizeForField9;
            // Each of the eight fixed frame encodings is a 4-byte tag with no body.
            if (baseHolder instanceof HostRole) {
                long sizeForField10 = 0L;
                sizeForField9 = 4L + sizeForField10;
            } else if (baseHolder instanceof CoHostRole) {
                long sizeForField11 = 0L;
                sizeForField9 = 4L + sizeForField11;
            } else if (baseHolder instanceof SpeakerRole) {
                long sizeForField12 = 0L;
                sizeForField9 = 4L + sizeForField12;
            } else if (baseHolder instanceof ListenerRole) {
                long sizeForField13 = 0L;
                sizeForField9 = 4L + sizeForField13;
            } else if (baseHolder instanceof ModeratorRole) {
                long sizeForField14 = 0L;
                sizeForField9 = 4L + sizeForField14;
            } else if (baseHolder instanceof GuestRole) {
                long sizeForField15 = 0L;
                sizeForField9 = 4L + sizeForField15;
            } else if (baseHolder instanceof ObserverRole) {
                long sizeForField16 = 0L;
                sizeForField9 = 4L + sizeForField16;
            } else if (baseHolder instanceof PresenterRole) {
                long sizeForField17 = 0L;
                sizeForField9 = 4L + sizeForField17;
            } else {
                FrameEncoding baseHolder2 = dataTrackInfo.frameEncoding;
                if (baseHolder2 instanceof CustomRole) {
                    // The custom encoding is the 4-byte tag plus its name's 4 + 3 per char. A
                    // 3-char name gives 4 + 4 + 9 = 17, or 18 with the presence byte.
                    long sizeForField18 = 4L + 3L*(((CustomRole)baseHolder2)).name.length();
                    sizeForField9 = 4L + sizeForField18;
                } else {
                    throw new IllegalStateFailure(false);
                }
            }

            long sizeForField19 = 1L;
            sizeForField8 = sizeForField9 + sizeForField19;
        }

        return stringsSize + sizeForField3 + sizeForField4 + sizeForField8;
    }

    /**
     * Writes into buf from its current position, in the fixed field order. buf needs at least
     * allocationSize(value) bytes remaining.
     */
    @Override
    public final void write(Object value, ByteBuffer buf) {
        try {
        DataTrackInfo dataTrackInfo = (DataTrackInfo)value;

        // `value.sid` is a `String`

        CharsetEncoder charsetEncoder = Charsets.UTF_8.newEncoder();
        charsetEncoder.onMalformedInput(CodingErrorAction.REPORT);
        ByteBuffer byteBuffer = charsetEncoder.encode(CharBuffer.wrap(dataTrackInfo.sid));
        // encode returns a buffer at position 0 whose limit equals the encoded byte count, so
        // limit serves as the length prefix and put copies exactly those bytes.
        buf.putInt(byteBuffer.limit());
        buf.put(byteBuffer);
        // `value.name` is a `String`


        CharsetEncoder charsetEncoder2 = Charsets.UTF_8.newEncoder();
        charsetEncoder2.onMalformedInput(CodingErrorAction.REPORT);
        ByteBuffer byteBuffer2 = charsetEncoder2.encode(CharBuffer.wrap(dataTrackInfo.name));
        ShapeModifiers.putLengthPrefixed(byteBuffer2, buf, byteBuffer2);

        // `value.reliable` is a `Boolean`
        buf.put((dataTrackInfo.reliable ? (byte)1 : (byte)0));
        // `value.schema` is a `ParticipantRole?`

        if (dataTrackInfo.schema == null) {
            // An optional field begins with 0 when absent, with nothing following, or 1 when
            // present, followed by its value.
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);

            // `value.name` is a `String`

            CharsetEncoder charsetEncoder3 = Charsets.UTF_8.newEncoder();
            charsetEncoder3.onMalformedInput(CodingErrorAction.REPORT);
            ByteBuffer byteBuffer3 = charsetEncoder3.encode(CharBuffer.wrap(dataTrackInfo.schema.name));
            ShapeModifiers.putLengthPrefixed(byteBuffer3, buf, byteBuffer3);
            // The variant follows the name, and its bytes come from the same ErrorConverter that
            // allocationSize asked for the size.
            uniffi.livekit_datatrack.ErrorConverter.write(dataTrackInfo.schema.variant, buf);
        }

        // `value.frameEncoding` is a `FrameEncoding?`

        if (dataTrackInfo.frameEncoding == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);

            FrameEncoding baseHolder = (FrameEncoding)dataTrackInfo.frameEncoding;

            // Tags 1 to 8 are the fixed encodings and 9 is the named custom one; read maps these
            // same numbers back.
            if (baseHolder instanceof HostRole) {
                buf.putInt(1);
            } else if (baseHolder instanceof CoHostRole) {
                buf.putInt(2);
            } else if (baseHolder instanceof SpeakerRole) {
                buf.putInt(3);
            } else if (baseHolder instanceof ListenerRole) {
                buf.putInt(4);
            } else if (baseHolder instanceof ModeratorRole) {
                buf.putInt(5);
            } else if (baseHolder instanceof GuestRole) {
                buf.putInt(6);
            } else if (baseHolder instanceof ObserverRole) {
                buf.putInt(7);
            } else if (baseHolder instanceof PresenterRole) {
                buf.putInt(8);
            } else {
                if (baseHolder instanceof CustomRole) {
                    buf.putInt(9);

                    // `it.name` is a `String`

                    CharsetEncoder charsetEncoder4 = Charsets.UTF_8.newEncoder();
                    charsetEncoder4.onMalformedInput(CodingErrorAction.REPORT);
                    ByteBuffer byteBuffer4 = charsetEncoder4.encode(CharBuffer.wrap(((CustomRole) baseHolder).name));
                    ShapeModifiers.putLengthPrefixed(byteBuffer4, buf, byteBuffer4);
                } else {
                    // Null cannot reach this point; only a FrameEncoding subtype not listed above
                    // can.
                    throw new IllegalStateFailure(false);
                }

            }
        }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // Reads in the order write emits: two length-prefixed strings, a boolean byte, then two
        // optional fields.
        byte[] byteArray = new byte[buf.getInt()];buf.get(byteArray);
        String sid = new String(byteArray, Charsets.UTF_8);
        byte[] byteArray2 = new byte[buf.getInt()];buf.get(byteArray2);
        String name = new String(byteArray2, Charsets.UTF_8);
        // Any nonzero byte reads as true, not just 1.
        boolean reliable = (buf.get()) != 0;
        // A zero presence byte yields null and reads nothing more; otherwise TaggedValueConverter
        // reads the schema from buf.
        ParticipantRole schema = (buf.get()) == 0 ? null : TaggedValueConverter.INSTANCE.read(buf);
        // Stays null when the presence byte is 0.
        FrameEncoding frameEncoding = null;
        if ((buf.get()) != 0) {
            switch (buf.getInt()) {
                case 1: {
                    // Fixed encodings resolve to their shared INSTANCE objects, so after a round
                    // trip they compare equal by identity.
                    frameEncoding = HostRole.INSTANCE;
                    break;
                }
                case 2: {
                    frameEncoding = CoHostRole.INSTANCE;
                    break;
                }
                case 3: {
                    frameEncoding = SpeakerRole.INSTANCE;
                    break;
                }
                case 4: {
                    frameEncoding = ListenerRole.INSTANCE;
                    break;
                }
                case 5: {
                    frameEncoding = ModeratorRole.INSTANCE;
                    break;
                }
                case 6: {
                    frameEncoding = GuestRole.INSTANCE;
                    break;
                }
                case 7: {
                    frameEncoding = ObserverRole.INSTANCE;
                    break;
                }
                case 8: {
                    frameEncoding = PresenterRole.INSTANCE;
                    break;
                }
                case 9: {
                    byte[] byteArray3 = new byte[buf.getInt()];buf.get(byteArray3);
                    String roleName = new String(byteArray3, Charsets.UTF_8);
                    frameEncoding = new CustomRole(roleName);
                    break;
                }
                default: {
                    // An unknown tag fails after the presence byte and the tag have been consumed.
                    throw new RuntimeException("invalid enum value, something is very wrong!!");
                }

            }
        }
        // The fields are set only after every part has been read, so a failed read builds no
        // record.
        DataTrackInfo dataTrackInfo = new DataTrackInfo();


        dataTrackInfo.sid = sid;
        dataTrackInfo.name = name;
        dataTrackInfo.reliable = reliable;
        dataTrackInfo.schema = schema;
        dataTrackInfo.frameEncoding = frameEncoding;

        return dataTrackInfo;
    }

    // Rethrows checked exceptions (such as encoding failures) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
