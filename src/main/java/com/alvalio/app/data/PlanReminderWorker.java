/*
 * Posts a single notification that a plan is ending soon or has ended, when the work's ends_at
 * input matches the end time saved in the plan_reminder preferences. The kind input picks the soon
 * or ended wording, the stored plan name picks the text, and tapping opens the plans route. It
 * never reschedules and always reports success.
 */
package com.alvalio.app.data;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.work.CoroutineWorker;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.alvalio.app.MainActivity;
import com.alvalio.app.R;

import androidx.work.ListenableWorker;
import androidx.core.app.NotificationCompat;
import unnamed.StringConcat;
import androidx.core.app.NotificationManagerCompat;
import kotlin.Pair;
import unnamed.StringResources;
import kotlin.coroutines.Continuation;

@StabilityInferred(parameters = 0)
public final class PlanReminderWorker extends CoroutineWorker {
    public PlanReminderWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final Object doWork(Continuation continuation) {
        final Context ctx = this.getApplicationContext();
        Data params = this.getInputData();
        Object endsAtValue = params.getKeyValueMap().get("ends_at");
        // ends_at is read from the raw key-value map and used only when it is a Long; any other
        // type or a missing value becomes 0.
        final long endsAt = endsAtValue instanceof Long ? ((Long) endsAtValue).longValue() : 0L;
        String kind = params.getString("kind");
        // A missing kind is treated as soon, and any value other than soon gets the ended wording.
        if (kind == null) {
            kind = "soon";
        }
        // Work queued for an earlier period carries a different ends_at and posts nothing. If
        // neither the input nor the preferences hold ends_at, both read 0 and the check passes.
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("plan_reminder", 0);
        // Only remind for the plan period this work was scheduled for
        if (sharedPreferences.getLong("ends_at", 0L) == endsAt) {
            String plan = sharedPreferences.getString("plan", null);
            if (plan == null) {
                plan = "Pathway";
            }
            Pair pair;
            // The free week plan has its own two texts, while any other plan name is inserted into
            // the title; plan Complete with kind ended gives Your Complete plan has ended.
            if (plan.equals("free week") && kind.equals("soon")) {
                pair = new Pair("Your free week ends in 3 days",
                        "Keep everything you've started: Complete is $69.99 a year, or pick just the plan you use. Tap to see them.");
            } else if (plan.equals("free week")) {
                pair = new Pair("Your free week has ended",
                        "You're back on the free app, and everything you saved is still here. Tap to pick a plan whenever you like.");
            } else if (kind.equals("soon")) {
                String title = StringConcat.concat("Your ", plan, " plan ends in 3 days");
                pair = new Pair(title, "Tap to keep it going. Subscribed? Check the card on file at pathway.example/manage.");
            } else {
                String title = StringConcat.concat("Your ", plan, " plan has ended");
                pair = new Pair(title, "You're back on the free app. Tap to pick a plan again whenever you like.");
            }
            final String title5 = (String) pair.getFirst();
            final String body4 = (String) pair.getSecond();
            // The fixed id means a later plan notice replaces an earlier one still showing.
            int notifId = 1201;
            PendingIntent content = PendingIntent.getActivity(ctx, notifId, new Intent(ctx, (Class<?>) MainActivity.class).setAction("android.intent.action.VIEW").putExtra("open_route", "plans").addFlags(335544320), 67108864 | 134217728);
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, "plan_reminders");
            builder.setSmallIcon(R.drawable.ic_notification);
            builder.setContentTitle(StringResources.get(title5));
            builder.setContentText(StringResources.get(body4));
            // BigTextStyle lets the long body show in full when the notification is expanded.
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(StringResources.get(body4));
            builder.setStyle(style);
            builder.setContentIntent(content);
            builder.setAutoCancel(true);
            Notification notification = builder.build();
            try {
                NotificationManagerCompat.from(ctx).notify(notifId, notification);
            } catch (SecurityException e) {
            }
        }
        return ListenableWorker.Result.success();
    }
}
