// Copies of library internals (Firebase components and encoder registrations, Tink key templates, serialization and parameter sets, gRPC status-message percent codec, protobuf enum and map-field merging, Crashlytics logging): they name undeclared obfuscated classes and can't compile against the served libraries.
package unnamed

import android.util.Log
import kotlinx.coroutines.asCoroutineDispatcher
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.Executor

class AppHelpersLibraryParts(@JvmField val kind: Int) : sK, TH0, MN, Q40, Vp0, XQ, Tz2, Kw0, dn2, No2 {
    /**
     * Gets an object from nx.g using a w11 key built from iA1 and Executor. It casts that object
     * to Executor, which throws ClassCastException if it is anything else, and wraps it as a
     * coroutine dispatcher so coroutines dispatched there run on that executor.
     */
    override fun n(nx: nx1): Any =
        (nx.g(w11(iA1::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()

    /**
     * Ignores i, databaseId and i1 and returns whatever b.L() returns.
     */
    override fun m(b: B0, i: Int, databaseId: Any?, i1: Int): Int = b.L()

    @Throws(GeneralSecurityException::class)
    override fun a(hw: Hw2): c5 {
        val key = hw as o42
        val builder = fz2.v()
        val format = e22.c(key.a)
        // e() is called on the builder before fz2.u writes into builder.b. k follows the same
        // order with vv2, so keep it if either sequence is edited.
        builder.e()
        fz2.u(builder.b as fz2, format)
        return c5.H(
            "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey",
            (builder.c() as fz2).a(),
            xX1.x,
            e22.a(key.a.a),
            key.c,
        )
    }

    override fun d(d: rD0) {
    }

    @Throws(GeneralSecurityException::class)
    override fun k(Input: cX1): pO1 = when (kind) {
        25 ->
            run {
                val outputPrefixType =
                    E22.b((Input as g22).b)
                val format = vv2.w()
                format.e()
                vv2.u(format.b as vv2, Input.a)
                pO1.a(
                    "type.googleapis.com/google.crypto.tink.AesGcmSivKey",
                    outputPrefixType,
                    (format.c() as vv2).a(),
                )
            }
        else ->
            pO1.a(
                "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key",
                E32.a((Input as U62).a),
                Bz2.u().a(),
            )
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun e(s: String, provider: Provider?): Any =
        provider?.let { Signature.getInstance(s, it) } ?: Signature.getInstance(s)

    /**
     * Makes one independent n.a call per pairing of a class with the a member of another type.
     * Adding or removing a type means adding or removing its single line, and no other line
     * depends on it.
     */
    fun registerFactories(n: n20) {
        n.a(Mo2::class.java, xd2.a)
        n.a(Qt2::class.java, ml2.a)
        n.a(Po2::class.java, Dd2.a)
        n.a(Xo2::class.java, Ld2.a)
        n.a(So2::class.java, Gd2.a)
        n.a(Vo2::class.java, Od2.a)
        n.a(Pm2::class.java, Ga2.a)
        n.a(Mm2::class.java, Aa2.a)
        n.a(do2::class.java, kc2.a)
        n.a(Ws2::class.java, dk2.a)
        n.a(Lm2::class.java, xa2.a)
        n.a(Jm2::class.java, ma2.a)
        n.a(Eq2::class.java, Sg2.a)
        n.a(cw2::class.java, Ib2.a)
        n.a(In2::class.java, Vb2.a)
        n.a(An2::class.java, Eb2.a)
        n.a(Fq2::class.java, Wg2.a)
        n.a(FB1::class.java, Sj2.a)
        n.a(Js2::class.java, Wj2.a)
        n.a(Gs2::class.java, Nj2.a)
        n.a(np2::class.java, pe2.a)
        n.a(Yv2::class.java, T82.a)
        n.a(pp2::class.java, ue2.a)
        n.a(Wq2::class.java, Kh2.a)
        n.a(er2::class.java, Uh2.a)
        n.a(br2::class.java, Rh2.a)
        n.a(Zq2::class.java, Oh2.a)
        n.a(tr2::class.java, Bi2.a)
        n.a(vr2::class.java, Gi2.a)
        n.a(Hr2::class.java, Ni2.a)
        n.a(xr2::class.java, Ji2.a)
        n.a(ep2::class.java, je2.a)
        n.a(Kr2::class.java, Qi2.a)
        n.a(Zr2::class.java, Ui2.a)
        n.a(bs2::class.java, Yi2.a)
        n.a(es2::class.java, bj2.a)
        n.a(ps2::class.java, lj2.a)
        n.a(ns2::class.java, uj2.a)
        n.a(rr2::class.java, ni2.a)
        n.a(oo2::class.java, Yc2.a)
        n.a(nr2::class.java, ui2.a)
        n.a(ku0::class.java, qi2.a)
        n.a(pr2::class.java, yi2.a)
        n.a(Ms2::class.java, Zj2.a)
        n.a(iu2::class.java, Dl2.a)
        n.a(am2::class.java, t92.a)
        n.a(Vl2::class.java, j92.a)
        n.a(Sl2::class.java, e92.a)
        n.a(Xl2::class.java, n92.a)
        n.a(fm2::class.java, E92.a)
        n.a(dm2::class.java, x92.a)
        n.a(hm2::class.java, H92.a)
        n.a(jm2::class.java, L92.a)
        n.a(lm2::class.java, P92.a)
        n.a(om2::class.java, T92.a)
        n.a(qm2::class.java, W92.a)
        n.a(n42::class.java, B82.a)
        n.a(u42::class.java, L82.a)
        n.a(r42::class.java, H82.a)
        n.a(io2::class.java, Oc2.a)
        n.a(Sm2::class.java, Ka2.a)
        n.a(y02::class.java, C42.a)
        n.a(l02::class.java, F42.a)
        n.a(vn2::class.java, wb2.a)
        n.a(I02::class.java, K42.a)
        n.a(C02::class.java, R42.a)
        n.a(N12::class.java, c62.a)
        n.a(I12::class.java, g62.a)
        n.a(S02::class.java, U42.a)
        n.a(N02::class.java, Z42.a)
        n.a(o22::class.java, H62.a)
        n.a(j22::class.java, M62.a)
        n.a(E22::class.java, a72.a)
        n.a(z22::class.java, e72.a)
        n.a(h42::class.java, p82.a)
        n.a(b42::class.java, v82.a)
        n.a(k32::class.java, j72.a)
        n.a(c32::class.java, m72.a)
        n.a(u32::class.java, r72.a)
        n.a(p32::class.java, y72.a)
        n.a(qv2::class.java, ok2.a)
        n.a(xu2::class.java, Na2.a)
        n.a(Uu2::class.java, ge2.a)
        n.a(Qu2::class.java, de2.a)
        n.a(Eu2::class.java, Lb2.a)
        n.a(gv2::class.java, lk2.a)
        n.a(bv2::class.java, fk2.a)
        n.a(uv2::class.java, qk2.a)
        n.a(Nu2::class.java, pc2.a)
        n.a(Vv2::class.java, Hl2.a)
        n.a(Qv2::class.java, Kl2.a)
        n.a(Dv2::class.java, Fl2.a)
        n.a(it2::class.java, vk2.a)
        n.a(fo2::class.java, wc2.a)
        n.a(po2::class.java, cd2.a)
        n.a(Rl2::class.java, Z82.a)
        n.a(Kn2::class.java, Zb2.a)
        n.a(lo2::class.java, Sc2.a)
        n.a(yn2::class.java, Cb2.a)
        n.a(Xm2::class.java, Va2.a)
        n.a(Zm2::class.java, Za2.a)
        n.a(Vm2::class.java, Ra2.a)
        n.a(cn2::class.java, eb2.a)
        n.a(bp2::class.java, Yd2.a)
        n.a(Zo2::class.java, Ud2.a)
        n.a(g02::class.java, x42.a)
        n.a(Zt2::class.java, vl2.a)
        n.a(eu2::class.java, Al2.a)
        n.a(PayloadRecordBase::class.java, xl2.a)
        n.a(Pl2::class.java, P82.a)
        n.a(Gm2::class.java, ia2.a)
        n.a(um2::class.java, fa2.a)
        n.a(sm2::class.java, ca2.a)
        n.a(qq2::class.java, Dg2.a)
        n.a(Bq2::class.java, Ng2.a)
        n.a(zq2::class.java, Jg2.a)
        n.a(D12::class.java, S52.a)
        n.a(y12::class.java, X52.a)
        n.a(Gq2::class.java, bh2.a)
        n.a(Oq2::class.java, mh2.a)
        n.a(Jq2::class.java, fh2.a)
        n.a(Lq2::class.java, jh2.a)
        n.a(W12::class.java, l62.a)
        n.a(R12::class.java, s62.a)
        n.a(wt2::class.java, Lk2.a)
        n.a(tt2::class.java, Hk2.a)
        n.a(St2::class.java, pl2.a)
        n.a(Vt2::class.java, sl2.a)
        n.a(fr2::class.java, Xh2.a)
        n.a(kr2::class.java, ii2.a)
        n.a(ir2::class.java, bi2.a)
        n.a(Tk1::class.java, ei2.a)
        n.a(yF0::class.java, gc2.a)
        n.a(w22::class.java, P62.a)
        n.a(s22::class.java, T62.a)
        n.a(Nn2::class.java, ec2.a)
        n.a(Cn2::class.java, Qb2.a)
        n.a(Qq2::class.java, yh2.a)
        n.a(Wi1::class.java, Hh2.a)
        n.a(Sq2::class.java, Dh2.a)
        n.a(e22::class.java, x62.a)
        n.a(a22::class.java, D62.a)
        n.a(Tp2::class.java, Hf2.a)
        n.a(Up2::class.java, Mf2.a)
        n.a(Wp2::class.java, Qf2.a)
        n.a(l12::class.java, v52.a)
        n.a(f12::class.java, A52.a)
        n.a(Np2::class.java, tf2.a)
        n.a(Qp2::class.java, yf2.a)
        n.a(Rp2::class.java, Df2.a)
        n.a(Y02::class.java, d52.a)
        n.a(V02::class.java, q52.a)
        n.a(Zp2::class.java, Uf2.a)
        n.a(bq2::class.java, bg2.a)
        n.a(eq2::class.java, gg2.a)
        n.a(gq2::class.java, kg2.a)
        n.a(t12::class.java, F52.a)
        n.a(q12::class.java, M52.a)
        n.a(nt2::class.java, yk2.a)
        n.a(kt2::class.java, Ck2.a)
        n.a(so2::class.java, fd2.a)
        n.a(xo2::class.java, pd2.a)
        n.a(vo2::class.java, kd2.a)
        n.a(zo2::class.java, td2.a)
        n.a(ss2::class.java, wj2.a)
        n.a(vs2::class.java, zj2.a)
        n.a(N32::class.java, N72.a)
        n.a(I32::class.java, c82.a)
        n.a(At2::class.java, Ok2.a)
        n.a(hs2::class.java, ej2.a)
        n.a(js2::class.java, ij2.a)
        n.a(E32::class.java, D72.a)
        n.a(x32::class.java, J72.a)
        n.a(rt2::class.java, Fk2.a)
        n.a(Lp2::class.java, De2.a)
        n.a(Jp2::class.java, of2.a)
        n.a(Bp2::class.java, ef2.a)
        n.a(zp2::class.java, Te2.a)
        n.a(Ep2::class.java, if2.a)
        n.a(Gp2::class.java, lf2.a)
        n.a(wp2::class.java, Oe2.a)
        n.a(rp2::class.java, xe2.a)
        n.a(vp2::class.java, Ke2.a)
        n.a(tp2::class.java, He2.a)
        n.a(lq2::class.java, rg2.a)
        n.a(kn2::class.java, pb2.a)
        n.a(jq2::class.java, og2.a)
        n.a(oq2::class.java, yg2.a)
        n.a(in2::class.java, lb2.a)
        n.a(on2::class.java, sb2.a)
        n.a(Ys2::class.java, tk2.a)
        n.a(xs2::class.java, Cj2.a)
        n.a(Jt2::class.java, Yk2.a)
        n.a(Es2::class.java, Jj2.a)
        n.a(As2::class.java, Fj2.a)
        n.a(Ct2::class.java, Sk2.a)
        n.a(W32::class.java, h82.a)
        n.a(R32::class.java, l82.a)
        n.a(Ft2::class.java, Vk2.a)
        n.a(fn2::class.java, hb2.a)
    }

    fun logIfEnabled(i: Int) {
        if (4 > i) {
            Log.isLoggable("FirebaseCrashlytics", i)
        }
    }

    /**
     * Builds a new result from om2.a(w4.h0) on every call. Nothing is cached here.
     */
    override fun get(): Any = om2.a(w4.h0)

    // Percent-encodes every byte outside printable ASCII, and '%' itself.
    override fun c(o: Any?): ByteArray {
        // Encodes with charset qG.b. A byte that passes the test below is copied through; any
        // other byte becomes three bytes.
        var bytes = (o as String).toByteArray(qG.b)
        var i = 0
        // The fast path scans until it finds the first byte that needs escaping. If none does, the
        // encoded array is returned as is, with no copy.
        while (i < bytes.size) {
            val b = bytes[i]
            // Bytes are signed, so every byte of 128 and above is negative, fails the lower bound
            // and gets escaped. Byte 126 is escaped too, because the upper test is strict.
            if (b >= 32 && b < 126 && b.toInt() != 37) {
                i++
                continue
            }
            // Sized for the worst case, where every remaining byte expands to three. Example:
            // bytes [65, 10] stop at i = 1, which gives a capacity of (2 - 1) * 3 + 1 = 4.
            val escaped = ByteArray((bytes.size - i) * 3 + i)
            if (i != 0) {
                System.arraycopy(bytes, 0, escaped, 0, i)
            }
            var out = i
            while (i < bytes.size) {
                val b1 = bytes[i]
                if (b1 >= 32 && b1 < 126 && b1.toInt() != 37) {
                    escaped[out] = b1
                    out++
                } else {
                    escaped[out] = 37
                    // The high nibble of a negative byte is sign-extended by shr, but the mask of
                    // 15 keeps the index in 0..15. For byte 10 the two digits come from indices 0
                    // and 10, and out reaches 4.
                    escaped[out + 1] = HEX_DIGITS[(b1.toInt() shr 4) and 0xf]
                    escaped[out + 2] = HEX_DIGITS[b1.toInt() and 0xf]
                    out += 3
                }
                i++
            }
            // Trims the buffer to the bytes actually written, so the spare worst-case capacity is
            // dropped.
            bytes = Arrays.copyOf(escaped, out)
            // The inner loop has already processed every remaining byte, so the outer scan must
            // stop here.
            break
        }
        return bytes
    }

    // Decodes %XX escapes; input without any escape is returned as is.
    override fun h(bs: ByteArray): String {
        var i = 0
        while (i < bs.size) {
            // The escape byte counts as plain when there are not two more bytes after it. A
            // trailing escape byte is therefore kept literally and never triggers decoding.
            if (bs[i] >= 32 && bs[i] < 126 && ((bs[i].toInt() != 37) || i + 2 >= bs.size)) {
                i++
            } else {
                // Decoding never makes the data longer, so an array the size of the input always
                // has room.
                val buffer = ByteBuffer.allocate(bs.size)
                var i2 = 0
                while (i2 < bs.size) {
                    // Reads the two following bytes as a hex pair in charset qG.a. If they are not
                    // hex, parseInt throws, and the escape byte is copied literally and scanning
                    // continues at the next byte.
                    if (bs[i2].toInt() == 37 && i2 + 2 < bs.size) {
                        try {
                            buffer.put(
                                Integer.parseInt(String(bs, i2 + 1, 2, qG.a), 16).toByte()
                            )
                            i2 += 3
                            continue
                        } catch (e: NumberFormatException) {
                        }
                    }
                    buffer.put(bs[i2])
                    i2++
                }
                // Decodes only the filled part of the buffer, with charset qG.b, so unused
                // capacity never reaches the string.
                return String(buffer.array(), 0, buffer.position(), qG.b)
            }
        }
        // Reached only when every byte lies in 32..125. The hibyte-0 String constructor maps each
        // byte straight to the char of the same value.
        return java.lang.String(bs, 0).toString()
    }

    override fun convert(o: Any?): Any =
        mz0.a(o as Int) ?: mz0.UNRECOGNIZED

    @Throws(GeneralSecurityException::class)
    fun buildParameterSet(): Any {
        val set = HashSet<Any?>()
        val builder16 = A12.b()
        builder16.j()
        builder16.l(16)
        builder16.m()
        val sharedVariant = u12.e
        // Both A12 entries share the u12.e variant and differ only in the size passed to l, 16 or
        // 32.
        builder16.d = sharedVariant
        set.add(builder16.i())
        val builder32 = A12.b()
        builder32.j()
        builder32.l(32)
        builder32.m()
        builder32.d = sharedVariant
        set.add(builder32.i())
        val mixedBuilder16 = UZ1.b()
        mixedBuilder16.A(16)
        mixedBuilder16.C(32)
        // The two UZ1 entries differ in A and F (16 and 16, or 32 and 32). They share C = 32, E =
        // 16 and the same e and f values.
        mixedBuilder16.F(16)
        mixedBuilder16.E(16)
        val sharedHash = TZ1.e
        mixedBuilder16.e = sharedHash
        val sharedPrefix = SZ1.e
        mixedBuilder16.f = sharedPrefix
        set.add(mixedBuilder16.y())
        val mixedBuilder32 = UZ1.b()
        mixedBuilder32.A(32)
        mixedBuilder32.C(32)
        mixedBuilder32.F(32)
        mixedBuilder32.E(16)
        mixedBuilder32.e = sharedHash
        mixedBuilder32.f = sharedPrefix
        set.add(mixedBuilder32.y())
        set.add(U62(SZ1.k))
        val builder64 = fe2.b()
        builder64.x(64)
        builder64.c = E02.U
        // The final entry uses x(64) and c = E02.U.
        set.add(builder64.w())
        return Collections.unmodifiableSet(set)
    }

    companion object {
        /**
         * Indexed by a nibble from 0 to 15 in c. It holds sixteen entries, so every masked nibble
         * is in range.
         */
        @JvmField
        val HEX_DIGITS =
            byteArrayOf(
                48.toByte(), 49.toByte(), 50.toByte(), 51.toByte(), 52.toByte(), 53.toByte(), 54.toByte(), 55.toByte(), 56.toByte(),
                57.toByte(), 65.toByte(), 66.toByte(), 67.toByte(), 68.toByte(), 69.toByte(), 70.toByte(),
            )

        @JvmStatic
        fun mergeMapInto(o: Any?, o1: Any?): s72 {
            // When other is empty, o is returned as the same instance, with no calls on it.
            var merged = o as s72
            val other = o1 as s72
            if (!other.isEmpty()) {
                if (!merged.a) {
                    // When merged.a is false, the result becomes merged.b() and not o itself.
                    merged = merged.b()
                }
                // f() is called before putAll, and the order matters if either call is changed.
                merged.f()
                if (!other.isEmpty()) {
                    merged.putAll(other)
                }
            }
            return merged
        }

        @JvmStatic
        fun mergeFiMapInto(o: Any?, o1: Any?): Fi2 {
            // Follows the same steps as mergeMapInto for Fi2, but calls e() where that method
            // calls f().
            var merged = o as Fi2
            val other = o1 as Fi2
            if (!other.isEmpty()) {
                if (!merged.a) {
                    merged = merged.b()
                }
                merged.e()
                if (!other.isEmpty()) {
                    merged.putAll(other)
                }
            }
            return merged
        }
    }
}
