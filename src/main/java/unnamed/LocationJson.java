/*
 * Converts between JSON array text and a list of PrayedPlace values using one-letter keys: k for
 * the kind name, n for name, a for latitude, o for longitude, t for time and x for note. Both
 * directions handle at most 400 entries. toLocationJson writes the same keys that parseLocations
 * reads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.collections.EmptyList;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;

public abstract class LocationJson {
    /**
     * Never throws. Malformed text, or any exception while building a place, yields an empty list
     * rather than a partial one.
     */
    public static List parseLocations(String text) {
        try {
            JSONArray array = new JSONArray(text);
            // Only the first 400 array slots are examined. Later entries are never read, even when
            // earlier slots were skipped.
            IntRange range = MathUtils.range(0, Math.min(array.length(), 400));
            ArrayList result = new ArrayList();
            IntIterator it = range.iterator();
            while (it.hasNext()) {
                int i = it.nextInt();
                // optJSONObject returns null for a slot that is not an object, and that slot is
                // skipped.
                JSONObject obj = array.optJSONObject(i);
                PrayedPlace place = null;
                if (obj != null) {
                    // An entry whose k matches no LocationKind name is skipped.
                    LocationKind kind = LocationKind
                            .findEntryByName(obj.optString("k"));
                    if (kind != null) {
                        // optDouble gives NaN for a missing or non-numeric value, and the NaN
                        // checks reject it. For example, a = 91.0 or o = -181.0 drops the entry.
                        double lat = obj.optDouble("a");
                        double lng = obj.optDouble("o");
                        boolean valid = !Double.isNaN(lat) && lat >= -90.0 && lat <= 90.0;
                        if (valid && !Double.isNaN(lng) && lng >= -180.0 && lng <= 180.0) {
                            String name = TextSanitizer.sanitize(obj.optString("n", ""));
                            // optLong gives 0 when t is missing.
                            long time = obj.optLong("t");
                            String note = StringUtils.truncate(400, obj.optString("x", ""));
                            place = new PrayedPlace(kind, name, lat, lng, time, note);
                        }
                    }
                }
                if (place != null) {
                    result.add(place);
                }
            }
            return result;
        } catch (Exception e) {
            return EmptyList.INSTANCE;
        }
    }

    /**
     * Serializes at most the first 400 places, and notes pass through the same 400 limit used on
     * parsing. A list element that is not a PrayedPlace throws ClassCastException.
     */
    public static String toLocationJson(List input) throws JSONException {
        JSONArray array = new JSONArray();
        Iterable limited = ListUtils.take((Iterable) input, 400);
        Iterator it = limited.iterator();
        while (it.hasNext()) {
            PrayedPlace place = (PrayedPlace) it.next();
            JSONObject obj = new JSONObject()
                    .put("k", place.kind.name())
                    .put("n", place.name)
                    .put("a", place.latitude)
                    .put("o", place.longitude)
                    .put("t", place.timestamp)
                    .put("x", StringUtils.truncate(400, place.text));
            array.put(obj);
        }
        return array.toString();
    }
}
