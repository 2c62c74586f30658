/*
 * Static table sized by StringFormats.values(5). It maps ordinals 1, 3 and 2 to case numbers 1, 2
 * and 3, and every slot left unset stays 0.
 */
package unnamed;

public abstract class EnumOrdinalMap5 {
    public static final int[] ordinalMap;

    static {
        int[] ordinals = new int[StringFormats.values(5).length];
        ordinalMap = ordinals;
        // Each store has its own try, so a missing field for one entry does not skip the others.
        try {
            ordinals[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalMap[3] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
