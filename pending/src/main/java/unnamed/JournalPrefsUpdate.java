package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.AppViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class JournalPrefsUpdate extends SuspendBlock implements TwoArgSuspendFunction {
    public Object preferences;
    public final DisplayNameHolder holder;
    public final ImportedRecord entry;
    public final AppViewModel viewModel;

    public JournalPrefsUpdate(DisplayNameHolder holder, ImportedRecord note, AppViewModel viewModel, Continuation2 continuation) {
        super(2, continuation);
        this.holder = holder;
        this.entry = note;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        AppViewModel appViewModel = this.viewModel;
        JournalPrefsUpdate update = new JournalPrefsUpdate(this.holder, this.entry, appViewModel, continuation);
        update.preferences = obj;
        return update;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        JournalPrefsUpdate update = (JournalPrefsUpdate) create((MutablePreferences) obj, (Continuation2) obj2);
        Unit2 unit = Unit2.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        ResultChecks.throwOnFailure(obj);
        List listOf = Collections.singletonList(this.entry);
        String str = (String) mutablePreferences.get(MetricsMapper.journalKey(mutablePreferences));
        if (str == null) {
            str = "[]";
        }
        AppViewModel appViewModel = this.viewModel;
        ArrayList merged = ListUtils.plus((Iterable) AppViewModel.parseNotes(appViewModel, str), listOf);
        // Keeps the first record for each id.
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : merged) {
            if (hashSet.add(((ImportedRecord) obj2).id)) {
                arrayList.add(obj2);
            }
        }
        List trimmed = ListUtils.take(arrayList, 200);
        DisplayNameHolder displayNameHolder = this.holder;
        displayNameHolder.value = trimmed;
        mutablePreferences.set(MetricsMapper.journalKey(mutablePreferences), AppViewModel.serializeNotes(appViewModel, (List) displayNameHolder.value));
        StreakRewards.awardDailyOnce(mutablePreferences, "journal", 2, 10);
        return Unit2.INSTANCE;
    }
}
