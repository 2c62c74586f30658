/*
 * Builds and parses DNS messages held in byte arrays and computes the Internet ones'-complement
 * checksum. parseQuestion accepts a standard query with one question and records its id, flags,
 * type, name and end offset. buildResponse then copies that question section byte for byte and
 * appends answer records whose names point back to it. parseAddressRecords reads a reply and
 * collects its A and AAAA data. Multi-byte fields are big-endian through readShort and writeShort.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.ranges.IntProgression;

public abstract class PacketCodec {

    /**
     * Result length is the 12-byte header, the copied question, and per answer 12 bytes of fixed
     * record fields plus its data, e.g. one 4-byte A answer after a 20-byte question gives 12 + 20
     * + 16 = 48 bytes.
     */
    public static final byte[] buildResponse(byte[] incoming, PacketInfo query, int rcode, int type, List answers, long ttl) {
        // With query.endOffset marking the end of the question section, this is that section's
        // byte length after the 12-byte header.
        int questionLength = query.endOffset - 12;
        int answersLength = 0;
        for (byte[] answer : (List<byte[]>) answers) {
            answersLength += answer.length + 12;
        }
        byte[] out = new byte[12 + questionLength + answersLength];
        writeShort(out, 0, query.id);
        // Sets QR and RA (0x8000 | 0x0080), copies only the query's RD bit and puts the low four
        // bits of rcode in the response code field; opcode and the remaining bits are zero.
        writeShort(out, 2, 32896 | (query.flags & 256) | (rcode & 15));
        // Question count is fixed at 1; authority and additional counts stay zero from the new
        // array.
        writeShort(out, 4, 1);
        writeShort(out, 6, answers.size());
        System.arraycopy(incoming, 12, out, 12, questionLength);
        int offset = 12 + questionLength;
        for (byte[] answer : (List<byte[]>) answers) {
            // name is a pointer to the question name at offset 12
            writeShort(out, offset, 49164);
            writeShort(out, offset + 2, type);
            // Class 1 is IN; every answer shares the same type and ttl.
            writeShort(out, offset + 4, 1);
            writeInt(out, ttl, offset + 6);
            writeShort(out, offset + 10, answer.length);
            System.arraycopy(answer, 0, out, offset + 12, answer.length);
            offset += answer.length + 12;
        }
        return out;
    }

    public static byte[] buildEmptyResponse(byte[] incoming, PacketInfo query, int rcode) {
        // No answers are written, so type 0 and the 60-second ttl never reach the output; only the
        // header and question appear.
        return buildResponse(incoming, query, rcode, 0, EmptyList.INSTANCE, 60L);
    }

    /**
     * The unroutable answer given for a blocked name: 0.0.0.0 for an A query, :: for AAAA.
     */
    public static final List blockedAddresses(int type) {
        return Collections.singletonList(new byte[type == 28 ? 16 : 4]);
    }

    /**
     * Adds big-endian 16-bit words to initial, pads an odd last byte as the high half, folds
     * carries back into the low 16 bits and returns the complement; e.g. a sum of 0x1FFFE folds to
     * 0xFFFF and returns 0.
     */
    public static final int checksum(long initial, byte[] data, int start, int length) {
        long sum = initial;
        int i = start;
        int end = length + start;
        while (i + 1 < end) {
            sum += (long) readShort(i, data);
            i += 2;
        }
        if (i < end) {
            sum += (long) ((data[i] & 255) << 8);
        }
        while ((sum >> 16) != 0) {
            sum = (65535 & sum) + (sum >> 16);
        }
        return (int) ~sum & 65535;
    }

    /**
     * Returns null unless the message is a response (QR set) and every question and answer fits
     * inside the array; otherwise yields the rcode from the low four flag bits, the IPv4 and IPv6
     * records as type and data pairs, and whether the TC bit (0x0200) is set.
     */
    public static AddressRecords parseAddressRecords(byte[] packet) {
        int len = packet.length;
        if (len < 12 || len > packet.length) {
            return null;
        }
        int flags = readShort(2, packet);
        if ((flags & 32768) == 0) {
            return null;
        }
        int questionCount = readShort(4, packet);
        int answerCount = readShort(6, packet);
        int off = 12;
        for (int qi = 0; qi < questionCount; qi++) {
            off = skipName(packet, off, len);
            if (off < 0) {
                return null;
            }
            // After the name come 2 bytes of type and 2 of class.
            off += 4;
            if (off > len) {
                return null;
            }
        }
        List ips = new ArrayList();
        for (int ti = 0; ti < answerCount; ti++) {
            int nameOff = skipName(packet, off, len);
            if (nameOff < 0) {
                return null;
            }
            // After the owner name come type, class, ttl and data length, 10 bytes in all.
            int dataOff = nameOff + 10;
            if (dataOff > len) {
                return null;
            }
            int type = readShort(nameOff, packet);
            int rdLen = readShort(nameOff + 8, packet);
            // Every answer's data is skipped, including types that are not kept, so the next
            // record is read from the right offset.
            off = dataOff + rdLen;
            if (off > len) {
                return null;
            }
            // keep only IPv4 (type 1) and IPv6 (type 28) address records
            if (type == 1 && rdLen == 4 || type == 28 && rdLen == 16) {
                ips.add(new Pair(Integer.valueOf(type), HexUtilsKt.copyRange(packet, dataOff, off)));
            }
        }
        return new AddressRecords(flags & 15, ips, (flags & 512) != 0);
    }

    public static PacketInfo parseQuestion(byte[] packet) {
        int len = packet.length;
        if (len < 12 || len > packet.length) {
            return null;
        }
        int flags = readShort(2, packet);
        if ((flags & 32768) != 0 || ((flags >> 11) & 15) != 0 || readShort(4, packet) != 1) {
            return null;
        }
        StringBuilder name = new StringBuilder();
        int off = 12;
        while (off < len) {
            int len2 = packet[off] & 255;
            if (len2 == 0) {
                int nameEnd = off + 1;
                // The zero byte is followed by 2 bytes of type and 2 of class, so the question
                // ends at off + 5, which must fit in the packet.
                int typeOff = off + 5;
                if (typeOff > len) {
                    return null;
                }
                int id = readShort(0, packet);
                String string = name.toString();
                int queryType = readShort(nameEnd, packet);
                // query class is read but not checked
                readShort(off + 3, packet);
                return new PacketInfo(id, flags, queryType, typeOff, string);
            }
            // Top bits set mean a compression pointer or reserved label type, which this question
            // name must not use.
            if ((len2 & 192) != 0 || len2 > 63 || off + 1 + len2 > len) {
                return null;
            }
            if (name.length() > 0) {
                name.append('.');
            }
            for (int i = 1; i <= len2; i++) {
                int ch = packet[off + i] & 255;
                // Only printable ASCII 33..126 is allowed; A..Z (65..90) is shifted up by 32 to
                // lowercase.
                if (33 <= ch && ch < 127) {
                    if (65 <= ch && ch < 91) {
                        ch += 32;
                    }
                    name.append((char) ch);
                } else {
                    return null;
                }
            }
            if (name.length() > 253) {
                return null;
            }
            off += len2 + 1;
        }
        return null;
    }

    /**
     * Adds the big-endian words at the progression's offsets from both arrays, then a and b,
     * without folding, so the result can be given to checksum as its initial value.
     */
    public static final long sumWordPairs(int a, int b, byte[] first, byte[] second) {
        IntProgression step = MathUtil.step(2, MathUtil.range(0, 4));
        long sum = 0L;
        int index = step.getFirst();
        int last = step.getLast();
        int stepSize = step.getStep();
        if ((stepSize > 0 && index <= last) || (stepSize < 0 && last <= index)) {
            while (true) {
                sum = sum + readShort(index, first) + readShort(index, second);
                if (index == last) {
                    break;
                }
                index += stepSize;
            }
        }
        return sum + a + b;
    }

    public static final void writeShort(byte[] bytes, int off, int v) {
        // Keeps only the low 16 bits of v, high byte first.
        bytes[off] = (byte) (v >> 8);
        bytes[off + 1] = (byte) v;
    }

    /**
     * Argument order is value before offset, unlike writeShort; the high 16 bits are written
     * first.
     */
    public static final void writeInt(byte[] bytes, long v, int off) {
        writeShort(bytes, off, ((int) (v >> 16)) & 65535);
        writeShort(bytes, off + 2, ((int) v) & 65535);
    }

    /**
     * Returns the offset just past a name starting at off: after its zero label, or 2 bytes after
     * a compression pointer, which ends the name. Gives -1 for the reserved 0x40 and 0x80 label
     * types or when the name runs past len.
     */
    public static final int skipName(byte[] bytes, int off, int len) {
        int p = off;
        while (p < len) {
            int len2 = bytes[p] & 255;
            if (len2 == 0) {
                return p + 1;
            }
            if ((len2 & 192) == 192) {
                int p2 = p + 2;
                return p2 <= len ? p2 : -1;
            }
            if ((len2 & 192) != 0) {
                return -1;
            }
            p += 1 + len2;
        }
        return -1;
    }

    /**
     * Reads an unsigned 16-bit big-endian value; off + 1 must lie inside the array.
     */
    public static final int readShort(int off, byte[] bytes) {
        return ((bytes[off] & 255) << 8) | (bytes[off + 1] & 255);
    }
}
