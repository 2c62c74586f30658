/*
 * Coroutine body that loads an encrypted backup from a content Uri and returns either a snapshot
 * or a message for the user. It reads all the bytes, checks the CloudBackup header, and derives
 * keys from the given code. It then decrypts the rest with AES-GCM under a fixed label, gunzips
 * with a 64 MiB cap, parses JSON and rejects versions above 1. Every failure returns a
 * LookupSuccess holding the message text. Only a parsed document yields a SnapshotResult with its
 * createdAt.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Arrays;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Result.Failure;

public final class BackupFileLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Uri uri;
    public final String code;
    /**
     * Holds the scope passed to create; invokeSuspend never reads it.
     */
    public Object scope;

    public BackupFileLoader(Continuation continuation, Context context, Uri uri, String code) {
        super(2, continuation);
        this.code = code;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BackupFileLoader loader = new BackupFileLoader(continuation, this.context, this.uri, this.code);
        loader.scope = obj;
        return loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BackupFileLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object parsed;
        ResultKt.throwOnFailure(obj);
        // Reads the whole file, refusing anything above 64 MiB; any failure counts as unreadable.
        Object readResult;
        try {
            // openInputStream can return null, which ends with the same message as a read error.
            InputStream stream = this.context.getContentResolver().openInputStream(this.uri);
            if (stream == null) {
                readResult = null;
            } else {
                Throwable primary = null;
                try {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] chunk = new byte[65536];
                    int read;
                    while ((read = stream.read(chunk)) >= 0) {
                        buffer.write(chunk, 0, read);
                        // The size check runs after each chunk, so up to one 64 KiB chunk beyond
                        // 67,108,864 bytes is buffered before the throw.
                        if (buffer.size() > 67108864) {
                            throw new IllegalStateException("too big");
                        }
                    }
                    readResult = buffer.toByteArray();
                } catch (Throwable e) {
                    // Keeping the first error lets closeFinally attach a failure from close as
                    // suppressed rather than replace it.
                    primary = e;
                    throw e;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(stream, primary);
                }
            }
        } catch (Throwable e) {
            // The next line maps this Failure to null, so a thrown error and a null stream both
            // give the unreadable message.
            readResult = new Failure(e);
        }
        byte[] data = (byte[]) (readResult instanceof Failure ? null : readResult);
        if (data == null) {
            return new LookupSuccess("That file couldn't be read.");
        }
        byte[] magic = CloudBackup.INSTANCE.getHEADER_BYTES();
        // The file must be strictly longer than the header, so a file holding only the header is
        // rejected too.
        if (data.length <= magic.length || !Arrays.equals(SetFactory.copyRange(data, 0, magic.length), magic)) {
            return new LookupSuccess("That isn't a AlvaLio backup file.");
        }
        SecureRandom secureRandom = BackupCrypto.random;
        BackupKeys derived = BackupCrypto.deriveBackupKeys(this.code);
        byte[] payload = SetFactory.copyRange(data, magic.length, data.length);
        // Only the key from the derived pair is used, and the fixed label string is bound into
        // decryption. A null result falls to the final message about the code.
        byte[] decrypted = BackupCrypto.decryptAesGcm((byte[]) derived.key, payload, "alvalio-backup-file-v1");
        if (decrypted != null) {
            // A null from the limited gunzip also ends at the final message.
            byte[] inflated = BackupCrypto.gunzipWithLimit(67108864, decrypted);
            if (inflated != null) {
                try {
                    parsed = new JSONObject(new String(inflated, Charsets.UTF_8));
                } catch (Throwable th) {
                    parsed = new Failure(th);
                }
                // A parse error becomes null here, so it reports as a damaged file rather than a
                // wrong code.
                if (parsed instanceof Failure) {
                    parsed = null;
                }
                JSONObject jSONObject = (JSONObject) parsed;
                if (jSONObject == null) {
                    return new LookupSuccess("That backup file is damaged.");
                }
                // optInt returns 0 when v is absent, so a file with no version is accepted; v of 2
                // or more is refused.
                if (jSONObject.optInt("v") > 1) {
                    return new LookupSuccess("That backup was made by a newer AlvaLio. Update the app and try again.");
                }
                // optLong returns 0 if createdAt is missing.
                return new SnapshotResult(jSONObject, jSONObject.optLong("createdAt"));
            }
        }
        return new LookupSuccess("That backup file couldn't be opened with this code.");
    }
}
