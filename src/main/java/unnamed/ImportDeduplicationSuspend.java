/*
 * Runs as a DataStore edit block that merges raw imported records into the notes journal stored in
 * MutablePreferences. It reads and parses the stored journal and skips incoming records whose
 * timestamp and text are already there. The rest become ImportedRecords with generated ids; these
 * are merged with the stored ones and reduced to one per id. The list is then sorted and cut to
 * 200. The result goes to the holder, the count of kept new records goes to the counter, and the
 * serialized list is written back under the same key.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.alvalio.app.data.AppViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Pair;

public final class ImportDeduplicationSuspend extends SuspendLambda implements TwoArgSuspendFunction {
    /**
     * The MutablePreferences receiver, set by create before invokeSuspend reads it.
     */
    public Object preferences;
    /**
     * Receives the number of newly imported records that survive deduplication and the 200 limit.
     */
    public final CounterBox $duplicateCounter;
    public final SimpleDateFormat $dateFormat;
    public final List $existingEntries;
    /**
     * Receives the final merged list, which is also what gets serialized back.
     */
    public final DisplayNameHolder $resultHolder;
    public final AppViewModel viewModel;

    public ImportDeduplicationSuspend(AppViewModel appViewModel, List list, DisplayNameHolder displayNameHolder, CounterBox counterHolder, SimpleDateFormat simpleDateFormat, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = appViewModel;
        this.$existingEntries = list;
        this.$resultHolder = displayNameHolder;
        this.$duplicateCounter = counterHolder;
        this.$dateFormat = simpleDateFormat;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation2) {
        AppViewModel appViewModel = this.viewModel;
        List list = this.$existingEntries;
        DisplayNameHolder displayNameHolder = this.$resultHolder;
        CounterBox counterHolder = this.$duplicateCounter;
        SimpleDateFormat simpleDateFormat = this.$dateFormat;
        ImportDeduplicationSuspend importDeduplicationSuspend = new ImportDeduplicationSuspend(appViewModel, list, displayNameHolder, counterHolder, simpleDateFormat, continuation2);
        importDeduplicationSuspend.preferences = object;
        return importDeduplicationSuspend;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ImportDeduplicationSuspend importDeduplicationSuspend = (ImportDeduplicationSuspend)this.create((MutablePreferences)object, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        importDeduplicationSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        MutablePreferences mutablePreferences = (MutablePreferences)this.preferences;
        // Rethrows when the coroutine is resumed with a failure result.
        ResultKt.throwOnFailure(object);
        String stored = (String)mutablePreferences.get(MetricsMapper.journalKey(mutablePreferences));
        // A missing journal key is parsed as an empty JSON array, so every incoming record counts
        // as new.
        String string2 = stored == null ? "[]" : stored;
        AppViewModel appViewModel = this.viewModel;
        List storedRecords = AppViewModel.parseNotes(appViewModel, string2);
        Iterable iterable = (Iterable)storedRecords;
        ArrayList storedKeys = new ArrayList(ListUtils.collectionSizeOrDefault(iterable, 10));
        for (ImportedRecord importedRecord : (Iterable<ImportedRecord>)iterable) {
            storedKeys.add(new Pair(Long.valueOf(importedRecord.timestamp), importedRecord.text));
        }
        // A hash set of (timestamp, text) pairs gives constant-time lookups in the filter below.
        HashSet storedKeySet = ListUtils.toHashSet(storedKeys);
        // Skip incoming entries whose timestamp and text are already stored.
        ArrayList newEntries = new ArrayList();
        for (Object entry : (Iterable)this.$existingEntries) {
            RawRecord rawRecord = (RawRecord)entry;
            // The lookup depends on Pair equality. A record with the same timestamp but different
            // text is still imported.
            if (!storedKeySet.contains(new Pair(Long.valueOf(rawRecord.timestamp), rawRecord.text))) {
                newEntries.add(entry);
            }
        }
        ArrayList importedRecords = new ArrayList(ListUtils.collectionSizeOrDefault(newEntries, 10));
        for (RawRecord rawRecord : (ArrayList<RawRecord>)newEntries) {
            // The id joins the timestamp with the text's hashCode. Timestamp 1000 and text "a"
            // give "imp-1000-97". Two texts with equal timestamps and colliding hashes get the
            // same id, and the id pass below keeps only one of them.
            String id = "imp-" + rawRecord.timestamp + "-" + rawRecord.text.hashCode();
            // The display date uses the caller's SimpleDateFormat on the record's timestamp.
            String string = this.$dateFormat.format(new Date(rawRecord.timestamp));
            importedRecords.add(new ImportedRecord(rawRecord.timestamp, id, string, rawRecord.text, ""));
        }
        ArrayList newIds = new ArrayList(ListUtils.collectionSizeOrDefault(importedRecords, 10));
        for (ImportedRecord importedRecord : (ArrayList<ImportedRecord>)importedRecords) {
            newIds.add(importedRecord.id);
        }
        // Kept only to count, after trimming, which kept records came from this import.
        HashSet newIdSet = ListUtils.toHashSet(newIds);
        // Stored records come first, so when an id repeats, the stored record wins over the imported
        // one.
        ArrayList merged = ListUtils.plus(importedRecords, (Collection)storedRecords);
        // Keep only the first record for each id.
        HashSet seenIds = new HashSet();
        ArrayList list = new ArrayList();
        for (Object e : merged) {
            // HashSet.add returns false for an id already seen, so later records with that id are
            // dropped.
            if (seenIds.add(((ImportedRecord)e).id)) {
                list.add(e);
            }
        }
        // The sort uses the comparator from ComparatorFactory3(5) before the cut. For example, 150
        // stored plus 80 new unique records give 230, and the last 30 in sort order are dropped.
        List limited = ListUtils.take((Iterable)ListUtils.sortedWith(list, new ComparatorFactory3(5)), 200);
        DisplayNameHolder displayNameHolder = this.$resultHolder;
        displayNameHolder.value = limited;
        // Count how many of the kept records are newly imported.
        Iterable iterable2 = (Iterable)limited;
        boolean isCollection = iterable2 instanceof Collection;
        int n2 = 0;
        // An empty list skips the loop, so the count stays 0.
        if (!isCollection || !((Collection)iterable2).isEmpty()) {
            for (ImportedRecord importedRecord : (Iterable<ImportedRecord>)iterable2) {
                // The overflow guard fires only if the count wraps past Integer.MAX_VALUE, which
                // cannot happen with at most 200 records.
                if (newIdSet.contains(importedRecord.id) && ++n2 < 0) {
                    ListUtils.throwCountOverflow();
                    throw null;
                }
            }
        }
        this.$duplicateCounter.count = n2;
        // Writes the trimmed list back, so records cut by the limit are removed from the stored
        // journal too.
        mutablePreferences.set(MetricsMapper.journalKey(mutablePreferences), AppViewModel.serializeNotes(appViewModel, (List)displayNameHolder.value));
        return Unit.INSTANCE;
    }
}
