/*
 * Converts a family of FfiException variants to and from bytes. Each variant is tagged by a 4-byte
 * number from 1 to 15. allocationSize estimates how many bytes write will need, write emits the
 * tag and then the variant's fields, and read consumes a tag and rebuilds a fresh exception from
 * the fields that follow. Three variants carry a UTF-8 message. The mismatch variant carries two
 * enum values, each stored as ordinal plus one. All other variants are the tag alone. The three
 * methods must agree on tag numbers and field order, or later reads from the same buffer go out of
 * step.
 */
package io.livekit.ffi;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import unnamed.AbortedException;
import unnamed.BlankMessageException;
import unnamed.BlankMessageException2;
import unnamed.CancelledException;
import unnamed.CipherMode;
import kotlin.text.Charsets;
import unnamed.DisposedException;
import unnamed.EmptyMessageException;
import unnamed.EmptyMessageException2;
import unnamed.ExpectedMismatch;
import unnamed.FfiException;
import unnamed.IllegalStateFailure;
import unnamed.InternalStateException;
import unnamed.InvalidArgumentException;
import unnamed.MessageException1;
import unnamed.MessageException2;
import unnamed.MessageException3;
import unnamed.NotFoundException;
import unnamed.PermissionException;
import unnamed.ShapeModifiers;

/**
 * Holds no state. Every variant's tag must be the same number in allocationSize, write and read,
 * and write's field order must match read's.
 */
public final class FfiErrorConverter implements FfiConverter {
    /**
     * Single shared instance; since the class has no fields, one instance serves all callers.
     */
    public static final FfiErrorConverter INSTANCE = new FfiErrorConverter();

    /**
     * Returns 4 bytes for the variant tag plus each field's size. A string field is counted as a
     * 4-byte length plus 3 bytes per UTF-16 char, which covers UTF-8's widest case, so the result
     * can exceed what write actually uses. Example: a 10-char message gives 4 + (4 + 30) = 38.
     */
    @Override
    public final long allocationSize(Object value) {
        // A value that is not an FfiException throws ClassCastException here. A null value fails
        // every instanceof test and ends at IllegalStateFailure.
        FfiException ffiException = (FfiException)value;
        long sizeForField;

        // Variants with no fields cost only the 4-byte tag.
        if (ffiException instanceof BlankMessageException) {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            sizeForField = 0L;
            return 0L + 4 + sizeForField;
        }
        {
            FfiException ffiException2 = ffiException;
            long sizeForField1;
            if (ffiException2 instanceof MessageException1) {
                // Message-carrying variants only set sizeForField and fall through to the shared
                // return at the bottom instead of returning here.
                sizeForField = 3L*((MessageException1)ffiException2).message.length() + 4L;
            } else {
                FfiException ffiException3 = ffiException;
                if (ffiException3 instanceof MessageException2) {
                    sizeForField = 3L*((MessageException2)ffiException3).message.length() + 4L;
                } else {
                    FfiException ffiException4 = ffiException;
                    if (ffiException4 instanceof NotFoundException) {
                        sizeForField1 = 0L;
                        return 0L + 4 + sizeForField1;
                    }
                    {
                        FfiException ffiException5 = ffiException;
                        if (ffiException5 instanceof InvalidArgumentException) {
                            sizeForField1 = 0L;
                            return 0L + 4 + sizeForField1;
                        }
                        {
                            FfiException ffiException6 = ffiException;
                            if (ffiException6 instanceof PermissionException) {
                                sizeForField1 = 0L;
                                return 0L + 4 + sizeForField1;
                            }
                            {
                                FfiException ffiException7 = ffiException;
                                if (ffiException7 instanceof EmptyMessageException) {
                                    sizeForField1 = 0L;
                                    return 0L + 4 + sizeForField1;
                                }
                                {
                                    FfiException ffiException8 = ffiException;
                                    if (ffiException8 instanceof InternalStateException) {
                                        sizeForField1 = 0L;
                                        return 0L + 4 + sizeForField1;
                                    }
                                    {
                                        FfiException ffiException9 = ffiException;
                                        if (ffiException9 instanceof MessageException3) {
                                            sizeForField = 3L*((MessageException3)ffiException9).message.length() + 4L;
                                        } else {
                                            FfiException ffiException10 = ffiException;
                                            if (ffiException10 instanceof CancelledException) {
                                                sizeForField1 = 0L;
                                                return 0L + 4 + sizeForField1;
                                            }
                                            {
                                                FfiException ffiException11 = ffiException;
                                                if (ffiException11 instanceof ExpectedMismatch) {
                                                    // Add the size for the Int that specifies the variant plus the size needed for all fields
                                                    long sizeForField2 = 4L;
                                                    // The mismatch variant stores two enum values as
                                                    // 4-byte ints, so it always needs 4 + 4 + 4 = 12
                                                    // bytes.
                                                    long sizeForField3 = 4L;
                                                    return 0L + 4 + sizeForField2 + sizeForField3;
                                                }
                                                {
                                                    FfiException ffiException12 = ffiException;
                                                    if (ffiException12 instanceof DisposedException) {
                                                        sizeForField1 = 0L;
                                                        return 0L + 4 + sizeForField1;
                                                    }
                                                    {
                                                        FfiException ffiException13 = ffiException;
                                                        if (ffiException13 instanceof BlankMessageException2) {
                                                            sizeForField1 = 0L;
                                                            return 0L + 4 + sizeForField1;
                                                        }
                                                        {
                                                            FfiException ffiException14 = ffiException;
                                                            if (ffiException14 instanceof EmptyMessageException2) {
                                                                sizeForField1 = 0L;
                                                                return 0L + 4 + sizeForField1;
                                                            }
                                                            FfiException ffiException15 = ffiException;
                                                            if (ffiException15 instanceof AbortedException) {
                                                                sizeForField1 = 0L;
                                                                return 0L + 4 + sizeForField1;
                                                            } else {
                                                                // Reached only for null or an FfiException subtype
                                                                // not listed above; write fails the same way for
                                                                // such a value.
                                                                throw new IllegalStateFailure(false);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Add the size for the Int that specifies the variant plus the size needed for all fields
            return 0L + 4 + sizeForField;
        }
    }

    /**
     * Writes at buf's current position and advances it. buf needs at least allocationSize(value)
     * bytes remaining, otherwise putInt or put throws BufferOverflowException.
     */
    @Override
    public final void write(Object value, ByteBuffer buf) {
        // The whole body sits in a try so that a checked encoding failure can leave through
        // sneakyThrow without a throws clause on this override.
        try {
        FfiException ffiException = (FfiException)value;

        if (ffiException instanceof BlankMessageException) {
            // Type
            buf.putInt(1);
            return;
        }
    {
            FfiException ffiException2 = ffiException;
        if (ffiException2 instanceof MessageException1) {
            // Type
            buf.putInt(2);

            // A fresh encoder is made per call and set to REPORT, so an unpaired surrogate in the
            // message throws CharacterCodingException instead of being replaced.
            CharsetEncoder charsetEncoder = Charsets.UTF_8.newEncoder();
            charsetEncoder.onMalformedInput(CodingErrorAction.REPORT);
            ByteBuffer byteBuffer = charsetEncoder.encode(CharBuffer.wrap(((MessageException1)ffiException2).message));
            // The encoded bytes and the target buffer go to ShapeModifiers.putLengthPrefixed.
            // allocationSize reserves a 4-byte prefix plus up to 3 bytes per char for this field.
            ShapeModifiers.putLengthPrefixed(byteBuffer, buf, byteBuffer);
            return;
        }
        FfiException ffiException3 = ffiException;
        if (ffiException3 instanceof MessageException2) {
            // Type
            buf.putInt(3);

            CharsetEncoder charsetEncoder2 = Charsets.UTF_8.newEncoder();
            charsetEncoder2.onMalformedInput(CodingErrorAction.REPORT);
            ByteBuffer byteBuffer2 = charsetEncoder2.encode(CharBuffer.wrap(((MessageException2)ffiException3).message));
            ShapeModifiers.putLengthPrefixed(byteBuffer2, buf, byteBuffer2);
            return;
        }
        FfiException ffiException4 = ffiException;
        if (ffiException4 instanceof NotFoundException) {
            // Type
            buf.putInt(4);
            return;
        }
        FfiException ffiException5 = ffiException;
        if (ffiException5 instanceof InvalidArgumentException) {
            // Type
            buf.putInt(5);
            return;
        }
        FfiException ffiException6 = ffiException;
        if (ffiException6 instanceof PermissionException) {
            // Type
            buf.putInt(6);
            return;
        }
        FfiException ffiException7 = ffiException;
        if (ffiException7 instanceof EmptyMessageException) {
            // Type
            buf.putInt(7);
            return;
        }
        FfiException ffiException8 = ffiException;
        if (ffiException8 instanceof InternalStateException) {
            // Type
            buf.putInt(8);
            return;
        }
        FfiException ffiException9 = ffiException;
        if (ffiException9 instanceof MessageException3) {
            // Type
            buf.putInt(9);

            CharsetEncoder charsetEncoder3 = Charsets.UTF_8.newEncoder();
            charsetEncoder3.onMalformedInput(CodingErrorAction.REPORT);
            ByteBuffer byteBuffer3 = charsetEncoder3.encode(CharBuffer.wrap(((MessageException3)ffiException9).message));
            ShapeModifiers.putLengthPrefixed(byteBuffer3, buf, byteBuffer3);
            return;
        }
        FfiException ffiException10 = ffiException;
        if (ffiException10 instanceof CancelledException) {
            // Type
            buf.putInt(10);
            return;
        }
        FfiException ffiException11 = ffiException;
        if (ffiException11 instanceof ExpectedMismatch) {
            // Type
            buf.putInt(11);

            ExpectedMismatch expectedMismatch = (ExpectedMismatch)ffiException11;
            // Enum values are written as ordinal + 1, so the first constant goes out as 1 and read
            // subtracts 1 to index CipherMode.values(). Reordering the enum constants changes the
            // numbers on the wire.
            buf.putInt(expectedMismatch.expected.ordinal() + 1);
            buf.putInt(expectedMismatch.received.ordinal() + 1);
            return;
        }
        FfiException ffiException12 = ffiException;
        if (ffiException12 instanceof DisposedException) {
            // Type
            buf.putInt(12);
            return;
        }
        FfiException ffiException13 = ffiException;
        if (ffiException13 instanceof BlankMessageException2) {
            // Type
            buf.putInt(13);
            return;
        }
        FfiException ffiException14 = ffiException;
        if (ffiException14 instanceof EmptyMessageException2) {
            // Type
            buf.putInt(14);
            return;
        }
        FfiException ffiException15 = ffiException;
        if (ffiException15 instanceof AbortedException) {
            // Type
            buf.putInt(15);
            return;
        } else {
            // An unlisted subtype or null ends here, matching allocationSize.
            throw new IllegalStateFailure(false);
        }
    }
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged and unwrapped, including the checked
            // CharacterCodingException from encoding.
            throw sneakyThrow(thrown);
        }
}

    /**
     * Consumes the 4-byte tag and then exactly the fields write emits for that tag, advancing buf.
     * It always returns a newly built exception object.
     */
    @Override
    public final Object read(ByteBuffer buf) {
        switch (buf.getInt()) {
            // Tag numbers mirror write: 1 through 15, with no tag 0.
            case 1: {
                BlankMessageException blankMessageException = new BlankMessageException();
                return blankMessageException;
            }
            case 2: {
                // A message is a 4-byte byte count followed by that many UTF-8 bytes. For example,
                // prefix 5 reads the next 5 bytes. A negative count throws
                // NegativeArraySizeException, and a count larger than the remaining bytes throws
                // BufferUnderflowException. Malformed bytes decode to replacement characters
                // rather than failing.
                byte[] byteArray = new byte[buf.getInt()];
                buf.get(byteArray);
                MessageException1 messageException = new MessageException1(new String(byteArray, Charsets.UTF_8));
                return messageException;
            }
            case 3: {
                byte[] byteArray2 = new byte[buf.getInt()];
                buf.get(byteArray2);
                MessageException2 messageException2 = new MessageException2(new String(byteArray2, Charsets.UTF_8));
                return messageException2;
            }
            case 4: {
                NotFoundException notFoundException = new NotFoundException();
                return notFoundException;
            }
            case 5: {
                InvalidArgumentException invalidArgumentException = new InvalidArgumentException();
                return invalidArgumentException;
            }
            case 6: {
                PermissionException permissionException = new PermissionException();
                return permissionException;
            }
            case 7: {
                EmptyMessageException emptyMessageException = new EmptyMessageException();
                return emptyMessageException;
            }
            case 8: {
                InternalStateException internalStateException = new InternalStateException();
                return internalStateException;
            }
            case 9: {
                byte[] byteArray3 = new byte[buf.getInt()];
                buf.get(byteArray3);
                MessageException3 messageException3 = new MessageException3(new String(byteArray3, Charsets.UTF_8));
                return messageException3;
            }
            case 10: {
                CancelledException cancelledException = new CancelledException();
                return cancelledException;
            }
            case 11: {
                CipherMode expected;
                try {
                    // Wire value 1 maps to index 0. A value of 0 gives index -1, and a value above
                    // the constant count overruns the array. Both raise an
                    // IndexOutOfBoundsException, which is wrapped here.
                    expected = CipherMode.values()[buf.getInt() - 1];
                } catch (IndexOutOfBoundsException e) {
                    throw new RuntimeException("invalid enum value, something is very wrong!!", e);
                }
                CipherMode actual;
                try {
                    actual = CipherMode.values()[buf.getInt() - 1];
                } catch (IndexOutOfBoundsException e) {
                    throw new RuntimeException("invalid enum value, something is very wrong!!", e);
                }
                ExpectedMismatch expectedMismatch = new ExpectedMismatch(expected, actual);
                return expectedMismatch;
            }
            case 12: {
                DisposedException disposedException = new DisposedException();
                return disposedException;
            }
            case 13: {
                BlankMessageException2 blankMessageException2 = new BlankMessageException2();
                return blankMessageException2;
            }
            case 14: {
                EmptyMessageException2 emptyMessageException2 = new EmptyMessageException2();
                return emptyMessageException2;
            }
            case 15: {
                AbortedException abortedException = new AbortedException();
                return abortedException;
            }
            // Any tag outside 1..15 fails after only the tag has been consumed.
            default: {
                // Throw exception
                throw new RuntimeException("invalid error enum value, something is very wrong!!");
            }
        }
    }

    // Rethrows checked exceptions (such as encoding failures) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler treats that branch as ending.
        throw (T) thrown;
    }
}
