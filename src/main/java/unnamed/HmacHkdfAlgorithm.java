/*
 * Implements HKDF (RFC 5869) extract and expand over a JCA HMAC named by algorithmName, with one
 * constant for each SHA variant. The same type also parses a JSON error body through parse. That
 * call overwrites algorithmName with the error message on the object it is called on and returns
 * that object.
 */
package unnamed;

import com.google.crypto.tink.subtle.EngineFactory;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class HmacHkdfAlgorithm implements AuthMessage {
    public static final HmacHkdfAlgorithm HMAC_SHA1;
    public static final HmacHkdfAlgorithm HMAC_SHA224;
    public static final HmacHkdfAlgorithm HMAC_SHA256;
    public static final HmacHkdfAlgorithm HMAC_SHA384;
    public static final HmacHkdfAlgorithm HMAC_SHA512;

    /**
     * Only variant 0 makes toString return algorithmName; other values fall back to
     * Object.toString.
     */
    public final int variant;
    /**
     * Serves both as the Mac and SecretKeySpec algorithm name and as the holder of a parsed error
     * message.
     */
    public String algorithmName;

    static {
        // Every constant uses variant 0, so toString prints its JCA name, for example
        // "HmacSHA256".
        HMAC_SHA1 = new HmacHkdfAlgorithm("HmacSHA1", 0);
        HMAC_SHA224 = new HmacHkdfAlgorithm("HmacSHA224", 0);
        HMAC_SHA256 = new HmacHkdfAlgorithm("HmacSHA256", 0);
        HMAC_SHA384 = new HmacHkdfAlgorithm("HmacSHA384", 0);
        HMAC_SHA512 = new HmacHkdfAlgorithm("HmacSHA512", 0);
    }

    @Override
    public AuthMessage parse(String string) throws ParseException3 {
        try {
            // The "error" field must be a string that itself holds JSON. A nested object instead
            // of a string fails getString and becomes a ParseException3.
            String string2 = new JSONObject(string).getString("error");
            JSONObject jSONObject = new JSONObject(string2);
            // The code is read only so that a missing or non-integer code fails the parse; its
            // value is discarded.
            jSONObject.getInt("code");
            String string3 = jSONObject.getString("message");
            this.algorithmName = string3;
            return this;
        } catch (JSONException | NullPointerException jSONException) {
            jSONException.getMessage();
            throw new ParseException3(SpacerHelper.concat("Failed to parse error for string [", string, "]"), jSONException);
        }
    }

    public HmacHkdfAlgorithm(String string2, int n) {
        this.variant = n;
        this.algorithmName = string2;
    }

    /**
     * This constructor leaves algorithmName null, so extract and expand cannot get a Mac until
     * parse sets it.
     */
    public HmacHkdfAlgorithm(int n) {
        this.variant = n;
    }

    // HKDF extract step: an empty or missing salt is replaced by zeros of the MAC length.
    public byte[] extract(byte[] byArray, byte[] byArray2) throws GeneralSecurityException {
        Mac mac = (Mac) EngineFactory.MAC.getInstance(this.algorithmName);
        if (byArray2 == null || byArray2.length == 0) {
            byArray2 = new byte[mac.getMacLength()];
            mac.init(new SecretKeySpec(byArray2, this.algorithmName));
        } else {
            mac.init(new SecretKeySpec(byArray2, this.algorithmName));
        }
        // Returns the pseudorandom key: the HMAC of the input keying material (first argument),
        // keyed with the salt.
        return mac.doFinal(byArray);
    }

    // HKDF expand step producing n bytes of output keying material.
    public byte[] expand(byte[] byArray, byte[] byArray2, int n) throws GeneralSecurityException {
        Mac mac = (Mac) EngineFactory.MAC.getInstance(this.algorithmName);
        // At most 255 blocks can be produced because the counter is one byte. With HmacSHA256
        // (32-byte output) the limit is 8160 bytes.
        if (n > 0xFF * mac.getMacLength()) {
            throw new GeneralSecurityException("size too large");
        }
        byte[] byArray3 = new byte[n];
        // The pseudorandom key from extract keys every block; the second argument is the info
        // bytes.
        mac.init(new SecretKeySpec(byArray, this.algorithmName));
        byte[] byArray4 = new byte[0];
        int n2 = 1;
        int n3 = 0;
        // Each block is HMAC(previous block || info || counter), starting from an empty previous
        // block and counter 1.
        while (true) {
            mac.update(byArray4);
            mac.update(byArray2);
            mac.update((byte)n2);
            byArray4 = mac.doFinal();
            // The loop stops on the block that reaches or passes n. For n = 40 with SHA-256, block
            // 1 is copied whole (32 < 40) and block 2 breaks the loop, leaving 8 bytes for the
            // tail copy.
            if (byArray4.length + n3 >= n) break;
            System.arraycopy(byArray4, 0, byArray3, n3, byArray4.length);
            n3 += byArray4.length;
            ++n2;
        }
        // Copies only the remainder of the last block. When n is 0, one block is still computed
        // and zero bytes are copied, giving an empty array.
        System.arraycopy(byArray4, 0, byArray3, n3, n - n3);
        return byArray3;
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 0: {
                String string = this.algorithmName;
                return string;
            }
            default: {
                return super.toString();
            }
        }
    }
}
