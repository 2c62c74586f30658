/*
 * Turns a loosely typed map for one room into a Bar. Every field is read through tolerant helpers
 * that substitute "", 0 or an empty list when a key is missing or holds the wrong type. Only the
 * status can reject the whole room.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public abstract class RoomParser {
    public static Bar parseRoom(String roomId, Map map) {
        Object status = map.get("status");
        // The status maps "scheduled" to 1, "live" to 2, "ended" to 3 and "canceled" to 4. A
        // missing status, a non-string status or any other value gives -1.
        int code = Intrinsics.areEqual(status, "scheduled") ? 1 : (Intrinsics.areEqual(status, "live") ? 2 : (Intrinsics.areEqual(status, "ended") ? 3 : (Intrinsics.areEqual(status, "canceled") ? 4 : -1)));
        // An unrecognised status makes the whole room unparsable, so null is returned and no Bar
        // is built.
        if (code == -1) {
            return null; // Invalid status
        }
        String title = ReportReasons.normalizeTitle(getString("title", map));
        // A title that is blank after normalisation, or missing altogether, is shown as "Live
        // room".
        if (StringUtils.isBlank(title)) title = "Live room";
        Object kindValue = map.get("kind");
        String kindStr = kindValue instanceof String ? (String) kindValue : null;
        // Only the exact string "walk" gives WALK. A missing, non-string or other value gives
        // TALK.
        RoomType kind = Intrinsics.areEqual(kindStr, "walk") ? RoomType.WALK : RoomType.TALK;
        String hostUid = getString("hostUid", map);
        String hostName = StringUtils.truncate(40, getString("hostName", map));
        if (StringUtils.isBlank(hostName)) hostName = "Someone";
        List cohostUids = getStringList("cohostUids", map);
        List speakerUids = getStringList("speakerUids", map);
        // Only a Boolean true counts, so the string "true" or a missing key gives false.
        boolean openMic = Intrinsics.areEqual(map.get("openMic"), true);
        boolean locked = Intrinsics.areEqual(map.get("locked"), true);
        long scheduledAt = getLong("scheduledAt", map);
        long startedAt = getLong("startedAt", map);
        // The long is narrowed to int before it reaches MathUtils.clamp with bounds 0 and 10000.
        int participantCount = MathUtils.clamp((int) getLong("participantCount", map), 0, 10000);
        long hostAwaySince = getLong("hostAwaySince", map);
        String endReason = getString("endReason", map);
        return new Bar(
            roomId,
            title,
            kind,
            code,
            hostUid,
            hostName,
            cohostUids,
            speakerUids,
            openMic,
            locked,
            scheduledAt,
            startedAt,
            participantCount,
            hostAwaySince,
            endReason
        );
    }

    /**
     * Returns an empty list when the value is missing or is not a List. Non-string elements are
     * dropped, so ["a", 3, "b"] gives ["a", "b"].
     */
    public static final List getStringList(String key, Map map) {
        Object value = map.get(key);
        List list = value instanceof List ? (List) value : null;
        List entry2 = list != null ? new ArrayList() : null;
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (next instanceof String) {
                    entry2.add((String) next);
                }
            }
        }
        return entry2 == null ? EmptyList.INSTANCE : entry2;
    }

    /**
     * A missing or non-numeric value gives 0. Fractions are truncated by longValue, so 12.9 gives
     * 12.
     */
    public static final long getLong(String key, Map map) {
        Object value = map.get(key);
        Number num = value instanceof Number ? (Number) value : null;
        return num != null ? num.longValue() : 0L;
    }

    public static final String getString(String key, Map map) {
        Object value = map.get(key);
        String str = value instanceof String ? (String) value : null;
        return str == null ? "" : str;
    }
}
