/*
 * Runs one of two actions for a helper contact and a requested task, chosen by index. Index 0
 * toggles the task in that contact's task set inside SafetyPlan.mutableHelpers and then saves. Any
 * other index shares a ready-made message asking the contact to help with that task.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AskForHelpAction implements Function0 {
    public final int index;
    public final Context context;
    public final HeaderModel contact;
    public final String request;

    public AskForHelpAction(Context context, HeaderModel contact, String request, int index) {
        this.index = index;
        this.context = context;
        this.contact = contact;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        String request = this.request;
        HeaderModel contact = this.contact;
        switch (this.index) {
            case 0:
                {
                    List sections = SafetyPlan.safetyPlanSections;
                    String contactId = contact.name;
                    MutableStateFlow mutableHelpers = SafetyPlan.mutableHelpers;
                    
                    // Works from the current snapshot of the helper list. The loop builds a new
                    // list, and the flow is written only once, at the end.
                    Iterable value = (Iterable) mutableHelpers.getValue();
                    
                    ArrayList arrayList = new ArrayList(ListUtils.sizeOrDefault(value, 10));
                    // Every helper whose name equals the contact's name is replaced by a new
                    // HeaderModel holding the toggled set. All other helpers are copied as they
                    // are, in their original order.
                    for (HeaderModel item : (Iterable<HeaderModel>) value) {
                        if (Intrinsics.areEqual(item.name, contactId)) {
                            Set existing = item.tasks;
                            
                            LinkedHashSet set;
                            // A task already in the set is removed and a missing one is added, so
                            // two calls with the same request restore the original set.
                            if (existing.contains(request)) {
                                set = SetOps.minus(existing, request);
                            } else {
                                set = SetOps.plus(existing, request);
                            }
                            item = new HeaderModel(item.name, set);
                        }
                        arrayList.add(item);
                    }
                    // Publishing a new list, rather than editing the old one, gives StateFlow a
                    // changed value to emit. save runs afterwards, with the toggled list already
                    // in place.
                    mutableHelpers.setValue(arrayList);
                    
                    SafetyPlan.save(context);
                    return unit;
                }
            default:
                {
                    List sections = SafetyPlan.safetyPlanSections;
                    String asked = request;
                    // Lowercases only the first character so the task reads naturally
                    // mid-sentence; for example, "Pick up groceries" becomes "pick up groceries".
                    // An empty request skips this step and leaves a gap in the message.
                    if (asked.length() > 0) {
                        asked = String.valueOf(asked.charAt(0)).toLowerCase(Locale.ROOT) + asked.substring(1);
                    }
                    
                    NewParentCareScreensKt.shareText(context, TextConcat.concat("Hi ", contact.name, ", I could really use a hand right now. Would you be able to ", asked, " this week? It would mean a lot."));
                    return unit;
                }
        }
    }
}
