/*
 * Holds one int, handle, whose meaning depends on variant, the role picked by the constructor. As
 * a GL program it looks up attributes and uniforms, makes the program current and compiles
 * shaders; a handle of -1 marks a released program. As a library version it stores a parsed
 * version code. As an ID pair it stores a checked target ID. As an AES-GCM primitive it stores the
 * key length in bytes, decrypts data with keys of that length and maps the length to an HPKE AEAD
 * id.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import android.content.Context;
import android.opengl.GLES20;
import android.text.TextUtils;
import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import livekit.org.webrtc.Logging;

public final class GlCipherProgram implements CipherPrimitive, AeadPrimitive, ConfigIntReader {
    /**
     * Set to 3 for the ID pair, 4 for a version code, and 5 or 6 for AES-GCM key sizes; the other
     * constructors take it from the caller.
     */
    public final int variant;
    /**
     * Means a GL program id (-1 once released, which the GL methods reject), a version code, a
     * target ID, or the AES key length that keys passed to decrypt must match.
     */
    public int handle;

    /**
     * The handle comes first and the variant second; the byte argument is not used.
     */
    public GlCipherProgram(int i, int i2, byte b) {
        this.variant = i2;
        this.handle = i;
    }

    @Override
    public final int resolveFlags(Context context, String str, boolean z) {
        // Returns zero for every context, name and flag.
        return 0;
    }

    /**
     * Creates, loads and compiles one shader and returns its id. A zero id from glCreateShader
     * throws at once; a failed compile logs the info log together with the source, then throws.
     */
    public static int compileShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        if (shader == 0) {
            throw new RuntimeException(ComposeNodeUpdater.concat(GLES20.glGetError(), "glCreateShader() failed. GLES20 error: "));
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] iArr = new int[1];
        iArr[0] = 0;
        // 35713 = GL_COMPILE_STATUS
        GLES20.glGetShaderiv(shader, 35713, iArr, 0);
        // Any status other than 1 (GL_TRUE) counts as a failed compile.
        if (iArr[0] != 1) {
            Logging.e("GlShader", UiHelpers.concatFour("Compile error ", GLES20.glGetShaderInfoLog(shader), " in shader:\n", source));
            throw new RuntimeException(GLES20.glGetShaderInfoLog(shader));
        }
        GlChecks.checkNoError("compileShader");
        return shader;
    }

    /**
     * Returns only valid locations: a negative result, which means the name is not an active
     * attribute, becomes a RuntimeException.
     */
    public final int getAttribLocation(String handle) {
        int i = this.handle;
        if (i == -1) {
            throw new RuntimeException("The program has been released");
        }
        int glGetAttribLocation = GLES20.glGetAttribLocation(i, handle);
        if (glGetAttribLocation >= 0) {
            return glGetAttribLocation;
        }
        throw new RuntimeException(SpacerHelper.concat("Could not locate '", handle, "' in program"));
    }

    @Override
    public final int getHandle(Context context, String str) {
        return this.handle;
    }

    /**
     * Follows the same rules as getAttribLocation, for uniforms.
     */
    public final int getUniformLocation(String handle) {
        int i = this.handle;
        if (i == -1) {
            throw new RuntimeException("The program has been released");
        }
        int glGetUniformLocation = GLES20.glGetUniformLocation(i, handle);
        if (glGetUniformLocation >= 0) {
            return glGetUniformLocation;
        }
        throw new RuntimeException(SpacerHelper.concat("Could not locate uniform '", handle, "' in program"));
    }

    /**
     * Rejects a released program before any GL call is made, and checks for a GL error afterwards.
     */
    public final void useProgram() {
        if (this.handle == -1) {
            throw new RuntimeException("The program has been released");
        }
        synchronized (livekit.org.webrtc.h.a) {
            GLES20.glUseProgram(this.handle);
        }
        GlChecks.checkNoError("glUseProgram");
    }

    public GlCipherProgram(byte b, int i) {
        // The handle keeps its default value of 0.
        this.variant = i;
    }

    /**
     * Variant 4 stores the version code parsed from the string, or -1 when the string cannot be
     * parsed.
     */
    public GlCipherProgram(String str) {
        this.variant = 4;
        this.handle = parseVersionCode(str);
    }

    /**
     * Reads the firebase-auth library version; an empty or UNKNOWN version is replaced by "-1"
     * before parsing.
     */
    public static GlCipherProgram loadVersion() {
        String version = TaskUtils.instance.getVersion("firebase-auth");
        if (TextUtils.isEmpty(version) || version.equals("UNKNOWN")) {
            version = "-1";
        }
        return new GlCipherProgram(version);
    }

    /**
     * A single part is parsed as a plain integer. Three or more parts combine as major*1000000 +
     * minor*1000 + patch, so parts 1, 2 and 3 give 1002003 and any fourth part is ignored. Two
     * parts give -1.
     */
    private static int parseVersionCode(String versionString) {
        int i = -1;
        try {
            List n = CounterBuffer.getInstance().split(versionString);
            if (n.size() == 1) {
                return Integer.parseInt(versionString);
            }
            if (n.size() >= 3) {
                i = (Integer.parseInt((String) n.get(0)) * 1000000) + (Integer.parseInt((String) n.get(1)) * 1000) + Integer.parseInt((String) n.get(2));
            }
            return i;
        } catch (IllegalArgumentException e) {
            if (Log.isLoggable("LibraryVersionContainer", 3)) {
                String.format("Version code parsing failed for: %s with exception %s.", versionString, e);
            }
            return -1;
        }
    }

    @Override
    public final byte[] decrypt(byte[] bArr, byte[] bArr2, int i) throws GeneralSecurityException {
        if (bArr2.length < i) {
            throw new GeneralSecurityException("ciphertext too short");
        } else if (bArr.length == this.handle) {
            SecretKeySpec keySpec = AesGcmSupport.keySpec(bArr);
            // At least 28 bytes must follow the offset: the 12 IV bytes plus 16 more for the
            // cipher input.
            if (bArr2.length < i + 28) {
                throw new GeneralSecurityException("ciphertext too short");
            }
            // The 12-byte IV sits at the offset, right before the ciphertext.
            AlgorithmParameterSpec params = AesGcmSupport.parameterSpec(bArr2, i, 12);
            Cipher cipher = AesGcmSupport.newCipher();
            cipher.init(Cipher.DECRYPT_MODE, keySpec, params);
            // The cipher input runs from just after the IV to the end of the array; with offset 5
            // and a 50-byte array it covers bytes 17 through 49.
            return cipher.doFinal(bArr2, i + 12, bArr2.length - i - 12);
        } else {
            throw new GeneralSecurityException("invalid key size");
        }
    }

    @Override
    public final byte[] decryptGcm(byte[] bArr, byte[] bArr2, byte[] bArr3, int i, byte[] bArr4) throws GeneralSecurityException {
        if (bArr.length != this.handle) {
            throw new InvalidAlgorithmParameterException(ComposeNodeUpdater.concat(bArr.length, "Unexpected key length: "));
        }
        if (!com.google.crypto.tink.config.internal.TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.isCompatible()) {
            throw new GeneralSecurityException("Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
        }
        SecretKeySpec keySpec = AesGcmSupport.keySpec(bArr);
        if (bArr2.length != 12) {
            throw new GeneralSecurityException("iv is wrong size");
        }
        if (bArr3.length < i + 16) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        AlgorithmParameterSpec params = AesGcmSupport.parameterSpec(bArr2, 0, bArr2.length);
        Cipher cipher = AesGcmSupport.newCipher();
        cipher.init(Cipher.DECRYPT_MODE, keySpec, params);
        // Empty associated data is never passed to the cipher.
        if (bArr4.length != 0) {
            cipher.updateAAD(bArr4);
        }
        return cipher.doFinal(bArr3, i, bArr3.length - i);
    }

    @Override
    public final int getKeyLength() {
        // Every variant returns handle.
        switch (this.variant) {
            case 5:
                return this.handle;
            default:
                return this.handle;
        }
    }

    /**
     * Variant 3: the generator ID may use only its lowest bit (0 or 1), and the target ID's lowest
     * bit must equal it. Generator 1 accepts target 5 but rejects target 4; an accepted target
     * becomes the handle.
     */
    public GlCipherProgram(int i, int i2) {
        this.variant = 3;
        boolean z = true;
        Preconditions.checkArgument((i & 1) == i, "Generator ID %d contains more than %d reserved bits", i, 1);
        if ((i2 & 1) != i) {
            z = false;
        }
        Preconditions.checkArgument(z, "Cannot supply target ID from different generator ID");
        this.handle = i2;
    }

    /**
     * Variant 6 accepts only 12-byte IVs, 16-byte tags and the no-prefix variant, and then stores
     * the key size in bytes.
     */
    public GlCipherProgram(com.google.crypto.tink.aead.AesGcmParameters ps) throws GeneralSecurityException {
        this.variant = 6;
        if (ps.getIvSizeBytes() != 12) {
            throw new GeneralSecurityException("invalid IV size");
        } else if (ps.getTagSizeBytes() != 16) {
            throw new GeneralSecurityException("invalid tag size");
        } else {
            if (ps.getVariant() == com.google.crypto.tink.aead.AesGcmParameters.Variant.NO_PREFIX) {
                this.handle = ps.getKeySizeBytes();
            } else {
                throw new GeneralSecurityException("invalid variant");
            }
        }
    }

    /**
     * Variant 5 accepts only 16- and 32-byte keys.
     */
    public GlCipherProgram(int i) throws InvalidAlgorithmParameterException {
        this.variant = 5;
        if (i == 16 || i == 32) {
            this.handle = i;
            return;
        }
        throw new InvalidAlgorithmParameterException(ComposeNodeUpdater.concat(i, "Unsupported key length: "));
    }

    @Override
    public final byte[] getHpkeAeadId() throws GeneralSecurityException {
        int i = this.handle;
        if (i == 16) {
            return HpkeIds.AES_128_GCM;
        }
        if (i == 32) {
            return HpkeIds.AES_256_GCM;
        }
        throw new GeneralSecurityException("Could not determine HPKE AEAD ID");
    }
}
