/*
 * Serves as one shared object for many small interfaces, with the int kind fixed at construction
 * choosing the branch taken in n, a_3 and k. Static helpers filter and sort participant lists by
 * status, raised hand and mic state, and g builds fixed media settings that expire an hour after
 * the call. h shortens stack traces by capping repeated runs of frames. The remaining methods turn
 * Tink key objects, parameters and proto key data into one another: they parse XAesGcm keys, build
 * KmsAead key data, serialize AES-CTR-HMAC and AES-GCM parameters, and wrap a primitive with its
 * output prefix.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.os.Build;

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlinx.coroutines.ExecutorsKt;

import livekit.org.webrtc.l;

import org.json.JSONObject;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyTypeSerializer implements sK, Continuation, ApplyFunction, el1, oY0,
        Vp0, bp1, Tz2, fp2, dn2,
        No2, Tm2 {
    /**
     * Shared instances; n returns a coroutine dispatcher only for kind 1, and every other kind
     * here takes the default branch of n, a_3 and k.
     */
    public static final KeyTypeSerializer typeOne = new KeyTypeSerializer(1);
    public static final KeyTypeSerializer typeThree = new KeyTypeSerializer(3);
    public static final KeyTypeSerializer typeFour = new KeyTypeSerializer(4);
    public static final KeyTypeSerializer typeFive = new KeyTypeSerializer(5);
    /**
     * Read by the switches in n, a_3 and k, and never changed after construction.
     */
    public final int kind;
    public static KeyTypeSerializer current;

    public KeyTypeSerializer(int i) {
        this.kind = i;
    }

    /**
     * Kind 18; calls quirks.c with UseTorchAsFlashQuirk, but this object keeps nothing from the
     * result.
     */
    public KeyTypeSerializer(YY quirks) {
        this.kind = 18;
        quirks.c(UseTorchAsFlashQuirk.class);
    }

    public KeyTypeSerializer(byte[] bArr, byte[] bArr2) {
        this.kind = 28;
    }

    /**
     * Maps state through StringFormats.ordinalOf, so ordinals 0 to 3 come back as the same number
     * and any other ordinal throws IllegalStateError.
     */
    public static int normalizeState(int state) {
        int j = StringFormats.ordinalOf(state);
        if (j == 0) return 0;
        if (j == 1) return 1;
        if (j == 2) return 2;
        if (j == 3) return 3;
        throw new IllegalStateError(false);
    }

    @Override
    public boolean b(MediaCodecInfo info) {
        // On API 29 and up the platform flag decides; on older releases the answer is the negation
        // of l.b for the same codec.
        return Build.VERSION.SDK_INT >= 29 ? info.isHardwareAccelerated() : !l.b(info);
    }

    /**
     * Returns the participants that selectValid would not pick, compared by uid, so every entry
     * sharing a picked uid is dropped. Example: A passes cr0.a and B only has its mic on; with
     * strict true both are removed, and with strict false only A is removed and B stays.
     */
    public static List excludeListed(List participants, boolean strict) {
        List filtered = selectValid(participants, strict);
        Iterable<Participant> valid = filtered;
        // The capacity hint comes from the collection size, with 10 used when the size can't be
        // found.
        ArrayList ids = new ArrayList(ListUtils.collectionSizeOrDefault(valid, 10));
        for (Participant p : valid) {
            ids.add(p.uid);
        }
        // A set makes each membership test in the next loop a hash lookup rather than a scan of
        // the list.
        Set idSet = ListUtils.toSet(ids);
        Iterable all = participants;
        ArrayList result = new ArrayList();
        for (Object obj : all) {
            if (!idSet.contains(((Participant) obj).uid)) {
                result.add(obj);
            }
        }
        ComparatorFactory2 cmp = new ComparatorFactory2(6);
        MapMapper byKey = new MapMapper(cmp, 4);
        return ListUtils.sortedWith(result, new MapMapper(byKey, 5));
    }

    /**
     * Keeps participants whose hand is up (handTime above zero) and whose status fails cr0.a; a handTime of zero
     * or less is always dropped. The status test is the inverse of the one in selectValid.
     */
    public static List filterActive(List participants) {
        Iterable all = participants;
        ArrayList result = new ArrayList();
        for (Object obj : all) {
            Participant p = (Participant) obj;
            if (p.handTime > 0 && !cr0.a(p.status)) {
                result.add(obj);
            }
        }
        ComparatorFactory2 cmp = new ComparatorFactory2(7);
        return ListUtils.sortedWith(result, cmp);
    }

    /**
     * A participant is picked when its status passes cr0.a, or, only when strict is true, when it
     * has the mic on.
     */
    public static List selectValid(List participants, boolean strict) {
        Iterable all = participants;
        ArrayList result = new ArrayList();
        for (Object obj : all) {
            Participant p = (Participant) obj;
            if (cr0.a(p.status) || (strict && p.micOn)) {
                result.add(obj);
            }
        }
        ComparatorFactory2 cmp = new ComparatorFactory2(8);
        return ListUtils.sortedWith(result, new MapMapper(cmp, 6));
    }

    /**
     * Ignores lines and gives the same fixed values on every call, apart from the expiry time.
     */
    public static Xk1 g(hI lines) {
        Xg0 defaultBitratePriorities = new Xg0(8, 2, (byte) 0);
        r10 hardwareCodecFilter = new r10(true, false, false);
        // 60 * 60 * 1000 = 3,600,000 ms, which fits in an int before it is added to the long clock
        // value, so the expiry is one hour ahead.
        long expiresAfterWriteMs = System.currentTimeMillis() + (60 * 60 * 1000);
        double maxFps = 10.0;
        double resolutionScalePerLevel = 1.2;
        int scaleResolutionDownBy = 60;
        return new Xk1(expiresAfterWriteMs,
                defaultBitratePriorities, hardwareCodecFilter,
                maxFps, resolutionScalePerLevel, scaleResolutionDownBy);
    }

    @Override
    public Xk1 i(hI lines, JSONObject remoteParams) {
        // Both arguments are ignored; each call gets a new expiry one hour from now.
        return g(lines);
    }

    // Collapses repeated runs of frames, copying only a limited number of repetitions.
    @Override
    public StackTraceElement[] h(StackTraceElement[] frames) {
        // Maps each frame to the index where it was last seen, so a repeat marks a candidate block
        // running from that index up to i.
        Map<StackTraceElement, Integer> lastIndices = new HashMap();
        StackTraceElement[] compressed = new StackTraceElement[frames.length];
        int count = 1;
        int j = 0;
        int i = 0;
        while (i < frames.length) {
            StackTraceElement frame = frames[i];
            Integer previous = (Integer) lastIndices.get(frame);
            if (previous != null) {
                int previousIndex = previous.intValue();
                // The gap to the earlier occurrence is the block length; a repeat only counts when
                // the next blockSize frames equal the earlier ones.
                int blockSize = i - previousIndex;
                // When a block that long would run past the end, the frame is copied on its own.
                if (i + blockSize <= frames.length) {
                    boolean matches = true;
                    int k = 0;
                    while (true) {
                        if (k >= blockSize) {
                            break;
                        }
                        if (!frames[previousIndex + k].equals(frames[i + k])) {
                            matches = false;
                            break;
                        }
                        k++;
                    }
                    if (matches) {
                        int repeatCount = i - previous.intValue();
                        // count goes up for each matched block in a row and falls back to 1 on any
                        // frame copied alone, so at most nine repeats follow the first copy.
                        // Example: 24 frames of A,B repeated: positions 0 and 1 are copied, the
                        // next nine blocks are copied, the last two are skipped, and j ends at 20.
                        if (count < 10) {
                            System.arraycopy(frames, i, compressed, j, repeatCount);
                            j += repeatCount;
                            count++;
                        }
                        lastIndices.put(frame, Integer.valueOf(i));
                        // Jumps past the whole matched block, whether or not it was copied; only
                        // its first frame's index is recorded.
                        i += repeatCount - 1;
                        i++;
                    } else {
                        compressed[j] = frames[i];
                        j++;
                        count = 1;
                        lastIndices.put(frame, Integer.valueOf(i));
                        i++;
                    }
                } else {
                    compressed[j] = frames[i];
                    j++;
                    count = 1;
                    lastIndices.put(frame, Integer.valueOf(i));
                    i++;
                }
            } else {
                compressed[j] = frames[i];
                j++;
                count = 1;
                lastIndices.put(frame, Integer.valueOf(i));
                i++;
            }
        }
        StackTraceElement[] result = new StackTraceElement[j];
        System.arraycopy(compressed, 0, result, 0, j);
        // The original array is returned when nothing was dropped, and a trimmed copy otherwise.
        if (j < frames.length) {
            return result;
        }
        return frames;
    }

    @Override
    public Object then(Task task) {
        SwitchingDelegate controller = FusedLocationClient.delegate;
        return null;
    }

    @Override
    public Object apply_2(Object arg) {
        // Casts the argument to byte[], so any other type throws ClassCastException.
        return (byte[]) arg;
    }

    @Override
    public Object convert(Object o) {
        // A number that Sz0.a can't map gives null and is turned into UNRECOGNIZED.
        Sz0 result = Sz0.a((Integer) o);
        if (result == null) {
            result = Sz0.UNRECOGNIZED;
        }
        return result;
    }

    @Override
    public Object n(nx1 container) {
        switch (kind) {
            case 1:
                // Looks up the Executor registered under the (ws, Executor) key and turns it into
                // a coroutine dispatcher.
                return ExecutorsKt.from((Executor) container.g(new w11(ws.class, Executor.class)));
            default:
                return new qa2((eJ0) container.a(eJ0.class));
        }
    }

    @Override
    public Object a_3(Hw2 keyProto) throws GeneralSecurityException {
        switch (kind) {
            case 21: {
                return gO1.a((T02) keyProto);
            }
            default: {
                pn2 key = (pn2) keyProto;
                l10 access = l10.e;
                c5 keyData = key.a;
                pn2.c(keyData, access);
                ByteString serialized = (ByteString) keyData.c;
                String typeUrl = (String) keyData.b;
                // Finds the primitive constructor registered in Qm2.d for this type URL and builds
                // the primitive from the serialized key bytes.
                pU1 primitive = (pU1) Qm2.d.a(pU1.class, typeUrl).a(serialized);
                wX1 outputPrefix = (wX1) keyData.e;
                Integer idRequirement = (Integer) key.a.f;
                // The prefix bytes depend on the output prefix type and the key's ID requirement,
                // and they are paired with the primitive in zk2.
                byte[] outputPrefixBytes = l02.c(outputPrefix, idRequirement).b();
                return new zk2(primitive, outputPrefixBytes);
            }
        }
    }

    @Override
    public Object e(String str, Provider provider) throws NoSuchAlgorithmException {
        // With no provider, the JCA's default provider order is used; an unknown algorithm throws
        // NoSuchAlgorithmException either way.
        if (provider == null) {
            return KeyFactory.getInstance(str);
        }
        return KeyFactory.getInstance(str, provider);
    }

    @Override
    public c5 a(Hw2 key) throws GeneralSecurityException {
        // Puts the key URI into a Vy2 key, wraps that in a Py2 format and serializes it as
        // KmsAeadKey data. Every setter is preceded by e() on its builder and followed by c() to
        // build, the same pattern as the other methods here.
        F32 prefixedKey = (F32) key;
        LQ1 keyFormatBuilder = Py2.v();
        LQ1 kmsKeyBuilder = Vy2.s();
        String keyUri = prefixedKey.a.a;
        kmsKeyBuilder.e();
        Vy2.u((Vy2) kmsKeyBuilder.b, keyUri);
        Vy2 kmsKey = (Vy2) kmsKeyBuilder.c();
        keyFormatBuilder.e();
        Py2.u((Py2) keyFormatBuilder.b, kmsKey);
        Py2 kmsKeyFormat = (Py2) keyFormatBuilder.c();
        // The output prefix comes from a22.a of the parameters' variant, and the ID requirement
        // comes from prefixedKey.c.
        return c5.H("type.googleapis.com/google.crypto.tink.KmsAeadKey",
                kmsKeyFormat.a(), xX1.x,
                a22.a(prefixedKey.a.b), prefixedKey.c);
    }

    @Override
    public pO1 k(cX1 parameters) throws GeneralSecurityException {
        // Kind 23 serializes AES-CTR-HMAC parameters; every other kind treats the argument as
        // AES-GCM parameters.
        switch (this.kind) {
            case 23: {
                UZ1 ctrHmacParameters = (UZ1) parameters;
                wX1 outputPrefix = o22.a(ctrHmacParameters.e);
                LQ1 formatBuilder = Rt2.s();
                LQ1 ctrFormatBuilder = ju2.v();
                LQ1 ctrParamsBuilder = yu2.u();
                ctrParamsBuilder.e();
                // The CTR part takes fields c and a, and the HMAC part takes the params from o22.d
                // and field b; both are nested in one Rt2 format.
                yu2.t((yu2) ctrParamsBuilder.b, ctrHmacParameters.c);
                yu2 ctrParams = (yu2) ctrParamsBuilder.c();
                ctrFormatBuilder.e();
                ju2.u((ju2) ctrFormatBuilder.b, ctrParams);
                ctrFormatBuilder.e();
                ju2.t((ju2) ctrFormatBuilder.b, ctrHmacParameters.a);
                ju2 ctrFormat = (ju2) ctrFormatBuilder.c();
                formatBuilder.e();
                Rt2.u((Rt2) formatBuilder.b, ctrFormat);
                LQ1 hmacFormatBuilder = qx2.x();
                ux2 hmacParams = o22.d(ctrHmacParameters);
                hmacFormatBuilder.e();
                qx2.v((qx2) hmacFormatBuilder.b, hmacParams);
                hmacFormatBuilder.e();
                qx2.u((qx2) hmacFormatBuilder.b, ctrHmacParameters.b);
                qx2 hmacFormat = (qx2) hmacFormatBuilder.c();
                formatBuilder.e();
                Rt2.v((Rt2) formatBuilder.b, hmacFormat);
                return pO1.a("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", outputPrefix, ((Rt2) formatBuilder.c()).a());
            }
            default: {
                A12 aead = (A12) parameters;
                // z22.c runs on the parameters before any format is built, so if it throws,
                // nothing is serialized.
                z22.c(aead);
                wX1 outputPrefix = z22.a(aead.d);
                LQ1 formatBuilder = hv2.w();
                formatBuilder.e();
                hv2.u((hv2) formatBuilder.b, aead.a);
                return pO1.a("type.googleapis.com/google.crypto.tink.AesGcmKey", outputPrefix, ((hv2) formatBuilder.c()).a());
            }
        }
    }

    @Override
    public Hw2 d(c5 keyDataObj) throws GeneralSecurityException {
        l10 access = l10.e;
        // A wrong type URL throws IllegalArgumentException, while the content checks below throw
        // GeneralSecurityException.
        if (!((String) keyDataObj.b).equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
            throw new IllegalArgumentException(
                    "Wrong type URL in call to XAesGcmProtoSerialization.parseKey");
        }
        try {
            ByteString serialized = (ByteString) keyDataObj.c;
            // Any protobuf parse failure is turned into a GeneralSecurityException by the catch at
            // the end.
            mz2 pt = mz2.t(serialized, ExtensionRegistryLite.getEmptyRegistry());
            // Only version 0 keys holding exactly 32 key bytes are accepted.
            if (pt.s() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            if (pt.y().f() != 32) {
                throw new GeneralSecurityException(
                        "Only 32 byte key size is accepted");
            }
            xX1 variant;
            // Output prefix wX1.c becomes variant xX1.y and wX1.e becomes xX1.T; any other prefix
            // is rejected with its name in the message.
            if ((wX1) keyDataObj.e == wX1.c) {
                variant = xX1.y;
            } else {
                if ((wX1) keyDataObj.e != wX1.e) {
                    throw new GeneralSecurityException(
                            "Unable to parse OutputPrefixType: ".concat(
                                    String.valueOf((wX1) keyDataObj.e)));
                }
                variant = xX1.T;
            }
            n62 partialKeyAccess =
                    n62.b(variant, pt.x().s());
            zs1 realKeyBytes =
                    zs1.l(pt.y().q(), access);
            // The ID requirement is read from keyDataObj.f and passed in with the parameters and
            // key bytes.
            return T52.d(partialKeyAccess, realKeyBytes, (Integer) keyDataObj.f);
        }
        catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing XAesGcmKey failed");
        }
    }
}
