/*
 * Coroutine body that loads a list of walks from the app's private storage. invoke builds a fresh
 * instance through create and runs invokeSuspend on it with Unit. invokeSuspend checks the name
 * with FileNames.isValidName, then reads the named file in a walks directory under the files
 * directory as UTF-8 text and maps the TextSource sequence through ItemMapper into a list.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.EmptyList;

public final class WalkFileLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String fileName;

    /**
     * The continuation comes first, then the captured context and file name, which create copies
     * into each new instance.
     */
    public WalkFileLoader(Continuation continuation, Context context, String str) {
        super(2, continuation);
        this.context = context;
        this.fileName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance; the scope argument is not stored.
        return new WalkFileLoader(continuation, this.context, this.fileName);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument must be a CoroutineScope, or the cast throws before any file work.
        return ((WalkFileLoader) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; the body itself has no suspension
        // points.
        ResultKt.throwOnFailure(obj);
        Context context = this.context;
        String str = this.fileName;
        boolean isValidName = FileNames.isValidName(str);
        // The result for an invalid name, a missing file or a failed read.
        Object walks = EmptyList.INSTANCE;

        if (isValidName) {
            // Reads the stored walk file, if present, and parses its text into a list
            Object loaded;
            try {
                File walksDir = new File(context.getFilesDir(), "walks");
                // Creates the directory on first use; its return value is ignored, so a directory
                // that cannot be created only makes the exists check fail.
                walksDir.mkdirs();
                // Appending the empty string leaves the name unchanged, so the file is named
                // exactly fileName.
                File walkFile = new File(walksDir, str.concat(""));
                if (walkFile.exists()) {
                    byte[] bytes;
                    // try-with-resources closes the stream even when readBytes throws.
                    try (InputStream in = FileAccess.openInput(walkFile)) {
                        bytes = kotlin.io.ByteStreamsKt.readBytes(in);
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    String text = new String(bytes, charset);
                    loaded = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.map(new TextSource(text, 5), new ItemMapper(26)));
                } else {
                    loaded = walks;
                }
            } catch (Throwable e) {
                // Any Throwable from mkdirs, the read or the parsing is held as a Failure rather
                // than propagated.
                loaded = new Failure(e);
            }
            // A Failure leaves walks as the empty list, so a read error looks the same to the
            // caller as a missing file.
            if (!(loaded instanceof Failure)) {
                walks = loaded;
            }
            walks = (List) walks;
        }

        return walks;
    }
}
