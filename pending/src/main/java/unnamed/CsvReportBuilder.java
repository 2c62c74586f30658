/*
 * Builds a CSV report of tracking data as text. Each source becomes ReportRow(date, type, detail)
 * entries in one list: period starts come from the user's start date and state.periodStarts,
 * symptom days and cycle signs come from the state, and mood, severity and pregnancy-test entries
 * are read through the Context. The list is then sorted and joined under a "date,type,detail"
 * header. The Context-backed sources are read only when ctx is non-null, so a null ctx yields a
 * report built from the state alone.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public abstract class CsvReportBuilder {
   public static String buildCsv(final AppState state, final Context ctx) {
      ArrayList rows = new ArrayList<>();
      Collection periodStarts = (Collection)state.periodStarts;
      // The start date is put in front of the period starts so that both pass through the same
      // length filter and duplicate removal.
      ArrayList dates = ListUtils.plus((Iterable)Collections.singletonList(state.user.startDate), periodStarts);
      ArrayList fullDates = new ArrayList<>();

      // only complete yyyy-MM-dd dates are exported
      for (Object date : dates) {
         if (((String)date).length() == 10) {
            fullDates.add(date);
         }
      }

      // Duplicates are removed before rows are made, so a date given both as the start date and as
      // a period start yields a single row with an empty detail.
      for (String d : (List<String>)ListUtils.distinct(fullDates)) {
         rows.add(new ReportRow(d, "period_start", ""));
      }

      for (SymptomDay d : (List<SymptomDay>)state.symptomHistory) {
         String symptoms = ListUtils.joinToString((Iterable)ListUtils.copyOf((Iterable)d.symptoms), "; ", null, null, null, 62);
         // For cycle day 3 with the symptoms cramps and headache, the detail reads "cycle day 3:
         // cramps; headache".
         String detail = "cycle day " + d.cycleDay + ": " + symptoms;
         rows.add(new ReportRow(d.date, "symptoms", detail));
      }

      // Only the map values are read; each row takes its date from the value itself, not from the
      // key.
      for (CycleSigns v : (Collection<CycleSigns>)state.cycleSigns.values()) {
         Number temperature = v.temperature;
         String date = v.date;
         if (temperature != null) {
            // The value goes through doubleValue, so a whole-number reading such as 98 is written
            // as "98.0".
            String val = String.valueOf(temperature.doubleValue());
            rows.add(new ReportRow(date, "basal_temperature_f", val));
         }

         int mucus = v.mucus;
         // A zero mucus or protection value produces no row; any other value is turned into text
         // by the label functions.
         if (mucus != 0) {
            String label = BuiltinBaselineProfileRulesKt.consistencyLabel(mucus);
            rows.add(new ReportRow(date, "cervical_mucus", label));
         }

         int protection = v.protection;
         if (protection != 0) {
            String label = BuiltinBaselineProfileRulesKt.protectionLabel(protection);
            rows.add(new ReportRow(date, "", label));
         }
      }

      if (ctx != null) {
         for (Pair mood : (List<Pair>)ReportsScreenKt.loadMoods(ctx)) {
            String d = (String)mood.getFirst();
            // The mood number is cut to an int, so a stored 4.7 would be written as "4".
            String val = String.valueOf(((Number)mood.getSecond()).intValue());
            rows.add(new ReportRow(d, "mood_1to5", val));
         }

         for (Map.Entry entry : (Set<Map.Entry>)PreferenceStore2.loadScores(ctx).entrySet()) {
            String d = (String)entry.getKey();
            List scores = (List)entry.getValue();
            // The score list is read by position 0 through 4, so each entry needs at least five
            // scores or get throws IndexOutOfBoundsException.
            String detail = "pain " + scores.get(0) + "/10; irritability " + scores.get(1) + "/3; anxiety " + scores.get(2) + "" + scores.get(3)
                    + "/3; fatigue " + scores.get(4) + "/3";
            rows.add(new ReportRow(d, "severity", detail));
         }

         for (Pair test : (List<Pair>)ListUtils.sortedWith(ReportsScreenKt.loadList(ctx, "tests"), new IntKeyComparator(21))) {
            String d = (String)test.getFirst();
            String result = (String)test.getSecond();
            rows.add(new ReportRow(d, "pregnancy_test", result));
         }
      }

      // Rows are ordered by two keys from SemanticsMapper(27) and (28), with the second deciding
      // only when the first ties. Each row is then rendered by SemanticsMapper(29), the rows are
      // joined with newlines, and a final newline ends the text.
      return "date,type,detail\n"
              + ListUtils.joinToString((Iterable)ListUtils.sortedWith(rows, ComparisonsKt.compareBy(new SemanticsMapper(27), new SemanticsMapper(28))), "\n", null, null, new SemanticsMapper(29), 30)
              + "\n";
   }
}
