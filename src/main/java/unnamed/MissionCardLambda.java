/*
 * Captures all arguments of a MissionCard call, so the call can be repeated later with only a
 * composer and a changed value. Every kind runs the same call, so kind does not change the
 * behaviour. The changed argument is unboxed and then ignored, and the stored flags are used in
 * its place.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MissionCardLambda implements TwoArgSuspendFunction {
    public final int kind;
    public final FaithLeagueDoc mission;
    public final List items;
    public final AppState style;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 onToggle;
    /**
     * The changed bitmask captured from the original call. invoke sets its lowest bit before
     * passing it through updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Passed unchanged as the last argument to MissionCard.
     */
    public final int forceFlags;

    public MissionCardLambda(FaithLeagueDoc faithLeagueDoc, List list, AppState style, Function0 onClick, Function0 onLongClick, Function1 onToggle, int changedFlags, int forceFlags, int kind) {
        this.kind = kind;
        this.mission = faithLeagueDoc;
        this.items = list;
        this.style = style;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onToggle = onToggle;
        this.changedFlags = changedFlags;
        this.forceFlags = forceFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Casting changed to Integer still throws on a non-Integer, even though its value is not
        // used.
        switch (this.kind) {
            case 0:
                ((Integer) changed).intValue();
                // Setting the lowest bit marks the call as forced, so the repeated MissionCard
                // recomposes instead of skipping.
                MissionViewsKt.MissionCard(this.mission, this.items, this.style, this.onClick, this.onLongClick, this.onToggle, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.forceFlags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) changed).intValue();
                MissionViewsKt.MissionCard(this.mission, this.items, this.style, this.onClick, this.onLongClick, this.onToggle, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.forceFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) changed).intValue();
                MissionViewsKt.MissionCard(this.mission, this.items, this.style, this.onClick, this.onLongClick, this.onToggle, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.forceFlags);
                return Unit.INSTANCE;
        }
    }
}
