/*
 * Runs one of three actions, chosen by kind, as a single-argument Kotlin function. Kind 0 edits
 * mutable preferences. If StreakRewards.tryAwardDaily grants the "service_repair" award, it
 * appends a timestamped entry holding this text to the stored service log and writes the log back
 * after ListUtils.limit(30, ...). It also adds one streak shield and 10 reward points, then
 * returns the reward. Kind 1 and every other kind pass the text and the argument to the view
 * model's createCircle, as "church" or "readingGroup", and return Unit.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.AppViewModel;
import com.alvalio.app.data.PrefKeys;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ServiceLogAction implements Function1 {

    /**
     * Selects the branch in invoke: 0 for the service-log award, 1 for a "church" circle, and any
     * other value for a "readingGroup" circle.
     */
    public final int kind;
    public final AppViewModel viewModel;
    /**
     * For kind 0 this is the text of the logged entry; otherwise it is passed as the second
     * createCircle argument.
     */
    public final String text;

    public ServiceLogAction(AppViewModel viewModel, String text, int kind) {
        super();
        this.kind=kind;
        this.viewModel = viewModel;
        this.text=text;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            if(kind==0) {
                // Stays 0 when tryAwardDaily refuses the award, so such a call returns 0 and
                // leaves the log, shields and points unchanged.
                int reward = 0;
                MutablePreferences mutPrefs = (MutablePreferences) obj;
                if (StreakRewards.tryAwardDaily(mutPrefs, "service_repair", 1)) {
                    UUID entryId = UUID.randomUUID();
                    Object storedLog = mutPrefs.get(PrefKeys.INSTANCE.getSERVICE_LOG());
                    // An absent log is read as an empty JSON array, so parseNotes gets a string
                    // even before the first entry exists.
                    if (storedLog == null) {
                        storedLog = "[]";
                    }

                    Object notes = AppViewModel.parseNotes(this.viewModel, ((String) storedLog));
                    long now = System.currentTimeMillis();
                    ArrayList updatedLog = ListUtils.plus(((Collection) notes),
                            new ServiceActRecord(now, entryId.toString(), this.text));
                    Preferences.Key logKey = PrefKeys.INSTANCE.getSERVICE_LOG();
                    JSONArray entries = new JSONArray();
                    // Each record becomes one JSON object, and the whole array replaces the stored
                    // log string.
                    for (ServiceActRecord record : (List<ServiceActRecord>) ListUtils.limit(30, updatedLog)) {
                        JSONObject entry = new JSONObject();
                        entry.put("", record.id);
                        entry.put("text", record.text);
                        entry.put("", record.loggedMs);
                        entries.put(entry);
                    }

                    mutPrefs.set(logKey, entries.toString());
                    Preferences.Key shieldsKey = PrefKeys.INSTANCE.getSTREAK_SHIELDS();
                    Object shields = mutPrefs.get(PrefKeys.INSTANCE.getSTREAK_SHIELDS());
                    // With no stored shield count the count starts from 0, so the first award
                    // stores 1.
                    if (shields != null) {
                        reward = ((Integer) shields);
                    }

                    mutPrefs.set(shieldsKey, reward + 1);
                    // reward is reused: after holding the old shield count, it becomes the return
                    // value, which matches the 10 points added next.
                    reward = 10;
                    StreakRewards.addRewardPoints(mutPrefs, 10);
                }

                return reward;
            }else {
                if(kind==1) {
                    this.viewModel.createCircle("church", this.text, ((String) obj));
                }else {
                    this.viewModel.createCircle("readingGroup", this.text, ((String)obj));
                }

                return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
