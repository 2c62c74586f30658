package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Resolves a stored style name to an AlarmStyle, falling back to PRAYER or MOTIVATION. */
public abstract class CategoryLookup {
    public static AlarmStyle isBedtime(String name, boolean preferPrayer) {
        Object obj = null;
        for (AlarmStyle style : AlarmStyle.values()) {
            if (Intrinsics.areEqual(style.name(), name)) {
                obj = style;
                break;
            }
        }
        AlarmStyle found = (AlarmStyle) obj;
        AlarmStyle resolved = found != null ? found : preferPrayer ? AlarmStyle.PRAYER : AlarmStyle.MOTIVATION;
        return !(preferPrayer ? resolved.gentle : resolved.readAloud) ? resolved : preferPrayer ? AlarmStyle.PRAYER : AlarmStyle.MOTIVATION;
    }
}
