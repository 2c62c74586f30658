/*
 * Edits the stored note list inside a preferences write. create binds the MutablePreferences to
 * the preferences field, and invokeSuspend then reads and rewrites the notes string under
 * NoteStore.NOTES_KEY. The new entry is clamped, replaces any stored note with the same id, is
 * sorted in with the rest, and the list is capped at 300 before being written back as JSON.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class EntryListUpdater extends SuspendLambda implements TwoArgSuspendFunction {
    public final SermonNote entry;
    public Object preferences;

    public EntryListUpdater(SermonNote sermonNote, Continuation continuation2) {
        super(2, continuation2);
        this.entry = sermonNote;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        EntryListUpdater entryListUpdater = new EntryListUpdater(this.entry, continuation2);
        // invokeSuspend reads this field, so a fresh instance must go through create before it
        // runs.
        entryListUpdater.preferences = obj;
        return entryListUpdater;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        EntryListUpdater entryListUpdater = (EntryListUpdater) create((MutablePreferences) p1, (Continuation) p2);
        Unit result = Unit.INSTANCE;
        // The body never suspends, so invoke runs it through to the end and returns Unit.
        entryListUpdater.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        ResultKt.throwOnFailure(obj);
        Preferences.Key notesKey = NoteStore.NOTES_KEY;
        NoteStore store = NoteStore.INSTANCE;
        List notes = NoteStore.parseNotes((String) mutablePreferences.get(notesKey));
        SermonNote clamped = NoteStore.clampNote(this.entry);
        Iterable noteItems = notes;
        ArrayList others = new ArrayList();
        // Removes every stored note whose id matches, so the saved list holds at most one note
        // with that id. For example, stored ids a, b, c with an entry b leave a and c here.
        for (Object element : noteItems) {
            if (!Intrinsics.areEqual(((SermonNote) element).id, clamped.id)) {
                others.add(element);
            }
        }
        // A blank note is dropped instead of being stored
        ArrayList updated = !clamped.isBlank() ? ListUtils.plusAll(others, (Collection) Collections.singletonList(clamped)) : others;
        SortComparator cmp = new SortComparator(20);
        // Sorts with a MapMapper built around SortComparator(20), then keeps only the first 300
        // notes, so anything sorted past position 300 is dropped on this write.
        mutablePreferences.set(notesKey, NoteStore.toJson(ListUtils.take((Iterable) ListUtils.sortedWith(updated, new MapMapper(cmp, 15)), 300)));
        return Unit.INSTANCE;
    }
}
