/*
 * Decides when to prompt for reflection on a sermon and which follow-up step to recall, using the
 * sermon_reflection preferences and a play log. shouldShowReflection prompts unless the sermon is
 * marked done or was deferred today. Even then it prompts only after two plays, or plays on two
 * days, within the last week, as counted by summarizePlays. buildStepPrompt returns a stored title
 * and decrypted step as a pair. It returns null when the step was already asked, nothing is
 * stored, the date is unreadable, or it is too soon for the same sermon.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result.Failure;

public final class ReflectionPrompter {
    public static final ReflectionPrompter INSTANCE = new ReflectionPrompter();
    public static final List<String> PROMPTS = ListUtils.of(new String[]{"In your own words, what was the main point?", "Which verse or story is staying with you?", "What is one thing you'll do about it this week?"});

    public static Pair buildStepPrompt(Context context, String str) {
        String fallbackTitle = "";
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("sermon_reflection", 0);
        if (sharedPreferences.getBoolean("stepAsked", false)) {
            return null;
        }
        // A null decrypted step means no prompt.
        String step = KeystoreEncryptedSerializer.decryptString(sharedPreferences.getString("step", null));
        if (step == null) {
            return null;
        }
        Object parsed;
        // A missing or malformed stepDay makes parse throw; the exception is wrapped in a Failure
        // and turned into null below.
        try {
            parsed = LocalDate.parse(sharedPreferences.getString("stepDay", ""));
        } catch (Throwable throwable) {
            parsed = new Failure(throwable);
        }
        LocalDate stepDay = (LocalDate) (parsed instanceof Failure ? null : parsed);
        if (stepDay == null) {
            return null;
        }
        // For the same sermon, nothing is returned until five days after the step day.
        if (Intrinsics.areEqual(sharedPreferences.getString("stepSermon", ""), str) && LocalDate.now().isBefore(stepDay.plusDays(5L))) {
            return null;
        }
        String string = sharedPreferences.getString("stepTitle", "");
        // A missing key already yields the empty default, so this fallback applies only to a
        // stored null.
        String title = string != null ? string : fallbackTitle;
        return new Pair(title, step);
    }

    public static Pair summarizePlays(ReflectionPrompter reflectionPrompter, List<LogEntry> list, String str) {
        long now = System.currentTimeMillis();
        ZoneId zone = ZoneId.systemDefault();
        ArrayList<LogEntry> arrayList = new ArrayList<>();
        for (LogEntry logEntry : list) {
            // Plays of this sermon during the last seven days.
            if (Intrinsics.areEqual(logEntry.key, "play:".concat(str))) {
                long timestamp = logEntry.timestamp;
                // 604800000 ms is seven days (7 × 24 × 3600 × 1000); both ends are included, and
                // timestamps in the future are dropped.
                if (timestamp >= now - 604800000L && timestamp <= now) {
                    arrayList.add(logEntry);
                }
            }
        }
        Integer playCount = arrayList.size();
        ArrayList arrayList2 = new ArrayList(ListUtils.collectionSizeOrDefault(arrayList, 10));
        for (LogEntry logEntry : arrayList) {
            // Timestamps become calendar dates in the system zone, so plays at 23:00 and at 01:00
            // the next morning count as two days.
            arrayList2.add(Instant.ofEpochMilli(logEntry.timestamp).atZone(zone).toLocalDate());
        }
        Integer dayCount = ListUtils.distinct(arrayList2).size();
        return new Pair(playCount, dayCount);
    }

    public final boolean shouldShowReflection(Context context, String str, List<LogEntry> list) {
        if (!Intrinsics.areEqual(context.getApplicationContext().getSharedPreferences("sermon_reflection", 0).getString("done", null), str)) {
            // The deferral entry is the sermon id, a bar, then today's ISO date, so a deferral
            // holds back the prompt only on the day it was made.
            if (!Intrinsics.areEqual(context.getApplicationContext().getSharedPreferences("sermon_reflection", 0).getString("later", null), str + "|" + LocalDate.now())) {
                Pair counts = summarizePlays(this, list, str);
                int playCount = ((Number) counts.getFirst()).intValue();
                int dayCount = ((Number) counts.getSecond()).intValue();
                // For example, a single play yields false, and two plays on the same day yield
                // true.
                if (playCount >= 2 || dayCount >= 2) {
                    return true;
                }
            }
        }
        return false;
    }
}
