/*
 * Static one-call wrappers over Android framework APIs for broadcasts, broadcast options and
 * Health Connect requests; each passes its arguments on unchanged and none keeps any state.
 */
package unnamed;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.health.connect.AggregateRecordsRequest;
import android.health.connect.ReadRecordsRequestUsingFilters;
import android.health.connect.TimeRangeFilter;
import android.health.connect.datatypes.AggregationType;
import android.os.Bundle;

public abstract class BroadcastCompat {
    public static void sendBroadcastWithExtras(Context context, Intent intent, Bundle bundle) {
        // The null permission means receivers need no permission, and the bundle is passed as the
        // broadcast's options.
        context.sendBroadcast(intent, null, bundle);
    }

    public static void requireAggregationType(Object obj) {
        // Only the cast's check matters: a non-null obj that is not an AggregationType throws
        // ClassCastException, and null passes.
        AggregationType.class.cast(obj);
    }

    public static void noOp() {
    }

    public static BroadcastOptions enableShareIdentity(BroadcastOptions options) {
        // Returns what the setter returns, so the result can be chained.
        return options.setShareIdentityEnabled(true);
    }

    public static AggregateRecordsRequest.Builder aggregateRecordsBuilder(TimeRangeFilter timeRangeFilter) {
        return new AggregateRecordsRequest.Builder(timeRangeFilter);
    }

    public static ReadRecordsRequestUsingFilters.Builder readRecordsBuilder(Class cls) {
        return new ReadRecordsRequestUsingFilters.Builder(cls);
    }

    public static void doNothing() {
    }
}
