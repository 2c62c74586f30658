/*
 * Date-keyed predicates built as callable references to HealthInsightsHelper's poorNight and
 * lowSteps, each returning TRUE, FALSE or null when data is missing. Kind 0 judges a night from
 * factorMap and falls back to a check-in's sleepQuality; kind 1 compares the steps stored under
 * the date shifted by -1 with a target held in extra.
 */
package unnamed;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class HeadacheFactorPredicate extends CallableReferenceAdapter implements Function1 {
    public final Map factorMap;
    public final Serializable extra;
    public final int kind;

    @Override
    public final Object invoke(Object check) {
        switch (this.kind) {
            case 0:
                String check2 = (String) check;
                Map map = this.factorMap;
                // A present value decides on its own: 1 to 359 counts as poor, so 359 gives true
                // while 0 or 360 give false.
                Number displayDate = (Integer) map.get(check2);
                Boolean poor;
                if (displayDate != null) {
                    int a = displayDate.intValue();
                    poor = Boolean.valueOf(1 <= a && a < 360);
                } else {
                    // Otherwise falls back to the check-in's sleepQuality. A value for which StringUtils.isBlank
                    // returns true is treated as absent.
                    CheckIn2 mood = (CheckIn2) ((LinkedHashMap) extra).get(check2);
                    if (mood != null) {
                        String str = mood.sleepQuality;
                        if (str != null) {
                            if (StringUtils.isBlank(str)) {
                                str = null;
                            }
                            if (str != null) {
                                return Boolean.valueOf(str.equals("poor"));
                            }
                        }
                    }
                    // No check-in, or a null or blank sleepQuality, yields null rather than false.
                    poor = null;
                }
                return poor;
            default:
                String date = (String) check;
                String last = JournalUtils.shiftDate(-1, date);
                Map steps = this.factorMap;
                Integer result = (Integer) steps.get(last);
                Boolean num = null;
                if (result != null) {
                    int last2 = result.intValue();
                    Integer target = (Integer) this.extra;
                    if (target != null) {
                        // With a target of 10000 the threshold is 6000.0, so 5999 steps gives true
                        // and 6000 gives false; missing steps or a missing target gives null.
                        num = Boolean.valueOf(last2 < target.intValue() * 0.6d);
                    }
                }
                return num;
        }
    }

    /**
     * The argument order is swapped: map1 becomes factorMap and map, read as check-ins in invoke,
     * goes to extra.
     */
    public HeadacheFactorPredicate(LinkedHashMap map, Map map1) {
        super(1, HealthInsightsHelper.class, "poorNight", "headacheFactors$poorNight(Ljava/util/Map;Ljava/util/Map;Ljava/lang/String;)Ljava/lang/Boolean;", 0);
        this.kind = 0;
        this.factorMap = map1;
        this.extra = map;
    }

    public HeadacheFactorPredicate(Map map, Integer integer) {
        super(1, HealthInsightsHelper.class, "lowSteps", "headacheFactors$lowSteps(Ljava/util/Map;Ljava/lang/Integer;Ljava/lang/String;)Ljava/lang/Boolean;", 0);
        this.kind = 1;
        this.factorMap = map;
        this.extra = integer;
    }
}
