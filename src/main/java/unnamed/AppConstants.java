/*
 * Holds app-wide lookup tables and small helpers: four maps from tier numbers 1 to 6 to names or
 * emoji strings, a list of crisis phrases with a substring test, a random code suffix and the date
 * of the current week's Monday. The maps and list are built once during static initialization.
 */
package unnamed;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import kotlin.Pair;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgression;
import kotlin.collections.IntIterator;

public abstract class AppConstants {
    public static final Object gemTiers;
    public static final Object treeTiers;
    public static final Object natureEmojis;
    public static final Object gemEmojis;
    /**
     * English and Spanish phrases, all lower case; because matching is by substring, stems such as
     * "suicid" and "autolesi" also catch their longer forms.
     */
    public static final List crisisKeywords = ListUtils.listOf(new String[]{"kill myself", "suicide", "self harm", "self-harm", "want to die", "end it all", "hurt myself", "hurting myself", "cut myself", "better off dead", "don't want to live", "dont want to live", "no reason to live", "overdose", "hurt my baby", "harm my baby", "hurt the baby", "kms", "suicid", "matarme", "quitarme la vida", "me quiero morir", "quiero morirme", "quiero morir", "hacerme da\u00f1o", "lastimarme", "autolesi", "acabar con todo", "no quiero vivir"});

    static {
        gemTiers = MapFactory.fromPairs(new Pair[]{new Pair(1, "Sapphire"), new Pair(2, "Diamond"), new Pair(3, "Gold"), new Pair(4, "Silver"), new Pair(5, "Bronze"), new Pair(6, "Wood")});
        treeTiers = MapFactory.fromPairs(new Pair[]{new Pair(1, "Cedar of Lebanon"), new Pair(2, "Olive Tree"), new Pair(3, "Fig Tree"), new Pair(4, "Lily of the Field"), new Pair(5, "Mustard Seed"), new Pair(6, "Good Soil")});
        natureEmojis = MapFactory.fromPairs(new Pair[]{new Pair(1, "\ud83c\udf32"), new Pair(2, "\ud83e\uded2"), new Pair(3, "\ud83c\udf43"), new Pair(4, "\ud83c\udf38"), new Pair(5, "\ud83c\udf31"), new Pair(6, "\ud83c\udf3e")});
        gemEmojis = MapFactory.fromPairs(new Pair[]{new Pair(1, "\ud83d\udc8e"), new Pair(2, "\ud83d\udca0"), new Pair(3, "\ud83e\udd47"), new Pair(4, "\ud83e\udd48"), new Pair(5, "\ud83e\udd49"), new Pair(6, "\ud83e\udeb5")});
    }

    public static final boolean containsCrisisTerm(String str) {
        // Lowering with Locale.ROOT keeps the result independent of the device language; a null
        // str throws here. For example "I WANT TO DIE" becomes "i want to die", which contains
        // "want to die", so the method returns true.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        List list = crisisKeywords;
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (StringUtils.contains(lowerCase, (String) it.next(), false)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public static final String getTierName(int i, boolean useTrees) {
        // The key comes from RangeUtils.clamp(i, 1, 6); "Bronze" is returned only when the chosen
        // map has no entry for it. With useTrees true and key 2 the result is "Olive Tree".
        String str = (String) ((Map) (useTrees ? treeTiers : gemTiers)).get(RangeUtils.clamp(i, 1, 6));
        return str == null ? "Bronze" : str;
    }

    public static final String appendRandomCode(String str) {
        Random secureRandom = new SecureRandom();
        IntProgression progression = new IntRange(1, 10);
        ArrayList arrayList = new ArrayList(ListUtils.collectionSizeOrDefault(progression, 10));
        IntIterator it = progression.iterator();
        while (it.hasNext()) {
            it.nextInt();
            // The alphabet has 32 characters and leaves out I, O, 0 and 1, so nextInt(32) can
            // reach every index; ten draws joined with no separator follow str and a dash.
            arrayList.add(Character.valueOf("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(secureRandom.nextInt(32))));
        }
        return TextConcat.concat(str, "-", ListUtils.joinToString(arrayList, "", null, null, null, 62));
    }

    public static final String lastMondayDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(2);
        // Field 6 is DAY_OF_YEAR and 7 is DAY_OF_WEEK, where Sunday is 1; (day + 5) % 7 counts
        // days since Monday, so Monday steps back 0, Tuesday 1 and Sunday 6.
        calendar.add(6, -((calendar.get(7) + 5) % 7));
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }
}
