/*
 * Downloads an image from a fixed URL and decodes it into a Bitmap, refusing anything over 1048576
 * bytes. The size cap is checked twice, first against the Content-Length header and then against
 * the bytes actually read. close cancels loadFuture, so that field must be assigned before close
 * is called.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;
import java.util.concurrent.Future;

public final class RemoteImageFetcher implements Closeable {
    public final URL url;
    public volatile Future loadFuture;
    public Task task;

    public RemoteImageFetcher(URL url) {
        this.url = url;
    }

    public final Bitmap loadBitmap() throws IOException {
        if (Log.isLoggable("FirebaseMessaging", 4)) {
            Objects.toString(this.url);
        }
        URLConnection connection = this.url.openConnection();
        int contentLength = connection.getContentLength();
        // An unknown length is reported as -1 and passes this check, which is why the byte count
        // is checked again after reading.
        if (contentLength <= 1048576) {
            byte[] bytes;
            try (InputStream inputStream = connection.getInputStream()) {
                // Reading stops at 1048577 bytes, one past the cap: a body of exactly 1048576
                // bytes passes, while any larger body yields 1048577 bytes and is rejected below.
                bytes = com.google.common.io.ByteStreams.toByteArray(com.google.common.io.ByteStreams.limit(inputStream, 1048577L));
            }
            boolean verbose = Log.isLoggable("FirebaseMessaging", 2);
            if (verbose) {
                int length = bytes.length;
                Objects.toString(this.url);
            }
            if (bytes.length <= 1048576) {
                boolean debug;
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // BitmapFactory returns null for data it cannot decode, and that is turned here
                // into an IOException.
                if (bitmap == null) throw new IOException("Failed to decode image: " + this.url);
                debug = Log.isLoggable("FirebaseMessaging", 3);
                if (!debug) return bitmap;
                Objects.toString(this.url);
                return bitmap;
            }
            throw new IOException(new StringBuilder(41).append("Image exceeds max size of ").append(1048576).toString());
        }
        throw new IOException("Content-Length exceeds max size of 1048576");
    }

    @Override
    public final void close() {
        this.loadFuture.cancel(true);
    }
}
