/*
 * A coroutine body used as a preferences edit. It receives the MutablePreferences as its first
 * argument, drops walk records by id, and writes the list back under the same key. create makes a
 * fresh instance carrying the captured id and stores the preferences in L$0, which invokeSuspend
 * reads. invoke chains the two and runs the body at once, since the body never suspends.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

/** Removes the walk record with the given id from the stored preferences. */
public final class RemoveRecordEdit extends SuspendLambda implements TwoArgSuspendFunction {
    public Object L$0;
    public final String $id;

    public RemoveRecordEdit(String $id, Continuation $completion) {
        super(2, $completion);
        this.$id = $id;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        RemoveRecordEdit removeRecordEdit = new RemoveRecordEdit(this.$id, $completion);
        removeRecordEdit.L$0 = value;
        return removeRecordEdit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        RemoveRecordEdit removeRecordEdit = (RemoveRecordEdit) create((MutablePreferences) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        removeRecordEdit.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        MutablePreferences prefs = (MutablePreferences) this.L$0;
        // Rethrows the failure if the coroutine is resumed with a failed result, before any
        // preferences are changed.
        ResultKt.throwOnFailure($result);
        PrefKeys keys = PrefKeys.INSTANCE;
        Preferences.Key walkRecords = keys.getWALK_RECORDS();
        String current = prefs.get(keys.getWALK_RECORDS());
        // A missing key is read as the empty JSON array, so a first-time edit works on an empty
        // list.
        Iterable records = (Iterable) WalkRecordsJson.read(current == null ? "[]" : current);
        ArrayList kept = new ArrayList<>();
        for (Object record : records) {
            // Every record with a matching id is dropped, not only the first. If no record
            // matches, the same list is written back.
            if (!Intrinsics.areEqual(((WalkRecord) record).id, this.$id)) {
                kept.add(record);
            }
        }
        // The write happens even when nothing was removed, which re-serializes the existing
        // records.
        prefs.set(walkRecords, WalkRecordsJson.write(kept));
        return Unit.INSTANCE;
    }
}
