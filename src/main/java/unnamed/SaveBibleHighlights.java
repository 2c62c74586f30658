/*
 * Runs as a DataStore preferences edit that toggles one Bible highlight in the serialized
 * highlight list. create stores the MutablePreferences receiver in L$0 and invokeSuspend reads it,
 * so invoke builds a fresh instance before running the body. Nothing suspends, so the body
 * finishes within that call. The stored list is parsed, every entry with the incoming highlight's
 * key is removed, and at most one replacement is appended before the list is written back under
 * the same key.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class SaveBibleHighlights extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final Highlight $highlight;

    public SaveBibleHighlights(Highlight highlight, Continuation continuation) {
        super(2, continuation);
        this.$highlight = highlight;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveBibleHighlights saveBibleHighlights = new SaveBibleHighlights(this.$highlight, continuation);
        saveBibleHighlights.L$0 = obj;
        return saveBibleHighlights;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveBibleHighlights saveBibleHighlights = (SaveBibleHighlights) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveBibleHighlights.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        // Rethrows if the value resumed with is a failure result.
        ResultKt.throwOnFailure(obj);
        PrefKeys keys = PrefKeys.INSTANCE;
        Preferences.Key highlightsKey = keys.getBIBLE_HIGHLIGHTS();
        Iterable stored = (Iterable) BibleRepository.INSTANCE.parseHighlights(mutablePreferences.get(keys.getBIBLE_HIGHLIGHTS()));
        Iterator iterator = stored.iterator();
        Highlight highlight;
        Object match;
        // Finds the first stored entry whose key equals the incoming highlight's key, or null when
        // none does.
        do {
            boolean hasNext = iterator.hasNext();
            highlight = this.$highlight;
            if (!hasNext) {
                match = null;
                break;
            }
            match = iterator.next();
        } while (!Intrinsics.areEqual(((Highlight) match).toKey(), highlight.toKey()));
        Highlight existing = (Highlight) match;
        // Dropping every same-key entry means duplicates stored earlier collapse to at most one
        // after this edit.
        List list = new ArrayList();
        for (Object item : stored) {
            if (!Intrinsics.areEqual(((Highlight) item).toKey(), highlight.toKey())) {
                list.add(item);
            }
        }
        if (existing == null) {
            // With no previous entry, a copy of the incoming highlight is appended.
            list = ListOps.plus(list, Highlight.copy(highlight, null, false, 255));
        } else {
            boolean noteOnly = existing.noteOnly;
            String note = existing.note;
            // Applying the same color to an existing entry not marked note-only turns the color
            // off. A different color, or a note-only entry, is replaced by a copy of the incoming
            // highlight that is passed the existing note.
            if (!noteOnly && existing.color == highlight.color) {
                // the entry is kept only while it still carries a note
                if (!StringUtils.isBlank(note)) {
                    list = ListOps.plus(list, Highlight.copy(existing, null, true, 255));
                }
            } else {
                list = ListOps.plus(list, Highlight.copy(highlight, note, false, 127));
            }
        }
        mutablePreferences.set(highlightsKey, BibleRepository.INSTANCE.serializeHighlights(list));
        return Unit.INSTANCE;
    }
}
