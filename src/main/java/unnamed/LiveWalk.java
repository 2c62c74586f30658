/*
 * Immutable value snapshot of a live walk session. It holds progress counters, current readings,
 * the route, GPS and movement status codes, and per-pace-zone seconds. equals, hashCode and
 * toString cover every field, so a changed value shows up as a new, unequal snapshot. gps and
 * movement are stored as plain int codes, and toString is where they are turned into names. The
 * no-argument constructor gives the idle starting state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LiveWalk {
    public final boolean started;
    public final boolean paused;
    public final WalkEnvironment venue;
    public final NamedValue2 plan;
    public final int activeSec;
    public final double distanceM;
    public final int steps;
    public final Double speedKmh;
    public final Integer cadence;
    public final PaceZone band;
    public final WalkCursor cursor;
    public final List route;
    /**
     * Stored as an int status code, not an enum; toString decodes it.
     */
    public final int gps;
    public final Float accuracyM;
    public final String coach;
    public final int kcal;
    /**
     * In the default state this list has one zero counter per PaceZone.ALL entry.
     */
    public final List bandSec;
    public final int stillSec;
    /**
     * Stored as an int code, not an enum; toString decodes it.
     */
    public final int movement;
    public final int vehicleSec;
    public final boolean auto;

    /**
     * Idle default: not started, not paused, OUTDOOR venue, the RecordParser.FREE_WALK plan, all
     * counters zero, and no speed, cadence, band or accuracy. The route and coach are empty, gps
     * is code 1 (printed NOT_USED) and movement is code 1 (printed STILL). A fresh ArrayList is
     * built per call, so default snapshots never share one counter list.
     */
    public LiveWalk() {
        // Seconds per pace zone start at zero for every zone
        this(false, false, WalkEnvironment.OUTDOOR, RecordParser.FREE_WALK, 0, 0.0d, 0, null, null, null, new WalkCursor(0, null, 0, 0, false), kotlin.collections.EmptyList.INSTANCE, 1, null, "", 0, new ArrayList(Collections.nCopies(PaceZone.ALL.size(), 0)), 0, 1, 0, false);
    }

    /**
     * Stores arguments as given, with no checks. venue, plan and cursor must be non-null because
     * hashCode calls their hashCode directly. speedKmh, cadence, band and accuracyM may be null,
     * since both equals and hashCode handle null for them.
     */
    public LiveWalk(boolean z, boolean z2, WalkEnvironment walkEnvironment, NamedValue2 notesValue, int i, double d, int i2, Double d2, Integer num, PaceZone paceZone, WalkCursor walkCursor, List list, int i3, Float f, String str, int i4, List list2, int i5, int i6, int i7, boolean z3) {
        this.started = z;
        this.paused = z2;
        this.venue = walkEnvironment;
        this.plan = notesValue;
        this.activeSec = i;
        this.distanceM = d;
        this.steps = i2;
        this.speedKmh = d2;
        this.cadence = num;
        this.band = paceZone;
        this.cursor = walkCursor;
        this.route = list;
        this.gps = i3;
        this.accuracyM = f;
        this.coach = str;
        this.kcal = i4;
        this.bandSec = list2;
        this.stillSec = i5;
        this.movement = i6;
        this.vehicleSec = i7;
        this.auto = z3;
    }

    public final WalkCursor getCursor() {
        return this.cursor;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares every field, in declaration order, and stops at the first mismatch; venue and
        // band are compared by reference.
        if (this == obj) return true;
        if (!(obj instanceof LiveWalk)) return false;
        LiveWalk other = (LiveWalk) obj;
        if (this.started != other.started) return false;
        if (this.paused != other.paused) return false;
        if (this.venue != other.venue) return false;
        if (!Intrinsics.areEqual(this.plan, other.plan)) return false;
        if (this.activeSec != other.activeSec) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the ==
        // operator.
        if (Double.compare(this.distanceM, other.distanceM) != 0) return false;
        if (this.steps != other.steps) return false;
        if (!Intrinsics.areEqual(this.speedKmh, other.speedKmh)) return false;
        if (!Intrinsics.areEqual(this.cadence, other.cadence)) return false;
        if (this.band != other.band) return false;
        if (!Intrinsics.areEqual(this.cursor, other.cursor)) return false;
        if (!Intrinsics.areEqual(this.route, other.route)) return false;
        if (this.gps != other.gps) return false;
        if (!Intrinsics.areEqual(this.accuracyM, other.accuracyM)) return false;
        if (!Intrinsics.areEqual(this.coach, other.coach)) return false;
        if (this.kcal != other.kcal) return false;
        if (!Intrinsics.areEqual(this.bandSec, other.bandSec)) return false;
        if (this.stillSec != other.stillSec) return false;
        if (this.movement != other.movement) return false;
        if (this.vehicleSec != other.vehicleSec) return false;
        return this.auto == other.auto;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, each step feeding the running value into
        // the next with multiplier 31. Nullable fields contribute 0 when null.
        int hashCode = UiHelpers2.hashBoolean(Boolean.hashCode(this.started) * 31, 31, this.paused);
        int hashCode2 = (this.venue.hashCode() + hashCode) * 31;
        int hashCode3 = (this.plan.hashCode() + hashCode2) * 31;
        int hashCode4 = UiHelpers2.hashDouble(IntHashing.hashInt(this.activeSec, hashCode3, 31), 31, this.distanceM);
        int hashCode5 = IntHashing.hashInt(this.steps, hashCode4, 31);
        Double d = this.speedKmh;
        int hashCode6 = (hashCode5 + (d == null ? 0 : d.hashCode())) * 31;
        Integer num = this.cadence;
        int hashCode7 = (hashCode6 + (num == null ? 0 : num.hashCode())) * 31;
        PaceZone paceZone = this.band;
        int hashCode8 = (hashCode7 + (paceZone == null ? 0 : paceZone.hashCode())) * 31;
        int hashCode9 = (this.cursor.hashCode() + hashCode8) * 31;
        int hashCode10 = PathShapes.hashListCombine(this.route, hashCode9, 31);
        int hashCode11 = IntHashing.hashInt(this.gps, hashCode10, 31);
        Float f = this.accuracyM;
        int hashCode12 = UiHelpers2.hashString((hashCode11 + (f != null ? f.hashCode() : 0)) * 31, 31, this.coach);
        int hashCode13 = IntHashing.hashInt(this.kcal, hashCode12, 31);
        int hashCode14 = PathShapes.hashListCombine(this.bandSec, hashCode13, 31);
        int hashCode15 = IntHashing.hashInt(this.stillSec, hashCode14, 31);
        int hashCode16 = IntHashing.hashInt(this.movement, hashCode15, 31);
        int hashCode17 = IntHashing.hashInt(this.vehicleSec, hashCode16, 31);
        // auto is added last, with no trailing multiply.
        return Boolean.hashCode(this.auto) + hashCode17;
    }

    @Override
    public final String toString() {
        StringBuilder g = new StringBuilder("LiveWalk(started=");
        g.append(this.started);
        g.append(", paused=");
        g.append(this.paused);
        g.append(", venue=");
        g.append(this.venue);
        g.append(", plan=");
        g.append(this.plan);
        g.append(", activeSec=");
        g.append(this.activeSec);
        g.append(", distanceM=");
        g.append(this.distanceM);
        g.append(", steps=");
        g.append(this.steps);
        g.append(", speedKmh=");
        g.append(this.speedKmh);
        g.append(", cadence=");
        g.append(this.cadence);
        g.append(", band=");
        g.append(this.band);
        g.append(", cursor=");
        g.append(this.cursor);
        g.append(", route=");
        g.append(this.route);
        g.append(", gps=");
        int i = this.gps;
        // Nested ternary maps 1 to 5 onto NOT_USED, SEARCHING, GOOD, WEAK and LOST. For example,
        // gps 3 prints GOOD, while 0 or 6 print the text null.
        String str2 = i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? "null" : "LOST" : "WEAK" : "GOOD" : "SEARCHING" : "NOT_USED";
        g.append(str2);
        g.append(", accuracyM=");
        g.append(this.accuracyM);
        g.append(", coach=");
        g.append(this.coach);
        g.append(", kcal=");
        g.append(this.kcal);
        g.append(", bandSec=");
        g.append(this.bandSec);
        g.append(", stillSec=");
        g.append(this.stillSec);
        g.append(", movement=");
        int i2 = this.movement;
        String str;
        // Code 1 prints STILL, 2 prints WALKING, 3 prints RUNNING and 4 prints VEHICLE; any other
        // code, such as 0, prints the text null.
        if (i2 != 1) {
            str = i2 != 2 ? i2 != 3 ? i2 != 4 ? "null" : "VEHICLE" : "RUNNING" : "WALKING";
        } else {
            str = "STILL";
        }
        g.append(str);
        g.append(", vehicleSec=");
        g.append(this.vehicleSec);
        g.append(", auto=");
        return StringHelpers.appendAndClose(g, this.auto, ")");
    }
}
