/*
 * Validates usernames and passwords, scores password strength, and derives account key material
 * and an encrypted payload from a username and password. Every method that takes a username first
 * normalizes it by trimming and lowercasing. Differently cased or padded forms therefore give the
 * same checks, address, salt and encryption label. Exceptions from hashing and key derivation are
 * rethrown unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.text.Regex;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import kotlin.text.Charsets;
import kotlin.collections.EmptySet;

public final class AppAccount {
    /**
     * validateUsername requires the whole normalized name to match this pattern, after the length
     * checks pass.
     */
    public static final Regex usernamePattern = new Regex("");

    /**
     * Compared against the normalized username, so a mixed-case or padded form such as " Admin "
     * is still refused.
     */
    public static final Set reservedUsernames = SetFactory.setOf(new String[]{"admin", "administrator", "sampleapp", "support", "help", "root", "system", "official", "moderator", "staff", "team", "security", "billing", "privacy", "null", "undefined", "anonymous"});

    /**
     * Checked against the lowercased password, so the match ignores case.
     */
    public static final Set commonPasswords = SetFactory.setOf(new String[]{"1234567890", "", "qwertyuiop", "password12", "password123", "password1234", "", "", "qwerty1234", "qwerty12345", "iloveyou12", "iloveyou123", "abcdefghij", "abc1234567", "1111111111", "0000000000", "1234512345", "princess12", "sunshine12", "football12", "jesuslovesme", "jesusislord", "blessed123", "godisgood1", "godisgood123", "faithfulgod", "sampleapp1", "sampleapp123", "letmein123", "welcome123"});

    /**
     * Iteration count given to PBEKeySpec; changing it or the key length changes every derived key
     * for the same username and password.
     */
    private static final int accountKdfIterations = 600000;
    /**
     * 512 bits gives a 64-byte secret, which deriveKeys splits into two 32-byte halves.
     */
    private static final int accountKdfBits = 512;

    // Returns why the password is not acceptable, or null if it is.
    public static String validatePassword(String password, String username) {
        // The lowercased copy is used for the common-password and username checks, so both ignore
        // case; the length and distinct-character checks use the original.
        String lowerCase = password.toLowerCase(Locale.ROOT);
        String norm = normalizeUsername(username);
        // Checks run in a fixed order and the first failure wins: at least 10 characters, at most
        // 128, at least 4 distinct characters, not a common password, then no username inside.
        if (password.length() >= 10) {
            if (password.length() > 128) {
                return "Use 128 characters or fewer.";
            }
            int length = password.length();
            Set set = null;
            if (length != 0) {
                if (length != 1) {
                    set = new LinkedHashSet(MapUtils.capacityFor(password.length() > 128 ? 128 : password.length()));
                    StringUtils.collectChars(password, set);
                } else {
                    set = Collections.singleton(Character.valueOf(password.charAt(0)));
                }
            } else {
                set = EmptySet.INSTANCE;
            }
            // Counts distinct characters; for example, "aaaaabbbbb" passes the length check but
            // has only 2 distinct characters and is rejected here.
            if (set.size() < 4) {
                return "Use a mix of different characters.";
            }
            if (commonPasswords.contains(lowerCase)) {
                return "That password is too common. Try a short phrase only you would know.";
            }
            // Applied only when the normalized username has 3 or more characters; for example,
            // username "abc" rejects "XabcPassword9", because the check uses the lowercased
            // password.
            if (norm.length() >= 3 && StringUtils.contains(lowerCase, norm, false)) {
                return "Don't include your username in your password.";
            }
            return null;
        }
        return "Use at least 10 characters. A short phrase is easiest to remember.";
    }

    // Scores the password from 0 to 4 by length, plus one when at least three of the patterns match.
    public static int passwordStrength(String password) {
        int len = password.length();
        int has;
        if (len == 0) {
            return 0;
        }
        Iterable patterns = (Iterable) ListUtils.listOf(new Regex[]{new Regex(""), new Regex(""), new Regex("[0-9]"), new Regex("")});
        if (patterns instanceof Collection && ((Collection) patterns).isEmpty()) {
            has = 0;
        } else {
            has = 0;
            for (Object element : patterns) {
                if (((Regex) element).containsMatchIn(password) && (has = 1 + has) < 0) {
                    ListUtils.countOverflow();
                    throw null;
                }
            }
        }
        // Length buckets: 12 characters give 2, and 16 give 3, which becomes 4 with three pattern
        // matches. 25 characters with the bonus reach 5 and are clamped to 4.
        int min = password.length() >= 20 ? 4 : password.length() >= 14 ? 3 : password.length() >= 10 ? 2 : password.length() >= 6 ? 1 : 0;
        return MathUtils.clamp(has < 3 ? min + 0 : min + 1, 0, 4);
    }

    // Returns why the username is not acceptable, or null if it is.
    public static String validateUsername(String username) {
        // Checks run in order: length 3 to 24 after normalization, then the pattern, then the
        // reserved set. For example, "  Admin " normalizes to "admin" and is refused as reserved.
        String u = normalizeUsername(username);
        return u.length() < 3 ? "Use at least 3 characters." : u.length() > 24 ? "Use 24 characters or fewer." : !usernamePattern.matches(u) ? "Use letters, numbers, dots, dashes or underscores, starting and ending with a letter or number." : reservedUsernames.contains(u) ? "That username isn't available." : null;
    }

    // E-mail address derived from the username.
    public static String emailFor(String username) {
        // Normalizing first makes "User1" and " user1 " produce the same address.
        return normalizeUsername(username) + "@id.sampleapp.example";
    }

    // Lowercase hex SHA-256 of the prefixed text.
    public static String hashCode(String str) {
        try {
            SecureRandom secureRandom = BackupCrypto.random;
            // The fixed prefix keeps these digests different from a plain SHA-256 of the same
            // text.
            byte[] bytes = "sampleapp-code|".concat(str).getBytes(Charsets.UTF_8);
            return BackupCrypto.toHexString(MessageDigest.getInstance("SHA-256").digest(bytes));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Derives the wrap key and the sign-in key from the username and password.
    public static BackupMetadata deriveKeys(String username, String password) {
        try {
            // The salt is built from the normalized username, so one password yields the same keys
            // for that account however the username is typed.
            byte[] salt = "SampleApp account v1|".concat(normalizeUsername(username)).getBytes(Charsets.UTF_8);
            PBEKeySpec pBEKeySpec = new PBEKeySpec(password.toCharArray(), salt, accountKdfIterations, accountKdfBits);
            byte[] encoded;
            try {
                encoded = SecretKeyFactory.getInstance("").generateSecret(pBEKeySpec).getEncoded();
            } finally {
                // Clears the password copy held by the spec even when key generation throws.
                pBEKeySpec.clearPassword();
            }
            SecureRandom secureRandom = BackupCrypto.random;
            // The first 32 bytes feed the sign-in value and the last 32 feed the wrap key, each
            // through hmacSha256 with its own label.
            byte[] hmacSha256 = BackupCrypto.hmacSha256(SetFactory.copyRange(encoded, 0, 32), "sampleapp-account-signin");
            byte[] hmacSha2562 = BackupCrypto.hmacSha256(SetFactory.copyRange(encoded, 32, 64), "sampleapp-account-wrap");
            // Zeroes the raw derived secret once both outputs are computed.
            Arrays.fill(encoded, 0, encoded.length, (byte) 0);
            // The sign-in value is encoded as URL-safe Base64 without padding.
            return new BackupMetadata(hmacSha2562, ColorResolver.join("", Base64.getUrlEncoder().withoutPadding().encodeToString(hmacSha256)));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Encrypts the text under the wrap key, bound to the normalized username.
    public static byte[] encryptPayload(BackupMetadata metadata, String str, String str2) {
        SecureRandom secureRandom = BackupCrypto.random;
        byte[] bytes = str2.getBytes(Charsets.UTF_8);
        // The normalized username is folded into the label passed to encryptAesGcm with the key,
        // so the same username form is needed again to decrypt.
        return BackupCrypto.encryptAesGcm(metadata.wrapKey, bytes, "sampleapp-account-v1:".concat(normalizeUsername(str)));
    }

    public static String normalizeUsername(String username) {
        // The root locale keeps lowercasing independent of the device language; for example, "I"
        // always becomes "i".
        return StringUtils.trim(username).toString().toLowerCase(Locale.ROOT);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure lets a checked exception escape undeclared, and the RuntimeException return
        // type lets callers write throw sneakyThrow(th) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
