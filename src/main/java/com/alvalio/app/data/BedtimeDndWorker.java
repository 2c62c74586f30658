/*
 * Background work that calls BedtimeDnd.restoreIfDaytime with the application context, then
 * reports success every time, so WorkManager never retries it.
 */
package com.alvalio.app.data;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import unnamed.BedtimeDnd;
import androidx.work.ListenableWorker;
import kotlin.coroutines.Continuation;

@StabilityInferred(parameters = 0)
public final class BedtimeDndWorker extends CoroutineWorker {
    public BedtimeDndWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final Object doWork(Continuation continuation) {
        BedtimeDnd.restoreIfDaytime(this.getApplicationContext());
        return ListenableWorker.Result.success();
    }
}
