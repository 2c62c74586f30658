/*
 * Switch lookup tables built once when the class loads. Each array is sized to its enum's value
 * count and maps an ordinal to a case number starting at 1; 0 is left for ordinals that have no
 * case.
 */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestoreException;

public abstract class EnumSwitchMap3 {
    public static final int[] $SwitchMap$com$google$firebase$firestore$FirebaseFirestoreException$Code;

    static {
        int[] codes = new int[FirebaseFirestoreException.Code.values().length];
        // Each store sits in its own try block, so a missing enum constant does not stop the
        // remaining entries from being filled.
        try {
            codes[7] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FirebaseFirestoreException.Code code = FirebaseFirestoreException.Code.OK;
            codes[14] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$firebase$firestore$FirebaseFirestoreException$Code = codes;
        int[] modes = new int[PartnerPending.values().length];
        try {
            modes[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modes[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            modes[0] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
