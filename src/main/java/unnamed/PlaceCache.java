/*
 * Posts a cell as a JSON body to the places endpoint and pairs the raw reply with its parsed
 * PlaceInfo2. It returns null on a non-200 status, an oversized body, a parse failure or any error
 * other than cancellation. Separately, trimCache prunes the places directory under no-backup
 * storage by age and then by total size. Static maps declared here give callers a memory cache,
 * per-cell locks and per-cell backoff.
 */
package unnamed;

import android.content.Context;
import android.util.LruCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import kotlin.text.Charsets;
import kotlin.Pair;
import kotlinx.coroutines.sync.Mutex;

/**
 * Fetches place data for a cell from the server and keeps the on-disk place cache within its age and size limits.
 */
public final class PlaceCache {

    /**
     * Holds at most 8 entries, because LruCache counts each entry as size 1 unless sizeOf is
     * overridden.
     */
    public static final LruCache<String, PlaceInfo2> memory = new LruCache(8);
    public static final ConcurrentHashMap inFlight = new ConcurrentHashMap();
    public static final ConcurrentHashMap<String, PlaceInfo2> results = new ConcurrentHashMap<String, PlaceInfo2>();
    /** The memory cache and per-cell fetch locks under the names loadCachedTraining uses. */
    public static final LruCache<String, PlaceInfo2> memoryCache = memory;
    /**
     * The same map object as inFlight under a typed name, so entries put through either field are
     * seen through both.
     */
    @SuppressWarnings("unchecked")
    public static final ConcurrentHashMap<String, Mutex> locks = inFlight;
    /** Per cell: failed fetches in a row, and the elapsedRealtime until which the cell is not fetched again. */
    public static final ConcurrentHashMap<String, Pair<Integer, Long>> backoff = new ConcurrentHashMap<>();

    /**
     * Every failure returns null instead of throwing, except CancellationException, which is
     * rethrown so coroutine cancellation still propagates to the caller.
     */
    public static final Pair<String, PlaceInfo2> fetchPlaces(String cell) {

        Pair bundle = null;
        HttpURLConnection connection = null;

        try {
            URL url = new URL("https://pilgrimapp.example/pilgrimapp/api/places");
            HttpURLConnection opened = (HttpURLConnection) url.openConnection();
            opened.setRequestMethod("POST");
            // Connecting may take up to 15 s and each read up to 30 s. Redirects are not followed,
            // so a 3xx reply takes the non-200 path and yields null.
            opened.setConnectTimeout(15_000);
            opened.setReadTimeout(30_000);
            opened.setDoOutput(true);
            opened.setInstanceFollowRedirects(false);

            opened.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            opened.setRequestProperty("Accept", "application/json");
            opened.setRequestProperty("User-Agent", "PilgrimApp/1.4.343 (Android; https://pilgrimapp.example)");
            // Only a fully set up connection is disconnected afterwards
            connection = opened;
            // try-with-resources closes the request stream before getResponseCode is read.
            try (OutputStream os = connection.getOutputStream()) {
                String body = new JSONObject().put("cell", cell).toString();
                os.write(body.getBytes(Charsets.UTF_8));
            }

            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                // Read body with a cap; an oversized body gives no result
                byte[] bodyBytes = null;
                try (InputStream is = connection.getInputStream()) {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    byte[] buf = new byte[16 * 1024];
                    // The size check runs after each write, so the loop stops with bodyBytes still
                    // null once more than 8 MiB (8,388,608 bytes) is buffered. A body of exactly
                    // 8,388,608 bytes still passes the check, reaches -1 on the next read and is
                    // kept.
                    do {
                        int read = is.read(buf);
                        if (read < 0) {
                            bodyBytes = bos.toByteArray();
                            break;
                        }
                        bos.write(buf, 0, read);
                    } while (bos.size() <= 8 * 1024 * 1024);
                }

                if (bodyBytes != null) {
                    String raw = new String(bodyBytes, Charsets.UTF_8);

                    // Only bundle the response if it parses
                    PlaceInfo2 result = TextSanitizer.parsePlace(raw, cell);
                    if (result != null) {
                        bundle = new Pair(raw, result);
                    }
                }
            }
        } catch (CancellationException cancellation) {
            throw cancellation;
        } catch (Exception exception) {
            // Any other failure gives no result
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return bundle;
    }

    // drop files older than 180 days and .tmp files older than an hour, then evict down to 30 MB
    public static final void trimCache(Context context) {
        long now = System.currentTimeMillis();
        File listing = getCacheDir(context);

        // listFiles returns null if the directory cannot be listed, and then nothing is trimmed.
        File[] filesArray2 = listing.listFiles();

        if (filesArray2 != null) {
            ArrayList<File> regularFiles = new ArrayList<>();
            for (File file : filesArray2) {
                if (file.isFile()) {
                    regularFiles.add(file);
                }
            }

            ArrayList<File> valid = new ArrayList<>();
            for (File regularFile : regularFiles) {
                // A .tmp file is dropped after one hour (3,600,000 ms), and any file after 180
                // days (15,552,000,000 ms). That product is computed in long because it exceeds
                // the int range.
                boolean staleTemporary = regularFile.getName().endsWith(".tmp") && now - regularFile.lastModified() > 3_600_000;
                boolean old = now - regularFile.lastModified() > 180L * 24 * 60 * 60 * 1000;
                if (old || staleTemporary) {
                    regularFile.delete();
                } else {
                    valid.add(regularFile);
                }
            }

            long total = 0;
            for (File file : valid) {
                total += file.length();
            }

            // Files are deleted in the comparator's order until the total is at most 30 MiB
            // (31,457,280 bytes). For example, with 32 MiB in total and 3 MiB in the first sorted
            // file, deleting it leaves 29 MiB and the loop stops.
            List<File> sortedFiles = (List<File>) ListUtils.sorted(valid, new ComparatorFactory2(22));
            for (File file : sortedFiles) {
                if (total > 30L * 1024 * 1024) {
                    total -= file.length();
                    file.delete();
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Alias of getCacheDir.
     */
    public static File cacheDir(Context context) {
        return getCacheDir(context);
    }

    /**
     * Alias of trimCache.
     */
    public static void trimDiskCache(Context context) {
        trimCache(context);
    }

    public static File getCacheDir(Context context) {
        // Calling mkdirs on each call makes sure the directory exists before it is listed. Its
        // result is not checked, so an existing directory is fine.
        File directory = new File(context.getNoBackupFilesDir(), "places");
        directory.mkdirs();
        return directory;
    }
}
