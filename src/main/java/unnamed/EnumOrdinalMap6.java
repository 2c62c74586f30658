/*
 * Static lookup table that maps an index to a case number from 1 to 31. It is filled once when the
 * class loads, and each assignment is wrapped on its own. If the array has at least 31 slots,
 * indexes 0 through 30 each receive a different value, and any slot that is never assigned stays
 * 0.
 */
package unnamed;

public abstract class EnumOrdinalMap6 {
    /**
     * Length comes from StringFormats.createArray(31), so the table's size follows that array.
     */
    public static final int[] ORDINAL_MAP = new int[StringFormats.createArray(31).length];

    static {
        // Each write sits in its own try, so a NoSuchFieldError in one entry skips only that entry
        // and the rest are still filled.
        try {
            ORDINAL_MAP[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ORDINAL_MAP[2] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ORDINAL_MAP[3] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ORDINAL_MAP[4] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        // From here on, values stop matching indexes: 21 gets 5, 5 gets 6, 8 gets 7, 0 gets 8, and
        // 6 and 7 get 9 and 10.
        try {
            ORDINAL_MAP[21] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            ORDINAL_MAP[5] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            ORDINAL_MAP[8] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            ORDINAL_MAP[0] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            ORDINAL_MAP[6] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            ORDINAL_MAP[7] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        // Indexes 9 through 16 map to index plus 2, that is 11 through 18.
        try {
            ORDINAL_MAP[9] = 11;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            ORDINAL_MAP[10] = 12;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            ORDINAL_MAP[11] = 13;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            ORDINAL_MAP[12] = 14;
        } catch (NoSuchFieldError unused14) {
        }
        try {
            ORDINAL_MAP[13] = 15;
        } catch (NoSuchFieldError unused15) {
        }
        try {
            ORDINAL_MAP[14] = 16;
        } catch (NoSuchFieldError unused16) {
        }
        try {
            ORDINAL_MAP[15] = 17;
        } catch (NoSuchFieldError unused17) {
        }
        try {
            ORDINAL_MAP[16] = 18;
        } catch (NoSuchFieldError unused18) {
        }
        // Indexes 18 and 17 are filled in reverse order, so 18 gets 19 and 17 gets 20.
        try {
            ORDINAL_MAP[18] = 19;
        } catch (NoSuchFieldError unused19) {
        }
        try {
            ORDINAL_MAP[17] = 20;
        } catch (NoSuchFieldError unused20) {
        }
        // After this, 19 gets 21 and 20 gets 22, and indexes 22 through 30 map to index plus 1,
        // that is 23 through 31.
        try {
            ORDINAL_MAP[19] = 21;
        } catch (NoSuchFieldError unused21) {
        }
        try {
            ORDINAL_MAP[20] = 22;
        } catch (NoSuchFieldError unused22) {
        }
        try {
            ORDINAL_MAP[22] = 23;
        } catch (NoSuchFieldError unused23) {
        }
        try {
            ORDINAL_MAP[23] = 24;
        } catch (NoSuchFieldError unused24) {
        }
        try {
            ORDINAL_MAP[24] = 25;
        } catch (NoSuchFieldError unused25) {
        }
        try {
            ORDINAL_MAP[25] = 26;
        } catch (NoSuchFieldError unused26) {
        }
        try {
            ORDINAL_MAP[26] = 27;
        } catch (NoSuchFieldError unused27) {
        }
        try {
            ORDINAL_MAP[27] = 28;
        } catch (NoSuchFieldError unused28) {
        }
        try {
            ORDINAL_MAP[28] = 29;
        } catch (NoSuchFieldError unused29) {
        }
        try {
            ORDINAL_MAP[29] = 30;
        } catch (NoSuchFieldError unused30) {
        }
        try {
            ORDINAL_MAP[30] = 31;
        } catch (NoSuchFieldError unused31) {
        }
    }
}
