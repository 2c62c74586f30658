/*
 * Packs several unrelated two-argument functions into one Kotlin Lambda subclass, with the
 * behaviour chosen by the index fixed at construction. Most indexes complete a Rust future through
 * the UniFFI bindings, either for the livekit_ffi library (void or u64 result) or the livekit_net
 * library (void). Two indexes compare the keys of KeyedItem or KeyedRecord values. One index
 * writes a navigation controller's state into a Bundle for a Compose saver. The meaning of both
 * arguments depends on the index, and passing the wrong types throws ClassCastException at the
 * cast.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.Navigator;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.compose.runtime.saveable.SaverScope;

import io.livekit.ffi.UniffiLib;
import io.livekit.ffi.UniffiRustCallStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FfiCompletionHandler extends Lambda implements TwoArgSuspendFunction {

    /**
     * The index, not the constant's name, picks the branch: U64_COMPLETE_0 and U64_COMPLETE_1 run
     * cases 6 and 7, which return the u64 result.
     */
    public static final FfiCompletionHandler U64_COMPLETE_0 = new FfiCompletionHandler(2, 6);
    public static final FfiCompletionHandler U64_COMPLETE_1 = new FfiCompletionHandler(2, 7);

    /**
     * Name suffixes do not follow the index: VOID_COMPLETE_3 runs case 8, while VOID_COMPLETE_4
     * and VOID_COMPLETE_5 run cases 9 and 10.
     */
    public static final FfiCompletionHandler VOID_COMPLETE_3 = new FfiCompletionHandler(2, 8);
    public static final FfiCompletionHandler VOID_COMPLETE_0 = new FfiCompletionHandler(2, 0);
    public static final FfiCompletionHandler VOID_COMPLETE_1 = new FfiCompletionHandler(2, 1);
    public static final FfiCompletionHandler VOID_COMPLETE_2 = new FfiCompletionHandler(2, 2);
    public static final FfiCompletionHandler VOID_COMPLETE_4 = new FfiCompletionHandler(2, 9);
    public static final FfiCompletionHandler VOID_COMPLETE_5 = new FfiCompletionHandler(2, 10);

    /**
     * NET_VOID_COMPLETE_0 runs case 11; NET_VOID_COMPLETE_1 has index 12, which no case names, so
     * it runs through the default branch.
     */
    public static final FfiCompletionHandler NET_VOID_COMPLETE_0 = new FfiCompletionHandler(2, 11);
    public static final FfiCompletionHandler NET_VOID_COMPLETE_1 = new FfiCompletionHandler(2, 12);

    public static final FfiCompletionHandler COMPARE_KEYED_ITEM = new FfiCompletionHandler(2, 3);
    public static final FfiCompletionHandler COMPARE_KEYED_RECORD = new FfiCompletionHandler(2, 4);
    public static final FfiCompletionHandler SAVE_NAV_STATE = new FfiCompletionHandler(2, 5);
    /**
     * Selects the branch in invoke; cases 0 to 11 are explicit, and every other value, including
     * 12, runs the livekit_net default.
     */
    public final int index;

    public FfiCompletionHandler(int n, int i) {
        // The first argument is the arity passed to Lambda; every constant here uses 2, which
        // matches invoke's two parameters.
        super(n);
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            // The handle arrives as any Number and is narrowed to long; cases 0, 1, 2, 8, 9 and 10
            // all make this same void completion call and return Unit.
            case 0 -> {
                long futureHandle = ((Number) obj).longValue();
                UniffiRustCallStatus callStatus = (UniffiRustCallStatus) obj2;
                UniffiLib.INSTANCE
                        .ffi_livekit_ffi_rust_future_complete_void(futureHandle, callStatus);
                return Unit.INSTANCE;
            }
            case 1 -> {
                long futureHandle = ((Number) obj).longValue();
                UniffiRustCallStatus callStatus = (UniffiRustCallStatus) obj2;
                UniffiLib.INSTANCE
                        .ffi_livekit_ffi_rust_future_complete_void(futureHandle, callStatus);
                return Unit.INSTANCE;
            }
            case 2 -> {
                long futureHandle = ((Number) obj).longValue();
                UniffiRustCallStatus callStatus = (UniffiRustCallStatus) obj2;
                UniffiLib.INSTANCE
                        .ffi_livekit_ffi_rust_future_complete_void(futureHandle, callStatus);
                return Unit.INSTANCE;
            }
            case 3 -> {
                // Returns the key comparison as a boxed int (negative, zero or positive); a null
                // first item or key throws NullPointerException.
                return ((KeyedItem) obj).key.compareTo(((KeyedItem) obj2).key);
            }
            case 4 -> {
                return ((KeyedRecord) obj).key.compareTo(((KeyedRecord) obj2).key);
            }
            case 5 -> {
                // Saves the navigation state into a Bundle, or returns null when there is nothing to save.
                SaverScope saverScope = (SaverScope) obj;
                // The second argument must be a HostContextBridge; its navigatorProvider,
                // backStack, backStackIds, backStackStates and deepLinkHandled are read through
                // the ContextBridge type.
                ContextBridge controller = (HostContextBridge) obj2;
                // getClass() acts only as a null check, so a null controller fails here before any
                // Bundle is built.
                controller.getClass();
                ArrayList<String> navigatorNames = new ArrayList<>();
                Bundle navigatorState = new Bundle();
                // Walks the entries returned by MapUtils.copyOf over the provider's navigators;
                // each key is read as a String name and each value is cast to Navigator.
                Iterator navigatorIterator = MapUtils
                        .copyOf(controller.navigatorProvider.navigators)
                        .entrySet()
                        .iterator();
                while (navigatorIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) navigatorIterator.next();
                    String name = (String) entry.getKey();
                    ((Navigator) entry.getValue()).getClass();
                }
                // The top-level Bundle is created here only when names were gathered; otherwise
                // saved stays null and each later section allocates one on demand.
                Bundle saved = !navigatorNames.isEmpty() ? new Bundle() : null;
                if (!navigatorNames.isEmpty()) {
                    // The names list goes into the nested navigatorState Bundle, which is then
                    // stored under its own key in the result.
                    navigatorState.putStringArrayList("android-support-nav:controller:navigatorState:names", navigatorNames);
                    saved.putBundle("android-support-nav:controller:navigatorState", navigatorState);
                }
                // Each section below reuses saved if an earlier section created it, else allocates
                // one; the result is null only if every section is empty and deepLinkHandled is
                // false. For example, with an empty back stack, no ids, no states and
                // deepLinkHandled true, the result holds just that boolean.
                if (!controller.backStack.isEmpty()) {
                    Bundle target = saved != null ? saved : new Bundle();
                    // The array is sized to the back stack, and each entry is wrapped in
                    // BackStackEntryState in iteration order, so the saved order matches the
                    // stack.
                    Parcelable[] entries = new Parcelable[controller.backStack.size()];
                    Iterator entryIterator = controller.backStack.iterator();
                    int i = 0;
                    while (entryIterator.hasNext()) {
                        NavBackStackEntry backStackEntry = (NavBackStackEntry) entryIterator.next();
                        entries[i] = new BackStackEntryState(backStackEntry);
                        i++;
                    }
                    target.putParcelableArray("android-support-nav:controller:backStack", entries);
                    saved = target;
                }
                // Destination ids and stack ids are saved as two parallel arrays filled from the
                // same map entry at index i. For example, {5 -> "a", 9 -> "b"} gives [5, 9] and
                // ["a", "b"], in the LinkedHashMap's insertion order.
                LinkedHashMap backStackIds = controller.backStackIds;
                if (!backStackIds.isEmpty()) {
                    Bundle target = saved != null ? saved : new Bundle();
                    int[] destIds = new int[backStackIds.size()];
                    ArrayList<String> stackIds = new ArrayList<>();
                    Iterator idIterator = backStackIds.entrySet().iterator();
                    int i = 0;
                    while (idIterator.hasNext()) {
                        Map.Entry idEntry = (Map.Entry) idIterator.next();
                        // Keys are read as any Number and narrowed to int to fit the int array.
                        int intValue = ((Number) idEntry.getKey()).intValue();
                        String stackId = (String) idEntry.getValue();
                        destIds[i] = intValue;
                        stackIds.add(stackId);
                        i++;
                    }
                    target.putIntArray("android-support-nav:controller:backStackDestIds", destIds);
                    target.putStringArrayList("android-support-nav:controller:backStackIds", stackIds);
                    saved = target;
                }
                // Each state stack is stored under a key built by ColorResolver.concat from the
                // prefix and its stateKey. The list of stateKeys is stored separately, so a reader
                // knows which per-key arrays exist.
                LinkedHashMap backStackStates = controller.backStackStates;
                if (!backStackStates.isEmpty()) {
                    Bundle target = saved != null ? saved : new Bundle();
                    ArrayList<String> stateKeys = new ArrayList<>();
                    for (Map.Entry stateEntry : (Set<Map.Entry>) backStackStates.entrySet()) {
                        String stateKey = (String) stateEntry.getKey();
                        ActionCallback2 stack = (ActionCallback2) stateEntry.getValue();
                        stateKeys.add(stateKey);
                        Parcelable[] states = new Parcelable[stack.size()];
                        Iterator stateIterator = stack.iterator();
                        int position = 0;
                        while (stateIterator.hasNext()) {
                            Object next = stateIterator.next();
                            int nextPosition = position + 1;
                            // Guards the int position counter against overflow; if
                            // throwIndexOverflow returns normally, throw null raises
                            // NullPointerException, so this branch never falls through to the
                            // array write.
                            if (position < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            // Every element of the stack must be a BackStackEntryState; any other
                            // type throws ClassCastException.
                            states[position] = (BackStackEntryState) next;
                            position = nextPosition;
                        }
                        target.putParcelableArray(ColorResolver.concat("android-support-nav:controller:backStackStates:", stateKey), states);
                    }
                    target.putStringArrayList("android-support-nav:controller:backStackStates", stateKeys);
                    saved = target;
                }
                // The flag is written only when true, so a false value adds nothing and cannot by
                // itself cause a Bundle to be created.
                if (controller.deepLinkHandled) {
                    Bundle target = saved != null ? saved : new Bundle();
                    target.putBoolean("android-support-nav:controller:deepLinkHandled", controller.deepLinkHandled);
                    saved = target;
                }
                return saved;
            }
            case 6 -> {
                // Unlike the void cases, cases 6 and 7 return the value that the u64 completion
                // call produces, rather than Unit.
                long futureHandle = ((Number) obj).longValue();
                return UniffiLib.INSTANCE
                        .ffi_livekit_ffi_rust_future_complete_u64(futureHandle, (UniffiRustCallStatus) obj2);
            }
            case 7 -> {
                long futureHandle = ((Number) obj).longValue();
                return UniffiLib.INSTANCE
                        .ffi_livekit_ffi_rust_future_complete_u64(futureHandle, (UniffiRustCallStatus) obj2);
            }
            case 8 -> {
                long futureHandle = ((Number) obj).longValue();
                UniffiRustCallStatus callStatus = (UniffiRustCallStatus) obj2;
                UniffiLib.INSTANCE
                        .ffi_livekit_ffi_rust_future_complete_void(futureHandle, callStatus);
                return Unit.INSTANCE;
            }
            case 9 -> {
                long futureHandle = ((Number) obj).longValue();
                UniffiRustCallStatus callStatus = (UniffiRustCallStatus) obj2;
                UniffiLib.INSTANCE
                        .ffi_livekit_ffi_rust_future_complete_void(futureHandle, callStatus);
                return Unit.INSTANCE;
            }
            case 10 -> {
                long futureHandle = ((Number) obj).longValue();
                UniffiRustCallStatus callStatus = (UniffiRustCallStatus) obj2;
                UniffiLib.INSTANCE
                        .ffi_livekit_ffi_rust_future_complete_void(futureHandle, callStatus);
                return Unit.INSTANCE;
            }
            // Uses the livekit_net bindings, whose UniffiRustCallStatus is a different type from
            // the io.livekit.ffi one, so the status passed in must come from that library.
            case 11 -> {
                long futureHandle =
                        ((Number) obj).longValue();
                uniffi.livekit_net.UniffiRustCallStatus callStatus =
                        (uniffi.livekit_net.UniffiRustCallStatus) obj2;
                uniffi.livekit_net.UniffiLib.INSTANCE.ffi_livekit_net_rust_future_complete_void(futureHandle, callStatus);
                return Unit.INSTANCE;
            }
            // Reached by index 12 and any other index not listed above; it makes the same
            // livekit_net void completion as case 11.
            default -> {
                long futureHandle =
                        ((Number) obj).longValue();
                uniffi.livekit_net.UniffiRustCallStatus callStatus =
                        (uniffi.livekit_net.UniffiRustCallStatus) obj2;
                uniffi.livekit_net.UniffiLib.INSTANCE.ffi_livekit_net_rust_future_complete_void(futureHandle, callStatus);
                return Unit.INSTANCE;
            }
        }
    }
}
