/*
 * Coroutine body that turns a list of library items into JSON and writes it to index.json under
 * files/library/<folderName>. Each call to invoke builds a fresh instance through create, carrying
 * the same context, folder name and items with the new continuation, and runs its body at once.
 * The file holds one object whose "items" array has one object per item. Any failure while
 * building or writing is swallowed, so callers always get Unit and cannot tell whether the file
 * was written.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LibraryIndexWriter extends SuspendLambda implements TwoArgSuspendFunction {
    public final Context $context;
    public final String $folderName;
    public final List $items;

    public LibraryIndexWriter(Context context, String str, List list, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$folderName = str;
        this.$items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LibraryIndexWriter(this.$context, this.$folderName, this.$items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LibraryIndexWriter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any work begins.
        ResultKt.throwOnFailure(obj);
        LibraryRepository libraryRepository = LibraryRepository.INSTANCE;
        Context context = this.$context;
        String $folderName = this.$folderName;
        List $items = this.$items;
        try {
            JSONArray array = new JSONArray();
            // The list is cast without checking; an element that is not a LibraryItem throws
            // inside the try and ends the write silently.
            for (LibraryItem it : (List<LibraryItem>) $items) {
                JSONObject obj2 = new JSONObject();
                obj2.put("id", it.id);
                obj2.put("title", it.title);
                // The item's artist field is stored under the key "author".
                obj2.put("author", it.artist);
                obj2.put("category", it.category);
                obj2.put("premium", it.premium);
                obj2.put("audio", it.audioPath);
                // The items passed parseIndex's language filter, so they carry the user's language.
                obj2.put("lang", LanguageManager.isSpanish() ? "es" : "en");
                obj2.put("mime", it.mime);
                obj2.put("bytes", it.bytes);
                obj2.put("replaces", it.replaces);
                obj2.put("script", it.script);
                array.put(obj2);
            }
            File dir = new File(context.getFilesDir(), "library/" + $folderName);
            // The result of mkdirs is not checked; if the directory cannot be made, the following
            // write fails and is swallowed by the catch.
            dir.mkdirs();
            FileIo.INSTANCE.writeText(new File(dir, "index.json"), new JSONObject().put("items", array).toString());
        } catch (Throwable ignored) {
        }
        return Unit.INSTANCE;
    }
}
