/*
 * Holds two maps that serve two roles. Built with the no-argument constructor, both maps are
 * synchronized weak-key maps from pending results or task sources to a Boolean flag, and failAll
 * fails the entries selected by that flag with a Status. Built with the two-map constructor,
 * toEnum and toProto look keys up in the given maps and throw GeneralSecurityException on a miss.
 * newInstance returns a separate EnumTypeProtoConverterBuilder with two empty HashMaps and does
 * not use this class's fields.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class PendingResultRegistry {
    public final Map pendingResults;
    public final Map pendingTasks;

    public PendingResultRegistry() {
        // Weak keys let an entry disappear once nothing else holds its key. synchronizedMap guards
        // single calls, but iterating still needs the map's own lock.
        this.pendingResults = Collections.synchronizedMap(new WeakHashMap());
        this.pendingTasks = Collections.synchronizedMap(new WeakHashMap());
    }

    public static EnumTypeProtoConverterBuilder newInstance() {
        EnumTypeProtoConverterBuilder builder = new EnumTypeProtoConverterBuilder();
        builder.fromProtoEnumMap = new HashMap();
        builder.toProtoEnumMap = new HashMap();
        return builder;
    }

    public void failAll(boolean includeAll, Status status) {
        HashMap tasksCopy;
        HashMap resultsCopy;
        Map results = this.pendingResults;
        // Copying under the lock lets the loops below run without holding it. Entries added after
        // the copy are not failed.
        synchronized (results) {
            resultsCopy = new HashMap(results);
        }
        Map tasks = this.pendingTasks;
        synchronized (tasks) {
            tasksCopy = new HashMap(tasks);
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) resultsCopy.entrySet()) {
            // includeAll true fails every entry. false fails only the entries whose flag is true.
            if (includeAll || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
            }
        }
        // Each TaskCompletionSource gets a new ApiException built from the same status.
        // trySetException does nothing to a task that has already completed.
        for (Map.Entry entry2 : (Iterable<Map.Entry>) tasksCopy.entrySet()) {
            if (includeAll || ((Boolean) entry2.getValue()).booleanValue()) {
                ((TaskCompletionSource) entry2.getKey()).trySetException(new ApiException(status));
            }
        }
    }

    public Enum toEnum(Object obj) throws GeneralSecurityException {
        // toEnum reads pendingTasks and toProto reads pendingResults. A missing key or a null
        // value throws GeneralSecurityException carrying the key's text.
        Enum<?> anEnum = (Enum) this.pendingTasks.get(obj);
        if (anEnum == null) {
            throw new GeneralSecurityException("Unable to convert object enum: " + String.valueOf(obj));
        }
        return anEnum;
    }

    public Object toProto(Enum<?> anEnum) throws GeneralSecurityException {
        Object obj = this.pendingResults.get(anEnum);
        if (obj != null) {
            return obj;
        }
        throw new GeneralSecurityException("Unable to convert proto enum: " + String.valueOf(anEnum));
    }

    public PendingResultRegistry(Map pendingResults, Map pendingTasks) {
        this.pendingResults = pendingResults;
        this.pendingTasks = pendingTasks;
    }
}
