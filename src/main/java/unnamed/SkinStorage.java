/*
 * Persists a skin journal as an encrypted JSON array in shared preferences and keeps the loaded
 * list in a process-wide state flow. loadSkins reads, validates, de-duplicates and filters entries
 * on first use, then returns the cached list. saveSkins writes a list back and replaces the cached
 * value. Entry images live in a skin folder under the app's files directory, and entries whose
 * image is gone are dropped on load.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.collections.EmptyList;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;
import kotlin.collections.EmptySet;

public abstract class SkinStorage {
    /**
     * null means nothing has been loaded yet. Both methods set it, and after that loadSkins no
     * longer reads storage.
     */
    public static final MutableStateFlow skinsState = StateFlowKt.MutableStateFlow(null);
    
    public static final File getSkinDirectory(Context context) {
        File directory = new File(context.getFilesDir(), "skin");
        // The result of mkdirs is ignored, so each call just makes sure the folder exists.
        directory.mkdirs();
        return directory;
    }
    
    // Loads the journal once, then serves the cached list.
    public static final List loadSkins(Context context) {
        MutableStateFlow state = skinsState;
        List value = (List) state.getValue();
        if (value == null) {
            List tags = SkinConcernFilter.SKIN_TAGS;
            // When decryptString returns null, the journal is read as an empty array.
            String stored = KeystoreEncryptedSerializer.decryptString(context.getSharedPreferences("skin_journal", 0).getString("entries", (String) null));
            String json = stored;
            if (stored == null) {
                json = "[]";
            }
            
            Object parsed;
            try {
                JSONArray array = new JSONArray(json);
                // At most the first 400 array items are read, the same cap that saveSkins writes.
                IntRange range = MathUtils.until(0, Math.min(array.length(), 400));
                ArrayList entries = new ArrayList();
                IntIterator indices = range.iterator();
                
                while (indices.hasNext()) {
                    // Items that are not objects give null and are skipped, as are objects whose
                    // date or file name fails its pattern, such as a file named skin_abc.jpg.
                    JSONObject object = array.optJSONObject(indices.nextInt());
                    DiaryEntry entry;
                    if (object != null) {
                        String date = object.optString("d");
                        String file = object.optString("f");
                        if (Pattern.compile("\\d{4}-\\d{2}-\\d{2}").matcher(date).matches() && Pattern.compile("skin_[0-9-]{10}\\.jpg").matcher(file).matches()) {
                            Set tagSet;
                            JSONArray tagArray = object.optJSONArray("t");
                            if (tagArray != null) {
                                IntRange tagRange = MathUtils.until(0, tagArray.length());
                                ArrayList allTags = new ArrayList(ListUtils.collectionSizeOrDefault(tagRange, 10));
                                IntIterator tagIndices = tagRange.iterator();
                                
                                while (tagIndices.hasNext()) {
                                    allTags.add(tagArray.optString(tagIndices.nextInt()));
                                }
                                
                                // Keeps only known tags.
                                ArrayList knownTags = new ArrayList();
                                for (Object tag : allTags) {
                                    if (SkinConcernFilter.SKIN_TAGS.contains((String) tag)) {
                                        knownTags.add(tag);
                                    }
                                }
                                
                                // Repeated tags collapse into one entry in the set, and a missing
                                // t array gives an empty set.
                                tagSet = ListUtils.toSet(knownTags);
                            } else {
                                tagSet = EmptySet.INSTANCE;
                            }
                            
                            int cycleDay = object.optInt("c");
                            Integer cycleValue;
                            // optInt gives 0 for a missing c, and a zero or negative day becomes
                            // null, which matches saveSkins writing a null day as 0.
                            if (cycleDay > 0) {
                                cycleValue = cycleDay;
                            } else {
                                cycleValue = null;
                            }
                            
                            entry = new DiaryEntry(date, file, tagSet, cycleValue);
                        } else {
                            entry = null;
                        }
                    } else {
                        entry = null;
                    }
                    
                    if (entry != null) {
                        entries.add(entry);
                    }
                }
                
                // Sorts the entries and keeps the first one for each date.
                Iterable sorted = (Iterable) ListUtils.sortedWith(entries, new SortComparator(23));
                // HashSet.add returns false for a date already seen, so the order set by
                // SortComparator(23) decides which entry survives for each date.
                HashSet seenDates = new HashSet();
                ArrayList unique = new ArrayList();
                parsed = unique;
                for (Object item : sorted) {
                    if (seenDates.add(((DiaryEntry) item).date)) {
                        unique.add(item);
                    }
                }
            } catch (Exception e) {
                parsed = EmptyList.INSTANCE;
            }
            
            // Drops entries whose image file is gone.
            ArrayList existing = new ArrayList();
            value = existing;
            for (Object item : (Iterable) parsed) {
                DiaryEntry entry = (DiaryEntry) item;
                // getSkinDirectory runs for each entry, so the folder exists after loading even
                // when every entry is dropped.
                if (new File(getSkinDirectory(context), entry.file).exists()) {
                    existing.add(item);
                }
            }
            // The filtered list is cached even when it is empty, so later calls skip storage until
            // saveSkins replaces it.
            state.setValue(value);
        }
        
        return value;
    }
    
    public static final void saveSkins(Context context, List skins) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("skin_journal", 0).edit();
            KeystoreEncryptedSerializer serializer = KeystoreEncryptedSerializer.ENCRYPTOR;
            List tags = SkinConcernFilter.SKIN_TAGS;
            JSONArray array = new JSONArray();
            // Only the first 400 entries are written, but skinsState below receives the whole
            // list, so the cache can hold more entries than storage.
            for (DiaryEntry entry : (List<DiaryEntry>) ListUtils.take(400, skins)) {
                JSONObject object = new JSONObject().put("d", entry.date).put("f", entry.file)
                        .put("t", new JSONArray((Collection) ListUtils.toList((Iterable) entry.tags)));
                Integer cycleDay = entry.cycleDay;
                // A null cycle day is stored as 0, which loadSkins reads back as null.
                array.put(object.put("c", cycleDay != null ? cycleDay.intValue() : 0));
            }
            // apply writes the preferences asynchronously, and the cached state is updated
            // straight after without waiting for the write.
            editor.putString("entries", serializer.encryptString(array.toString())).apply();
            skinsState.setValue(skins);
        } catch (Throwable thrown) {
            // Checked exceptions such as JSONException leave unchanged and undeclared. sneakyThrow
            // never returns; its RuntimeException return type only lets this line use throw.
            throw sneakyThrow(thrown);
        }
    }
    
    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
