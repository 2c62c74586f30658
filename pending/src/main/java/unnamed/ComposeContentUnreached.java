// ComposeContent's indexes 0, 1 and 3-6 with their constructors: no caller constructs them (SwitchLambda.2.kt builds index 2 only) and their lines name classes and functions no file declares (ContentItem, ConfigModel, FaithExtrasKt.spiritStressContent, FaithLeaguesScreenKt.membersListContent, HeadacheScreensKt.noiseCard, PregnancyToolsUi, TableComposables, TogetherScreensKt.readingGroupContent), so they can't compile.
package unnamed;

/**
 * One class serves six call shapes. Each constructor stores a fixed index and spreads its seven
 * arguments over the untyped slots arg0 to arg5 and state. invoke switches on that index, casts
 * the slots back and calls the matching content function, adding the column scope, composer and
 * changed bits it receives.
 */
final class ComposeContentUnreached {
    /**
     * This is the index 0 shape, and its slots follow the parameter order directly: item to arg0
     * and so on, with the second MutableState in state. Case 0 reads them back in that same order.
     */
    public ComposeContentUnreached(ContentItem item, ContentItem item2, AppState appState, AppViewModel appViewModel, MutableState mutableState, Context context, MutableState mutableState2) {
        this.index = 0;
        this.arg0 = item;
        this.arg1 = item2;
        this.arg2 = appState;
        this.arg3 = appViewModel;
        this.arg4 = mutableState;
        this.arg5 = context;
        this.state = mutableState2;
    }

    /**
     * Every case casts obj to ColumnScope and obj2 to Composer, and unboxes obj3 as the changed
     * bits, so a null or non-Integer obj3 throws. Each case passes the constructor's arguments in
     * that constructor's own parameter order, whatever slots they went into. There is no case 2,
     * so index 2 or any other unlisted index falls to default and is handled as index 6.
     */
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                MutableState mutableState = (MutableState) this.state;
                return FaithExtrasKt.spiritStressContent((ContentItem) this.arg0, (ContentItem) this.arg1, (AppState) this.arg2, (AppViewModel) this.arg3, (MutableState) this.arg4, (Context) this.arg5, mutableState, columnScope, composer, intValue);
            case 1:
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                State state = this.state;
                State state3 = (State) this.arg5;
                // Slots are read out of numeric order here: arg2 (the AppState) goes second and
                // arg1 (the first Map) third. This matches the constructor that stores appState in
                // arg2 and map in arg1.
                return FaithLeaguesScreenKt.membersListContent((FaithLeagueDoc) this.arg0, (AppState) this.arg2, (Map) this.arg1, (Map) this.arg3, (DistanceUnit) this.arg4, state, state3, columnScope2, composer2, intValue2);
            case 3:
                ColumnScope columnScope3 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                MutableState mutableState3 = (MutableState) this.state;
                MutableState mutableState4 = (MutableState) this.arg3;
                // The Context comes from arg5 and the ConfigModel from arg2. This mirrors the
                // index 3 constructor, which puts context in arg5 so that every shape carrying a
                // Context keeps it in the same slot.
                return HeadacheScreensKt.noiseCard((Integer) this.arg0, (CoroutineScope) this.arg1, (Context) this.arg5, (ConfigModel) this.arg2, (MutableState) this.arg4, mutableState3, mutableState4, columnScope3, composer3, intValue3);
            case 4:
                ColumnScope columnScope4 = (ColumnScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                MutableState mutableState5 = (MutableState) this.arg4;
                MutableState mutableState6 = (MutableState) this.arg3;
                // The Context in arg5 leads, then arg4, state, arg0, arg1, the SnapshotStateList
                // in arg2 and arg3. That is exactly the index 4 constructor's parameter order.
                return PregnancyToolsUi.screenCards((Context) this.arg5, mutableState5, (MutableState) this.state, (MutableState) this.arg0, (MutableState) this.arg1, (SnapshotStateList) this.arg2, mutableState6, columnScope4, composer4, intValue4);
            case 5:
                ColumnScope columnScope5 = (ColumnScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                ArrayList arrayList = (ArrayList) this.arg0;
                String str = (String) this.arg1;
                MutableState mutableState7 = (MutableState) this.state;
                List list = (List) this.arg3;
                // The ArrayList, the Context from arg5, the String from arg1, the Map from arg2,
                // arg4, state and the List from arg3 come back in the index 5 constructor's
                // parameter order.
                return TableComposables.renderTable(arrayList, (Context) this.arg5, str, (Map) this.arg2, (MutableState) this.arg4, mutableState7, list, columnScope5, composer5, intValue5);
            default:
                ColumnScope columnScope6 = (ColumnScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                ReadingGroupDoc readingGroupDoc = (ReadingGroupDoc) this.arg0;
                State state2 = this.state;
                MutableState mutableState8 = (MutableState) this.arg4;
                ReadingPlan readingPlan = (ReadingPlan) this.arg5;
                // arg3 (the AppViewModel) is passed before arg2 (the second String). This follows
                // the index 6 constructor, which stores appViewModel in arg3 and str2 in arg2.
                return TogetherScreensKt.readingGroupContent(readingGroupDoc, (String) this.arg1, (AppViewModel) this.arg3, (String) this.arg2, state2, mutableState8, readingPlan, columnScope6, composer6, intValue6);
        }
    }
    /**
     * This is the index 1 shape. appState goes into arg2 and map into arg1, so case 1 must swap
     * them back when it calls.
     */
    public ComposeContentUnreached(FaithLeagueDoc faithLeagueDoc, AppState appState, Map map, Map map2, DistanceUnit distanceUnit, State state, State state2) {
        this.index = 1;
        this.arg0 = faithLeagueDoc;
        this.arg2 = appState;
        this.arg1 = map;
        this.arg3 = map2;
        this.arg4 = distanceUnit;
        this.state = state;
        this.arg5 = state2;
    }

    /**
     * This is the index 3 shape. context goes into arg5 and configModel into arg2, and the last
     * MutableState goes into arg3, not state.
     */
    public ComposeContentUnreached(Integer num, CoroutineScope coroutineScope, Context context, ConfigModel configModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.index = 3;
        this.arg0 = num;
        this.arg1 = coroutineScope;
        this.arg5 = context;
        this.arg2 = configModel;
        this.arg4 = mutableState;
        this.state = mutableState2;
        this.arg3 = mutableState3;
    }

    /**
     * This is the index 4 shape. The second MutableState goes into state, and the remaining states
     * and the list fill arg0 to arg3 in parameter order.
     */
    public ComposeContentUnreached(Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, SnapshotStateList snapshotStateList, MutableState mutableState5) {
        this.index = 4;
        this.arg5 = context;
        this.arg4 = mutableState;
        this.state = mutableState2;
        this.arg0 = mutableState3;
        this.arg1 = mutableState4;
        this.arg2 = snapshotStateList;
        this.arg3 = mutableState5;
    }

    /**
     * This is the index 5 shape. It uses the same Context-in-arg5, MutableState-in-state layout as
     * indexes 3 and 4.
     */
    public ComposeContentUnreached(ArrayList arrayList, Context context, String str, Map map, MutableState mutableState, MutableState mutableState2, List list) {
        this.index = 5;
        this.arg0 = arrayList;
        this.arg5 = context;
        this.arg1 = str;
        this.arg2 = map;
        this.arg4 = mutableState;
        this.state = mutableState2;
        this.arg3 = list;
    }

    /**
     * This is the index 6 shape. Here state holds a read-only State and arg5 holds the
     * ReadingPlan, so case 6 casts arg5 to ReadingPlan rather than Context.
     */
    public ComposeContentUnreached(ReadingGroupDoc readingGroupDoc, String str, AppViewModel appViewModel, String str2, State state, MutableState mutableState, ReadingPlan readingPlan) {
        this.index = 6;
        this.arg0 = readingGroupDoc;
        this.arg1 = str;
        this.arg3 = appViewModel;
        this.arg2 = str2;
        this.state = state;
        this.arg4 = mutableState;
        this.arg5 = readingPlan;
    }
}
