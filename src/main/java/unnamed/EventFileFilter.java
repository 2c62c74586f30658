/*
 * Accepts or rejects a file name according to a mode number chosen at construction and ignores the
 * directory argument. One mode matches two exact trigger names, and others match names beginning
 * with "event".
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class EventFileFilter implements FilenameFilter {
    public final int optString;

    public EventFileFilter(int i) {
        this.optString = i;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        switch (this.optString) {
            case 0:
                return str.startsWith("");
            case 1:
                return str.startsWith("");
            // Copies the two names into an unmodifiable list and tests for exact equality, so
            // "trigger-type-oom" passes but "trigger-type-oom.log" does not.
            case 2: {
                Object[] names = {"trigger-type-anomaly", "trigger-type-oom"};
                ArrayList<Object> list = new ArrayList<>(2);
                for (int i = 0; i < 2; i++) {
                    Object name = names[i];
                    Objects.requireNonNull(name);
                    list.add(name);
                }
                return Collections.unmodifiableList(list).contains(str);
            }
            case 3:
                return str.startsWith("event");
            // Every mode other than 0 to 3 lands here. For example, "event7" is accepted and
            // "event7_" is rejected.
            default:
                return str.startsWith("event") && !str.endsWith("_");
        }
    }
}
