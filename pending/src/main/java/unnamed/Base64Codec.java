/*
 * Converts between bytes and text over a 64-character alphabet, with the alphabet and padding
 * character kept by the Kt base class. Encoding turns each three bytes into four table characters
 * and passes one or two leftover bytes to the inherited encodeTail. Decoding strips padding,
 * checks the remaining length, then rebuilds bytes.
 */
package unnamed;

import java.io.IOException;

public final class Base64Codec extends Kt {
    public Base64Codec(Base64Alphabet base64Alphabet, Character paddingChar) {
        super(base64Alphabet, paddingChar);
        // Any table size other than 64 fails with IllegalArgumentException, since each 6-bit index
        // from 0 to 63 needs a character.
        com.google.common.base.Preconditions.checkArgument(base64Alphabet.encodeTable.length == 64);
    }

    public Base64Codec(String name, String alphabetChars) {
        this(new Base64Alphabet(name, alphabetChars.toCharArray()), '=');
    }

    @Override
    public final int decode(byte[] target, CharSequence charSequence) throws Jt {
        CharSequence trimmed = trimPadding(charSequence);
        int length = trimmed.length();
        Base64Alphabet base64Alphabet = this.alphabet;
        if (!base64Alphabet.validPadding[length % base64Alphabet.charsPerChunk]) {
            throw new Jt("Invalid input length " + trimmed.length());
        }
        int charIndex = 0;
        int byteIndex = 0;
        // Four characters give three bytes, three give two, and two give one. The return value is
        // the count written, so target must be large enough to hold it.
        while (charIndex < trimmed.length()) {
            int chunk = base64Alphabet.decodeChar(trimmed.charAt(charIndex)) << 18;
            chunk = (base64Alphabet.decodeChar(trimmed.charAt(charIndex + 1)) << 12) | chunk;
            target[byteIndex++] = (byte) (chunk >>> 16);
            if (charIndex + 2 < trimmed.length()) {
                chunk |= base64Alphabet.decodeChar(trimmed.charAt(charIndex + 2)) << 6;
                target[byteIndex++] = (byte) ((chunk >>> 8) & 255);
                if (charIndex + 3 < trimmed.length()) {
                    chunk |= base64Alphabet.decodeChar(trimmed.charAt(charIndex + 3));
                    target[byteIndex++] = (byte) (chunk & 255);
                    charIndex += 4;
                } else {
                    charIndex += 3;
                }
            } else {
                charIndex += 2;
            }
        }
        return byteIndex;
    }

    @Override
    public final void encodeTo(StringBuilder sb, byte[] bytes, int length) throws IOException {
        int index = 0;
        com.google.common.base.Preconditions.checkPositionIndexes(0, length, bytes.length);
        for (int remaining = length; remaining >= 3; remaining -= 3) {
            // Example: bytes 0x4D 0x61 0x6E form chunk 0x4D616E, which splits into the 6-bit
            // indexes 19, 22, 5 and 46.
            int chunk = ((bytes[index] & 255) << 16) | ((bytes[index + 1] & 255) << 8) | (bytes[index + 2] & 255);
            index += 3;
            Base64Alphabet base64Alphabet = this.alphabet;
            sb.append(base64Alphabet.encodeTable[chunk >>> 18]);
            char[] encodeTable = base64Alphabet.encodeTable;
            sb.append(encodeTable[(chunk >>> 12) & 63]);
            sb.append(encodeTable[(chunk >>> 6) & 63]);
            sb.append(encodeTable[chunk & 63]);
        }
        // For length 7, two full groups use six bytes and the seventh byte goes to encodeTail.
        if (index < length) {
            encodeTail(sb, bytes, index, length - index);
        }
    }
}
