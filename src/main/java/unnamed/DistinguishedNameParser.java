/*
 * Walks an RFC 2253 distinguished name with shared cursors: nextAT reads an attribute type up to
 * its '=', and getEscaped decodes the character after a backslash in a value, hex-escaped UTF-8
 * through getUTF8 and getByte. All reads go through chars, which the constructor does not set, so
 * it must hold the name's characters before any reader runs.
 */
package unnamed;

import javax.security.auth.x500.X500Principal;

/**
 * The TLS library's DistinguishedNameParser, which it keeps package-private with private members;
 * CertificateHostnameVerifier reads its cursors and calls nextAT, getEscaped and getByte itself.
 */
final class DistinguishedNameParser {
    final String dn;
    final int length;
    /**
     * pos is the read position, and beg and end bound the last attribute type that nextAT found.
     */
    int pos;
    int beg;
    int end;
    int cur;
    char[] chars;

    DistinguishedNameParser(X500Principal principal) {
        this.dn = principal.getName(X500Principal.RFC2253);
        this.length = this.dn.length();
    }

    /** Reads the next attribute type and moves past its '='; null at the end of the name. */
    String nextAT() {
        while (pos < length && chars[pos] == ' ') {
            pos++;
        }
        if (pos == length) {
            return null;
        }
        beg = pos;
        pos++;
        // The type ends at the first '=' or space.
        while (pos < length && chars[pos] != '=' && chars[pos] != ' ') {
            pos++;
        }
        if (pos >= length) {
            throw new IllegalStateException("Unexpected end of DN: " + dn);
        }
        end = pos;
        if (chars[pos] == ' ') {
            while (pos < length && chars[pos] != '=' && chars[pos] == ' ') {
                pos++;
            }
            // Spaces between the type and its '=' are skipped before the '=' is required.
            if (chars[pos] != '=' || pos == length) {
                throw new IllegalStateException("Unexpected end of DN: " + dn);
            }
        }
        pos++;
        while (pos < length && chars[pos] == ' ') {
            pos++;
        }
        // An "OID." or "oid." prefix is dropped.
        if (end - beg > 4 && chars[beg + 3] == '.'
                && (chars[beg] == 'O' || chars[beg] == 'o')
                && (chars[beg + 1] == 'I' || chars[beg + 1] == 'i')
                && (chars[beg + 2] == 'D' || chars[beg + 2] == 'd')) {
            beg += 4;
        }
        return new String(chars, beg, end - beg);
    }

    /** Reads the character after a backslash: a special character itself, else hex-escaped UTF-8. */
    char getEscaped() {
        // This must be called with pos on the backslash, so this step lands on the escaped
        // character.
        pos++;
        if (pos == length) {
            throw new IllegalStateException("Unexpected end of DN: " + dn);
        }
        switch (chars[pos]) {
            case ' ':
            case '"':
            case '#':
            case '%':
            case '*':
            case '+':
            case ',':
            case ';':
            case '<':
            case '=':
            case '>':
            case '\\':
            case '_':
                return chars[pos];
            default:
                // Any other character starts a two-digit hex byte.
                return getUTF8();
        }
    }

    private char getUTF8() {
        // Worked example: "\C3\A9" gives lead 0xC3 (195), so count is 1 and res becomes 3. Then
        // 0xA9 adds 0x29, and (3 << 6) + 41 = 233, which is 'é'. pos ends on the last hex digit
        // read.
        int res = getByte(pos);
        pos++;
        if (res < 128) {
            return (char) res;
        } else if (res >= 192 && res <= 247) {
            int count;
            if (res <= 223) {
                count = 1;
                res = res & 0x1F;
            } else if (res <= 239) {
                count = 2;
                res = res & 0x0F;
            } else {
                count = 3;
                res = res & 0x07;
            }
            for (int i = 0; i < count; i++) {
                pos++;
                // Each continuation byte must be introduced by its own backslash, or decoding
                // yields '?'.
                if (pos == length || chars[pos] != '\\') {
                    return '?';
                }
                pos++;
                int b = getByte(pos);
                pos++;
                // A continuation byte must have the form 10xxxxxx.
                if ((b & 0xC0) != 0x80) {
                    return '?';
                }
                res = (res << 6) + (b & 0x3F);
            }
            return (char) res;
        } else {
            return '?';
        }
    }

    /** The byte written as two hex digits at the given position. */
    int getByte(int position) {
        // Both digits must lie inside the name.
        if (position + 1 >= length) {
            throw new IllegalStateException("Malformed DN: " + dn);
        }
        int b1 = chars[position];
        if (b1 >= '0' && b1 <= '9') {
            b1 = b1 - '0';
        } else if (b1 >= 'a' && b1 <= 'f') {
            // Subtracting 87 maps 'a' (97) to 10, and subtracting 55 maps 'A' (65) to 10, so "4A"
            // gives (4 << 4) + 10 = 74.
            b1 = b1 - 87;
        } else if (b1 >= 'A' && b1 <= 'F') {
            b1 = b1 - 55;
        } else {
            throw new IllegalStateException("Malformed DN: " + dn);
        }
        int b2 = chars[position + 1];
        if (b2 >= '0' && b2 <= '9') {
            b2 = b2 - '0';
        } else if (b2 >= 'a' && b2 <= 'f') {
            b2 = b2 - 87;
        } else if (b2 >= 'A' && b2 <= 'F') {
            b2 = b2 - 55;
        } else {
            throw new IllegalStateException("Malformed DN: " + dn);
        }
        return (b1 << 4) + b2;
    }
}
