/*
 * Suspend lambda that adds one ImportedRecord to the journal list stored in preferences. It parses
 * the stored text, appends the entry, drops duplicates by id and caps the list at 200. It then
 * writes the serialized list back, hands the same list to the holder, and grants the daily journal
 * reward in that same edit.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.AppViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class JournalPrefsUpdate extends SuspendLambda implements TwoArgSuspendFunction {
    public Object preferences;
    public final DisplayNameHolder holder;
    public final ImportedRecord entry;
    public final AppViewModel viewModel;

    public JournalPrefsUpdate(DisplayNameHolder holder, ImportedRecord note, AppViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.entry = note;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AppViewModel appViewModel = this.viewModel;
        JournalPrefsUpdate update = new JournalPrefsUpdate(this.holder, this.entry, appViewModel, continuation);
        update.preferences = obj;
        return update;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so calling invoke runs the whole update at once and returns
        // Unit.
        JournalPrefsUpdate update = (JournalPrefsUpdate) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        ResultKt.throwOnFailure(obj);
        List listOf = Collections.singletonList(this.entry);
        String str = (String) mutablePreferences.get(MetricsMapper.journalKey(mutablePreferences));
        // A missing key counts as an empty list, so the first entry ever saved creates the stored
        // value.
        if (str == null) {
            str = "[]";
        }
        AppViewModel appViewModel = this.viewModel;
        // The new entry goes last. If its id is already stored, the older record is kept and the
        // new entry is dropped.
        ArrayList merged = ListUtils.plus((Iterable) AppViewModel.parseNotes(appViewModel, str), listOf);
        // Keeps the first record for each id.
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : merged) {
            if (hashSet.add(((ImportedRecord) obj2).id)) {
                arrayList.add(obj2);
            }
        }
        // The cap is applied after duplicates are removed, so duplicates never count toward the
        // 200.
        List trimmed = ListUtils.take(arrayList, 200);
        DisplayNameHolder displayNameHolder = this.holder;
        // The holder gets the capped list before it is serialized, so a caller reading
        // holder.value sees exactly what was written.
        displayNameHolder.value = trimmed;
        mutablePreferences.set(MetricsMapper.journalKey(mutablePreferences), AppViewModel.serializeNotes(appViewModel, (List) displayNameHolder.value));
        // The streak reward goes into the same MutablePreferences, so it commits together with the
        // journal text.
        StreakRewards.awardDailyOnce(mutablePreferences, "journal", 2, 10);
        return Unit.INSTANCE;
    }
}
