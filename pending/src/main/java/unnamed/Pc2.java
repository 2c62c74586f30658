/*
 * A message type with two integer fields whose presence is tracked by bits in zzd, plus a one-of
 * slot zzf whose active case is stored in zze (3 for a Tg2, 4 for a uf2, 0 when unset). The static
 * setters write a field and then set its flag or case. j returns, by index, a flag byte, field
 * metadata, a fresh instance, a builder seeded with the shared default, or that default, which the
 * static block registers with G42.
 */
package unnamed;

public final class Pc2 extends G42 {
    private static final Pc2 zzb = new Pc2();
    private int zzd;
    private Object zzf;
    private int zzg;
    private int zzh;
    private int zze = 0;

    static {
        G42.f(Pc2.class, zzb);
    }

    public static void q(Pc2 message, int value) {
        // The value is stored minus one, so passing 1 stores 0; bit 1 of zzd then records that the
        // field is present.
        message.zzg = value - 1;
        message.zzd |= 1;
    }

    public static qc2 r() {
        return (qc2) zzb.k();
    }

    public static void t(Pc2 message, Hd2 value) {
        message.zzh = value.a;
        message.zzd |= 2;
    }

    public static void u(Pc2 message, uf2 value) {
        message.zzf = value;
        message.zze = 4;
    }

    public static void v(Pc2 message, Tg2 value) {
        message.zzf = value;
        message.zze = 3;
    }

    @Override
    public final Object j(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", lc2.b, Pe2.class, Tg2.class, uf2.class, "", lc2.d};
                return new a92(zzb, "", objects);
            case 3:
                return new Pc2();
            case 4:
                return new qc2(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }

    public final uf2 s() {
        // zzf is read only when the one-of case is 4; when it holds a Tg2 (case 3) or nothing,
        // uf2.q() is returned instead.
        if (zze == 4) {
            return (uf2) zzf;
        }
        return uf2.q();
    }
}
