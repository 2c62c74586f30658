/*
 * Runs a synchronous font fetch through FontRequestWorker.requestFontSync as a Callable, passing
 * path, context and retries straight through. Kind 0 takes a single FontRequest and turns it into
 * a one-element list. Other kinds take a ready-made list and turn any Throwable into a fallback
 * result.
 */
package unnamed;

import android.content.Context;
import androidx.core.provider.FontRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class FetchCallable implements Callable {
    public final int kind;
    public final String path;
    public final Context context;
    public final Object input;
    public final int retries;

    public FetchCallable(String path, Context context, Object input, int retries, int kind) {
        this.kind = kind;
        this.path = path;
        this.context = context;
        this.input = input;
        this.retries = retries;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    // Wraps the single request in an immutable list.
                    Object[] requests = {(FontRequest) this.input};
                    ArrayList list = new ArrayList<>(1);
                    Object request = requests[0];
                    // A null request throws NullPointerException here, before any fetch. Kind 0
                    // also lets fetch failures propagate out of call.
                    Objects.requireNonNull(request);
                    list.add(request);
                    List singleRequest = Collections.unmodifiableList(list);
                    return FontRequestWorker.requestFontSync(this.path, this.context, singleRequest, this.retries);
                }
            default:
                {
                    TypefaceResult result;
                    try {
                        result = FontRequestWorker.requestFontSync(this.path, this.context, (List) this.input, this.retries);
                    } catch (Throwable th) {
                        // Any failure, errors included, is replaced by a TypefaceResult built with
                        // -3, so callers get a result instead of an exception.
                        result = new TypefaceResult(-3);
                    }
                    return result;
                }
        }
    }
}
