package unnamed;

/** Resolves a stored style name to an AlarmStyle, falling back to PRAYER or MOTIVATION. */
public abstract class CategoryLookup {
    public static AlarmStyle isBedtime(String name, boolean preferPrayer) {
        Object obj = null;
        for (AlarmStyle style : AlarmStyle.values()) {
            if (ObjectsUtil2.areEqual(style.name(), name)) {
                obj = style;
                break;
            }
        }
        AlarmStyle found = (AlarmStyle) obj;
        AlarmStyle resolved = found != null ? found : preferPrayer ? AlarmStyle.PRAYER : AlarmStyle.MOTIVATION;
        return !(preferPrayer ? resolved.gentle : resolved.readAloud) ? resolved : preferPrayer ? AlarmStyle.PRAYER : AlarmStyle.MOTIVATION;
    }
}
