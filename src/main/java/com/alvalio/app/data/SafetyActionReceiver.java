/*
 * Handles the notification action that extends safety sharing: for that one action it initialises
 * SafetySharing with the context, then calls checkIn(true), and any other action is ignored.
 */
package com.alvalio.app.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.SafetySharing;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class SafetyActionReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intrinsics.areEqual(action, "com.alvalio.app.SAFETY_OK_EXTEND")) {
            SafetySharing safetySharing = SafetySharing.INSTANCE;
            safetySharing.init(context);
            safetySharing.checkIn(true);
        }
    }
}
