/*
 * Value object for one pickable item with six fields: key, title, subtitle, route, a day count and
 * extra text. equals, hashCode and toString each use all six fields, in the same order.
 */
package unnamed;

public final class PickItem {
    public final String key;
    public final String title;
    public final String subtitle;
    public final String route;
    public final int days;
    public final String extra;

    public PickItem(String key, String title, String subtitle, String route, int days, String extra) {
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
        this.route = route;
        this.days = days;
        this.extra = extra;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PickItem)) {
            return false;
        }
        PickItem other = (PickItem) o;
        // The string fields compare through NullSafeEquals, so two null titles count as equal.
        // days is an int and is compared directly.
        if (!NullSafeEquals.areEqual(key, other.key)) {
            return false;
        }
        if (!NullSafeEquals.areEqual(title, other.title)) {
            return false;
        }
        if (!NullSafeEquals.areEqual(subtitle, other.subtitle)) {
            return false;
        }
        if (!NullSafeEquals.areEqual(route, other.route)) {
            return false;
        }
        if (days != other.days) {
            return false;
        }
        if (!NullSafeEquals.areEqual(extra, other.extra)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in declaration order with multiplier 31, starting from key's hash
        // times 31, and extra's hash is added last. key and extra must be non-null here, because
        // their hashCode is called directly.
        int hash = UiHelpers2.hashString(UiHelpers2.hashString(UiHelpers2.hashString(key.hashCode() * 31, 31, title), 31, subtitle), 31, route);
        int withDays = IntHasher.combine(this.days, hash, 31);
        return extra.hashCode() + withDays;
    }

    @Override
    public final String toString() {
        return StringHelpers.appendAndClose(new StringBuilder("Pick(key=").append(key).append(", title=").append(title).append(", subtitle=")
                .append(subtitle).append(", route=").append(route).append(", days=").append(days).append(""), extra, ")");
    }
}
