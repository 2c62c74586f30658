// ActionLambda3's kind 4 with its constructor: no caller constructs it (callers build 0, 1 and 6 through the four-argument constructor) and its lines name a class no file declares (SkinJournalScreenKt), so it can't compile.
package unnamed;

/**
 * The constructor always sets kind to 4. The context, entry and state go into generic fields, and
 * invoke casts them back to those types.
 */
final class ActionLambda3Unreached {
    private final int kind;
    private final Object context;
    private final Object first;
    private final Object second;
    private final Object unit = kotlin.Unit.INSTANCE;

    public ActionLambda3Unreached(Context appContext, DiaryEntry diaryEntry, MutableState mutableState) {
        this.kind = 4;
        this.context = appContext;
        this.first = diaryEntry;
        this.second = mutableState;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 4:
                MutableState mutableState = (MutableState) second;
                int i = SkinJournalScreenKt.baseIndex;
                // The first call, with the flag false, only sets it to true. A later call made
                // while it is true does the delete.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    MutableStateFlow mutableStateFlow = SkinStorage.skinsState;
                    Context appContext = (Context) context;
                    File skinDirectory = SkinStorage.getSkinDirectory(appContext);
                    DiaryEntry diaryEntry = (DiaryEntry) first;
                    String str = diaryEntry.file;
                    // The entry's file is deleted from the skin directory before the list is
                    // rewritten. File.delete returns false when the file is missing, and that
                    // result is ignored.
                    new File(skinDirectory, str).delete();
                    Iterable iterable = (Iterable) SkinStorage.loadSkins(appContext);
                    ArrayList arrayList = new ArrayList();
                    // Each stored entry whose date equals this entry's date is dropped. If two
                    // entries share a date, both go. Intrinsics.areEqual also treats two null
                    // dates as equal.
                    for (Object next : iterable) {
                        if (!Intrinsics.areEqual(((DiaryEntry) next).date, diaryEntry.date)) {
                            arrayList.add(next);
                        }
                    }
                    SkinStorage.saveSkins(appContext, arrayList);
                } else {
                    mutableState.setValue(Boolean.TRUE);
                }
                return unit;
        }
        return unit;
    }
}
