/*
 * Maps a stored style name to a WakeStyle with a fixed fallback.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Resolves a stored style name to an AlarmStyle, falling back to PRAYER or MOTIVATION. */
public abstract class CategoryLookup {
    /**
     * Matches the enum name exactly; no match (including null) gives PRAYER when preferPrayer is
     * set, else MOTIVATION. A match is also swapped for that fallback when its gentle flag
     * (preferPrayer) or its readAloud flag (otherwise) is true.
     */
    public static WakeStyle isBedtime(String name, boolean preferPrayer) {
        Object obj = null;
        for (WakeStyle style : WakeStyle.values()) {
            if (Intrinsics.areEqual(style.name(), name)) {
                obj = style;
                break;
            }
        }
        WakeStyle found = (WakeStyle) obj;
        WakeStyle resolved = found != null ? found : preferPrayer ? WakeStyle.PRAYER : WakeStyle.MOTIVATION;
        return !(preferPrayer ? resolved.gentle : resolved.readAloud) ? resolved : preferPrayer ? WakeStyle.PRAYER : WakeStyle.MOTIVATION;
    }
}
