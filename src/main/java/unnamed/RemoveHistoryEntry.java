/*
 * Coroutine body for a DataStore edit that deletes entries from the week log. It reads the stored
 * JSON list of DailyLog entries, keeps those whose id differs from entryId, and writes the rest
 * back under the same key. create binds a new instance to the MutablePreferences being edited.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.AppViewModel;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveHistoryEntry extends SuspendLambda implements TwoArgSuspendFunction {
    
    /**
     * Set by create, not by the constructor, so invokeSuspend must only run on an instance made by
     * create.
     */
    public Object prefs;
    
    public final AppViewModel viewModel;
    
    public final String entryId;
        
    public RemoveHistoryEntry(Continuation completion, AppViewModel model, String id) {
        super(2, completion);
        this.viewModel = model;
        this.entryId = id;
    }

    @Override
    public final Continuation create(Object filter, Continuation completion) {
        final RemoveHistoryEntry removeHistoryEntry = new RemoveHistoryEntry(completion, this.viewModel, this.entryId);
        removeHistoryEntry.prefs = filter;
        return removeHistoryEntry;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        final RemoveHistoryEntry removeHistoryEntry = (RemoveHistoryEntry)this.create((MutablePreferences)object, (Continuation)object2);
        final Unit unit = Unit.INSTANCE;
        // The body never suspends, so it finishes inside this call and Unit is returned directly.
        removeHistoryEntry.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        final MutablePreferences mutablePreferences = (MutablePreferences)this.prefs;
        ResultKt.throwOnFailure(object);
        object = mutablePreferences.get(MetricsMapper.weekLogKey(mutablePreferences));
        if (object == null) {
            // A missing key is treated as an empty JSON array, so removing from a log that was
            // never written stores an empty list.
            object = "[]";
        }
        final List transactions = AppViewModel.parseWeekLogs(this.viewModel, (String)object);
        final Preferences.Key key = MetricsMapper.weekLogKey(mutablePreferences);
        final ArrayList list = new ArrayList();
        for (final Object next : transactions) {
            // Every entry with a matching id is dropped, duplicates included; if none match, the
            // same entries are written back.
            if (!Intrinsics.areEqual(((DailyLog)next).id, this.entryId)) {
                list.add(next);
            }
        }
        mutablePreferences.set(key, PrayerIntentionNamesKt.prayerListJson(list));
        return Unit.INSTANCE;
    }
}
