/*
 * Runs one of several stored-setting updates, picked by classId, for a fixed Context and int
 * value. Cases 0 to 3 move the saved birth year down or up by one from value, and the upward moves
 * are capped. Case 4 records value as today's mood rating, drops ratings older than 120 days, and
 * then saves. The remaining cases pass value to BirthControlReminder.updateSettings in different
 * argument positions. Any classId above 5, or below 0, takes the default branch.
 */
package unnamed;

import android.content.Context;

import java.time.LocalDate;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class AgeAdjustHandler implements Function0 {
    public final int classId;
    public final Context context;
    public final int value;

    public AgeAdjustHandler(Context context, int value, int classId) {
        this.classId = classId;
        this.context = context;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                // Birth year defaults to 1985 when not set yet.
                CheckupRepo.saveBirthYear(context, (value > 0 ? value : 1985) - 1);
                return Unit.INSTANCE;
            }
            case 1: {
                // Never later than 15 years before the current year.
                CheckupRepo.saveBirthYear(context, Math.min(LocalDate.now().getYear() - 15, (value > 0 ? value : 1985) + 1));
                return Unit.INSTANCE;
            }
            case 2: {
                // Same downward step as case 0.
                CheckupRepo.saveBirthYear(context, (value > 0 ? value : 1985) - 1);
                return Unit.INSTANCE;
            }
            case 3: {
                // Same capped upward step as case 1.
                CheckupRepo.saveBirthYear(context, Math.min(LocalDate.now().getYear() - 15, (value > 0 ? value : 1985) + 1));
                return Unit.INSTANCE;
            }
            case 4: {
                // The cutoff is the key of the date 120 days before today, and it is compared with
                // the stored keys further down.
                String cutoff = DateFormatUtil.shiftDate(-120, StreakRewards.todayKey());
                MutableStateFlow moods = SafetyPlan.mutableMoods;
                Map current = (Map) moods.getValue();
                String today = StreakRewards.todayKey();
                // The rating is forced into 1 to 5, so 7 is stored as 5 and 0 as 1.
                Integer rating = MathUtils.clamp(value, 1, 5);
                Map updated;
                if (current.isEmpty()) {
                    updated = Collections.singletonMap(today, rating);
                } else {
                    // The flow's current map is copied rather than changed in place. Putting
                    // today's key replaces any earlier rating for today and keeps that key's
                    // original position in the map.
                    LinkedHashMap copy = new LinkedHashMap(current);
                    copy.put(today, rating);
                    updated = copy;
                }

                // Keep only the entries dated on or after the cutoff.
                Map recent = new LinkedHashMap();
                for (Object item : updated.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    // Keys are compared as strings, so the cutoff matches date order only when the
                    // keys and the cutoff share one fixed-width, year-first format.
                    if (((String) entry.getKey()).compareTo(cutoff) >= 0) {
                        recent.put(entry.getKey(), entry.getValue());
                    }
                }

                // The flow is given a new map instance, so collectors see it as a change.
                moods.setValue(recent);
                SafetyPlan.save(context);
                return Unit.INSTANCE;
            }
            case 5: {
                BirthControlReminder.updateSettings(this.context, null, null, null, value, null, 46);
                return Unit.INSTANCE;
            }
            default: {
                BirthControlReminder.updateSettings(this.context, null, null, null, null, value, 30);
                return Unit.INSTANCE;
            }
        }
    }
}
