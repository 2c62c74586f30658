/*
 * Function object over a BackCallbackDispatcher that runs one of two back-gesture handlers, chosen
 * by kind. Kind 0 finds the last enabled entry in owner.entries, calls deactivate on the
 * dispatcher if an entry is active, stores the new pick in owner.active and activates it. Any
 * other kind sends the event to owner.active, or, when none is active, to the last enabled entry
 * found the same way. Kind 0 casts the event but never reads it. Both branches return
 * Unit.INSTANCE.
 */
package unnamed;

import java.util.ListIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ActiveEntryUpdater extends Lambda implements Function1 {

    public final BackCallbackDispatcher owner;
    public final int kind;

    /**
     * frameIndex is stored as kind, and only 0 versus any other value matters to invoke.
     */
    public ActiveEntryUpdater(BackCallbackDispatcher dispatcher, int frameIndex) {
        // Arity 1 matches the single argument invoke receives.
        super(1);
        this.kind = frameIndex;
        this.owner = dispatcher;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                BackGestureEvent backEvent = (BackGestureEvent) object;

                BackCallbackDispatcher navState = this.owner;
                ActiveEntry foundEntry = null;
                // The iterator starts past the end, so previous() walks from newest to oldest:
                // with entries [a enabled, b disabled, c enabled] it stops at c, and with no
                // enabled entry foundEntry stays null.
                ListIterator iterator = navState.entries.listIterator(navState.entries.size());
                while (true) {
                    if (!iterator.hasPrevious()) {
                        break;
                    }

                    ActiveEntry entry = (ActiveEntry) iterator.previous();
                    if (entry.enabled) {
                        foundEntry = entry;

                        break;
                    }
                }
                ActiveEntry existingEntry = navState.active;
                if (existingEntry != null) {
                    // deactivate runs while owner.active still refers to the old entry, before it
                    // is replaced below.
                    navState.deactivate();
                }

                // A null result clears active, so an empty or fully disabled list leaves no entry
                // active.
                navState.active = foundEntry;
                if (foundEntry != null) {
                    foundEntry.activate();
                }
                return Unit.INSTANCE;
            default:
                BackGestureEvent backEvent2 = (BackGestureEvent) object;

                BackCallbackDispatcher navState2 = this.owner;
                ActiveEntry foundEntry2 = null;
                // An entry that is already active takes precedence over the search, even if it is
                // no longer enabled.
                ActiveEntry existingEntry2 = this.owner.active;
                if (existingEntry2 == null) {
                    ListIterator iterator2 = navState2.entries.listIterator(navState2.entries.size());
                    while (true) {
                        if (!iterator2.hasPrevious()) {
                            break;
                        }

                        ActiveEntry entry2 = (ActiveEntry) iterator2.previous();
                        if (entry2.enabled) {
                            foundEntry2 = entry2;

                            break;
                        }
                    }

                    // The fallback entry is used for this dispatch only; owner.active is not
                    // updated here.
                    existingEntry2 = foundEntry2;
                }

                if (existingEntry2 != null) {
                    existingEntry2.dispatch(backEvent2);
                }
                return Unit.INSTANCE;
        }
    }
}
