/*
 * Holds the app's fixed care text (nap bands, tip lists, verses, prayers) and the static helpers
 * that turn logged baby events into display text, stored text and daily totals. parseEntries reads
 * events from one stored string, splitting records on '|' and fields on '~'. It checks and clamps
 * each field, drops repeated ids and sorts by start time. encodeEntries de-duplicates, sorts and
 * trims a list before joining records with '|', and sanitizeNote blanks those delimiters inside
 * notes. summarizeDay, describeEvent and lastBreastSide read parsed events, sleepWindow picks its
 * band from napSchedules through napBandFor, and the class has no mutable fields.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;
import kotlin.collections.ArraysKt;
import kotlin.Pair;
import kotlin.text.Regex;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

/** Baby-care knowledge, the text formatters, and the napping schedule. */
public final class CareStrings {

    /**
     * Wake-window ranges (minutes awake before the next sleep) by age band, with a short nap
     * summary. A band applies from its first day of age onwards.
     */
    public static final List<NapBand> napSchedules = ListUtils.listOf(new NapBand[]{
            new NapBand(0, 35, 60, 14, 17, "Many short sleeps, day and night"),
            new NapBand(28, 60, 90, 14, 17, "4 to 5 naps"),
            new NapBand(84, 75, 120, 12, 16, "3 to 4 naps"),
            new NapBand(150, 120, 180, 12, 16, "3 naps"),
            new NapBand(213, 150, 210, 12, 16, "2 to 3 naps"),
            new NapBand(304, 180, 240, 12, 16, "2 naps"),
            new NapBand(426, 240, 360, 11, 14, "1 to 2 naps"),
            new NapBand(548, 300, 360, 11, 14, "1 nap")});

    /** Allowed ids: letters and digits, 1 to 24 characters. */
    public static final Regex namePattern = new Regex("[A-Za-z0-9]{1,24}");

    /** A "YYYY-MM-DD" date. */
    public static final Regex datePattern = new Regex("\\d{4}-\\d{2}-\\d{2}");

    /** Milestones a parent can tick off. */
    public static final List<String> milestones = ListUtils.listOf(new String[]{
            "First smile", "First laugh", "Rolled over", "Sat up", "First tooth", "First food",
            "Crawled", "First word", "Pulled to stand", "First steps", "First bath",
            "First haircut", "Slept through the night"});

    /** Safe-sleep tips. */
    public static final List<String> safetyTips = ListUtils.listOf(new String[]{
            "Alone: your baby sleeps in their own space, with no pillows, blankets, bumpers or toys.",
            "Back: always on their back, for naps and at night, until their first birthday.",
            "Crib: a firm, flat mattress with a fitted sheet, in a crib, bassinet or play yard. Not a couch, armchair, swing or car seat.",
            "Share your room, not your bed, ideally for at least the first 6 months.",
            "Keep them from getting too warm: light layers or a wearable blanket that isn't weighted.",
            "Stop swaddling as soon as your baby shows signs of trying to roll over.",
            "No inclined sleepers or loungers, and no smoke or vaping around your baby. A pacifier at sleep time also lowers the risk of SIDS.",
            "White noise: keep it quiet and the speaker at least 2 metres (7 feet) from the crib."});

    /** Fever and other warning signs. Informational only, never a diagnosis. */
    public static final List<String> feverWarnings = ListUtils.listOf(new String[]{
            "A temperature of 100.4°F (38°C) or higher in a baby under 3 months: call the doctor right away, day or night. A rectal temperature is the most accurate at this age.",
            "From 3 to 6 months, a temperature of 101°F (38.3°C) or higher; from 6 months, 103°F (39.4°C) or higher; and under 2 years, any fever that lasts more than 24 hours (AAP).",
            "A seizure, or your baby won't wake up: call 911.",
            "Trouble breathing, blue or grey lips, or a pause in breathing: call emergency services.",
            "Very hard to wake, unusually floppy, or a weak, high-pitched cry.",
            "Fewer wet diapers than usual, a dry mouth, or no tears when crying (signs of dehydration).",
            "Green vomit, forceful vomiting after every feed, or blood in the stool.",
            "Yellow skin or eyes that spread or get deeper, especially in the first two weeks.",
            "Refusing to feed, or feeding much less than usual.",
            "You feel something is wrong. Trust that and call."});

    /** Infant feeding basics. Informational only. */
    public static final List<String> feedingTips = ListUtils.listOf(new String[]{
            "Newborns usually feed 8 to 12 times in 24 hours. Feed when you see early hunger cues: rooting, hands to mouth, lip smacking. Crying is a late cue.",
            "By about day 5, expect 6 or more wet diapers a day. Diapers are the best everyday sign your baby is getting enough.",
            "Solids usually start around 6 months, alongside milk, once your baby sits with support and shows interest.",
            "Prepare formula exactly as the label says. Never add extra water.",
            "Babies under 6 months don't need water; breast milk or formula is enough.",
            "No honey before the first birthday, not even a taste: it can cause infant botulism.",
            "Breastfed babies need vitamin D drops (400 IU a day) starting in the first days. Ask your baby's doctor.",
            "When solids start, offer common allergy foods like peanut (thinned peanut butter, never whole nuts) and egg early. If your baby has severe eczema or an egg allergy, ask the doctor first."});

    /** Bible verses (KJV), each paired with its reference. */
    public static final List<VerseReference> verses = ListUtils.listOf(new VerseReference[]{
            new VerseReference("Lo, children are an heritage of the LORD: and the fruit of the womb is his reward.", "Psalm 127:3"),
            new VerseReference("The LORD bless thee, and keep thee: The LORD make his face shine upon thee, and be gracious unto thee: The LORD lift up his countenance upon thee, and give thee peace.", "Numbers 6:24-26"),
            new VerseReference("He shall feed his flock like a shepherd: he shall gather the lambs with his arm, and carry them in his bosom, and shall gently lead those that are with young.", "Isaiah 40:11"),
            new VerseReference("For thou hast possessed my reins: thou hast covered me in my mother's womb.", "Psalm 139:13"),
            new VerseReference("I will both lay me down in peace, and sleep: for thou, LORD, only makest me dwell in safety.", "Psalm 4:8")});

    /** Brief prayers for parents. */
    public static final List<String> prayers = ListUtils.listOf(new String[]{
            "Lord, thank You for this little one. Keep them safe tonight, and give us patience and joy in the long hours.",
            "Father, when I'm tired and unsure, be my strength. Help me to know what my baby needs.",
            "Jesus, You welcomed the little children. Hold my child close, and hold me too."});

    /** Reassurance for new parents. */
    public static final List<String> encouragements = ListUtils.listOf(new String[]{
            "There's no perfect schedule. You're learning each other, one feed and one nap at a time.",
            "The log is a help, not a test. A missed entry doesn't make you a worse parent.",
            "Rest when you can, and let others help. Caring for you is caring for your baby.",
            "Every baby is different. Ranges are guides, not deadlines."});

    /**
     * Format an age given two dates. Under two weeks shows in days; until about three months it
     * shows weeks; after that it shows months and, past two years, years. A not-yet-born date
     * shows "Due soon".
     */
    public static String describeAge(String birthDate, String today) {
        // Whole days from birth to today as counted by StreakRewards.daysBetween; a negative count
        // means the birth date is still ahead.
        int days = StreakRewards.daysBetween(birthDate, today);
        if (days < 0) {
            return "Due soon";
        }
        if (days == 0) {
            return "Born today";
        }
        // Days 1 to 13 show as days, with the singular only for exactly one day.
        if (days < 14) {
            return days + " day" + (days == 1 ? "" : "s") + " old";
        }
        // Days 14 to 90 show weeks plus leftover days: 20 days gives weeks 2 and rem 6, so a days
        // part is appended, while 21 days gives rem 0 and only "3 weeks old".
        if (days < 91) {
            int weeks = days / 7;
            int rem = days % 7;
            return weeks + " weeks"
                    + (rem > 0 ? PluralFormatter.format(rem, ", ", " day" + (rem == 1 ? "" : "s")) : "") + " old";
        }
        // 30.4375 is 365.25 / 12, an average month, and the cast truncates: 91 days gives 2.99, so
        // 2 months, 730 days gives 23 months, and 731 days gives 24.02, the first value shown in
        // years.
        int months = (int) (days / 30.4375);
        if (months < 24) {
            return StringFormats.withSuffix(months, " months old");
        }
        // From 24 months the months split into years and leftover months, e.g. 30 months gives 2
        // years and 6 months; a leftover of 0 drops the months part.
        int years = months / 12;
        int monthRem = months % 12;
        return years + " year" + (years == 1 ? "" : "s")
                + (monthRem > 0 ? PluralFormatter.format(monthRem, ", ", " month" + (monthRem == 1 ? "" : "s")) : "")
                + " old";
    }

    // Sanitized, length-capped event notes; strips the wire delimiters so later codecs can't break.
    public static String sanitizeNote(int maxLen, String raw) {
        // Each '|', '~', '^', carriage return, newline and tab becomes a space, so "a|b  c\n"
        // becomes "a b  c ".
        String spaced = Pattern.compile("[|~^\\r\\n\\t]").matcher(raw).replaceAll(" ");
        // Runs of two or more spaces collapse to one, the text is trimmed, and only then is it cut
        // to maxLen characters, so the example ends as "a b c" and the cap applies to the cleaned
        // text.
        return StringOps.take(maxLen,
                StringOps.trim(Pattern.compile(" {2,}").matcher(spaced).replaceAll(" ")).toString());
    }

    /** Format elapsed millis as M:SS. */
    public static String formatClock(long ms) {
        // Milliseconds truncate to whole seconds and minutes are not wrapped into hours: 125,500
        // ms gives "2:05" and 3,700,000 ms gives "61:40".
        int total = (int) (ms / 1000);
        return String.format("%d:%02d", total / 60, total % 60);
    }

    // A short human-readable line for one event.
    public static String describeEvent(BabyEvent e, boolean imperial) {
        // Each branch builds text from only the fields that matter to its event type; any type not
        // listed here throws IllegalStateFailure.
        switch (e.type) {
            case BREAST: {
                StringBuilder builder = new StringBuilder();
                int left = e.leftSeconds;
                int right = e.rightSeconds;
                // The two sides' seconds are summed as an int and widened to millis with 1000L,
                // and formatDuration rounds down to whole minutes: 300 s left and 620 s right is
                // 920 s, shown as "15 min".
                builder.append("Breastfeed " + formatDuration((left + right) * 1000L));
                // Each side shows its own whole minutes and is left out only when zero; a side
                // under a minute still appears, with 0 minutes, because only left > 0 or right > 0
                // is checked.
                String leftPart = left > 0 ? PluralFormatter.format(left / 60, "L ", " min") : null;
                String rightPart = right > 0 ? PluralFormatter.format(right / 60, "R ", " min") : null;
                // Dropping the null parts leaves zero, one or two side texts; with none, the
                // parenthesis is skipped.
                ArrayList sides = ArraysKt.filterNotNullTo(new String[]{leftPart, rightPart}, new ArrayList());
                if (!sides.isEmpty()) {
                    builder.append(" (" + CollectionOps.joinToString(sides, ", ", null, null, null, 62) + ")");
                }
                return builder.toString();
            }
            case BOTTLE: {
                String volume = formatVolume(e.volumeMl, imperial);
                String kind = "";
                FeedingType feedingType = e.feedingType;
                // A bottle without a feeding type shows just the volume; otherwise the type's
                // label follows in lower case.
                if (feedingType != null) {
                    kind = " ".concat(feedingType.label.toLowerCase(Locale.ROOT));
                }
                return StringConcat.concat("Bottle ", volume, kind);
            }
            case SOLIDS: {
                String notes = e.notes;
                // Blank notes leave just "Solids"; otherwise they follow a colon.
                return IconPathBuilders.concat("Solids", !StringOps.isBlank(notes) ? ": ".concat(notes) : "");
            }
            case PUMP: {
                int left = e.volumeMl;
                int right = e.rightVolumeMl;
                // The headline is the sum of both sides; the per-side breakdown appears only when
                // both sides are above zero, so a one-sided pump shows just the total.
                return StringConcat.concat("Pumped ", formatVolume(left + right, imperial),
                        left > 0 && right > 0
                                ? ViewPathUtils.concatStrings(" (L ", formatVolume(left, imperial), ", R ", formatVolume(right, imperial), ")")
                                : "");
            }
            case SLEEP: {
                long endTime = e.endTime;
                // An end time of 0 marks a sleep still running, as parseEntries stores 0 for a
                // missing or earlier end; a finished sleep whose end is not after its start shows
                // a zero duration instead of a negative one.
                if (endTime > 0L) {
                    long startTime = e.startTime;
                    return IconPathBuilders.concat("Slept ", formatDuration(endTime > startTime ? endTime - startTime : 0L));
                }
                return "Fell asleep";
            }
            case DIAPER: {
                int diaperType = e.diaperType;
                // Diaper type 0 means no kind was recorded and reads "changed"; other values use
                // their lower-cased name.
                return "Diaper: ".concat(diaperType != 0
                        ? ComposeHelpers.wetnessName(diaperType).toLowerCase(Locale.ROOT)
                        : "changed");
            }
            case GROWTH: {
                // Only measurements above zero are listed, in the order weight, length, head; with
                // none of them the text ends right after "Measured: ".
                String weight = e.weightGrams > 0 ? IconPathBuilders.concat("weight ", formatWeight(e.weightGrams, imperial)) : null;
                String length = e.lengthMm > 0 ? "length ".concat(formatLength(e.lengthMm, imperial)) : null;
                String head = e.headMm > 0 ? "head ".concat(formatLength(e.headMm, imperial)) : null;
                return IconPathBuilders.concat("Measured: ", CollectionOps.joinToString(
                        ArraysKt.filterNotNullTo(new String[]{weight, length, head}, new ArrayList()), ", ", null, null, null, 62));
            }
            default:
                throw new IllegalStateFailure(false);
        }
    }

    // Formatting helpers shared by quick-log display and the summaries. imperial = in/oz/lb.
    public static String formatLength(int mm, boolean imperial) {
        // Millimetres convert at 25.4 per inch or 10 per centimetre, always to one decimal in US
        // number format: 500 mm gives "19.7 in" or "50.0 cm".
        return imperial
                ? String.format(Locale.US, "%.1f in", mm / 25.4)
                : String.format(Locale.US, "%.1f cm", mm / 10.0);
    }

    /**
     * Metric keeps whole millilitres; imperial divides by 29.5735 ml per fluid ounce to one
     * decimal and swaps a ".0 oz" ending for " oz", so 120 ml gives "4.1 oz" and 59 ml rounds to
     * 2.0 and shows as "2 oz".
     */
    public static String formatVolume(int ml, boolean imperial) {
        return imperial
                ? NumberParser.replace(String.format(Locale.US, "%.1f oz", ml / 29.5735), ".0 oz", " oz")
                : StringFormats.withSuffix(ml, " ml");
    }

    /**
     * Imperial rounds the whole weight to total ounces first and then splits it, so the ounce part
     * stays 0 to 15: 3500 g is 123.46 oz, rounded to 123, giving 7 lb and 11 oz. Metric shows
     * kilograms to two decimals, "3.50 kg".
     */
    public static String formatWeight(int grams, boolean imperial) {
        String s;
        if (imperial) {
            int ounces = MathOps.roundToInt(grams / 453.59237 * 16);
            s = IconPathBuilders.joinNumbers(" lb ", ounces / 16, ounces % 16, " oz");
        } else {
            s = String.format(Locale.US, "%.2f kg", grams / 1000.0);
        }
        return s;
    }

    /**
     * hour24 is expected in 0 to 23; hour 0 becomes 12 AM and hour 12 becomes 12 PM, so 0 and 5
     * give "12:05 AM" and 13 and 30 give "1:30 PM".
     */
    public static String formatTimeOfDay(int hour24, int min) {
        int h = hour24 % 12;
        return String.format(Locale.US, "%d:%02d %s", h == 0 ? 12 : h, min, hour24 < 12 ? "AM" : "PM");
    }

    /**
     * The parts join with colons in the order inst, babyId, startTime, endTime: buildKey(7, 100,
     * 200, "x") gives "x:7:100:200".
     */
    public static String buildKey(int babyId, int startTime, int endTime, String inst) {
        return inst + ":" + babyId + ":" + startTime + ":" + endTime;
    }

    // Human-readable duration, e.g. "46 min", "1 h 20 min".
    public static String formatDuration(long ms) {
        // Integer division drops partial minutes, so 59,999 ms is "0 min"; from 60 minutes the
        // value splits into hours and leftover minutes, 80 becoming 1 and 20.
        int m = (int) (ms / 60000);
        return m < 60 ? StringFormats.withSuffix(m, " min") : IconPathBuilders.joinNumbers(" h ", m / 60, m % 60, " min");
    }

    // The JPEG file for a moment's photo in the app's private storage.
    public static File momentPhotoFile(Context context, String id) {
        // The folder sits under the application's files directory; mkdirs runs on every call and
        // does nothing when the folder already exists.
        File dir = new File(context.getApplicationContext().getFilesDir(), "baby-moments");
        dir.mkdirs();
        // Only the path is built here; the photo file itself is not created. The id becomes the
        // file name with a .jpg ending.
        String fileName = id.concat(".jpg");
        return new File(dir, fileName);
    }

    // A new entry id: the time in base 36 followed by a short random base-36 part.
    public static String newId(long time) {
        // Math.random() is in [0, 1), so the random part runs from 0 to 999,999, which takes at
        // most four base-36 digits.
        int random = (int) (Math.random() * 1000000);
        // Both parts use only digits and lowercase letters, so for a non-negative time the id fits
        // namePattern, which parseEntries checks. An epoch-millis value near the present takes
        // eight base-36 digits, keeping ids at 12 characters or fewer, and Long.toString(1000, 36)
        // is "rs".
        return IconPathBuilders.concat(Long.toString(time, 36), Integer.toString(0xfffff & random, 36));
    }

    // The side to offer next: the opposite of the side used in [babyId]'s latest breast feed.
    public static Side lastBreastSide(String babyId, List<BabyEvent> entries) {
        // Only this baby's breast feeds that recorded a side are candidates; feeds without a side
        // never affect the suggestion.
        ArrayList<BabyEvent> breastFeeds = new ArrayList<>();
        for (BabyEvent event : entries) {
            if (Intrinsics.areEqual(event.babyId, babyId) && event.type == EventType.BREAST && event.side != null) {
                breastFeeds.add(event);
            }
        }
        BabyEvent latest = null;
        for (BabyEvent event : breastFeeds) {
            // The strict comparison keeps the earliest-listed feed when two share a start time.
            if (latest == null || latest.startTime < event.startTime) {
                latest = event;
            }
        }
        Side next = null;
        if (latest != null) {
            Side side = latest.side;
            if (side != null) {
                // LEFT suggests RIGHT and any other recorded side suggests LEFT; with no
                // qualifying feed the result is null.
                next = side == Side.LEFT ? Side.RIGHT : Side.LEFT;
            }
        }
        return next;
    }

    /**
     * The suggested [start, end] sleep window (epoch millis) for a baby of [ageDays] awake since
     * [wakeTime]: wake + min and + max. Null without a wake time.
     */
    public static Pair sleepWindow(int ageDays, Long wakeTime) {
        // With no wake time there is nothing to count from, so the result is null.
        if (wakeTime != null) {
            long wake = wakeTime;
            NapBand band = napBandFor(ageDays);
            // Minutes convert to millis with 60000L so the product is a long: a band whose minimum
            // is 60 minutes puts the start 3,600,000 ms after waking.
            Long start = band.minAwakeMin * 60000L + wake;
            Long end = band.maxAwakeMin * 60000L + wake;
            return new Pair(start, end);
        }
        return null;
    }

    /**
     * Parse the stored string: '|'-separated entries, each a '~'-separated record. Malformed
     * entries are skipped, a repeated id keeps its first entry, and the result is sorted.
     */
    public static List<BabyEvent> parseEntries(String raw) {
        // A null string is treated as empty text.
        List<String> records = StringOps.split(raw == null ? "" : raw, new String[]{"|"}, 0, 6);
        ArrayList<BabyEvent> events = new ArrayList<>();
        for (String rec : records) {
            // Each record needs at least five fields (type code, two ids, start, end); later
            // fields are read by index and are optional, so a short record still parses with zeros
            // and nulls for the rest.
            List<String> f = StringOps.split(rec, new String[]{"~"}, 0, 6);
            BabyEvent event = null;
            if (f.size() >= 5) {
                EventType type = null;
                for (EventType candidate : EventType.values()) {
                    // The first field must equal one EventType code exactly; an unknown code
                    // leaves type null and the record is dropped.
                    if (candidate.code.equals(f.get(0))) {
                        type = candidate;
                        break;
                    }
                }
                // Id fields: letters and digits, bounded; the second may be empty.
                if (type != null && namePattern.matches(f.get(1))
                        && (f.get(2).length() <= 0 || namePattern.matches(f.get(2)))) {
                    // A start time that doesn't parse or isn't above 0 drops the record.
                    Long startTime = NumberParser.parseLong(f.get(3));
                    if (startTime != null && startTime > 0L) {
                        long start = startTime;
                        Long endTime = NumberParser.parseLong(f.get(4));
                        // An end that is missing, unparsable or before the start is stored as 0,
                        // which the rest of this class reads as not yet ended.
                        long end = endTime != null && endTime >= start ? endTime : 0L;
                        // Breast seconds are clamped to one day, 0 to 86,400.
                        int leftSeconds = intField(f, 5, 86400);
                        int rightSeconds = intField(f, 6, 86400);
                        // Unknown or absent side, feeding and diaper codes become null, null and 0
                        // instead of rejecting the record.
                        String sideCode = (String) CollectionOps.getOrNull(7, f);
                        Side side = null;
                        for (Side candidate : Side.values()) {
                            if (candidate.prefix.equals(sideCode)) {
                                side = candidate;
                                break;
                            }
                        }
                        // Volumes clamp to 0..2000 ml; the growth fields below clamp to 0..40,000
                        // g, 0..1500 mm and 0..700 mm.
                        int volumeMl = intField(f, 8, 2000);
                        int rightVolumeMl = intField(f, 9, 2000);
                        String feedingCode = (String) CollectionOps.getOrNull(10, f);
                        FeedingType feedingType = null;
                        for (FeedingType candidate : FeedingType.values()) {
                            if (candidate.code.equals(feedingCode)) {
                                feedingType = candidate;
                                break;
                            }
                        }
                        String diaperCode = (String) CollectionOps.getOrNull(11, f);
                        int diaperType = 0;
                        for (int kind : StringFormats.wetnessCodes(4)) {
                            if (ComposeHelpers.wetnessCode(kind).equals(diaperCode)) {
                                diaperType = kind;
                                break;
                            }
                        }
                        int weightGrams = intField(f, 12, 40000);
                        int lengthMm = intField(f, 13, 1500);
                        int headMm = intField(f, 14, 700);
                        String note = (String) CollectionOps.getOrNull(15, f);
                        if (note == null) {
                            note = "";
                        }
                        // Notes pass through sanitizeNote with a 200-character cap, so '^',
                        // newlines and tabs never reach the event.
                        String notes = sanitizeNote(200, note);
                        event = new BabyEvent(f.get(1), f.get(2), type, start, end, leftSeconds, rightSeconds,
                                side, volumeMl, rightVolumeMl, feedingType, diaperType, weightGrams, lengthMm,
                                headMm, notes);
                    }
                }
            }
            if (event != null) {
                events.add(event);
            }
        }
        // Duplicate ids keep the first record in stored order, before sorting.
        HashSet<Object> seenIds = new HashSet<>();
        ArrayList<BabyEvent> unique = new ArrayList<>();
        for (BabyEvent event : events) {
            if (seenIds.add(event.id)) {
                unique.add(event);
            }
        }
        // Events come back ordered by start time.
        return CollectionOps.sortedWith(unique, Comparator.comparingLong((BabyEvent x) -> x.startTime));
    }

    // The field at [i] as an int clamped to 0..[max]; 0 when missing or not a number.
    public static final int intField(List list, int i, int max) {
        // A missing index, text that isn't an integer, or a negative value all give 0; values over
        // max give max, e.g. "90000" with max 86400 gives 86400.
        String s = (String) CollectionOps.getOrNull(i, list);
        int value = 0;
        if (s != null) {
            Integer parsed = NumberParser.parseInt(s);
            if (parsed != null) {
                value = Ranges.coerceIn(parsed, 0, max);
            }
        }
        return value;
    }

    // A percentile as ordinal text ("50th percentile"), with fixed wording beyond 0.1 and 99.9.
    public static String ordinalPercentile(double p) {
        String s;
        // Only values from 0.1 to 99.9 are rounded to a number; the rest get fixed wording.
        if (p < 0.1) {
            s = "below the 0.1st percentile";
        } else if (p > 99.9) {
            s = "above the 99.9th percentile";
        } else {
            // Rounding and then clamping keeps n in 1..99: 0.4 rounds to 0 and becomes 1, and 99.6
            // rounds to 100 and becomes 99.
            int n = Ranges.coerceIn(MathOps.roundToInt(p), 1, 99);
            int m100 = n % 100;
            String suffix = "th";
            // Since n is below 100, m100 equals n; 11, 12 and 13 keep "th", and other numbers take
            // "st", "nd" or "rd" from their last digit, so 21 gives "21st", 12 gives "12th" and 23
            // gives "23rd".
            if (11 > m100 || m100 >= 14) {
                int m10 = n % 10;
                if (m10 == 1) {
                    suffix = "st";
                } else if (m10 == 2) {
                    suffix = "nd";
                } else if (m10 == 3) {
                    suffix = "rd";
                }
            }
            s = IconPathBuilders.numberThenText(n, suffix, " percentile");
        }
        return s;
    }

    // Encode events to the stored string, de-duplicated by id: every growth entry is kept,
    // plus the last 5000 other entries in sort order.
    public static String encodeEntries(List<BabyEvent> events) {
        // The first occurrence of each id wins, as in parseEntries.
        HashSet<Object> seenIds = new HashSet<>();
        ArrayList<BabyEvent> unique = new ArrayList<>();
        for (BabyEvent event : events) {
            if (seenIds.add(event.id)) {
                unique.add(event);
            }
        }
        // Sorting before the cut makes takeLast keep the latest 5000 non-growth entries by start
        // time.
        List<BabyEvent> sorted = CollectionOps.sortedWith(unique, Comparator.comparingLong((BabyEvent x) -> x.startTime));
        ArrayList<BabyEvent> nonGrowth = new ArrayList<>();
        for (BabyEvent event : sorted) {
            if (event.type != EventType.GROWTH) {
                nonGrowth.add(event);
            }
        }
        List<BabyEvent> recent = CollectionOps.takeLast(5000, nonGrowth);
        ArrayList<Object> recentIds = new ArrayList<>(ListUtils.collectionSizeOrDefault(recent, 10));
        for (BabyEvent event : recent) {
            recentIds.add(event.id);
        }
        // Ids are already unique, so membership in this set picks out exactly the recent
        // non-growth events.
        Set recentSet = CollectionOps.toSet(recentIds);
        ArrayList<BabyEvent> kept = new ArrayList<>();
        // Walking the sorted list keeps the output in start-time order, with growth entries in
        // place: 6000 feeds and 10 growth entries store as the newest 5000 feeds plus all 10
        // measurements.
        for (BabyEvent event : sorted) {
            if (event.type != EventType.GROWTH && !recentSet.contains(event.id)) {
                continue;
            }
            kept.add(event);
        }
        // Each event becomes text through Formatter(3), and records are joined with '|', the
        // separator parseEntries splits on.
        return CollectionOps.joinToString(kept, "|", null, null, new Formatter(3), 30);
    }

    /**
     * The nap band for a baby of [ageDays]: the last band whose start age has been reached.
     * A not-yet-born date counts as day 0, the youngest band.
     */
    public static NapBand napBandFor(int ageDays) {
        // The list is scanned from its last band backwards and the first band whose maxAgeDays the
        // age has reached wins, so with bands in ascending order the latest reached band is
        // chosen.
        List<NapBand> bands = napSchedules;
        ListIterator<NapBand> iterator = bands.listIterator(bands.size());
        while (iterator.hasPrevious()) {
            NapBand band = iterator.previous();
            // Negative ages count as 0 here.
            if ((ageDays < 0 ? 0 : ageDays) >= band.maxAgeDays) {
                return band;
            }
        }
        // Reached only when no band's maxAgeDays is at or below the clamped age.
        throw new NoSuchElementException("List contains no element matching the predicate.");
    }

    // Summarize one baby's events for the day starting at [startOfDay] (inclusive) and ending at
    // [nextDayStart] (exclusive). Pump entries without a baby count for every baby; sleeps count
    // by their overlap with the day; the "last" times look at the whole log.
    public static DailySummary summarizeDay(String babyId, long startOfDay, List<BabyEvent> events, long nextDayStart) {
        // Pump entries with a blank baby id are shared, so they count for every baby.
        ArrayList<BabyEvent> babyEvents = new ArrayList<>();
        for (BabyEvent event : events) {
            if (Intrinsics.areEqual(event.babyId, babyId)
                    || (event.type == EventType.PUMP && StringOps.isBlank(event.babyId))) {
                babyEvents.add(event);
            }
        }
        // Feeds, diapers and pumps count by start time inside [startOfDay, nextDayStart).
        ArrayList<BabyEvent> today = new ArrayList<>();
        for (BabyEvent event : babyEvents) {
            long start = event.startTime;
            if (startOfDay <= start && start < nextDayStart) {
                today.add(event);
            }
        }
        ArrayList<BabyEvent> feeds = new ArrayList<>();
        for (BabyEvent event : today) {
            EventType type = event.type;
            if (type == EventType.BREAST || type == EventType.BOTTLE || type == EventType.SOLIDS) {
                feeds.add(event);
            }
        }
        ArrayList<BabyEvent> sleeps = new ArrayList<>();
        for (BabyEvent event : babyEvents) {
            // Sleeps are picked from all of the baby's events by overlap, not by start time; for
            // any non-negative startOfDay a running sleep with end time 0 never overlaps, so it
            // adds nothing until it ends.
            if (event.type == EventType.SLEEP && event.endTime > startOfDay && event.startTime < nextDayStart) {
                sleeps.add(event);
            }
        }
        long sleepMs = 0L;
        for (BabyEvent event : sleeps) {
            // Only the overlap is added: a sleep from 22:00 to 06:00 counts 6 hours on the day
            // starting at that midnight and 2 hours on the day before, and it adds 1 to sleepCount
            // on both days.
            sleepMs = Math.min(event.endTime, nextDayStart) - Math.max(event.startTime, startOfDay) + sleepMs;
        }
        ArrayList<BabyEvent> diapers = new ArrayList<>();
        for (BabyEvent event : today) {
            if (event.type == EventType.DIAPER) {
                diapers.add(event);
            }
        }
        int feedCount = feeds.size();
        int breastCount = 0;
        int breastSeconds = 0;
        int bottleMl = 0;
        int bottleCount = 0;
        int solidsCount = 0;
        for (BabyEvent event : feeds) {
            if (event.type == EventType.BREAST) {
                breastCount++;
                breastSeconds += event.leftSeconds + event.rightSeconds;
            } else if (event.type == EventType.BOTTLE) {
                bottleCount++;
                bottleMl += event.volumeMl;
            } else if (event.type == EventType.SOLIDS) {
                solidsCount++;
            }
        }
        // Breast time is summed in seconds and rounded to minutes once, so 100 seconds reports 2
        // minutes.
        int breastMinutes = MathOps.roundToInt(breastSeconds / 60.0);
        int pumpMl = 0;
        for (BabyEvent event : today) {
            if (event.type == EventType.PUMP) {
                // Pumped milk adds both sides and is reported apart from feeds; pumps don't count
                // in feedCount.
                pumpMl = event.volumeMl + event.rightVolumeMl + pumpMl;
            }
        }
        int sleepMinutes = (int) (sleepMs / 60000);
        int sleepCount = sleeps.size();
        int wetCount = 0;
        int dirtyCount = 0;
        for (BabyEvent event : diapers) {
            int kind = event.diaperType;
            // Diaper type 3 counts as both wet and dirty, 1 as wet only and 2 as dirty only; 0 and
            // any other value count as neither.
            if (kind != 0 && (kind == 1 || kind == 3)) {
                wetCount++;
            }
            if (kind != 0 && (kind == 2 || kind == 3)) {
                dirtyCount++;
            }
        }
        Long lastFeedAt = null;
        Long lastDiaperAt = null;
        Long lastWakeAt = null;
        // The last-feed, last-diaper and last-wake times scan this baby's whole log, not just the
        // day, so they can come from earlier days; lastWakeAt is the latest end of a finished
        // sleep, and each stays null when no matching event exists.
        for (BabyEvent event : babyEvents) {
            EventType type = event.type;
            if (type == EventType.BREAST || type == EventType.BOTTLE || type == EventType.SOLIDS) {
                if (lastFeedAt == null || lastFeedAt < event.startTime) {
                    lastFeedAt = event.startTime;
                }
            }
            if (type == EventType.DIAPER) {
                if (lastDiaperAt == null || lastDiaperAt < event.startTime) {
                    lastDiaperAt = event.startTime;
                }
            }
            if (type == EventType.SLEEP && event.endTime > 0L) {
                if (lastWakeAt == null || lastWakeAt < event.endTime) {
                    lastWakeAt = event.endTime;
                }
            }
        }
        return new DailySummary(feedCount, breastCount, breastMinutes, bottleMl, bottleCount, solidsCount, pumpMl,
                sleepMinutes, sleepCount, wetCount, dirtyCount, lastFeedAt, lastDiaperAt, lastWakeAt);
    }

    // Time of day in the device's time zone.
    public static String formatClockTime(long ms) {
        // The Calendar uses the device's default time zone, so the same millis can print
        // differently after a zone change; the hour and minute then go through formatTimeOfDay.
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        cal.setTimeInMillis(ms);
        return formatTimeOfDay(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
    }
}
