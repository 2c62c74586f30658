/*
 * Handles pairing codes and the payloads sealed with them. generateCode makes a random
 * 16-character code. parsePairCode pulls a namespaced id and a secret out of scanned or typed
 * text. deriveKey hashes the code under a fixed prefix with SHA-256 and then passes that digest
 * through HMAC-SHA256 with a label built from the key id. encryptPayload and decryptPayload turn
 * JSON into Base64 AES-GCM ciphertext and back, both keyed by that key and bound to the given
 * associated data.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONObject;
import kotlin.text.Charsets;
import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.ranges.IntProgression;
import kotlin.collections.IntIterator;

public abstract class PairingHelper {
    public static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    public static final SecureRandom random = new SecureRandom();

    public static String generateCode() {
        // The range only counts iterations, 1 to 16, so the code is always 16 characters long.
        IntProgression range = IntProgression.Companion.fromClosedRange(1, 16, 1);
        ArrayList arrayList = new ArrayList(ListUtils.collectionSizeOrDefault(range, 10));
        IntIterator it = range.iterator();
        while (it.hasNext()) {
            it.nextInt();
            arrayList.add(Character.valueOf(CHARS.charAt(random.nextInt(32))));
        }
        return ListUtils.joinToString(arrayList, "", null, null, null, 62);
    }

    public static byte[] deriveKey(String pairCode, String keyId) {
        try {
            byte[] bytes = "alvalio-pair-v1|".concat(pairCode).getBytes(Charsets.UTF_8);
            String digestName = "SHA-256";
            // The same code gives a different key for each keyId, because only the HMAC label
            // changes.
            return BackupCrypto.hmacSha256(MessageDigest.getInstance(digestName).digest(bytes), "pair|".concat(keyId));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static Pair<String, String> parsePairCode(String rawText, String namespace) {
        try {
            // The text is uppercased and then stripped to letters, digits and hyphens. With
            // namespace "NS", the text "ns-ab12 - xy9" becomes "NS-AB12-XY9", which yields the
            // pair ("NS-AB12", "XY9").
            String upperCase = rawText.toUpperCase(Locale.ROOT);
            StringBuilder sb = new StringBuilder();
            int length = upperCase.length();
            for (int i = 0; i < length; i++) {
                char charAt = upperCase.charAt(i);
                if (Character.isLetterOrDigit(charAt) || charAt == '-') {
                    sb.append(charAt);
                }
            }
            String code = sb.toString();
            // Neither part after the namespace may contain a hyphen, so the text must have exactly
            // the namespace, one id part and one secret part.
            kotlin.text.MatchResult findMatch = new kotlin.text.Regex(Pattern.compile("^(" + namespace + "-[A-Z0-9]+)-([A-Z0-9]+)$")).find(code, 0);
            if (findMatch == null) {
                // Text that doesn't fit the pattern gives null instead of an exception.
                return null;
            }
            int i2 = 1;
            return new Pair(findMatch.getGroupValues().get(i2), findMatch.getGroupValues().get(2));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static String join(String token, String token2) {
        return ShapeModifiers.joinWith(token, "-", token2);
    }

    public static JSONObject decryptPayload(String encoded, String aad, byte[] key) {
        JSONObject jSONObject;
        Object ok;
        JSONObject jSONObject2 = null;
        try {
            Base64.Decoder decoder = Base64.getDecoder();
            // A null input gives null without trying to decode.
            if (encoded != null) {
                byte[] blob = decoder.decode(encoded);
                byte[] decrypt = BackupCrypto.decryptAesGcm(key, blob, aad);
                if (decrypt != null) {
                    jSONObject = new JSONObject(new String(decrypt, Charsets.UTF_8));
                } else {
                    jSONObject = null;
                }
                ok = jSONObject;
            } else {
                ok = null;
            }
        } catch (Throwable th) {
            // Bad Base64, a decryption exception and invalid JSON are all caught here, and the
            // method then returns null instead of throwing.
            ok = new Failure(th);
        }
        if (!(ok instanceof Failure)) {
            jSONObject2 = (JSONObject) ok;
        }
        return jSONObject2;
    }

    public static String encryptPayload(byte[] key, JSONObject message, String aad) {
        Base64.Encoder encoder = Base64.getEncoder();
        byte[] bytes = message.toString().getBytes(Charsets.UTF_8);
        // The reverse of decryptPayload: the JSON text is encoded as UTF-8, sealed and
        // Base64-encoded, so decryptPayload reads it back given the same key and aad.
        return encoder.encodeToString(BackupCrypto.encryptAesGcm(key, bytes, aad));
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }
}
