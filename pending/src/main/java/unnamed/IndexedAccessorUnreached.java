// IndexedAccessor's kinds 15, 19 and the default (kind 29 and any other): no caller constructs them (callers use 3, 4, 11, 12, 21-23; kind 29 only ListRowsContent, which nothing constructs) and their lines name classes no file declares to Java (PrayerItem is a Kotlin alias, SkinInfo, Sermon2), so they can't compile.
package unnamed;

import java.util.List;

final class IndexedAccessorUnreached {
    static Object invoke(int kind, List items, Object obj) {
        switch (kind) {
            case 15:
                return ((PrayerItem) items.get(((Number) obj).intValue())).value;
            case 19:
                return ((SkinInfo) items.get(((Number) obj).intValue())).value;
            // Any kind above 28 or below 0 lands here and treats the item as Sermon2.
            default:
                return ((Sermon2) items.get(((Number) obj).intValue())).value;
        }
    }
}
