/*
 * Suspend lambda that saves one day's cycle signs into mutable preferences. invoke creates a fresh
 * instance bound to the preferences and runs it at once. invokeSuspend parses the stored
 * CYCLE_SIGNS log into a date-keyed map, then replaces or removes the entry for this day. It
 * writes the entries back as a JSON array after sorting them with IntKeyComparator(27) and passing
 * them through ListUtils.limit(400, ...).
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.PrefKeys;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CycleSignsUpdate extends SuspendLambda implements TwoArgSuspendFunction {
	/**
	 * Holds the MutablePreferences given to create; invokeSuspend reads it.
	 */
	public Object value;
	public final CycleDay sign;

	public CycleSignsUpdate(CycleDay day, Continuation completion) {
		super(2, completion);
		this.sign = day;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		CycleSignsUpdate update = new CycleSignsUpdate(this.sign, completion);
		update.value = value;
		return update;
	}

	@Override
	public final Object invoke(Object value, Object completion) {
		// create returns a new instance that holds the preferences, so this instance's value is
		// never set by invoke.
		CycleSignsUpdate update = (CycleSignsUpdate) this.create(((MutablePreferences)value), ((Continuation)completion));
		Unit unit = Unit.INSTANCE;
		update.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		try {
			ResultKt.throwOnFailure(result);
			MutablePreferences mutPrefs = (MutablePreferences)this.value;
			Object weights = CycleCalculator.weightsByWeek;
			PrefKeys prefKeys = PrefKeys.INSTANCE;
			Map storedSigns = CycleCalculator.parseDailyLogs(mutPrefs.get(prefKeys.getCYCLE_SIGNS()));
			// Edits go to a LinkedHashMap copy rather than to the map returned by parseDailyLogs.
			Map map = new LinkedHashMap(storedSigns);
			CycleDay day = this.sign;
			String dateKey = day.date;
			// A day without any recorded sign is dropped instead of stored.
			if(day.temperature == null && day.mucus == 0 && day.protection == 0) {
				map.remove(dateKey);
			}
			else {
				// An existing entry for the same date is overwritten, so each date is stored at
				// most once.
				map.put(dateKey, day);
			}

			Preferences.Key key = prefKeys.getCYCLE_SIGNS();
			Collection values = map.values();

			JSONArray json = new JSONArray();
			for (CycleDay entry : (List<CycleDay>) ListUtils.limit(400, ListUtils.sorted(
					(Iterable)values, new IntKeyComparator(27)
			))) {
				JSONObject jsonOb = new JSONObject().put("", entry.date);
				Number temperature = entry.temperature;
				// Optional fields are written only when set: a null temperature, or a mucus or
				// protection value of 0, leaves that field out of the object.
				if(temperature != null) {
					jsonOb.put("", temperature.doubleValue());
				}

				int mucus = entry.mucus;
				if(mucus != 0) {
					jsonOb.put("", UiHelpers.consistencyName(mucus));
				}

				int protection = entry.protection;
				if(protection != 0) {
					jsonOb.put("", UiHelpers.protectionName(protection));
				}

				json.put(jsonOb);
			}

			mutPrefs.set(key, json.toString());
			return Unit.INSTANCE;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
