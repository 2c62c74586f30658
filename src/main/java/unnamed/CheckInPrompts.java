/*
 * Fixed check-in prompt texts and mood options, plus a parser that turns stored text into pairs of
 * a key and a mood index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;

public final class CheckInPrompts {
    public static final CheckInPrompts INSTANCE = new CheckInPrompts();
    /**
     * Both lists are fixed. A parsed mood index is valid only if it is a position in MOOD_OPTIONS.
     */
    public static final List<String> QUESTIONS = CollectionUtils.listOf(new String[]{"How is your soul, not your ministry?", "Did you take a real day off this week?", "Who has been looking after you?"});
    public static final List<String> MOOD_OPTIONS = CollectionUtils.listOf(new String[]{"Doing well", "Getting by", "Running on empty"});

    /** Parses entries of a 10-character key and a mood option index into pairs, skipping invalid entries. */
    public static ArrayList parseEntries(String str) {
        // A null input is treated like an empty string and does not fail.
        Iterable<String> lines = StringUtils.split(str == null ? "" : str, new char[]{}, 0, 6);
        ArrayList arrayList = new ArrayList();
        for (String line : lines) {
            List parts = StringUtils.split(line, new char[]{}, 0, 6);
            Pair entry = null;
            // An entry is kept only when it splits into exactly two parts and the first part has
            // 10 characters. For example, a 10-character key with "2" becomes (key, 2), while "3"
            // or "-1" is dropped because only indexes 0 to 2 exist.
            if (parts.size() == 2 && ((String) parts.get(0)).length() == 10) {
                Number moodIndex = NumberParser.toIntOrNull((String) parts.get(1));
                if (moodIndex != null) {
                    int value = moodIndex.intValue();
                    // An out-of-range index is set to null, so it is skipped below in the same way
                    // as text that does not parse as a number.
                    if (value < 0 || value >= MOOD_OPTIONS.size()) {
                        moodIndex = null;
                    }
                    if (moodIndex != null) {
                        entry = new Pair(parts.get(0), Integer.valueOf(moodIndex.intValue()));
                    }
                }
            }
            if (entry != null) {
                arrayList.add(entry);
            }
        }
        return arrayList;
    }
}
