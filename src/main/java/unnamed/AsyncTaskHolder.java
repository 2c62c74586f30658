/*
 * Groups walk records by the local hour at which each one starts, as a Kotlin Grouping.
 * sourceIterator supplies the records from the ArrayList in primary. keyOf turns each record's
 * start time into one of four time-of-day labels, using the TimeZone held in secondary. Both
 * fields must hold those types before grouping runs, or the casts throw ClassCastException.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.collections.Grouping;

import javax.crypto.Mac;

public final class AsyncTaskHolder implements Grouping {
    /**
     * Stored but read by neither grouping method.
     */
    public final int kind;
    /**
     * Untyped and mutable; this class reads primary as an ArrayList of WalkRecord and secondary as
     * a TimeZone.
     */
    public Object primary;
    public Object secondary;

    public AsyncTaskHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }
    /**
     * Builds a new Calendar on each call, so calls share no calendar state.
     */
    @Override
    public Object keyOf(Object walkRecord) {
        Calendar calendarInstance =
                Calendar.getInstance((TimeZone)this.secondary);

        ((Calendar)calendarInstance).setTimeInMillis(((WalkRecord)walkRecord).startMs);

        // Field 11 is Calendar.HOUR_OF_DAY, which gives 0 to 23 in the holder's zone; a start at
        // 13:30 there yields 13.
        int hour = ((Calendar)calendarInstance).get(11);

        // The ranges are half-open and leave no gaps: 5 to 10 is mornings, 11 to 15 middays and 16
        // to 20 evenings, so 13 lands in middays.
        if (5 <= hour && hour < 11) {
            return "mornings";
        } else if (11 <= hour && hour < 16) {
            return "middays";
        } else if (16 <= hour && hour < 21) {
            return "evenings";
        } else {
            return "nights";
        }
    }
    /**
     * Yields records in list order.
     */
    @Override
    public Iterator sourceIterator() {
        return ((ArrayList) this.primary).iterator();
    }
}
