/*
 * Runs as a coroutine body that returns the commentary index map, using CommentaryCache.cache
 * first when it is already set. Otherwise it downloads the index text, keeps the download only if
 * parseBooks accepts it, and writes that text to index.json in the commentary directory. When the
 * download or its parse fails, it reads the saved index.json instead. Only a non-empty result is
 * stored back into CommentaryCache.cache, so an empty result leaves the cache unset and the next
 * run tries the network again.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlin.text.Charsets;
import kotlin.Unit;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BibleIndexLoader2 extends SuspendLambda implements TwoArgSuspendFunction {
    /**
     * Scope handed in through create; invokeSuspend reads it back on entry.
     */
    public Object L$0;
    public final Context $context;

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj;
        Object obj2;
        Map books;
        Object obj3;
        Object parsed;
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        ResultKt.throwOnFailure($result);
        Map map2 = CommentaryCache.cache;
        // A cached map skips all network and file work; this method only ever stores non-empty
        // maps there.
        if (map2 != null) {
            return map2;
        }
        Context context = this.$context;
        CommentaryCache commentaryCache = CommentaryCache.instance;
        File commentaryDir = CommentaryCache.getCommentaryDir(context);
        File file = new File(commentaryDir, "index.json");
        try {
            byte[] download = CommentaryCache.downloadBytes("https://app.example/bible/index.json");
            Charset charset = Charsets.UTF_8;
            obj2 = new String(download, charset);
        } catch (Throwable th2) {
            obj2 = new Failure(th2);
        }
        // A failed download or decode becomes null here, so a network error falls through to the
        // local file instead of being thrown.
        String remote = (String) (obj2 instanceof Failure ? null : obj2);
        if (remote != null) {
            try {
                parsed = CommentaryCache.parseBooks(remote);
            } catch (Throwable th6) {
                parsed = new Failure(th6);
            }
            // This parse only checks the download: text that fails it is dropped, so it neither
            // replaces the local copy nor gets used.
            if (parsed instanceof Failure) {
                remote = null;
            }
        }
        if (remote != null) {
            try {
                FileIo.writeText(file, remote);
            } catch (Throwable th3) {
                // a failed local copy does not stop the downloaded index from being used
            }
        }
        // Only reached when the download failed or could not be parsed. A missing or unreadable file also gives null.
        if (remote == null) {
            try {
                obj = FileIo.readText(file);
            } catch (Throwable th4) {
                obj = new Failure(th4);
            }
            obj3 = obj instanceof Failure ? null : obj;
        } else {
            obj3 = remote;
        }
        if (obj3 == null) {
            books = null;
        } else {
            try {
                CommentaryCache commentaryCache2 = CommentaryCache.instance;
                // For downloaded text this is a second parse of text that has already passed the
                // check above.
                parsed = CommentaryCache.parseBooks((String) obj3);
            } catch (Throwable th5) {
                parsed = new Failure(th5);
            }
            books = (Map) (parsed instanceof Failure ? null : parsed);
        }
        // A missing source and a parse failure both end as an empty map, so the caller never
        // receives null.
        if (books == null) {
            books = kotlin.collections.MapsKt.emptyMap();
        }
        if (!books.isEmpty()) {
            CommentaryCache commentaryCache3 = CommentaryCache.instance;
            CommentaryCache.cache = books;
        }
        return books;
    }

    public BibleIndexLoader2(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is bound into a fresh instance, which invoke then runs with Unit as
        // the resume value.
        BibleIndexLoader2 loader = new BibleIndexLoader2(this.$context, continuation);
        loader.L$0 = obj;
        return loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BibleIndexLoader2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
