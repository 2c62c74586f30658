package com.alvalio.app.data;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import unnamed.BedtimeDnd;
import unnamed.Ew0;
import unnamed.xP;

/**
 * Hands the restore check to BedtimeDnd with the worker's context; this worker schedules no
 * follow-up run itself.
 */
@StabilityInferred(parameters = 0)
public final class BedtimeDndWorker extends CoroutineWorker {
    public BedtimeDndWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final Object f(xP continuation) {
        BedtimeDnd.restoreIfDaytime(this.a);
        return Ew0.b();
    }
}
