/*
 * Keeps two sermon lists in SynchronizedLazy holders and finds a Session by id, checking the
 * primary list first and the secondary one only on a miss. createSermon builds a Session whose id
 * is the key prefixed with "sermon_" and whose goal and narrator are fixed.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class SermonLookup {
    public static final SynchronizedLazy primarySermons = new SynchronizedLazy(new ValueProvider(3));

    /**
     * Supplies an empty list, so findSermon returns null whenever the primary list has no match.
     */
    public static final SynchronizedLazy secondarySermons = new SynchronizedLazy(kotlin.collections.CollectionsKt::emptyList);

    public static Session findSermon(String id) {
        List<Session> primary = (List) primarySermons.getValue();
        Session primarySermon = null;

        for (Object element : primary) {
            // Intrinsics.areEqual accepts nulls, so a null id matches a session whose id is null;
            // if ids repeat, the first match wins.
            if (Intrinsics.areEqual(((Session) element).id, id)) {
                primarySermon = (Session) element;
                break;
            }
        }

        // Return primary sermon if found
        if (primarySermon != null) {
            return primarySermon;
        }

        List<Session> secondary = (List) secondarySermons.getValue();
        Session secondarySermon = null;

        for (Object element : secondary) {
            if (Intrinsics.areEqual(((Session) element).id, id)) {
                secondarySermon = (Session) element;
                break;
            }
        }

        return secondarySermon;
    }

    public static Session createSermon(String key, String title, String subtitle, SceneTheme theme, List<String> tags, String markdownText) {
        // Key "grace" gives id "sermon_grace".
        String id = "sermon_".concat(key);

        // markdownText has its common indentation removed by trimIndent. The helper's pick of the
        // first tag goes in alongside the full tag list. Goal is always MORNING and the narrator
        // always DEFAULT.
        return new Session(
                id,
                title,
                subtitle,
                Goal.MORNING,
                StringsKt.trimIndent(markdownText),
                Narrator.DEFAULT,
                theme,
                null,
                false,
                null,
                (String) ListUtils.firstOrNull((List) tags),
                tags,
                896
        );
    }
}
