/*
 * Reads symptom scores from the symptom_scores preferences. The stored log string is decrypted and
 * split into entries. Each well-formed entry becomes a date mapped to its list of five integer
 * scores.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Pair;

public abstract class SymptomScoreStore {
   public static final List symptomNames;

   // Entries are ';'-separated; each holds a 10-character date followed by five ','-separated scores.
   public static Map loadScores(Context context) {
      String log = KeystoreEncryptedSerializer.decryptString(context.getApplicationContext().getSharedPreferences("symptom_scores", 0).getString("log", ""));
      // A null result from decryptString counts as an empty log.
      Iterable lines = (Iterable) StringUtils.split(log != null ? log : "", new String[]{";"}, 0, 6);
      ArrayList pairs = new ArrayList<>();
      for (String line : (Iterable<String>) lines) {
         List fields = StringUtils.split(line, new String[]{","}, 0, 6);
         int size = fields.size();
         Pair pair = null;
         // An entry without exactly six fields, or whose first field is not 10 characters long, is
         // skipped.
         if (size != 6 || ((String) fields.get(0)).length() != 10) {
            fields = null;
         }

         if (fields != null) {
            Iterable scoreTexts = (Iterable) ListUtils.drop((Iterable) fields, 1);
            ArrayList scores = new ArrayList<>(ListUtils.collectionSizeOrDefault(scoreTexts, 10));
            for (String scoreText : (Iterable<String>) scoreTexts) {
               Integer score = NumberParser.toIntOrNull(scoreText);
               // A score that does not parse as an integer becomes 0 and does not drop the entry,
               // so x yields 0.
               scores.add(Integer.valueOf(score != null ? score.intValue() : 0));
            }

            Object date = fields.get(0);
            pair = new Pair(date, scores);
         }

         if (pair != null) {
            pairs.add(pair);
         }
      }

      return MapUtils.toMap(pairs);
   }

   static {
      List names = ListUtils.of(new String[]{"Irritability", "Anxiety", "Low mood", "Fatigue"});
      symptomNames = names;
   }
}
