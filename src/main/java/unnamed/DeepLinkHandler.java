package unnamed;

import android.content.Context;
import android.os.Bundle;
import androidx.core.app.NotificationManagerCompat;
import androidx.navigation.NavDestination;

import java.time.LocalDate;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/** Reacts to navigation destinations: records visits to known routes and marks the wake stretch as opened. */
public final class DeepLinkHandler {
    public final Context appContext;

    public DeepLinkHandler(Context appContext) {
        this.appContext = appContext;
    }

    public final void handleDeepLink(NavDestination destination, Bundle args) {
        // Routes are reduced to the part before '?', and every "program/..." route counts as "programs".
        String rawRoute = destination.getRoute();
        String route = rawRoute != null ? StringUtils.trim(StringUtils.substringBefore('?', rawRoute, rawRoute)).toString() : null;
        if (route == null) {
            route = "";
        }
        String normalized = NumberParser.startsWith(route, "program/", false) ? "programs" : route;
        String key = ((Map) HabitNudges.routeTitles).containsKey(normalized) ? "route:" + normalized : null;
        if (key != null) {
            HabitNudges.recordEvent(key);
        }
        // Opening coach_routine/{id} with the wake_stretch argument marks today's stretch as opened.
        if (Intrinsics.areEqual(destination.getRoute(), "coach_routine/{id}")) {
            String v = args != null ? args.getString("") : null;
            if (Intrinsics.areEqual(v, "wake_stretch")) {
                String today = LocalDate.now().toString();
                MorningStretchNotifier._shownToday.setValue(Boolean.TRUE);
                Context context = this.appContext;
                context.getApplicationContext().getSharedPreferences("morning_stretch", 0).edit()
                        .putString("opened_day", today).putInt("ignored", 0).apply();
                NotificationManagerCompat.from(context).cancel(1401);
            }
        }
    }
}
