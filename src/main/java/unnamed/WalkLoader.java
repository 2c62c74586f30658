/*
 * Loads a stored walk route as a list of locations inside a coroutine. The file sits in a walks
 * folder under the app's files directory and is named by the id plus .pr. Its bytes are decrypted
 * and then parsed as UTF-8 text. An empty list comes back when the id is invalid, the file is
 * missing or too large, or reading, decrypting or parsing throws.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.text.Charsets;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WalkLoader extends SuspendLambda implements TwoArgSuspendFunction {
    public final String walkId;
    public final Context context;

    public WalkLoader(Continuation continuation, Context context, String walkId) {
        super(2, continuation);
        this.context = context;
        this.walkId = walkId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WalkLoader(continuation, this.context, this.walkId);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body on a new copy bound to the given continuation. The body never suspends, so
        // the list is returned directly.
        return ((WalkLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Context context = this.context;
        String walkId = this.walkId;
        // The id is checked before any path is built, so an id that isValidWalkId rejects never
        // reaches the file system.
        boolean isValid = FileNames.INSTANCE.isValidWalkId(walkId);
        Object route = EmptyList.INSTANCE;
        if (isValid) {
            Object loaded;
            try {
                File filesDir = context.getFilesDir();
                File walksDir = new File(filesDir, "walks");
                // Creates the folder if needed, and its result is ignored. If the file is still
                // missing afterwards, the result is simply no route.
                walksDir.mkdirs();
                String fileName = walkId.concat(".pr");
                File routeFile = new File(walksDir, fileName);
                // Files of 768000 bytes or more are skipped and give an empty list, which limits
                // how much is read and decrypted in memory.
                if (routeFile.exists() && routeFile.length() < 768000L) {
                    byte[] bytes = KeystoreEncryptedSerializer.decrypt(FileIo.INSTANCE.readBytes(routeFile));
                    Charset charset = Charsets.UTF_8;
                    loaded = LocationJson.parseLocations(new String(bytes, charset));
                } else {
                    loaded = route;
                }
            } catch (Throwable e) {
                // Any throwable, decryption and parse errors included, is wrapped here instead of
                // being passed on.
                loaded = new Failure(e);
            }
            // A failed read falls back to the empty list
            if (!(loaded instanceof Failure)) {
                route = loaded;
            }
            // The cast expects parseLocations to return a List. Any other type would throw a
            // ClassCastException here, outside the catch.
            route = (List) route;
        }
        return route;
    }
}
