/*
 * Loads a list of BookEntry objects from a gzipped JSON archive, refreshing that archive from the
 * network when it can. It first picks the newest local file named ancient.*.json.gz. It then
 * fetches an index, finds its ANCIENT entry, and downloads and checksums the named file if it is
 * not already on disk, deleting other ancient.* files afterwards. Any failure in that network step
 * is absorbed and the local archive is used instead; with neither, it throws. The chosen archive
 * is parsed, stored in ApocryphaCatalog.cachedBooks and returned, all in one invokeSuspend call
 * that never suspends.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.text.Charsets;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;

public final class AncientBooksLoader extends SuspendLambda implements TwoArgSuspendFunction {
    public Object scope;
    public final Context appContext;

    /**
     * Arity 2 counts the scope argument plus the continuation, matching invoke's two parameters.
     */
    public AncientBooksLoader(Context context, Continuation continuation2) {
        super(2, continuation2);
        this.appContext = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each call builds a fresh loader that shares only the context and holds the given scope.
        AncientBooksLoader ancientBooksLoader = new AncientBooksLoader(this.appContext, continuation2);
        ancientBooksLoader.scope = obj;
        return ancientBooksLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance for the scope and runs its body at once; Unit is the plain start
        // value that throwOnFailure lets through.
        return ((AncientBooksLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            // If the coroutine was resumed with a failed Result, this throws it before any file
            // work starts.
            ResultKt.throwOnFailure(obj);
            ApocryphaCatalog apocryphaCatalog = ApocryphaCatalog.INSTANCE;
            // listFiles returns null when the directory is missing or unreadable, which leaves
            // archive null and makes the download the only source.
            File[] fileArrListFiles = ApocryphaCatalog.bibleDirectory(this.appContext).listFiles();
            File archive;
            if (fileArrListFiles != null) {
                // Newest archive already on disk, used when the download is not possible
                ArrayList candidates = new ArrayList();
                for (File candidate : fileArrListFiles) {
                    // Only names shaped like ancient.<something>.json.gz count as fallback
                    // candidates, so .part files are skipped.
                    if (NumberParser.startsWith(candidate.getName(), "ancient.", false) && candidate.getName().endsWith(".json.gz")) {
                        candidates.add(candidate);
                    }
                }
                Iterator candidateIterator = candidates.iterator();
                // Keeps the largest lastModified; because the test is strictly less-than, a tie
                // keeps the earlier file in listing order, e.g. times 100, 300, 300 pick the first
                // 300 file.
                Object newest;
                if (!candidateIterator.hasNext()) {
                    newest = null;
                } else {
                    newest = candidateIterator.next();
                    if (candidateIterator.hasNext()) {
                        long lastModified = ((File) newest).lastModified();
                        do {
                            Object next = candidateIterator.next();
                            long nextModified = ((File) next).lastModified();
                            if (lastModified < nextModified) {
                                newest = next;
                                lastModified = nextModified;
                            }
                        } while (candidateIterator.hasNext());
                    }
                }
                archive = (File) newest;
            } else {
                archive = null;
            }
            Context context = this.appContext;
            Object downloaded;
            try {
                // Everything from here to the catch below is best effort: a network error, bad
                // JSON, a missing key or a checksum mismatch all end as a Result failure rather
                // than stopping the load.
                JSONObject jSONObject = new JSONObject(new String(ApocryphaCatalog.downloadBytes("https://downloads.example/bible/index.json"), Charsets.UTF_8));
                JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray("extras");
                if (jSONArrayOptJSONArray != null) {
                    // Reads every element of extras as a JSONObject; an element that is not an
                    // object throws and so counts as a failed download.
                    IntRange intRangeUntil = MathUtils.until(0, jSONArrayOptJSONArray.length());
                    ArrayList arrayList = new ArrayList(ListUtils.collectionSizeOrDefault(intRangeUntil, 10));
                    IntIterator it = intRangeUntil.iterator();
                    while (it.hasNext()) {
                        arrayList.add(jSONArrayOptJSONArray.getJSONObject(it.nextInt()));
                    }
                    Iterator it2 = arrayList.iterator();
                    Object match;
                    while (true) {
                        if (!it2.hasNext()) {
                            match = null;
                            break;
                        }
                        match = it2.next();
                        // Takes the first entry whose id is exactly ANCIENT; later duplicates are
                        // ignored, and no match leaves downloaded null.
                        if (Intrinsics.areEqual(((JSONObject) match).optString("id"), "ANCIENT")) {
                            break;
                        }
                    }
                    JSONObject jSONObject2 = (JSONObject) match;
                    if (jSONObject2 != null) {
                        String strOptString = jSONObject2.getString("file");
                        // The file name from the index goes through fileInside so it cannot point
                        // outside the bible directory.
                        File file = fileInside(ApocryphaCatalog.bibleDirectory(context), strOptString);
                        downloaded = file;
                        // A file already present under that name is returned without downloading
                        // or verifying it again.
                        if (!file.exists()) {
                            byte[] bArrDownloadBytes = ApocryphaCatalog.downloadBytes("https://downloads.example/bible/" + strOptString);
                            // The SHA-256 digest of the downloaded bytes is turned into a hex
                            // string that must equal the index's sha256 value exactly.
                            String hexString = SetFactory.toHexString(MessageDigest.getInstance("SHA-256").digest(bArrDownloadBytes), "", null, null, new ValueMapper3(1), 30);
                            if (!Intrinsics.areEqual(hexString, jSONObject2.optString("sha256"))) {
                                throw new IllegalStateException("The download was damaged. Please try again.");
                            }
                            // Bytes go to name.part first and are renamed afterwards, so the final
                            // name only appears after the write has returned.
                            File file2 = fileInside(ApocryphaCatalog.bibleDirectory(context), strOptString + ".part");
                            FileIo.INSTANCE.write(file2, bArrDownloadBytes);
                            file2.renameTo(file);
                            // After a fresh download, every other file starting with ancient.,
                            // older archives and leftover .part files alike, is deleted; the new
                            // file survives because its name equals the index name.
                            File[] fileArrListFiles2 = ApocryphaCatalog.bibleDirectory(context).listFiles();
                            if (fileArrListFiles2 != null) {
                                ArrayList arrayList2 = new ArrayList();
                                for (File file3 : fileArrListFiles2) {
                                    if (NumberParser.startsWith(file3.getName(), "ancient.", false) && !Intrinsics.areEqual(file3.getName(), strOptString)) {
                                        arrayList2.add(file3);
                                    }
                                }
                                Iterator it3 = arrayList2.iterator();
                                while (it3.hasNext()) {
                                    ((File) it3.next()).delete();
                                }
                            }
                        }
                    } else {
                        downloaded = null;
                    }
                } else {
                    downloaded = null;
                }
            } catch (Throwable th) {
                // Any throwable from the index or download step is kept as a Result failure
                // instead of propagating.
                downloaded = ResultKt.createFailure(th);
            }
            // A failure or a null result both leave file4 null, so the local archive decides; a
            // downloaded or already present index file takes precedence over it.
            File file4 = (File) (downloaded instanceof kotlin.Result.Failure ? null : downloaded);
            if (file4 == null) {
                if (archive == null) {
                    // Reached only when the network step produced nothing and no ancient.*.json.gz
                    // file was found.
                    throw new IllegalStateException("Connect to the internet once to download these books.");
                }
            } else {
                archive = file4;
            }
            ApocryphaCatalog apocryphaCatalog2 = ApocryphaCatalog.INSTANCE;
            // Decompresses the whole archive and reads it as one UTF-8 string; closeFinally closes
            // the reader, and with it the gzip and file streams, on success and on failure.
            GZIPInputStream gzipInputStream = new GZIPInputStream(new FileInputStream(archive));
            Charset charset = Charsets.UTF_8;
            InputStreamReader inputStreamReader = new InputStreamReader(gzipInputStream, charset);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
            String text;
            try {
                text = kotlin.io.TextStreamsKt.readText(bufferedReader);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(bufferedReader, th);
                }
            }
            kotlin.io.CloseableKt.closeFinally(bufferedReader, null);
            // Expected shape is {"books":[{"n":..., "first":..., "c":[[...],...]}]}; each book
            // becomes BookEntry(first, n, c as a list of string lists), with first defaulting to
            // 1. For example {"n":"A","c":[["x","y"],["z"]]} gives BookEntry(1, "A", [[x, y],
            // [z]]). A missing books, n or c key throws.
            JSONArray jSONArray = new JSONObject(text).getJSONArray("books");
            IntRange intRangeUntil2 = MathUtils.until(0, jSONArray.length());
            ArrayList arrayList3 = new ArrayList(ListUtils.collectionSizeOrDefault(intRangeUntil2, 10));
            IntIterator it4 = intRangeUntil2.iterator();
            while (it4.hasNext()) {
                JSONObject jSONObject3 = jSONArray.getJSONObject(it4.nextInt());
                JSONArray jSONArray2 = jSONObject3.getJSONArray("c");
                String string = jSONObject3.getString("n");
                IntRange intRangeUntil3 = MathUtils.until(0, jSONArray2.length());
                ArrayList arrayList4 = new ArrayList(ListUtils.collectionSizeOrDefault(intRangeUntil3, 10));
                IntIterator it5 = intRangeUntil3.iterator();
                while (it5.hasNext()) {
                    JSONArray jSONArray3 = jSONArray2.getJSONArray(it5.nextInt());
                    IntRange intRangeUntil4 = MathUtils.until(0, jSONArray3.length());
                    ArrayList arrayList5 = new ArrayList(ListUtils.collectionSizeOrDefault(intRangeUntil4, 10));
                    IntIterator it6 = intRangeUntil4.iterator();
                    while (it6.hasNext()) {
                        arrayList5.add(jSONArray3.getString(it6.nextInt()));
                    }
                    arrayList4.add(arrayList5);
                }
                arrayList3.add(new BookEntry(jSONObject3.optInt("first", 1), string, arrayList4));
            }
            ApocryphaCatalog apocryphaCatalog3 = ApocryphaCatalog.INSTANCE;
            // The parsed list is stored in ApocryphaCatalog.cachedBooks and also returned as the
            // coroutine's result.
            ApocryphaCatalog.cachedBooks = arrayList3;
            return arrayList3;
        } catch (Throwable th2) {
            // Every exception, checked ones included, leaves unwrapped through rethrow, keeping
            // its message.
            throw rethrow(th2);
        }
    }

    /**
     * Resolves name under directory and compares canonical paths, so a name like ../other.gz, or a
     * symlink leading outside, is rejected with IllegalStateException. The separator is appended
     * to the base so that a sibling such as bible2 does not pass as being inside bible.
     */
    private static File fileInside(File directory, String name) throws IOException {
        File file = new File(directory, name);
        String base = directory.getCanonicalPath();
        if (!file.getCanonicalPath().startsWith(base.endsWith(File.separator) ? base : base + File.separator)) {
            throw new IllegalStateException("The book index is invalid.");
        }
        return file;
    }

    /**
     * Throws the given throwable as an unchecked generic type, so checked exceptions pass without
     * wrapping; the RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
