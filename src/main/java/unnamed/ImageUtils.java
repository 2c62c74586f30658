/*
 * Fetches, caches and decodes images. Downloads are limited to 6,291,456 bytes. Decoding
 * downsamples so the longer side falls to 1280 pixels or less. The cache lives in a "trainer-img"
 * directory capped at 41,943,040 bytes, and files are written through temporary ".part" files,
 * which trimming skips.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ImageUtils {
    public static final BitmapSizeCache CACHE_LIMIT = new BitmapSizeCache(25165824, 1);

    public static final Bitmap decodeSampledBitmap(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        // Zero or negative bounds mean the file could not be read as an image, so it is removed
        // from the cache.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            file.delete();
            return null;
        }
        int i = 1;
        // Doubles the sample size until the longer side fits. For a 5000-pixel side: 5000/1 and
        // 5000/2 exceed 1280, while 5000/4 gives 1250, so i ends at 4.
        while (Math.max(options.outWidth, options.outHeight) / i > 1280) {
            i *= 2;
        }
        String path = file.getPath();
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        options2.inSampleSize = i;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options2);
        if (bitmap != null) {
            return bitmap;
        }
        file.delete();
        return bitmap;
    }

    public static final byte[] downloadImage(String url) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        try {
            httpURLConnection.setConnectTimeout(8000);
            httpURLConnection.setReadTimeout(15000);
            RoutineFeedParser.addAuthHeader(httpURLConnection);
            boolean inRange = true;
            // getContentLength returns -1 when the size is unknown, which passes this test, so the
            // real length is checked again after reading.
            if (httpURLConnection.getResponseCode() != 200 || httpURLConnection.getContentLength() > 6291456) {
                return null;
            }
            InputStream inputStream = httpURLConnection.getInputStream();
            byte[] bytes;
            try {
                // The whole body is read into memory. closeFinally closes the stream on both paths
                // and keeps the original exception as the one thrown.
                bytes = kotlin.io.ByteStreamsKt.readBytes(inputStream);
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(inputStream, th);
                throw th;
            }
            kotlin.io.CloseableKt.closeFinally(inputStream, null);
            int length = bytes.length;
            // Accepts only 1 to 6,291,456 bytes, so an empty body also yields null.
            if (1 > length || length >= 6291457) {
                inRange = false;
            }
            if (inRange) {
                return bytes;
            }
            return null;
        } finally {
            httpURLConnection.disconnect();
        }
    }

    public static final void trimCache(Context appContext) {
        File file = new File(appContext.getCacheDir(), "trainer-img");
        file.mkdirs();
        // listFiles returns null on an I/O error, in which case trimming is skipped.
        File[] files = file.listFiles();
        if (files == null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (File file2 : files) {
            // Files ending in ".part" are still being written by writeFileAtomically, so they are
            // neither counted nor deleted.
            if (!file2.getName().endsWith(".part")) {
                arrayList.add(file2);
            }
        }
        List sortedFiles = ListUtils.sortedWith(arrayList, new RecordComparator(10));
        long length = 0;
        Iterator it = sortedFiles.iterator();
        while (it.hasNext()) {
            length += ((File) it.next()).length();
        }
        Iterator it2 = sortedFiles.iterator();
        while (it2.hasNext()) {
            File file3 = (File) it2.next();
            // Deletes files in the comparator's order until the total is within the cap. Example:
            // at 45 MB total, removing a 3 MB first file leaves 42 MB, which is still over, so the
            // next file goes too.
            if (length <= 41943040) {
                return;
            }
            length -= file3.length();
            file3.delete();
        }
    }

    public static final void writeFileAtomically(File file, byte[] bytes) throws IOException {
        File file2 = new File(file.getPath() + "." + System.nanoTime() + ".part");
        try {
            kotlin.io.FilesKt.writeBytes(file2, bytes);
            // If the rename fails, the target is written directly, and that write is not atomic.
            if (!file2.renameTo(file)) {
                kotlin.io.FilesKt.writeBytes(file, bytes);
            }
        } finally {
            // After a successful rename the temporary path no longer exists, so this delete only
            // matters on failure.
            file2.delete();
        }
    }
}
