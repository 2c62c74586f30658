/*
 * Reads the "log" string from the "spirit_stress" preferences and turns its entries into a map
 * from key to Double. Each entry is cut at '=' into a key and a value. Only pairs that have a
 * non-blank key and a parsable number are kept, and those pairs are then gathered into the
 * returned map.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;
import kotlin.Pair;

public abstract class SpiritStressLog {
    public static Map readStressLog(Context context) {
        String log = context.getApplicationContext().getSharedPreferences("spirit_stress", 0).getString("log", "");
        // A missing preference is treated as an empty string, so the result is built from no
        // usable entries.
        String src = log == null ? "" : log;

        // Entries are stored as "key=value" pairs separated by ';'
        Iterable entries = (Iterable) StringUtils.split(src, new char[]{';'}, 0, 6);
        ArrayList arrayList = new ArrayList();
        for (String entry : (Iterable<String>) entries) {
            String key = StringUtils.substringBefore('=', entry, "");
            Double value = DoubleParser.parseDoubleOrNull(StringUtils.substringAfter('=', entry, ""));
            // An entry is skipped when its key is blank or its value fails to parse, for example a
            // value of "abc".
            if (!StringUtils.isBlank(key) && value != null) {
                Pair complete = new Pair(key, value);
                arrayList.add(complete);
            }
        }
        return MapUtils.pairsToMap(arrayList);
    }
}
