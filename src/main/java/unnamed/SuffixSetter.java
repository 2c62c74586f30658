/*
 * Resolver for CallbackToFutureAdapter that stores the completer in a shared AtomicReference, so
 * other code can complete the future later. It returns a debug tag built from the given suffix
 * plus an ending chosen by kind: "-cancellation" for 0, "-status" for 1, and "-Surface" for any
 * other value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SuffixSetter implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final AtomicReference ref;
    public final String suffix;

    public SuffixSetter(AtomicReference ref, String suffix, int kind) {
        this.kind = kind;
        this.ref = ref;
        this.suffix = suffix;
    }

    @Override // unnamed.Task3
    public final Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer callback) {
        // attachCompleter runs synchronously inside getFuture, so the reference already holds the
        // completer when the future is returned; a later attach overwrites the stored one.
        switch (kind) {
            case 0:
                ref.set(callback);
                return ComposeHelpers.appendTwoStrings(new StringBuilder(), suffix, "-cancellation");
            case 1:
                ref.set(callback);
                return ComposeHelpers.appendTwoStrings(new StringBuilder(), suffix, "-status");
            default:
                ref.set(callback);
                return ComposeHelpers.appendTwoStrings(new StringBuilder(), suffix, "-Surface");
        }
    }
}
