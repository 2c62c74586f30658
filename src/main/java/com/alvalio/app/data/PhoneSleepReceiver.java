/*
 * Receives sleep broadcasts from the Google Play services location API and passes their events to
 * PhoneSleepTracker. Classify events become SleepActivityEvent readings for saveReadings, and
 * segment events become nights for saveNights. An intent may carry either extra or both, and each
 * is handled separately.
 */
package com.alvalio.app.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

import com.google.android.gms.location.SleepSegmentEvent;
import unnamed.PhoneSleepTracker;
import unnamed.SleepActivityEvent;
import unnamed.ListUtils;
import kotlin.Triple;
import com.google.android.gms.location.SleepClassifyEvent;

@StabilityInferred(parameters = 0)
public final class PhoneSleepReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any exception from extracting or saving is caught, so an unreadable broadcast cannot
        // crash the receiver; a failure in the first block also skips the second.
        try {
            if (intent.hasExtra("com.google.android.location.internal.EXTRA_SLEEP_CLASSIFY_RESULT")) {
                PhoneSleepTracker tracker = PhoneSleepTracker.instance;
                Iterable events = SleepClassifyEvent.extractEvents(intent);
                // The list is sized to the event count when that is known, otherwise to 10.
                ArrayList list = new ArrayList<>(ListUtils.collectionSizeOrDefault(events, 10));
                for (SleepClassifyEvent event : (Iterable<SleepClassifyEvent>) events) {
                    list.add(new SleepActivityEvent(event.getTimestampMillis(), event.getConfidence()));
                }
                tracker.saveReadings(context, list);
            }
            if (intent.hasExtra("com.google.android.location.internal.EXTRA_SLEEP_SEGMENT_RESULT")) {
                PhoneSleepTracker tracker = PhoneSleepTracker.instance;
                Iterable events = SleepSegmentEvent.extractEvents(intent);
                ArrayList list = new ArrayList<>(ListUtils.collectionSizeOrDefault(events, 10));
                for (SleepSegmentEvent event : (Iterable<SleepSegmentEvent>) events) {
                    // Each night is a Triple of start millis, end millis and whether the segment
                    // status equals 0.
                    list.add(new Triple(event.getStartTimeMillis(), event.getEndTimeMillis(), event.getStatus() == 0));
                }
                tracker.saveNights(context, list);
            }
        } catch (Throwable e) {
            // Broadcasts that cannot be read are ignored
        }
    }
}
