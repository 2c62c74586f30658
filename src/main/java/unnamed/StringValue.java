package unnamed;

import com.google.protobuf.Internal;

/**
 * The enum verifiers of SleepSessionProto, SettingsMessage and PlaceMessage, the first commit's
 * copies of messages of ML Kit's bundled barcode scanner (barcode-scanning 17.3.0, zzix, zziu and
 * zzci): their enum fields take the numbers 0 to 4 (verifier), 0 to 3 (MODE_VERIFIER) and 0 to 2
 * (LEVEL_VERIFIER, STRING_TYPE), as the library's own verifiers for them (zziv, zzis, zzit, zzcg,
 * package-private there) accept.
 */
public final class StringValue implements Internal.EnumVerifier {
    public static final StringValue verifier = new StringValue(4);
    public static final StringValue MODE_VERIFIER = new StringValue(3);
    public static final StringValue LEVEL_VERIFIER = new StringValue(2);
    public static final StringValue STRING_TYPE = new StringValue(2);

    private final int highest;

    private StringValue(int highest) {
        this.highest = highest;
    }

    @Override
    public final boolean isInRange(int number) {
        return number >= 0 && number <= highest;
    }
}
