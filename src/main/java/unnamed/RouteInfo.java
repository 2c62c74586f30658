/*
 * Immutable value object of id, title, subtitle and route, with equality field by field, hashing
 * and a text form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RouteInfo {
    public final String id;
    public final String route;
    public final String subtitle;
    public final String title;

    public RouteInfo(String id, String title, String subtitle, String route) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.route = route;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteInfo)) {
            return false;
        }
        // All four strings must match, and each is compared null-safely.
        RouteInfo routeInfo = (RouteInfo) obj;
        if (!Intrinsics.areEqual(this.id, routeInfo.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, routeInfo.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, routeInfo.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.route, routeInfo.route)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds id, title and subtitle with multiplier 31 through the helper, then adds the route
        // hash last. id and route are dereferenced directly, so they must be non-null.
        return this.route.hashCode() + UiHelpers2.hashString(UiHelpers2.hashString(this.id.hashCode() * 31, 31, this.title), 31, this.subtitle);
    }

    public String toString() {
        // Appends the fields in the constructor's order and closes with a parenthesis.
        StringBuilder sb = new StringBuilder("");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", route=");
        return ComposeHelpers.appendTwoStrings(sb, this.route, ")");
    }
}
