/*
 * Holds three static lookup tables of boxed Double pairs, and a helper for 16-byte blocks. The
 * tables hold 8, 10 and 17 entries, and in each one the first components strictly increase. The
 * second components strictly increase in the short and medium tables, and only ever rise in the
 * long table, where 14.8 appears twice. The byte helper shifts a 16-byte block left by one bit
 * across its bytes and then, depending on the top bit that was shifted out, XORs a constant into
 * the last byte.
 */
package unnamed;

import kotlin.Pair;

public abstract class ShapeTables {

    /**
     * 8 pairs, with first components from 2.41 to 8.45.
     */
    public static final Pair[] shortSizes;

    /**
     * 10 pairs, with first components from 1.2 to 8.45; entries from 3.54 upward repeat first
     * components found in the short table.
     */
    public static final Pair[] mediumSizes;

    /**
     * 17 pairs, with first components from 6.6 to 22.53.
     */
    public static final Pair[] longSizes;

    static {
        // Each table is filled completely in a local array before being assigned to its field.
        Pair[] shortTable = new Pair[8];
        Double first0 = 2.41;
        Double second0 = 2.3;
        shortTable[0] = new Pair(first0, second0);
        Double first1 = 3.54;
        Double second1 = 2.8;
        shortTable[1] = new Pair(first1, second1);
        Double first2 = 4.02;
        Double second2 = 3.0;
        shortTable[2] = new Pair(first2, second2);
        Double first3 = 4.99;
        Double second3 = 3.8;
        shortTable[3] = new Pair(first3, second3);
        Double first4 = 5.95;
        Double second4 = 4.8;
        shortTable[4] = new Pair(first4, second4);
        Double first5 = 6.76;
        Double second5 = 5.5;
        shortTable[5] = new Pair(first5, second5);
        Double first6 = 7.56;
        Double second6 = 7.0;
        shortTable[6] = new Pair(first6, second6);
        Double first7 = 8.45;
        Double second7 = 8.5;
        shortTable[7] = new Pair(first7, second7);
        shortSizes = shortTable;
        Pair[] mediumTable = new Pair[10];
        Double first8 = 1.2;
        Double second8 = 2.1;
        mediumTable[0] = new Pair(first8, second8);
        Double first9 = 1.61;
        Double second9 = 2.3;
        mediumTable[1] = new Pair(first9, second9);
        Double first10 = 2.49;
        Double second10 = 2.8;
        mediumTable[2] = new Pair(first10, second10);
        Double first11 = 3.54;
        Double second11 = 3.0;
        mediumTable[3] = new Pair(first11, second11);
        Double first12 = 4.35;
        Double second12 = 3.5;
        mediumTable[4] = new Pair(first12, second12);
        Double first13 = 5.15;
        Double second13 = 3.8;
        mediumTable[5] = new Pair(first13, second13);
        Double first14 = 5.95;
        Double second14 = 4.8;
        mediumTable[6] = new Pair(first14, second14);
        Double first15 = 6.76;
        Double second15 = 5.8;
        mediumTable[7] = new Pair(first15, second15);
        Double first16 = 7.56;
        Double second16 = 6.8;
        mediumTable[8] = new Pair(first16, second16);
        Double first17 = 8.45;
        Double second17 = 8.3;
        mediumTable[9] = new Pair(first17, second17);
        mediumSizes = mediumTable;
        Pair[] longTable = new Pair[17];
        Double first18 = 6.6;
        Double second18 = 6.5;
        longTable[0] = new Pair(first18, second18);
        Double first19 = 7.32;
        Double second19 = 7.8;
        longTable[1] = new Pair(first19, second19);
        Double first20 = 8.21;
        Double second20 = 8.5;
        longTable[2] = new Pair(first20, second20);
        Double first21 = 9.09;
        Double second21 = 9.0;
        longTable[3] = new Pair(first21, second21);
        Double first22 = 9.9;
        Double second22 = 9.3;
        longTable[4] = new Pair(first22, second22);
        Double first23 = 10.78;
        Double second23 = 10.5;
        longTable[5] = new Pair(first23, second23);
        Double first24 = 11.27;
        Double second24 = 11.0;
        longTable[6] = new Pair(first24, second24);
        Double first25 = 12.07;
        Double second25 = 11.8;
        longTable[7] = new Pair(first25, second25);
        Double first26 = 12.87;
        Double second26 = 12.0;
        longTable[8] = new Pair(first26, second26);
        Double first27 = 13.84;
        Double second27 = 12.5;
        longTable[9] = new Pair(first27, second27);
        Double first28 = 14.48;
        Double second28 = 13.0;
        longTable[10] = new Pair(first28, second28);
        Double first29 = 15.21;
        Double second29 = 14.8;
        // Entries 11 to 16 are built first and stored afterwards; the array is not published until
        // longSizes is assigned, so this order does not change the result.
        Pair entry11 = new Pair(first29, second29);
        Double first30 = 16.09;
        Double second30 = 14.8;
        Pair entry12 = new Pair(first30, second30);
        Double first31 = 17.7;
        Double second31 = 16.8;
        Pair entry13 = new Pair(first31, second31);
        Double first32 = 19.31;
        Double second32 = 18.5;
        Pair entry14 = new Pair(first32, second32);
        Double first33 = 20.92;
        Double second33 = 19.8;
        Pair entry15 = new Pair(first33, second33);
        Double first34 = 22.53;
        Double second34 = 23.0;
        Pair entry16 = new Pair(first34, second34);
        longTable[11] = entry11;
        longTable[12] = entry12;
        longTable[13] = entry13;
        longTable[14] = entry14;
        longTable[15] = entry15;
        longTable[16] = entry16;
        longSizes = longTable;
    }

    /**
     * The input is only read, and a new 16-byte array is returned.
     */
    public static byte[] doubleBlock(byte[] data) {
        // Any length other than 16, including 0, throws IllegalArgumentException.
        if (data.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] output = new byte[16];
        int i = 0;
        while (i < 16) {
            // Shifts each byte left by one; the mask 0xFE clears the bit that sign extension could
            // otherwise leave set.
            output[i] = (byte) ((data[i] << 1) & 0xFE);
            if (i < 15) {
                // Carries the top bit of the next byte into the low bit, so the block shifts as
                // one 128-bit value; byte 15 has no next byte and keeps a zero low bit.
                output[i] = (byte) (output[i] | ((byte) ((data[i + 1] >> 7) & 1)));
            }
            ++i;
        }
        // Shifting data[0] right by 7 gives -1 when its top bit is set and 0 otherwise, so the AND
        // yields 0x87 or 0. For input 0x80 followed by fifteen zeros, the output is fifteen zeros
        // followed by 0x87.
        output[15] = (byte) (output[15] ^ ((byte) ((data[0] >> 7) & 0x87)));
        return output;
    }
}
