package unnamed;

import com.google.protobuf.Internal;

/**
 * The enum verifiers of ConfigMessage, the bundled copy of a message of ML Kit's bundled barcode
 * scanner (barcode-scanning 17.3.0, zzjj): each of its two enum fields takes the numbers 0 to 3, as
 * the library's own verifiers for them (zzjk, zzjl, package-private there) accept.
 */
public final class EnumVerifiers {
    public static final Internal.EnumVerifier primary = EnumVerifier.upTo(3);
    public static final Internal.EnumVerifier secondary = EnumVerifier.upTo(3);
}
