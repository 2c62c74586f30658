/*
 * Bundles many unrelated interface implementations, told apart partly by the kind field, with a
 * canvas renderer for a shareable duel result card. drawDuelCard stacks its elements from top to
 * bottom using a Q71 cursor whose field a holds the current y. drawLayoutAndAdvance draws a
 * centered StaticLayout and then adds its height, and each fixed-size element adds its own height,
 * so with a null canvas the same pass only measures the card. Other members handle UTF-8
 * validation, parsing and serializing Tink key and parameter protos, cipher lookup, executors,
 * camcorder profiles and a remote WorkManager foreground request.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.media.CamcorderProfile;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.multiprocess.RemoteWorkManagerClient;
import androidx.work.multiprocess.RemoteWorkManagerService;

import java.io.Serializable;
import java.lang.ref.ReferenceQueue;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import kotlin.Result.Failure;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public class ScriptureDuelCardRenderer implements bC, jq0, Vp0, Hl1, uZ0, tc0, Tz2, sK, No2, Fo2, Tm2, Cp2, fp2 {
    /**
     * Only i reads this: 24 selects AES-GCM parameter parsing, and every other value selects
     * X-AES-GCM.
     */
    public final int kind;
    /**
     * ONE and TWO are built in the static block, and THREE and FOUR inline; each constant carries
     * the kind equal to its number.
     */
    public static final ScriptureDuelCardRenderer ONE;
    public static final ScriptureDuelCardRenderer TWO;
    public static final ScriptureDuelCardRenderer THREE = new ScriptureDuelCardRenderer(3);
    public static final ScriptureDuelCardRenderer FOUR = new ScriptureDuelCardRenderer(4);
    public static ScriptureDuelCardRenderer instance;
    static {
        ScriptureDuelCardRenderer created;
        created = new ScriptureDuelCardRenderer(1);
        ONE = created;
        created = new ScriptureDuelCardRenderer(2);
        TWO = created;
    }


    public ScriptureDuelCardRenderer(int kind) {
        this.kind = kind;
    }

    /**
     * Both executors are ignored; the instance always gets kind 11.
     */
    public ScriptureDuelCardRenderer(g52 executor, g52 callbackExecutor) {
        this.kind = 11;
    }

    /**
     * Returns true if {@code bytes[index..limit)} is a well-formed UTF-8 byte sequence
     * (no overlong forms, no surrogates, no code points above U+10FFFF).
     */
    public static boolean isWellFormedUtf8(byte[] bytes, int index, int limit) {
        // Stays 0 while the input is valid; -1 marks a malformed sequence, and a multi-byte
        // sequence cut short by limit stores whatever b72.a returns, so that case is valid only
        // when b72.a returns 0.
        int state = 0;

        // Scan as much ASCII as we can quickly.
        for (; index < limit && bytes[index] >= 0; index++) {
            // consume ASCII bytes
        }

        if (index < limit) {
            while (index < limit) {
                int leadByte = bytes[index++];
                if (leadByte < 0) {
                    // Signed comparison: leads from 0x80 to 0xDF are below -32, and of those only
                    // 0xC2 (-62) and up start a valid two-byte sequence, so 0xC0, 0xC1 and stray
                    // continuation bytes fall to the overlong branch.
                    if (leadByte < -32) {
                        // two-byte form
                        if (index >= limit) {
                            state = -1;
                            break;
                        } else if (leadByte >= -62) {
                            int trail = bytes[index++];
                            // A continuation byte must lie in 0x80..0xBF, which as a signed byte
                            // is -128..-65, so anything above -65 fails.
                            if (trail > -65) {
                                state = -1;
                                break;
                            }
                            continue; // valid two-byte sequence
                        } else {
                            state = -1; // overlong
                            break;
                        }
                    } else if (leadByte < -16) {
                        // three-byte form
                        if (index >= limit - 1) {
                            state = b72.a(bytes, index, limit);
                            break;
                        } else {
                            int trail1 = bytes[index++];
                            // Besides the continuation check, a lead of 0xE0 needs trail1 of at
                            // least 0xA0 (-96), or the code point could have used fewer bytes, and
                            // a lead of 0xED needs trail1 below 0xA0, because 0xED 0xA0..0xBF
                            // would encode surrogates.
                            if (trail1 > -65
                                    || (leadByte == -32 && trail1 < -96)
                                    || (leadByte == -19 && trail1 >= -96)) {
                                state = -1; // overlong or surrogate
                                break;
                            }
                            int trail2 = bytes[index++];
                            if (trail2 > -65) {
                                state = -1;
                                break;
                            }
                            continue; // valid three-byte sequence
                        }
                    } else {
                        // four-byte form
                        if (index >= limit - 2) {
                            state = b72.a(bytes, index, limit);
                            break;
                        } else {
                            int trail1 = bytes[index++];
                            // The shift keeps only the lead's low four bits in the top of the int.
                            // Lead 0xF0 (-16) gives 0, and trail 0x90 (-112) adds 0, so the result
                            // shifted by 30 is 0 and passes, while trail 0x8F gives -1 and fails
                            // as overlong. Lead 0xF4 (-12) gives 0x40000000, and trail 0x90 makes
                            // the shifted result 1, which rejects code points above U+10FFFF.
                            if (trail1 > -65 || ((leadByte << 28) + (trail1 + 112)) >> 30 != 0) {
                                state = -1; // overlong or > U+10FFFF
                                break;
                            }
                            int trail2 = bytes[index++];
                            if (trail2 > -65) {
                                state = -1;
                                break;
                            }
                            int trail3 = bytes[index++];
                            if (trail3 > -65) {
                                state = -1;
                                break;
                            }
                            continue; // valid four-byte sequence
                        }
                    }
                } else {
                    continue; // non-negative byte: ASCII
                }
            }
        }

        return state == 0;
    }

    /**
     * Lazily creates the shared instance with kind 0; synchronized, so concurrent first calls
     * create only one.
     */
    public static synchronized void getOrCreateInstance() {
        if (instance == null) {
            instance = new ScriptureDuelCardRenderer(0);
        }
    }

    public static void markImmutable(Object message) {
        ((jg2) message).zzb.d();
    }

    @Override
    public Object a_3(Hw2 key) throws GeneralSecurityException {
        // Throws ClassCastException for any Hw2 that is not a zh2.
        return Oj2.a((zh2) key);
    }

    @Override
    public CamcorderProfile b(int i, int i2) {
        // b and g wrap CamcorderProfile.get and hasProfile for a camera id and quality level.
        return CamcorderProfile.get(i, i2);
    }

    @Override
    public byte[] c(Object primitive) {
        // c and h convert between a primitive and its byte array without copying in either
        // direction.
        return (byte[]) primitive;
    }

    @Override
    public Object convert(Object i) {
        tA0 value = tA0.a((Integer) i);
        // Codes that tA0.a cannot map yield UNRECOGNIZED instead of null.
        return value == null ? tA0.UNRECOGNIZED : value;
    }

    @Override
    public Hw2 d(c5 serialization) throws GeneralSecurityException {
        l10 access = l10.e;
        // serialization.b holds the type URL, c the serialized key bytes, e the output prefix type
        // and f the id requirement passed to the key builder.
        if (!((String) serialization.b).equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesSivParameters.parseParameters");
        }
        try {
            Cv2 keyProto = Cv2.t((ByteString) serialization.c, ExtensionRegistryLite.getEmptyRegistry());
            // Only version 0 key protos are accepted.
            if (keyProto.s() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // The parameters take the key size from the proto's key value and the variant from the
            // serialized prefix type; the key then combines those parameters, the key bytes
            // wrapped through zs1.l with access, and the id requirement.
            sb1 parametersBuilder = fe2.b();
            parametersBuilder.x(keyProto.w().f());
            parametersBuilder.c = Le2.a((wX1) serialization.e);
            fe2 parameters = parametersBuilder.w();
            pO1 keyBuilder = new pO1(16);
            keyBuilder.c = null;
            keyBuilder.d = null;
            keyBuilder.b = parameters;
            keyBuilder.c = zs1.l(keyProto.w().q(), access);
            keyBuilder.d = (Integer) serialization.f;
            return keyBuilder.e();
        } catch (InvalidProtocolBufferException e) {
            // The protobuf error is replaced by a GeneralSecurityException without a cause.
            throw new GeneralSecurityException("Parsing AesSivKey failed");
        }
    }

    @Override
    public cX1 i(pO1 serialization) throws GeneralSecurityException {
        switch (kind) {
            case 24:
                String str = (String) serialization.c;
                if (!str.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmProtoSerialization.parseParameters: ".concat(str));
                }
                hv2 format;
                try {
                    format = hv2.t((ByteString) serialization.b, ExtensionRegistryLite.getEmptyRegistry());
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesGcmParameters failed: ", e);
                }
                // Only version 0 formats are built; any other version falls through to the throw
                // below.
                if (format.v() == 0) {
                    ak1 builder = A12.b();
                    builder.l(format.s());
                    builder.j();
                    builder.m();
                    builder.d = z22.b((wX1) serialization.d);
                    return builder.i();
                }
                throw new GeneralSecurityException("Only version 0 parameters are accepted");
            default:
                String str2 = (String) serialization.c;
                if (!str2.equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to XAesGcmProtoSerialization.parseParameters: ".concat(str2));
                }
                sz2 xFormat;
                try {
                    xFormat = sz2.t((ByteString) serialization.b, ExtensionRegistryLite.getEmptyRegistry());
                } catch (InvalidProtocolBufferException e2) {
                    throw new GeneralSecurityException("Parsing XAesGcmParameters failed: ", e2);
                }
                if (xFormat.s() == 0) {
                    wX1 tink = wX1.c;
                    wX1 prefixType = (wX1) serialization.d;
                    xX1 variant;
                    // X-AES-GCM accepts just two prefix types, wX1.c and wX1.e, mapped to variants
                    // xX1.y and xX1.T; any other prefix type is rejected.
                    if (prefixType == tink) {
                        variant = xX1.y;
                    } else if (prefixType == wX1.e) {
                        variant = xX1.T;
                    } else {
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(String.valueOf(prefixType)));
                    }
                    return n62.b(variant, xFormat.w().s());
                }
                throw new GeneralSecurityException("Only version 0 parameters are accepted");
        }
    }

    @Override
    public Object j(EV1 entry) throws GeneralSecurityException {
        // Two key classes are supported: pg2 keys go to Nz2.a and Lg2 keys to Tj2.a; any other key
        // class throws.
        Hw2 key = entry.a();
        pU1 primitive;
        if (key instanceof pg2) {
            primitive = Nz2.a((pg2) key);
        } else {
            if (!(key instanceof Lg2)) {
                throw new GeneralSecurityException("Unknown key class: ".concat(String.valueOf(key.getClass())));
            }
            primitive = Tj2.a((Lg2) key);
        }
        return primitive;
    }

    @Override
    public Object e(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // A null provider makes Cipher.getInstance search the installed providers; otherwise only
        // the given provider is used.
        if (provider == null) {
            return Cipher.getInstance(str);
        }
        return Cipher.getInstance(str, provider);
    }

    @Override
    public Object f() {
        // A cached pool creates threads on demand through the factory from Nh0.e and reuses idle
        // ones; o shuts such a pool down.
        return Executors.newCachedThreadPool(Nh0.e(""));
    }

    @Override
    public boolean g(int i, int i2) {
        return CamcorderProfile.hasProfile(i, i2);
    }

    @Override
    public Object h(byte[] bytes) {
        return bytes;
    }

    @Override
    public pO1 k(cX1 parameters) throws GeneralSecurityException {
        z32 kmsParameters = (z32) parameters;
        // The format proto gets only kmsParameters.a; the variant in kmsParameters.b becomes the
        // output prefix type stored beside the serialized bytes.
        wX1 prefixType = a22.a(kmsParameters.b);
        LQ1 formatBuilder = Vy2.s();
        formatBuilder.e();
        Vy2.u((Vy2) formatBuilder.b, kmsParameters.a);
        return pO1.a("type.googleapis.com/google.crypto.tink.KmsAeadKey", prefixType, ((Vy2) formatBuilder.c()).a());
    }

    @Override
    public SettableFuture l(Context context, UUID uuid, qc0 foregroundInfo) {
        qK1 workManager = qK1.d(context);
        // Double-checked creation: the unlocked test skips the lock once the client exists, and
        // the test inside the lock keeps two threads from both building it.
        if (workManager.j == null) {
            Object lock = qK1.n;
            synchronized (lock) {
                if (workManager.j == null) {
                    try {
                        int i = RemoteWorkManagerClient.i;
                        Class[] parameterTypes = {Context.class, qK1.class};
                        // The client is built by reflection with a Context and the qK1, so a
                        // missing class or constructor lands in the catch below instead of failing
                        // here.
                        workManager.j = (G91) RemoteWorkManagerClient.class.getConstructor(parameterTypes).newInstance(workManager.a, workManager);
                    } catch (Throwable error) {
                        Ay2.d().getClass();
                    }
                    // If the client could not be built while workManager.b.g is set, the setup is
                    // reported as a configuration error; otherwise a null client is reported just
                    // below.
                    if (workManager.j == null && !TextUtils.isEmpty(workManager.b.g)) {
                        throw new IllegalStateException("Invalid multiprocess configuration. Define an `implementation` dependency on :work:work-multiprocess library");
                    }
                }
            }
        }
        G91 remote = workManager.j;
        if (remote == null) {
            throw new IllegalStateException("Unable to initialize RemoteWorkManager");
        }
        String workId = uuid.toString();
        RemoteWorkManagerClient client = (RemoteWorkManagerClient) remote;
        vK1 dispatcher = new vK1(27, workId, foregroundInfo);
        Context clientContext = client.b;
        Intent intent = new Intent(clientContext, RemoteWorkManagerService.class);
        i0 session;
        synchronized (client.d) {
            // Under client.d, the counter e is raised and the service connection is created at
            // most once; later calls reuse client.a.
            client.e += 1L;
            if (client.a == null) {
                Ay2.d().getClass();
                H91 connection = client.a = new H91(client);
                try {
                    // Flag 1 is Context.BIND_AUTO_CREATE, so binding starts the service if needed.
                    // A false return or a thrown error is not rethrown but passed to the
                    // connection's a.k.
                    if (!client.b.bindService(intent, connection, 1)) {
                        H91 current = client.a;
                        RuntimeException error = new RuntimeException("Unable to bind to service");
                        Ay2.d().getClass();
                        current.a.k(error);
                    }
                } catch (Throwable error) {
                    H91 current = client.a;
                    Ay2.d().getClass();
                    current.a.k(error);
                }
            }
            // Removes any pending client.h callback from the handler in g before taking the
            // connection's session future.
            client.g.removeCallbacks(client.h);
            session = client.a.a;
        }
        b91 callback = new I91(client);
        // When the session future completes, the D listener runs on client.c with the session,
        // callback and dispatcher; the dispatcher carries the work id and the foreground info.
        session.addListener(new D(client, session, callback, dispatcher, 5), client.c);
        i0 callbackFuture = callback.a;
        g52 directExecutor = LT1.a;
        cj1 executor = client.c;
        SettableFuture future = SettableFuture.create();
        // The returned future is handed to a DO listener on the callback's future, run on client.c
        // with the direct executor LT1.a.
        callbackFuture.addListener(new DO(callbackFuture, directExecutor, future, 8), executor);
        return future;
    }

    @Override
    public void m(int i, Serializable serializable) {
        // For codes 6, 7 and 8 the value must be a Throwable or the cast throws
        // ClassCastException; other codes leave it untouched.
        if (i == 6 || i == 7 || i == 8) {
            Throwable error = (Throwable) serializable;
        }
    }

    @Override
    public Object n(nx1 container) {
        tH tracker = new tH();
        N10 cleanup = new N10(2);
        ReferenceQueue referenceQueue = tracker.a;
        Set set = tracker.b;
        // The tracker adds an SX1 entry for itself to its set, registered with its reference queue
        // and the N10 cleanup.
        set.add(new SX1(tracker, referenceQueue, set, cleanup));
        qg0 worker = new qg0(28, referenceQueue, set);
        Thread thread = new Thread(worker, "");
        // A daemon thread runs qg0 over the same queue and set, so it does not keep the process
        // alive.
        thread.setDaemon(true);
        thread.start();
        return tracker;
    }

    @Override
    public void o(Object obj) {
        ((ExecutorService) ((Executor) obj)).shutdown();
    }

    public static StaticLayout buildCenteredLayout(CharSequence charSequence, TextPaint textPaint, int i) {
        int i2;
        // StaticLayout needs a positive width, so zero or negative widths become 1; a contentWidth
        // of 0 still gives a one-pixel layout.
        if (i < 1) {
            i2 = 1;
        } else {
            i2 = i;
        }
        // Lines are spaced at 1.06 times the font height, and padding is excluded so that
        // getHeight covers only the text lines the cursor stacks.
        StaticLayout staticLayout = StaticLayout.Builder.obtain(charSequence, 0, charSequence.length(), textPaint, i2)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(0.0f, 1.06f)
                .setIncludePad(false)
                .build();
        return staticLayout;
    }

    public static void drawGlowCircle(Canvas canvas, float cx, float cy, float radius, int color, int alpha) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The gradient runs from the color at the given alpha at the center to fully transparent
        // at radius, and CLAMP keeps the edge color beyond it.
        RadialGradient shader = new RadialGradient(cx, cy, radius,
                withAlpha(color, alpha), withAlpha(color, 0), Shader.TileMode.CLAMP);
        paint.setShader(shader);
        canvas.drawCircle(cx, cy, radius, paint);
    }

    public static TextPaint createTextPaint(Typeface typeface, float textSize, int color, float letterSpacing) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        paint.setColor(color);
        paint.setLetterSpacing(letterSpacing);
        return paint;
    }

    public static void drawDivider(Canvas canvas, float left, float right, float y) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(withAlpha(0xFFDEBE82, 90));
        paint.setStrokeWidth(2.0f);
        canvas.drawLine(left, y, right, y, paint);
    }

    public static int withAlpha(int rgb, int alpha) {
        // Replaces the alpha byte and keeps the RGB bits. Example: withAlpha(0xFFDEBE82, 90) gives
        // 0x5ADEBE82. Alpha must be 0..255, or its high bits spill past the int.
        return (alpha << 24) | (rgb & 0x00FFFFFF);
    }

    public static final void drawLayoutAndAdvance(Canvas canvas, float centerX, Q71 cursor, StaticLayout staticLayout) {
        if (canvas != null) {
            canvas.save();
            // Shifts the origin so the layout's horizontal center lands on centerX and its top on
            // the cursor; save and restore keep this translation from affecting later drawing.
            canvas.translate(centerX - staticLayout.getWidth() / 2.0f, cursor.a);
            staticLayout.draw(canvas);
            canvas.restore();
        }
        // The cursor advances even without a canvas, which lets a null canvas measure the card's
        // height.
        cursor.a = cursor.a + staticLayout.getHeight();
    }

    /**
     * Returns the total height used from top downward. Each section draws only when canvas is
     * non-null but always advances the cursor, so a first call with a null canvas can size the
     * bitmap before a second call draws.
     */
    public float drawDuelCard(Canvas canvas, DuelShare result, c5 fonts,
                              boolean brandStrip, boolean showName, float density,
                              float left, float right, float top) {
        float centerX = (left + right) / 2.0f;
        int contentWidth = (int) (right - left);

        // Without the brand strip, text shrinks to 82% and gaps to 62%; for example density 2
        // gives headerScale 1.64 and rhythmScale 1.24.
        float headerScale = brandStrip ? density : density * 0.82f;
        float rhythmScale = brandStrip ? density : density * 0.62f;

        Q71 cursor = new Q71();
        cursor.a = top;

        // Small label.
        String label = StringResources.translate("Scripture Duel").toUpperCase(Locale.ROOT);
        Typeface labelFont = (Typeface) fonts.e;
        StaticLayout labelLayout = buildCenteredLayout(label, createTextPaint(
                labelFont, 24f * headerScale, 0xFFDEBE82, 0.37f), contentWidth);
        drawLayoutAndAdvance(canvas, centerX, cursor, labelLayout);
        float emblemTop = 70f * rhythmScale + cursor.a;
        cursor.a = emblemTop;

        // Trophy emblem with a cross on its bowl.
        float emblemHeight = (brandStrip ? 230f : 150f) * density;
        if (canvas != null) {
            // The emblem is designed on a 302-unit-tall grid, from rim at 0 to base bottom at 302,
            // so unit scales it to emblemHeight; with the strip at density 1, unit is 230 / 302,
            // about 0.76.
            float unit = emblemHeight / 302f;
            float glowY = 115f * unit + emblemTop;
            float glowRadius = unit * 170f;
            Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            glowPaint.setShader(new RadialGradient(centerX, glowY, glowRadius,
                    withAlpha(0xFFDEBE82, 56), withAlpha(0xFFDEBE82, 0), Shader.TileMode.CLAMP));
            canvas.drawCircle(centerX, glowY, glowRadius, glowPaint);

            Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
            outline.setStyle(Paint.Style.STROKE);
            outline.setStrokeWidth(8f * unit);
            outline.setColor(0xFFDEBE82);
            outline.setStrokeJoin(Paint.Join.ROUND);
            outline.setStrokeCap(Paint.Cap.ROUND);

            Path cup = new Path();
            float offset = 0f * unit;
            float rimY = offset + emblemTop;
            cup.moveTo(-150f * unit + centerX, rimY);
            float halfRim = 150f * unit;
            cup.lineTo(halfRim + centerX, rimY);
            float shoulderY = halfRim + emblemTop;
            cup.lineTo(117f * unit + centerX, shoulderY);
            float bowlBottom = 205f * unit + emblemTop;
            cup.lineTo(52f * unit + centerX, bowlBottom);
            cup.lineTo(-52f * unit + centerX, bowlBottom);
            cup.lineTo(-117f * unit + centerX, shoulderY);
            cup.close();
            canvas.drawPath(cup, outline);

            float handleTop = 15f * unit + emblemTop;
            float handleBottom = 135f * unit + emblemTop;
            // The left handle draws the left half of its oval (from 90° through 180°) and the
            // right handle the right half (from -90°), so both curve outward from the cup.
            canvas.drawArc(new RectF(-220f * unit + centerX, handleTop, -80f * unit + centerX, handleBottom),
                    90f, 180f, false, outline);
            canvas.drawArc(new RectF(80f * unit + centerX, handleTop, 220f * unit + centerX, handleBottom),
                    -90f, 180f, false, outline);

            float stemX = offset + centerX;
            float baseTop = 262f * unit + emblemTop;
            canvas.drawLine(stemX, bowlBottom, stemX, baseTop, outline);
            RectF base = new RectF(-95f * unit + centerX, baseTop, 95f * unit + centerX, 302f * unit + emblemTop);
            float baseCorner = 10f * unit;
            canvas.drawRoundRect(base, baseCorner, baseCorner, outline);

            Paint crossPaint = new Paint(outline);
            crossPaint.setStrokeWidth(unit * 6f);
            canvas.drawLine(stemX, 42f * unit + emblemTop, stemX, 140f * unit + emblemTop, crossPaint);
            float crossBarY = 74f * unit + emblemTop;
            canvas.drawLine(-34f * unit + centerX, crossBarY, 34f * unit + centerX, crossBarY, crossPaint);
        }
        // The emblem's height is added whether or not it was drawn, so measured and drawn heights
        // match.
        cursor.a = 52f * rhythmScale + emblemHeight + cursor.a;

        // Big headline.
        String headline = StringResources.translate(result.tied ? "We tied a Scripture Duel" : "I won a Scripture Duel");
        // With the brand strip, a headline containing a space is split at its first space and
        // rebuilt through ShapeModifiers.concat.
        if (brandStrip && StringUtils.contains(headline, ' ')) {
            String firstPart = StringUtils.substringBefore(headline, ' ');
            String restPart = StringUtils.substringAfter(' ', headline, headline);
            headline = ShapeModifiers.concat(firstPart, "", restPart);
        }

        float headlineSize = 76f * headerScale;
        Typeface displayFont = (Typeface) fonts.b;
        TextPaint headlinePaint = createTextPaint(displayFont, headlineSize, 0xFFF4ECDD, 0f);
        float width = contentWidth;
        StaticLayout headlineLayout = buildCenteredLayout(headline, headlinePaint,
                (int) ((brandStrip ? 0.86f : 1.0f) * width));
        drawLayoutAndAdvance(canvas, centerX, cursor, headlineLayout);
        cursor.a = rhythmScale * 26f + cursor.a;

        // Big score.
        StaticLayout scoreLayout = buildCenteredLayout(result.myScore + "" + result.opponentScore,
                createTextPaint(displayFont, headerScale * 140f, 0xFFDEBE82, 0f), contentWidth);
        drawLayoutAndAdvance(canvas, centerX, cursor, scoreLayout);
        cursor.a = 6f * rhythmScale + cursor.a;

        String finalText = StringResources.translate("final score");
        int captionColor = withAlpha(0xFFF4ECDD, 160);
        Typeface captionFont = (Typeface) fonts.f;
        StaticLayout finalLayout = buildCenteredLayout(finalText, createTextPaint(
                captionFont, 28f * headerScale, captionColor, 0f), contentWidth);
        drawLayoutAndAdvance(canvas, centerX, cursor, finalLayout);

        // Duel rating pill with optional name and rating change.
        float pillTop = rhythmScale * 36f + cursor.a;
        cursor.a = pillTop;
        Typeface boldFont = (Typeface) fonts.d;
        TextPaint namePaint = createTextPaint(boldFont, 31f * headerScale, 0xFFF4ECDD, 0f);
        TextPaint ratingPaint = createTextPaint(labelFont, headerScale * 29f, 0xFFDEBE82, 0f);

        int ratingDelta = result.ratingDelta;
        String name = "";
        // The delta text is built from the absolute value, and a zero delta adds no text.
        String deltaText = ratingDelta > 0 ? NumberFormats.join(ratingDelta, "")
                : ratingDelta < 0 ? NumberFormats.join(-ratingDelta, "") : "";
        String ratingText = IconPathBuilders.concat(
                StringResources.translate("Duel rating " + result.rating), deltaText);

        float pillHPad = 38f * headerScale;
        float pillHeight = 68f * headerScale;
        float ratingWidth = ratingPaint.measureText(ratingText);
        // The name's width limit is computed by jq2.b from the width left after both paddings, the
        // rating text and the separator, together with 60 * headerScale.
        float maxName = jq2.b(width - 2 * pillHPad - ratingWidth - ratingPaint.measureText(""), headerScale * 60f);

        if (showName) {
            String rawName = result.playerName;
            if (!StringUtils.isBlank(rawName)) {
                // Trimmed and cut with a trailing ellipsis to fit maxName; a blank or hidden name
                // leaves name empty, so only the rating is shown.
                name = TextUtils.ellipsize(StringUtils.trim(rawName).toString(), namePaint, maxName, TextUtils.TruncateAt.END).toString();
            }
        }

        // The separator width counts only when a name is shown, so the pill hugs the rating alone
        // otherwise.
        float totalWidth = (name.length() > 0 ? namePaint.measureText(name) + ratingPaint.measureText("") : 0f) + ratingWidth;

        if (canvas != null) {
            float halfWidth = totalWidth / 2f;
            float textX = centerX - halfWidth;
            // The pill is centered on centerX, with the text run starting at textX and pillHPad
            // added on both sides.
            RectF pillRect = new RectF(textX - pillHPad, pillTop, halfWidth + centerX + pillHPad, pillTop + pillHeight);
            float pillRadius = pillHeight / 2f;

            Paint pillFill = new Paint(Paint.ANTI_ALIAS_FLAG);
            pillFill.setColor(withAlpha(0xFFDEBE82, 28));
            canvas.drawRoundRect(pillRect, pillRadius, pillRadius, pillFill);

            Paint pillStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
            pillStroke.setStyle(Paint.Style.STROKE);
            pillStroke.setStrokeWidth(2f);
            pillStroke.setColor(withAlpha(0xFFDEBE82, 110));
            canvas.drawRoundRect(pillRect, pillRadius, pillRadius, pillStroke);

            Paint.FontMetrics metrics = ratingPaint.getFontMetrics();
            // Centers text vertically in the pill: ascent is negative, so with ascent -30 and
            // descent 8 the baseline sits 11 px below the pill's middle.
            float textY = pillRadius + pillTop - (metrics.ascent + metrics.descent) / 2f;

            if (name.length() > 0) {
                canvas.drawText(name, textX, textY, namePaint);
                float separatorX = namePaint.measureText(name) + textX;
                canvas.drawText("", separatorX, textY, ratingPaint);
                textX = ratingPaint.measureText("") + separatorX;
            }
            canvas.drawText(ratingText, textX, textY, ratingPaint);
        }

        // The pill's height is added by hand because it is not a StaticLayout; this y then also
        // serves as the divider position.
        float dividerY = cursor.a = 62f * rhythmScale + (pillTop + pillHeight);
        if (canvas != null) {
            drawDivider(canvas, left, right, dividerY);
        }
        // The extra 2 leaves room for the divider's 2-pixel stroke.
        cursor.a = rhythmScale * 40f + 2f + cursor.a;

        // The memorized verse.
        LanguageManager languageManager = LanguageManager.INSTANCE;
        // The language chooses both the verse text and its reference line below.
        boolean spanish = LanguageManager.isSpanish();
        String verseText = SpacerHelper.concat("",
                spanish ? "Procura con diligencia presentarte \u00e1 Dios aprobado"
                        : "Study to shew thyself approved unto God", "");
        int verseColor = withAlpha(0xFFF4ECDD, 230);
        StaticLayout verseLayout = buildCenteredLayout(verseText,
                createTextPaint((Typeface) fonts.c, 44f * headerScale, verseColor, 0f),
                (int) (width * 0.92f));
        drawLayoutAndAdvance(canvas, centerX, cursor, verseLayout);
        cursor.a = 16f * rhythmScale + cursor.a;

        String ref = spanish ? "2 Timoteo 2:15  \u00b7  RV 1909" : "2 Timothy 2:15  \u00b7  KJV";
        StaticLayout refLayout = buildCenteredLayout(ref,
                createTextPaint(labelFont, 26f * headerScale, 0xFFDEBE82, 0f), contentWidth);
        drawLayoutAndAdvance(canvas, centerX, cursor, refLayout);
        float secondDividerY = cursor.a = 48f * rhythmScale + cursor.a;

        if (canvas != null) {
            drawDivider(canvas, left, right, secondDividerY);
        }
        cursor.a = 42f * rhythmScale + 2f + cursor.a;

        // Call to action.
        StaticLayout questionLayout = buildCenteredLayout(StringResources.translate("Think you know the Bible better?"),
                createTextPaint(captionFont, 36f * headerScale, 0xFFF4ECDD, 0f), contentWidth);
        drawLayoutAndAdvance(canvas, centerX, cursor, questionLayout);
        cursor.a = rhythmScale * 14f + cursor.a;

        StaticLayout challengeLayout = buildCenteredLayout(StringResources.translate("Challenge me on AlvaLio"),
                createTextPaint(boldFont, headerScale * 40f, 0xFFDEBE82, 0f), contentWidth);
        drawLayoutAndAdvance(canvas, centerX, cursor, challengeLayout);

        // Subtracting top makes the result a height, independent of where the card starts.
        return cursor.a - top;
    }

    public boolean canEllipsize(CharSequence charSequence) {
        return false;
    }

    public static Typeface loadTypefaceOr(Context context, int fontRes, Typeface fallback) {
        Object result;
        Typeface typeface;
        try {
            // Any Throwable from loading the font is wrapped in a Failure, so both failure and a
            // null typeface fall back to fallback.
            result = Oa1.a(context, fontRes);
        } catch (Throwable error) {
            result = new Failure(error);
        }
        if (result instanceof Failure) {
            typeface = null;
        } else {
            typeface = (Typeface) result;
        }
        return typeface != null ? typeface : fallback;
    }
}
