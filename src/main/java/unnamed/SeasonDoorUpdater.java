/*
 * A preferences update function that adds one door id to the "|"-joined SEASON_DOORS set and
 * returns the points it awarded. A door already present earns 0 and changes nothing. A new door
 * earns 10 when the walk's day count since cityName equals threshold, and 5 otherwise. It earns
 * 100 more, and sets progressFlag, when every day of the walk has a prefix:day entry. The points
 * are then added through StreakRewards.addRewardPoints.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgression;
import kotlin.collections.IntIterator;

/**
 * Records an opened season door in SEASON_DOORS and awards points for it.
 */
public final class SeasonDoorUpdater implements Function1 {
    public final String doorId;
    public final int threshold;
    public final SeasonWalk schedule;
    public final String cityName;
    public final BooleanFlag progressFlag;
    public final String prefix;

    public SeasonDoorUpdater(String doorId, int threshold, SeasonWalk schedule,
            String cityName, BooleanFlag progressFlag, String prefix) {
        this.doorId = doorId;
        this.threshold = threshold;
        this.schedule = schedule;
        this.cityName = cityName;
        this.progressFlag = progressFlag;
        this.prefix = prefix;
    }

    @Override
    public final Object invoke(Object obj) {
        MutablePreferences preferences = (MutablePreferences) obj;
        String current = (String) preferences.get(PrefKeys.INSTANCE.getSEASON_DOORS());
        if (current == null) {
            current = "";
        }
        int pointsEarned = 0;
        Iterable openDoors = (Iterable) StringUtils.split(
            current, new String[]{"|"}, 0, 6);
        // Blank pieces, such as the single empty string split from an unset preference, are
        // dropped before the set is built.
        ArrayList openDoorsFiltered = new ArrayList();
        for (Object element : openDoors) {
            if (!StringUtils.isBlank((String) element)) {
                openDoorsFiltered.add(element);
            }
        }
        Set openDoorsSet = ListUtils.toMutableSet(openDoorsFiltered);
        // add returns false for a door already recorded, which skips both the write and the
        // reward.
        if (openDoorsSet.add(this.doorId)) {
            Preferences.Key allOpenKey = PrefKeys.INSTANCE.getSEASON_DOORS();
            // Only the last 400 entries in the set's iteration order are stored, so the earliest
            // doors drop out once the set grows past 400.
            String joined = ListUtils.joinToString(
                (Iterable) ListUtils.takeLast(400, ListUtils.toList(openDoorsSet)),
                "|", null, null, null, 62);
            preferences.set(allOpenKey, joined);
            SeasonWalk walk = this.schedule;
            int currentDay = walk.daysSince(this.cityName);
            // For example, threshold 3 on day 3 gives 10, while threshold 3 on day 4 gives 5.
            if (this.threshold == currentDay) {
                pointsEarned = 10;
            } else {
                pointsEarned = 5;
            }
            // Days run from 1 to walk.days.size() inclusive; with 3 days the bonus needs prefix:1,
            // prefix:2 and prefix:3 all present.
            IntProgression daysRange = new IntRange(1, walk.days.size());
            // Bonus only when every day of the walk has its door opened
            boolean allDoorsOpen = true;
            // An empty range leaves allDoorsOpen true, so a walk with no days earns the bonus.
            if (!(daysRange instanceof Collection) || !((Collection) daysRange).isEmpty()) {
                IntIterator i = daysRange.iterator();
                while (i.hasNext()) {
                    int v = i.nextInt();
                    if (!openDoorsSet.contains(this.prefix + ":" + v)) {
                        allDoorsOpen = false;
                        break;
                    }
                }
            }
            if (allDoorsOpen) {
                pointsEarned = pointsEarned + 100;
                this.progressFlag.value = true;
            }
            StreakRewards.addRewardPoints(preferences, pointsEarned);
        }
        return pointsEarned;
    }
}
