package unnamed;

import com.google.protobuf.Internal;

/**
 * The enum verifiers of SleepSessionProto, SettingsMessage and PlaceMessage, the bundled copies of
 * messages of ML Kit's bundled barcode scanner (barcode-scanning 17.3.0, zzix, zziu and zzci):
 * their enum fields take the numbers 0 to 4 (verifier), 0 to 3 (MODE_VERIFIER) and 0 to 2
 * (LEVEL_VERIFIER, STRING_TYPE), as the library's own verifiers for them (zziv, zzis, zzit, zzcg,
 * package-private there) accept.
 */
public final class StringValue {
    public static final Internal.EnumVerifier verifier = EnumVerifier.upTo(4);
    public static final Internal.EnumVerifier MODE_VERIFIER = EnumVerifier.upTo(3);
    public static final Internal.EnumVerifier LEVEL_VERIFIER = EnumVerifier.upTo(2);
    public static final Internal.EnumVerifier STRING_TYPE = EnumVerifier.upTo(2);
}
