/*
 * Immutable row for a plan list holding emoji, title, subtitle, a done flag and a route, compared
 * and hashed on all five.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PlanItem {
    public final String emoji;
    public final String route;
    public final String subtitle;
    public final boolean done;
    public final String title;

    /**
     * The done flag comes first in the constructor, although it is fourth in equals and toString.
     */
    public PlanItem(boolean z, String emoji, String title, String subtitle, String route) {
        this.emoji = emoji;
        this.title = title;
        this.subtitle = subtitle;
        this.done = z;
        this.route = route;
    }

    public final boolean isDone() {
        return this.done;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlanItem)) {
            return false;
        }
        PlanItem planItem = (PlanItem) other;
        // Strings are compared with the null-tolerant Intrinsics.areEqual, while done is compared
        // directly.
        return Intrinsics.areEqual(this.emoji, planItem.emoji) && Intrinsics.areEqual(this.title, planItem.title) && Intrinsics.areEqual(this.subtitle, planItem.subtitle) && this.done == planItem.done && Intrinsics.areEqual(this.route, planItem.route);
    }

    public final int hashCode() {
        // Chains hashes in the order emoji, title, subtitle, done, passing multiplier 31 to the
        // UiHelpers2 helpers, then adds the route's hash. Emoji and route must be non-null here
        // even though equals accepts null.
        return this.route.hashCode() + UiHelpers2.hashBoolean(UiHelpers2.hashString(UiHelpers2.hashString(this.emoji.hashCode() * 31, 31, this.title), 31, this.subtitle), 31, this.done);
    }

    public final String toString() {
        return ComposeHelpers.appendTwoStrings(new StringBuilder("PlanItem(emoji=").append(this.emoji).append(", title=").append(this.title).append(", subtitle=").append(this.subtitle).append(", done=").append(this.done).append(", route="), this.route, ")");
    }
}
