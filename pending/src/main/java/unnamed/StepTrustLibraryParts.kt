// Copies of library internals (Tink key (de)serialization and ChaCha20-Poly1305, Firebase encoders and components, Play services messaging, Firebase sessions, protobuf) and pieces that name undeclared classes: they can't compile against the served libraries.
package unnamed

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.util.Arrays
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONException
import org.json.JSONObject
import unnamed.StepTrustHelper.Companion.SECRET_KEY_ACCESS

/**
 * One instance stands in for many interfaces at once. The kind field is read only by d, where 24
 * selects the AES-CTR-HMAC key parse and every other value selects the XChaCha20-Poly1305 parse.
 * The remaining overrides ignore kind.
 */
class StepTrustLibraryParts(@JvmField val kind: Int) : eB, MN, QH0, XQ, Continuation<Bundle, Any?>, gU1, sK, Fo2, Tm2,
    dn2, No2, Kj2 {

    /**
     * The owner argument is not stored. Every instance made this way has kind 10, so its d always
     * takes the XChaCha20-Poly1305 branch.
     */
    constructor(owner: androidx.fragment.app.c) : this(10)

    companion object {
        @JvmStatic
        fun forKey(key: String): VV0? {
            // This is a linear scan in l0 order that returns the first entry whose a equals key. A
            // later entry with the same a is never returned.
            for (entry in VV0.l0) {
                if ((entry as VV0).a == key) {
                    return entry
                }
            }
            // No match, including an empty l0, gives null rather than an exception.
            return null
        }

        /**
         * Splits a JSON object into exact keys and wildcard keys. Wildcard keys with at least two
         * letters outside their placeholders become anchored patterns.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseMappings(json: String): cn0 {
            // Malformed JSON throws JSONException straight out of this method. A non-string value
            // makes getString below throw the same way.
            val obj = JSONObject(json)
            // The map is sized at twice the entry count so that filling it with every key does not
            // trigger a resize.
            val exact = HashMap<String, String>(obj.length() * 2)
            val patterns = ArrayList<bn0>()
            val keys = obj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = obj.getString(key)
                val placeholder = cn0.e
                // A key with no placeholder match is stored as-is in the exact map and skips all
                // pattern work.
                if (!placeholder.a.matcher(key).find()) {
                    exact[key] = value
                    continue
                }
                // Letters are counted in what f returns for the key with an empty replacement,
                // which per the doc comment is the key outside its placeholders. A wildcard key
                // with fewer than two such letters is dropped entirely: it lands in neither the
                // exact map nor the pattern list.
                val literal = placeholder.f(key, "")
                // start marks where the next literal segment of the original key begins, just past
                // the previous placeholder match.
                var start = 0
                var letters = 0
                for (index in 0 until literal.length) {
                    if (Character.isLetter(literal[index])) {
                        letters++
                    }
                }
                if (letters >= 2) {
                    // The leading ^ and trailing $ make a pattern match only a whole input string,
                    // never a substring of it.
                    val builder = StringBuilder("^")
                    val matches = Jg0(c81.b(cn0.e, key))
                    while (matches.hasNext()) {
                        val match = matches.next() as MatchResult
                        // Each literal segment goes through Pattern.quote, so regex metacharacters
                        // in a key match only themselves. Each placeholder becomes a lazy group
                        // that needs at least one character.
                        builder.append(Pattern.quote(key.substring(start, match.range.first)))
                        builder.append("(.+?)")
                        // range is inclusive at both ends, so last + 1 is the first index after
                        // the match.
                        start = match.range.last + 1
                    }
                    // For a key made of "ab", one placeholder match and "cd", this builds
                    // ^\Qab\E(.+?)\Qcd\E$.
                    val regexSource = builder.append(Pattern.quote(key.substring(start))).append('$').toString()
                    // The letter count is kept with the compiled pattern, alongside the original
                    // key and its value.
                    patterns.add(bn0(key, value, c81(regexSource, 6), letters))
                }
            }
            // Sorting runs only when there are at least two patterns, because a single pattern has
            // nothing to order. The order comes from the bl0(4) comparator.
            if (patterns.size > 1) {
                iJ.u(patterns, bl0(4))
            }
            return cn0(exact, patterns)
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun a(key: Hw2): c5 {
        val access = SECRET_KEY_ACCESS
        val aesKey = key as J12
        val builder = nv2.v()
        val keyBytes = aesKey.b.m(access)
        val keyValue = uQ1.i(keyBytes, 0, keyBytes.size)
        // The builder's e() runs before its proto is changed through builder.b. The same
        // e-then-modify order appears in k.
        builder.e()
        nv2.u(builder.b as nv2, keyValue)
        // The c5 pairs the AesGcmSivKey type URL and the proto bytes with xX1.d, a prefix derived
        // from the key's parameters, and the key's id field d.
        return c5.H(
            "type.googleapis.com/google.crypto.tink.AesGcmSivKey",
            (builder.c() as nv2).a(),
            xX1.d,
            E22.b(aesKey.a.b),
            aesKey.d
        )
    }

    /**
     * A null or non-String value throws at the cast instead of being converted.
     */
    override fun c(value: Any?): String = value as String

    /**
     * The end index is offset + length. A negative length or an offset past the array end throws.
     * A range running past the end is zero-padded by copyOfRange, so copyFrom(byteArrayOf(1, 2),
     * 1, 3) returns 2, 0, 0.
     */
    override fun copyFrom(bytes: ByteArray, offset: Int, length: Int): ByteArray =
        Arrays.copyOfRange(bytes, offset, length + offset)

    @Throws(GeneralSecurityException::class)
    override fun d(serialized: c5): Hw2 {
        // The value of whichever branch runs is the key that d returns.
        return when (kind) {
            24 -> {
                val access = SECRET_KEY_ACCESS
                if ((serialized.b as String) != "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey") {
                    // A wrong type URL raises IllegalArgumentException, not
                    // GeneralSecurityException, so callers catching only the latter will not see
                    // it.
                    throw IllegalArgumentException(
                        "Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey"
                    )
                }
                // Only ZQ1 from proto parsing is converted into GeneralSecurityException. The
                // version checks below already throw that type directly.
                try {
                    val keyProto = Kt2.t(serialized.c as uQ1, HQ1.b)
                    // All three versions must be 0: the outer key, its AES-CTR part and its HMAC
                    // part. They are checked in that order, and the first nonzero one decides the
                    // message.
                    if (keyProto.s() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    if (keyProto.x().s() != 0) {
                        throw GeneralSecurityException("Only version 0 keys inner AES CTR keys are accepted")
                    }
                    if (keyProto.y().t() != 0) {
                        throw GeneralSecurityException("Only version 0 keys inner HMAC keys are accepted")
                    }
                    // The parameters are rebuilt from the stored key material: both key lengths,
                    // the AES-CTR IV size, the HMAC tag size, the hash from the HMAC params and
                    // the variant from serialized.e.
                    val parametersBuilder = UZ1.b()
                    parametersBuilder.A(keyProto.x().y().f())
                    parametersBuilder.C(keyProto.y().A().f())
                    parametersBuilder.E(keyProto.x().x().s())
                    parametersBuilder.F(keyProto.y().z().s())
                    parametersBuilder.e = o22.c(keyProto.y().z().v())
                    parametersBuilder.f = o22.b(serialized.e as wX1)
                    val parameters = parametersBuilder.y()
                    val keyBuilder = xK1()
                    // All three key fields are reset to null before being set, so none carries
                    // over from the fresh builder's defaults.
                    keyBuilder.b = null
                    keyBuilder.c = null
                    keyBuilder.d = null
                    keyBuilder.a = parameters
                    // Both secrets are wrapped together with the access token. Serialization in a
                    // and parsing here both need that token.
                    keyBuilder.b = zs1.l(keyProto.x().y().q(), access)
                    keyBuilder.c = zs1.l(keyProto.y().A().q(), access)
                    // The id can be null, which the Int? cast allows. l() builds the key, and its
                    // result is the branch value.
                    keyBuilder.d = serialized.f as Int?
                    keyBuilder.l()
                } catch (e: ZQ1) {
                    throw GeneralSecurityException("Parsing AesCtrHmacAeadKey failed")
                }
            }
            else -> {
                val access = SECRET_KEY_ACCESS
                if ((serialized.b as String) != "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key") {
                    throw IllegalArgumentException(
                        "Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseKey"
                    )
                }
                try {
                    val keyProto = zz2.t(serialized.c as uQ1, HQ1.b)
                    if (keyProto.s() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    // The variant, the key bytes wrapped under the access token and the optional
                    // id go to z62.d. Its result is what d returns on this path.
                    z62.d(E32.b(serialized.e as wX1), zs1.l(keyProto.w().q(), access), serialized.f as Int?)
                } catch (e: ZQ1) {
                    throw GeneralSecurityException("Parsing XChaCha20Poly1305Key failed")
                }
            }
        }
    }

    /**
     * This only registers mappings: each line pairs one class with the a field of one object
     * through config.a. How a repeated class would be handled is left to config.
     */
    fun registerEncoders(config: n20) {
        config.a(Iq2::class.java, Ug2.a)
        config.a(Pv2::class.java, nn2.a)
        config.a(Mq2::class.java, Yg2.a)
        config.a(Rq2::class.java, gh2.a)
        config.a(Nq2::class.java, ch2.a)
        config.a(Pq2::class.java, kh2.a)
        config.a(Ko2::class.java, ae2.a)
        config.a(Jo2::class.java, Vd2.a)
        config.a(Vp2::class.java, Rf2.a)
        config.a(Xu2::class.java, pm2.a)
        config.a(Go2::class.java, Qd2.a)
        config.a(Do2::class.java, Md2.a)
        config.a(Ds2::class.java, Pj2.a)
        config.a(ax2::class.java, pf2.a)
        config.a(Ip2::class.java, Af2.a)
        config.a(xp2::class.java, jf2.a)
        config.a(Fs2::class.java, Uj2.a)
        config.a(Pu2::class.java, im2.a)
        config.a(Tu2::class.java, km2.a)
        config.a(Ou2::class.java, gm2.a)
        config.a(jr2::class.java, Ph2.a)
        config.a(Uw2::class.java, fc2.a)
        config.a(mr2::class.java, Sh2.a)
        config.a(et2::class.java, uk2.a)
        config.a(mt2::class.java, Ek2.a)
        config.a(lt2::class.java, Ak2.a)
        config.a(ht2::class.java, wk2.a)
        config.a(Mt2::class.java, rl2.a)
        config.a(Pt2::class.java, tl2.a)
        config.a(Ut2::class.java, yl2.a)
        config.a(Tt2::class.java, wl2.a)
        config.a(Yq2::class.java, Mh2.a)
        config.a(Yt2::class.java, Bl2.a)
        config.a(cu2::class.java, El2.a)
        config.a(du2::class.java, Il2.a)
        config.a(hu2::class.java, Jl2.a)
        config.a(zu2::class.java, Ql2.a)
        config.a(wu2::class.java, Tl2.a)
        config.a(Lt2::class.java, Uk2.a)
        config.a(dq2::class.java, sg2.a)
        config.a(Et2::class.java, kl2.a)
        config.a(Dt2::class.java, Zk2.a)
        config.a(It2::class.java, nl2.a)
        config.a(Wu2::class.java, nm2.a)
        config.a(gw2::class.java, Dn2.a)
        config.a(co2::class.java, Uc2.a)
        config.a(ao2::class.java, sc2.a)
        config.a(Yn2::class.java, mc2.a)
        config.a(bo2::class.java, Lc2.a)
        config.a(ho2::class.java, Zc2.a)
        config.a(go2::class.java, Vc2.a)
        config.a(ko2::class.java, gd2.a)
        config.a(no2::class.java, md2.a)
        config.a(qo2::class.java, nd2.a)
        config.a(ro2::class.java, ud2.a)
        config.a(uo2::class.java, vd2.a)
        config.a(j82::class.java, Nb2.a)
        config.a(s82::class.java, Wb2.a)
        config.a(m82::class.java, Tb2.a)
        config.a(Yp2::class.java, hg2.a)
        config.a(Lo2::class.java, he2.a)
        config.a(Y32::class.java, D82.a)
        config.a(T32::class.java, J82.a)
        config.a(sp2::class.java, bf2.a)
        config.a(k42::class.java, N82.a)
        config.a(e42::class.java, R82.a)
        config.a(P52::class.java, R92.a)
        config.a(I52::class.java, U92.a)
        config.a(H42::class.java, W82.a)
        config.a(y42::class.java, c92.a)
        config.a(u62::class.java, ua2.a)
        config.a(p62::class.java, Ba2.a)
        config.a(N62::class.java, La2.a)
        config.a(J62::class.java, Pa2.a)
        config.a(e82::class.java, Fb2.a)
        config.a(a82::class.java, Jb2.a)
        config.a(W62::class.java, Ta2.a)
        config.a(R62::class.java, Xa2.a)
        config.a(f72::class.java, bb2.a)
        config.a(c72::class.java, ib2.a)
        config.a(fT1::class.java, Fm2.a)
        config.a(iw2::class.java, le2.a)
        config.a(sw2::class.java, Ih2.a)
        config.a(rw2::class.java, Eh2.a)
        config.a(lw2::class.java, qf2.a)
        config.a(zw2::class.java, vm2.a)
        config.a(vw2::class.java, rm2.a)
        config.a(Dw2::class.java, Im2.a)
        config.a(ow2::class.java, Zf2.a)
        config.a(Lw2::class.java, Gn2.a)
        config.a(Hw2::class.java, Hn2.a)
        config.a(Gw2::class.java, En2.a)
        config.a(dv2::class.java, Nm2.a)
        config.a(Xp2::class.java, eg2.a)
        config.a(hq2::class.java, wg2.a)
        config.a(Mn2::class.java, ic2.a)
        config.a(Kp2::class.java, Ef2.a)
        config.a(aq2::class.java, mg2.a)
        config.a(up2::class.java, ff2.a)
        config.a(Ro2::class.java, re2.a)
        config.a(Uo2::class.java, ze2.a)
        config.a(Oo2::class.java, me2.a)
        config.a(Yo2::class.java, Ae2.a)
        config.a(Vq2::class.java, Ah2.a)
        config.a(Tq2::class.java, vh2.a)
        config.a(P32::class.java, y82.a)
        config.a(Xv2::class.java, un2.a)
        config.a(ew2::class.java, Bn2.a)
        config.a(bw2::class.java, xn2.a)
        config.a(Jn2::class.java, bc2.a)
        config.a(Co2::class.java, Jd2.a)
        config.a(Ao2::class.java, Id2.a)
        config.a(wo2::class.java, Ed2.a)
        config.a(us2::class.java, Dj2.a)
        config.a(zs2::class.java, Lj2.a)
        config.a(ys2::class.java, Gj2.a)
        config.a(H52::class.java, I92.a)
        config.a(x52::class.java, M92.a)
        config.a(EB1::class.java, ak2.a)
        config.a(Vs2::class.java, ik2.a)
        config.a(Ks2::class.java, bk2.a)
        config.a(Ls2::class.java, gk2.a)
        config.a(Y52::class.java, Z92.a)
        config.a(U52::class.java, da2.a)
        config.a(wv2::class.java, an2.a)
        config.a(tv2::class.java, Ym2.a)
        config.a(Tv2::class.java, qn2.a)
        config.a(Wv2::class.java, tn2.a)
        config.a(qt2::class.java, Gk2.a)
        config.a(zt2::class.java, Qk2.a)
        config.a(ut2::class.java, Ik2.a)
        config.a(vt2::class.java, Mk2.a)
        config.a(Pp2::class.java, Of2.a)
        config.a(F62::class.java, Ca2.a)
        config.a(B62::class.java, Ia2.a)
        config.a(Mp2::class.java, Nf2.a)
        config.a(yp2::class.java, wf2.a)
        config.a(Zs2::class.java, nk2.a)
        config.a(ct2::class.java, rk2.a)
        config.a(at2::class.java, pk2.a)
        config.a(i62::class.java, ja2.a)
        config.a(BM1::class.java, ka2.a)
        config.a(Ur2::class.java, Ri2.a)
        config.a(Xr2::class.java, Wi2.a)
        config.a(Yr2::class.java, Zi2.a)
        config.a(f52::class.java, p92.a)
        config.a(b52::class.java, v92.a)
        config.a(Mr2::class.java, Hi2.a)
        config.a(Or2::class.java, Ki2.a)
        config.a(Sr2::class.java, Oi2.a)
        config.a(W42::class.java, g92.a)
        config.a(N42::class.java, l92.a)
        config.a(as2::class.java, cj2.a)
        config.a(ds2::class.java, gj2.a)
        config.a(gs2::class.java, jj2.a)
        config.a(ks2::class.java, rj2.a)
        config.a(t52::class.java, B92.a)
        config.a(s52::class.java, F92.a)
        config.a(ov2::class.java, Om2.a)
        config.a(jv2::class.java, Rm2.a)
        config.a(iq2::class.java, Ag2.a)
        config.a(nq2::class.java, Og2.a)
        config.a(kq2::class.java, Gg2.a)
        config.a(pq2::class.java, Pg2.a)
        config.a(Au2::class.java, Ul2.a)
        config.a(Du2::class.java, Yl2.a)
        config.a(A72::class.java, qb2.a)
        config.a(u72::class.java, vb2.a)
        config.a(xv2::class.java, bn2.a)
        config.a(ku2::class.java, Ml2.a)
        config.a(lu2::class.java, Ol2.a)
        config.a(o72::class.java, jb2.a)
        config.a(k72::class.java, mb2.a)
        config.a(pv2::class.java, Um2.a)
        config.a(Lr2::class.java, Yh2.a)
        config.a(Jr2::class.java, Di2.a)
        config.a(Gr2::class.java, si2.a)
        config.a(yr2::class.java, oi2.a)
        config.a(Oq1::class.java, wi2.a)
        config.a(Ir2::class.java, zi2.a)
        config.a(wr2::class.java, ki2.a)
        config.a(qr2::class.java, Vh2.a)
        config.a(ur2::class.java, fi2.a)
        config.a(sr2::class.java, ci2.a)
        config.a(qs2::class.java, xj2.a)
        config.a(dp2::class.java, Qe2.a)
        config.a(ms2::class.java, vj2.a)
        config.a(rs2::class.java, Aj2.a)
        config.a(cp2::class.java, Ie2.a)
        config.a(mp2::class.java, Re2.a)
        config.a(av2::class.java, Km2.a)
        config.a(Gu2::class.java, Zl2.a)
        config.a(Lv2::class.java, ln2.a)
        config.a(Lu2::class.java, em2.a)
        config.a(Hu2::class.java, cm2.a)
        config.a(Bv2::class.java, en2.a)
        config.a(K72::class.java, yb2.a)
        config.a(G72::class.java, Db2.a)
        config.a(Ev2::class.java, hn2.a)
        config.a(ap2::class.java, Fe2.a)
    }

    /**
     * This is the identity counterpart of c: the string is returned as the stored value.
     */
    override fun f(value: String): Any = value

    /** Decrypts ChaCha20-Poly1305, using the platform cipher when available. */
    @Throws(GeneralSecurityException::class)
    override fun g(
        key: ByteArray,
        nonce: ByteArray,
        ciphertext: ByteArray?,
        offset: Int,
        associatedData: ByteArray
    ): ByteArray {
        // Both decryption paths need a 32-byte key, and the first check fires before any path is
        // chosen.
        if (key.size != 32) {
            throw InvalidAlgorithmParameterException("Unexpected key length: 32")
        }
        // The platform cipher path runs only when z92.b() holds. Otherwise decryption falls
        // through to na2 below.
        if (z92.b()) {
            val provider = z92.a().provider
            // Even when the platform cipher exists, a false x82.d(1) aborts instead of falling
            // back to na2.
            if (!x82.d(1)) {
                throw GeneralSecurityException("Can not use ChaCha20Poly1305 in FIPS-mode.")
            }
            if (key.size != 32) {
                throw InvalidKeyException("The key length in bytes must be 32.")
            }
            val keySpec = SecretKeySpec(key, "ChaCha20")
            // A null ciphertext throws NullPointerException on this path. On the fallback path the
            // !! below throws too.
            if (ciphertext == null) {
                throw NullPointerException("ciphertext is null")
            }
            // The nonce length is checked here only on the platform path. The fallback passes the
            // nonce to na2 unchecked by this method.
            if (nonce.size != 12) {
                throw GeneralSecurityException("nonce length must be 12 bytes.")
            }
            // At least 16 bytes must follow offset for the authentication tag. With offset 4, a
            // 19-byte array is rejected. A 20-byte array passes and yields an empty plaintext if
            // the tag verifies.
            if (ciphertext.size < offset + 16) {
                throw GeneralSecurityException("ciphertext too short")
            }
            val ivSpec = IvParameterSpec(nonce)
            val cipher = Cipher.getInstance("ChaCha20-Poly1305", provider)
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
            // Associated data is fed to the cipher only when it is non-empty.
            if (associatedData.size != 0) {
                cipher.updateAAD(associatedData)
            }
            // Decryption covers everything from offset to the array end. A tag mismatch surfaces
            // as a GeneralSecurityException subclass thrown by doFinal.
            return cipher.doFinal(ciphertext, offset, ciphertext.size - offset)
        }
        // The bytes after offset are copied into a fresh buffer, so na2 sees a buffer that starts
        // at the ciphertext.
        val payload = Arrays.copyOfRange(ciphertext, offset, ciphertext!!.size)
        return na2(0, key).e(ByteBuffer.wrap(payload), nonce, associatedData)
    }

    @Throws(GeneralSecurityException::class)
    override fun i(serialized: pO1): cX1 {
        // The type URL is echoed in the error so a mismatch shows what was actually received.
        val typeUrl = serialized.c as String
        if (typeUrl != "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey") {
            throw IllegalArgumentException(
                "Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseParameters: $typeUrl"
            )
        }
        val format: iz2
        try {
            // Unlike d, this passes the ZQ1 on as the cause of the GeneralSecurityException.
            format = iz2.t(serialized.b as uQ1, HQ1.b)
        } catch (e: ZQ1) {
            throw GeneralSecurityException("Parsing KmsEnvelopeAeadKeyFormat failed: ", e)
        }
        // The result joins the parsed key format with the variant from serialized.d.
        return e22.b(format, serialized.d as wX1)
    }

    @Throws(GeneralSecurityException::class)
    override fun j(primitives: ke1, type: Class<*>): Any {
        // The registry is read on each call, and the wrapper is looked up by the exact Class
        // given.
        val registry = mo2.b.a.get() as qp2
        val wrappers = registry.b
        // An unknown type throws rather than returning null, so the cast on the next line never
        // sees a missing entry.
        if (!wrappers.containsKey(type)) {
            throw GeneralSecurityException("No wrapper found for $type")
        }
        val wrapper = wrappers[type] as Fp2
        // The holder hands the wrapper both the registry and the wrapper itself next to the
        // primitives.
        val holder = he1(25, false)
        holder.b = registry
        holder.c = wrapper
        return wrapper.a(primitives, holder)
    }

    @Throws(GeneralSecurityException::class)
    override fun k(parameters: cX1): pO1 {
        // Parameters other than zg2 throw ClassCastException. The variant comes from field d and
        // goes into the result with the HpkePrivateKey type URL.
        val hpkeParameters = parameters as zg2
        val variant = Xg2.b(hpkeParameters.d)
        val builder = Hx2.u()
        val params = Xg2.e(hpkeParameters)
        builder.e()
        Hx2.t(builder.b as Hx2, params)
        return pO1.a("type.googleapis.com/google.crypto.tink.HpkePrivateKey", variant, (builder.c() as Hx2).a())
    }

    override fun m(target: B0, position: Int, value: Any?, limit: Int): Int {
        // Only position reaches target. value and limit are ignored, and the result is always 0.
        target.O(position)
        return 0
    }

    override fun n(container: nx1): Any {
        // The tH lookup result is discarded, and a new hI(0) is returned each time.
        container.a(tH::class.java)
        return hI(0)
    }

    override fun then(task: Task<Bundle>): Any? {
        // Reading result on a failed or unfinished task throws. A null result throws at !!.
        val intent = task.result!!.getParcelable<Intent>("notification_data")
        // A bundle without notification_data gives null rather than an nI.
        if (intent != null) {
            return nI(intent)
        }
        return null
    }

    /**
     * This 32 matches the key length that g requires.
     */
    override fun zza(): Int = 32

    /**
     * The shared Dk2.k array is returned as it is.
     */
    override fun zzc(): ByteArray = Dk2.k
}
