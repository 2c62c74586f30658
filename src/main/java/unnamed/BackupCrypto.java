/*
 * Crypto, encoding and HTTP helpers for backups and family codes. Short strings kept on the phone
 * are sealed with a 256-bit AES-GCM key held in the Android keystore and stored as Base64 of IV
 * plus ciphertext. Backup files use a key derived from a base32 code, and writeBackup chains gzip,
 * encryptAesGcm and a header write through the content resolver. The decrypt and gunzip helpers
 * turn any exception into null by boxing it in a Kotlin Result Failure, while encryption, key
 * derivation and base32 decoding rethrow the original exception unchecked through sneakyThrow.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.FirebaseAuth;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import kotlin.Result.Failure;
import kotlin.text.Charsets;

public final class BackupCrypto {
    // Prefix written in front of the IV of every sealed payload.
    public static final byte[] emptyBytes = {};
    public static final SecureRandom random = new SecureRandom();

    /**
     * Decodes as 15 bytes and re-encodes, so every accepted spelling maps to one form: lowercase,
     * dashes, spaces and I, L or O all turn into the 24-character uppercase text, since 15 bytes
     * are 120 bits, exactly 24 five-bit characters. Returns null when the text doesn't decode.
     */
    public static final String canonicalizeCode(String str) {
        byte[] decodeBase32 = decodeBase32(15, str);
        return decodeBase32 != null ? encodeBase32(decodeBase32) : null;
    }

    /** canonicalizeCode under the name the restore coroutine calls it by: null when the code does not decode. */
    public static final String normalizeCode(String code) {
        return canonicalizeCode(code);
    }

    public static final String decryptString(String str) {
        if (str == null) {
            return null;
        }
        Object result;
        try {
            // Flag 2 is Base64.NO_WRAP, matching encryptString's output; the first 12 bytes are
            // the IV and the rest is ciphertext with its 128-bit tag. Mode 2 is DECRYPT_MODE.
            byte[] decode = Base64.decode(str, 2);
            Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
            instance.init(2, getOrCreateKeystoreKey(), new GCMParameterSpec(128, SetFactory.copyRange(decode, 0, 12)));
            result = new String(instance.doFinal(SetFactory.copyRange(decode, 12, decode.length)), Charsets.UTF_8);
        } catch (Throwable th) {
            // Bad Base64, a tampered or truncated value and a keystore error all end here, so
            // callers get null instead of an exception.
            result = new Failure(th);
        }
        return (String) (!(result instanceof Failure) ? result : null);
    }

    public static final byte[] decryptAesGcm(byte[] key, byte[] sealed, String associatedData) {
        Object result;
        try {
            // The header, then the 12-byte IV, then the ciphertext, as encryptAesGcm writes them.
            int header = emptyBytes.length;
            // An IV takes 12 bytes and the GCM tag 16, so anything shorter than 28 bytes past the
            // prefix cannot be a sealed payload; a wrong prefix is also rejected before any
            // decryption is tried.
            if (sealed.length < 28 + header || !Arrays.equals(SetFactory.copyRange(sealed, 0, header), emptyBytes)) {
                return null;
            }
            Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
            instance.init(2, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, SetFactory.copyRange(sealed, header, header + 12)));
            // The associated data must equal the string used when sealing, or doFinal fails the
            // tag check and the method returns null.
            instance.updateAAD(associatedData.getBytes(Charsets.UTF_8));
            result = instance.doFinal(SetFactory.copyRange(sealed, header + 12, sealed.length));
        } catch (Throwable th) {
            result = new Failure(th);
        }
        return (byte[]) (!(result instanceof Failure) ? result : null);
    }

    public static final String encryptString(String str) {
        Object encodeToString;
        try {
            Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed, so the keystore provider generates a random one; it is read back
            // with getIV and written first, where decryptString expects its 12 bytes.
            instance.init(1, getOrCreateKeystoreKey());
            encodeToString = Base64.encodeToString(SetFactory.concat(instance.getIV(), instance.doFinal(str.getBytes(Charsets.UTF_8))), 2);
        } catch (Throwable th) {
            encodeToString = new Failure(th);
        }
        return (String) (encodeToString instanceof Failure ? null : encodeToString);
    }

    public static final byte[] encryptAesGcm(byte[] key, byte[] plain, String associatedData) {
        try {
            // A new random IV on every call keeps two payloads sealed under the same key from
            // sharing a nonce.
            byte[] iv = new byte[12];
            random.nextBytes(iv);
            Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
            instance.init(1, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            instance.updateAAD(associatedData.getBytes(Charsets.UTF_8));
            byte[] doFinal = instance.doFinal(plain);
            // Layout: prefix, 12-byte IV, then ciphertext with the 16-byte tag GCM appends, the
            // order decryptAesGcm splits apart.
            return SetFactory.concat(SetFactory.concat(emptyBytes, iv), doFinal);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Crockford-style base32: whitespace and dashes are ignored, I/L read as 1 and O as 0.
    public static final byte[] decodeBase32(int size, String str) {
        try {
            // Locale.ROOT keeps locale-specific case rules, such as the Turkish dotted and dotless
            // i, from changing which letters reach the alphabet lookup.
            String upper = str.toUpperCase(Locale.ROOT);
            StringBuilder sb = new StringBuilder();
            int length = upper.length();
            for (int index = 0; index < length; index++) {
                char charAt = upper.charAt(index);
                if (!CharUtils.isSpace(charAt) && charAt != '-') {
                    sb.append(charAt);
                }
            }
            String cleaned = sb.toString();
            ArrayList<Character> characters = new ArrayList<>(cleaned.length());
            for (int index = 0; index < cleaned.length(); index++) {
                char c = cleaned.charAt(index);
                if (c == 'I' || c == 'L') {
                    c = '1';
                } else if (c == 'O') {
                    c = '0';
                }
                characters.add(Character.valueOf(c));
            }
            String normalized = ListUtils.join(characters, "", null, null, null, 62);
            // Exactly ceil(size*8/5) characters are required: for size 15 that is (120+4)/5 = 24,
            // for size 10 it is 16. Any other length is rejected before decoding starts.
            if (normalized.length() != (size * 8 + 4) / 5) {
                return null;
            }
            byte[] bytes = new byte[size];
            int count = normalized.length();
            int written = 0;
            int buffer = 0;
            int bits = 0;
            for (int index = 0; index < count; index++) {
                // U and every other character outside the 32-symbol alphabet give -1, and the
                // whole code is rejected.
                int value = StringUtils.indexOf("0123456789ABCDEFGHJKMNPQRSTVWXYZ", normalized.charAt(index), 0, false, 6);
                if (value < 0) {
                    return null;
                }
                // bits counts the decoded bits still waiting at the low end of buffer, and each
                // character adds 5. Once 8 or more wait, the top 8 of them, at shift total-8 which
                // equals bits-3, become the next byte. Example for size 1 with ZZ: 31 leaves bits
                // at 5; then buffer is 1023, total 10, the byte is 1023>>2 = 0xFF and bits drops
                // to 2. High bits of buffer are never masked off, but the byte cast keeps only the
                // low 8.
                buffer = buffer << 5 | value;
                int total = bits + 5;
                if (total >= 8) {
                    if (written < size) {
                        bytes[written] = (byte) (buffer >> bits - 3);
                        written++;
                    }
                    bits -= 3;
                } else {
                    bits = total;
                }
            }
            return written == size ? bytes : null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Packs bytes into 5-bit symbols from the most significant end and pads a final partial group
     * with zero bits on the right. Example: the byte 0xFF gives 31 (Z) with 3 bits left, then
     * (255<<2)&31 = 28 (W), so ZW, which decodeBase32 with size 1 turns back into 0xFF.
     */
    public static final String encodeBase32(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        int length = bytes.length;
        int bits = 0;
        int buffer = 0;
        for (int index = 0; index < length; index++) {
            buffer = buffer << 8 | bytes[index] & 0xff;
            bits += 8;
            for (; bits >= 5; bits -= 5) {
                sb.append("0123456789ABCDEFGHJKMNPQRSTVWXYZ".charAt(buffer >> bits - 5 & 0x1f));
            }
        }
        if (bits > 0) {
            sb.append("0123456789ABCDEFGHJKMNPQRSTVWXYZ".charAt(buffer << 5 - bits & 0x1f));
        }
        return sb.toString();
    }

    public static final FamilyKeys deriveFamilyKeys(byte[] bytes) {
        // The first 10 bytes become the hex id; the remaining bytes are the secret that both
        // derived values come from.
        byte[] idBytes = SetFactory.copyRange(bytes, 0, 10);
        byte[] secret = SetFactory.copyRange(bytes, 10, bytes.length);
        // HMAC-SHA256 of the secret under two different labels gives two independent values, an
        // auth value returned as hex and a raw 32-byte encryption key; the last field re-encodes
        // every input byte as base32.
        return new FamilyKeys(toHexString(idBytes), toHexString(hmacSha256(secret, "exampleapp family auth v1")),
                hmacSha256(secret, "exampleapp family enc v1"), encodeBase32(bytes));
    }

    public static final BackupKeys deriveBackupKeys(String str) {
        try {
            char[] charArray = str.toCharArray();
            byte[] salt = "ExampleApp backup v1".getBytes(Charsets.UTF_8);
            // The salt is a fixed string, so the same code yields the same keys on every phone;
            // 512 bits give 64 bytes to split three ways.
            PBEKeySpec pBEKeySpec = new PBEKeySpec(charArray, salt, 120000, 512);
            byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(pBEKeySpec).getEncoded();
            // Bytes 0 to 32 become the AES key and 32 to 48 the hex auth value, while 48 to 64 are
            // hashed with SHA-256 before hex encoding, so only a digest of that slice leaves this
            // method.
            String authHex = toHexString(SetFactory.copyRange(encoded, 32, 48));
            byte[] verifierBytes = SetFactory.copyRange(encoded, 48, 64);
            String verifierHash = toHexString(MessageDigest.getInstance("SHA-256").digest(verifierBytes));
            byte[] encryptionKey = SetFactory.copyRange(encoded, 0, 32);
            return new BackupKeys(authHex, verifierHash, encryptionKey);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static SecretKey getOrCreateKeystoreKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        SecretKey secretKey = null;
        // An AndroidKeyStore instance must be loaded, with a null parameter, before aliases can be
        // queried.
        keyStore.load(null);
        if (keyStore.containsAlias("alvalio_vault_v1")) {
            Key key = keyStore.getKey("alvalio_vault_v1", null);
            if (key instanceof SecretKey) {
                secretKey = (SecretKey) key;
            }
            // An alias holding something other than a secret key is an error, not a cue to
            // generate a new key, which would replace the entry under that alias.
            if (secretKey == null) {
                throw new IllegalStateException("The saved key couldn't be loaded.");
            }
            return secretKey;
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purpose 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT; GCM with no padding matches the
        // transformation encryptString and decryptString request.
        keyGenerator.init(new KeyGenParameterSpec.Builder("alvalio_vault_v1", 3).setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding").setKeySize(256).build());
        return keyGenerator.generateKey();
    }

    public static byte[] hmacSha256(byte[] key, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(message.getBytes(Charsets.UTF_8));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static final HttpResponse2 sendAuthenticatedRequest(String method, String path, Map headers, byte[] body, int defaultsMask) {
        // Bit 8 of the mask is the Kotlin default flag for the fourth parameter, so the body falls
        // back to its default of none.
        if ((defaultsMask & 8) != 0) {
            body = null;
        }
        String token;
        try {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null) {
                // getIdToken(false) reuses a cached token unless it needs refreshing; the wait is
                // capped at 15 seconds, and a timeout or any other exception counts as not signed
                // in.
                Task task = user.getIdToken(false);
                if (task != null) {
                    GetTokenResult tokenResult = (GetTokenResult) Tasks.await(task, 15L, TimeUnit.SECONDS);
                    token = tokenResult != null ? tokenResult.getToken() : null;
                } else {
                    token = null;
                }
            } else {
                token = null;
            }
        } catch (Exception unused) {
            token = null;
        }
        if (token == null) {
            // Without a token no request is made: a local 401 with a JSON error message comes back
            // instead.
            return new HttpResponse2(401, "{\"error\":\"Not signed in yet. Check your connection and try again.\"}".getBytes(Charsets.UTF_8));
        }
        Object result;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("https://exampleapp.example/exampleapp/api"
                    .concat(path)).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(60000);
            // Redirects come back as their 3xx status rather than being followed with the
            // Authorization header attached.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestProperty("Authorization", "Bearer ".concat(token));
            connection.setRequestProperty("User-Agent", "ExampleApp-Android");
            // Caller headers are applied after the defaults, and setRequestProperty replaces an
            // existing value, so a caller can override Authorization or User-Agent.
            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            if (body != null) {
                connection.setDoOutput(true);
                // The default Content-Type applies only when the map has no key spelled exactly
                // Content-Type, since the lookup is case-sensitive.
                if (!headers.containsKey("Content-Type")) {
                    connection.setRequestProperty("Content-Type", "application/octet-stream");
                }
                connection.setFixedLengthStreamingMode(body.length);
            }
            try {
                if (body != null) {
                    OutputStream outputStream = connection.getOutputStream();
                    try {
                        outputStream.write(body);
                    } catch (Throwable th) {
                        kotlin.io.CloseableKt.closeFinally(outputStream, th);
                        throw th;
                    }
                    kotlin.io.CloseableKt.closeFinally(outputStream, null);
                }
                int responseCode = connection.getResponseCode();
                InputStream inputStream;
                // Non-2xx responses are read from the error stream, which can be null; that case
                // ends as an empty body.
                if (200 <= responseCode && responseCode < 300) {
                    inputStream = connection.getInputStream();
                } else {
                    inputStream = connection.getErrorStream();
                }
                byte[] responseBody = null;
                if (inputStream != null) {
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        byte[] buffer = new byte[65536];
                        int total = 0;
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read < 0) {
                                break;
                            }
                            total += read;
                            // Bodies are capped at 16777216 bytes (16 MiB); going over throws, and
                            // the outer catch turns that into the status-0 result.
                            if (total > 16777216) {
                                throw new IllegalStateException("too large");
                            }
                            byteArrayOutputStream.write(buffer, 0, read);
                        }
                        responseBody = byteArrayOutputStream.toByteArray();
                    } catch (Throwable th) {
                        kotlin.io.CloseableKt.closeFinally(inputStream, th);
                        throw th;
                    }
                    kotlin.io.CloseableKt.closeFinally(inputStream, null);
                }
                if (responseBody == null) {
                    responseBody = new byte[0];
                }
                result = new HttpResponse2(responseCode, responseBody);
            } catch (Throwable th) {
                connection.disconnect();
                throw th;
            }
            connection.disconnect();
        } catch (Throwable th) {
            result = new Failure(th);
        }
        // Status 0 with an empty body marks a transport failure, kept apart from any HTTP status
        // the server sent.
        return (HttpResponse2) (ResultBoxes.exceptionOrNull(result) != null ? new HttpResponse2(0, new byte[0]) : result);
    }

    public static final String formatInGroups(String str) {
        // Splits into 4-character chunks joined with dashes, so a 24-character code reads as six
        // groups like ABCD-EFGH-...; decodeBase32 skips the dashes, so the grouped form still
        // decodes.
        return ListUtils.join(StringUtils.chunked(4, str), "-", null, null, null, 62);
    }

    public static final byte[] gunzipWithLimit(int limit, byte[] compressed) {
        Object result;
        try {
            GZIPInputStream gZIPInputStream = new GZIPInputStream(new ByteArrayInputStream(compressed));
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[65536];
                int total = 0;
                while (true) {
                    int read = gZIPInputStream.read(buffer);
                    if (read < 0) {
                        result = byteArrayOutputStream.toByteArray();
                        break;
                    }
                    total += read;
                    // The count is checked before writing, so the output never exceeds limit
                    // bytes; a total exactly equal to limit is still accepted.
                    if (total > limit) {
                        // Output larger than allowed: give up.
                        result = null;
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(gZIPInputStream, th);
                throw th;
            }
            kotlin.io.CloseableKt.closeFinally(gZIPInputStream, null);
        } catch (Throwable th) {
            // Corrupt or non-gzip input throws and comes back as null, the same as an oversized
            // one.
            result = new Failure(th);
        }
        return (byte[]) (!(result instanceof Failure) ? result : null);
    }

    public static final byte[] gzip(byte[] bytes) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The gzip trailer is only written when the stream closes, which closeFinally does before
        // the buffer is read.
        OutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
        try {
            gZIPOutputStream.write(bytes);
        } catch (Throwable th) {
            kotlin.io.CloseableKt.closeFinally(gZIPOutputStream, th);
            throw th;
        }
        kotlin.io.CloseableKt.closeFinally(gZIPOutputStream, null);
        return byteArrayOutputStream.toByteArray();
    }

    public static final String toHexString(byte[] bytes) {
        return SetFactory.encodeHex(bytes, "", null, null, new ValueMapper3(1), 30);
    }

    // The calls Kotlin writes without the defaults mask (body, when left out, is none).
    public static final HttpResponse2 sendAuthenticatedRequest(String method, String path, Map headers, byte[] body) {
        // Mask 0 keeps body exactly as passed, null included.
        return sendAuthenticatedRequest(method, path, headers, body, 0);
    }

    public static final HttpResponse2 sendAuthenticatedRequest(String method, String path, Map headers) {
        // Mask 8 forces the body to null, so the request goes out without a body.
        return sendAuthenticatedRequest(method, path, headers, null, 8);
    }

    public static final String toHex(byte[] bytes) {
        return toHexString(bytes);
    }

    // Backup files, as BackupFileLoader reads them: CloudBackup.HEADER_BYTES, then the gzipped backup
    // JSON sealed with the code's key (the code given, else the one stored on this phone).
    public static boolean isBackupDirectoryUri(android.content.Context context, android.net.Uri uri) {
        // Only tree URIs, such as a folder-picker grant, count as directories; a URI to a single
        // document gives false.
        return android.provider.DocumentsContract.isTreeUri(uri);
    }

    public static boolean writeBackupToDirectory(android.content.Context context, android.net.Uri tree, String fileName,
            org.json.JSONObject backup, String code) throws IOException {
        // Builds the URI of the tree's root document so the new file is created inside the granted
        // folder.
        android.net.Uri folder = android.provider.DocumentsContract.buildDocumentUriUsingTree(tree,
                android.provider.DocumentsContract.getTreeDocumentId(tree));
        android.net.Uri file = android.provider.DocumentsContract.createDocument(context.getContentResolver(), folder,
                "application/octet-stream", fileName);
        // createDocument can return null when the provider refuses; then nothing is written and
        // false is returned.
        if (file == null) {
            return false;
        }
        writeBackup(context, file, backup, code);
        return true;
    }

    public static void writeBackup(android.content.Context context, android.net.Uri uri, org.json.JSONObject backup, String code)
            throws IOException {
        // A code given by the caller takes precedence over the one stored on this phone; with
        // neither, the method throws before touching the file.
        String key = code != null ? code : CloudBackup.INSTANCE.getCode(context);
        if (key == null) {
            throw new IllegalStateException("No backup code on this phone.");
        }
        // The JSON text becomes UTF-8, then gzip, then AES-GCM under the first 32 bytes of the
        // code's derived keys, with a file-specific associated-data string so a blob sealed for
        // another purpose doesn't open as a backup file.
        byte[] sealed = encryptAesGcm(deriveBackupKeys(key).key, gzip(backup.toString().getBytes(Charsets.UTF_8)),
                "alvalio-backup-file-v1");
        // Sealing finishes before the file is opened, so a failure above leaves the file
        // untouched; mode wt truncates old content so a shorter backup leaves no stale bytes.
        OutputStream out = context.getContentResolver().openOutputStream(uri, "wt");
        if (out == null) {
            throw new IOException("Couldn't open that file");
        }
        try {
            // The header goes first; a reader has to skip exactly its length before passing the
            // rest to decryptAesGcm.
            out.write(CloudBackup.INSTANCE.getHEADER_BYTES());
            out.write(sealed);
        } finally {
            out.close();
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave methods that declare no throws
     * clause; the RuntimeException return type only lets callers write throw sneakyThrow(th),
     * since this method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
