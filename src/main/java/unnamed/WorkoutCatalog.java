/*
 * Holds the static exercise data and the rules that turn a program and a day number into an
 * ordered list of timed steps. buildSessions uses the program's category to pick a weekly exercise
 * list from plansByType, can swap harder moves through lighterNames, derives work time, rest time
 * and round count from the week and day, and wraps the rounds in a fixed warm-up and cool-down.
 * The bundled programs are built with makeWeek from pairs of a reference and a short text. The
 * progress helpers treat completion as a set of strings made of a program id, a colon and a day
 * number, and scan days from 1 up to the program's total.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgression;
import kotlin.collections.IntIterator;

/**
 * Exercise library, the bundled workout programs, and the session builder
 * that turns a program day into a list of timed steps.
 */
public abstract class WorkoutCatalog {

    /**
     * Maps each exercise id used in the plans to its label. displayName reads this map first and
     * formats the id itself only when the key is missing, so an id added to a plan without an
     * entry here still shows as readable text.
     */
    public static final Map<String, String> exercises = MapUtils.toMap(
        new Pair("MARCH", "March in place"),
        new Pair("WALK", "Walk"),
        new Pair("SQUAT", "Squat"),
        new Pair("SUMO_SQUAT", "Sumo squat"),
        new Pair("LUNGE_LEFT", "Lunge, left leg"),
        new Pair("LUNGE_RIGHT", "Lunge, right leg"),
        new Pair("SIDE_LUNGE_LEFT", "Side lunge, left"),
        new Pair("SIDE_LUNGE_RIGHT", "Side lunge, right"),
        new Pair("CURTSY_LUNGE", "Curtsy lunge"),
        new Pair("DEADLIFT", "Deadlift"),
        new Pair("ROMANIAN_DEADLIFT", "Romanian deadlift"),
        new Pair("GLUTE_BRIDGE", "Glute bridge"),
        new Pair("HIP_THRUST", "Hip thrust"),
        new Pair("CALF_RAISE", "Calf raise"),
        new Pair("STEP_UP", "Step-up"),
        new Pair("WALL_SIT", "Wall sit"),
        new Pair("PUSH_UP", "Push-up"),
        new Pair("WIDE_PUSH_UP", "Wide push-up"),
        new Pair("DIAMOND_PUSH_UP", "Diamond push-up"),
        new Pair("PIKE_PUSH_UP", "Pike push-up"),
        new Pair("DIPS", "Dips"),
        new Pair("PLANK", "Plank"),
        new Pair("SIDE_PLANK_LEFT", "Side plank, left"),
        new Pair("SIDE_PLANK_RIGHT", "Side plank, right"),
        new Pair("MOUNTAIN_CLIMBER", "Mountain climber"),
        new Pair("BURPEE_DOWN", "Burpee"),
        new Pair("BIRD_DOG", "Bird dog"),
        new Pair("DEAD_BUG", "Dead bug"),
        new Pair("SUPERMAN", "Superman"),
        new Pair("JUMP_JACK", "Jumping jacks"),
        new Pair("HIGH_KNEES", "High knees"),
        new Pair("BUTT_KICK", "Butt kicks"),
        new Pair("SKATER", "Skater"),
        new Pair("INCHWORM", "Inchworm"),
        new Pair("BEAR_CRAWL", "Bear crawl"),
        new Pair("STRETCH", "Stretch"),
        new Pair("SQUAT_JUMP", "Squat jump"),
        new Pair("RUSSIAN_TWIST", "Russian twist"),
        new Pair("BICYCLE_CRUNCH", "Bicycle crunch"),
        new Pair("LATERAL_SHUFFLE", "Side shuffle")
    );

    // ---- sessions ----

    public static List<ProgramDay> buildSessions(ProgramPlan program, int day, PlanIntensity intensity) {
        // Rest days skip the week tables entirely and return just two steps, a walk and a
        // two-minute stretch, so here intensity only changes the walk length.
        if (program.isRestDay(day)) {
            int walk = intensity == PlanIntensity.LIGHTER ? 900 : 1200;   // 15 or 20 min
            return ListUtils.listOf(
                new ProgramDay(walk, 0, 0, 28, "WALK"),
                new ProgramDay(120, 0, 0, 28, "STRETCH"));
        }

        // Days are 1-based, so days 1 to 7 give week 0 and days 8 to 14 give week 1. The week
        // drives the plan choice and every timing formula below.
        int week = (day - 1) / 7;
        List<List<String>> plans = MapUtils.getValue(plansByType, program.category);
        // Clamps to the last list, so a day beyond the table's weeks reuses the final list instead
        // of indexing out of bounds. STRENGTH has four lists, so week 5 still reads index 3.
        List<String> exerciseIds = plans.get(Math.min(week, plans.size() - 1));
        // For the lighter intensity each id is replaced through lighterNames and ids with no entry
        // are kept, so the list keeps its length and order. SQUAT_JUMP, PUSH_UP becomes SQUAT,
        // PUSH_UP.
        if (intensity == PlanIntensity.LIGHTER) {
            List<String> lighter = new ArrayList<String>(ListUtils.collectionSizeOrDefault(exerciseIds, 10));
            for (String id : exerciseIds) {
                String sub = lighterNames.get(id);
                lighter.add(sub != null ? sub : id);
            }
            // The substituted list replaces exerciseIds, so every step built below sees only the
            // lighter ids.
            exerciseIds = ListUtils.toList(lighter);
        }
        // Postpartum plans skip the in-week time bonus and use fixed rest and round values below.
        boolean isPostpartum = program.category == ProgramCategory.POSTPARTUM;

        // Work seconds per exercise start at 30 and grow by 5 each week.
        int halfMin = 30 + week * 5;
        // Adds 5 seconds for each full three days into the week. Positions 0 to 2 add nothing, 3
        // to 5 add 5 and the seventh day adds 10, so day 10 (week 1, position 2) gives 35 and day
        // 14 gives 45.
        if (!isPostpartum) halfMin += ((day - 1) % 7) / 3 * 5;
        // intensity by declaration order: 0 leaves the work time, 1 shortens it, 2 lengthens it
        switch (intensity.ordinal()) {
            // Removes 10 seconds, with 20 as the lowest allowed work time, so 35 becomes 25.
            case 1: {
                halfMin -= 10;
                halfMin = Math.max(halfMin, 20);
                break;
            }
            // Adds 5 seconds, so 35 becomes 40. There is no default branch, so any other ordinal
            // leaves halfMin as computed.
            case 2: {
                halfMin += 5;
                break;
            }
        }

        // Rest shrinks by 2 seconds per week from 20, with a floor of 12. Weeks 0 to 3 give 20,
        // 18, 16 and 14, and week 4 onward gives 12. Postpartum rest stays at 30.
        int rest = isPostpartum ? 30 : Math.max(20 - week * 2, 12);
        // Lighter adds 10 seconds on top, so week 1 rest becomes 28.
        if (intensity == PlanIntensity.LIGHTER) rest += 10;
        // Rounds go 2, 2, 3, 3 for weeks 0 to 3 and stay at 3 after that. Postpartum always uses
        // 2.
        int rounds = isPostpartum ? 2 : Math.min(2 + week / 2, 3);
        // Lighter removes one round but never goes under 1, so the loop below always runs at least
        // once.
        if (intensity == PlanIntensity.LIGHTER) rounds = Math.max(rounds - 1, 1);

        // Every workout day opens with a one-minute march and a 45-second stretch. The list is
        // mutable because steps are appended below.
        List<ProgramDay> sessions = ListUtils.arrayListOf(
            new ProgramDay(60, 0, 0, 28, "MARCH"),
            new ProgramDay(45, 0, 0, 28, "STRETCH"));
        int round = 1;
        // Rounds are numbered from 1, so each step carries its position out of the total rounds.
        while (round <= rounds) {
            // index tracks the position in exerciseIds for both the last-step check and the
            // next-id lookup. It resets each round.
            int index = 0;
            for (String id : exerciseIds) {
                // A STRETCH entry in the plan always gets 45 seconds and ignores the computed work
                // time. Every other id gets halfMin.
                sessions.add(new ProgramDay(
                    Intrinsics.areEqual(id, "STRETCH") ? 45 : halfMin, round, rounds, 4, id));
                // rest step naming the upcoming exercise, skipped after the very last one
                if (round != rounds || index != ListUtils.getLastIndex(exerciseIds)) {
                    // The rest step names what comes next: the following id, or the first id when
                    // the current one is last, since another round follows.
                    String next = index + 1 < exerciseIds.size()
                        ? exerciseIds.get(index + 1) : exerciseIds.get(0);
                    // The rest step uses the other constructor with a true flag and carries the
                    // round values of the exercise it follows.
                    sessions.add(new ProgramDay(rest, round, rounds, next, true));
                }
                index++;
            }
            // Exits after the final round. This check mirrors the while condition.
            if (round >= rounds) break;
            round++;
        }
        // A two-minute walk and a one-minute stretch close every workout day. Trace: STRENGTH day
        // 10 at ordinal 0 gives the six-exercise week-1 list, 35-second work, 18-second rest and 2
        // rounds, so 2 warm-up, 12 work, 11 rest and 2 cool-down steps make 27.
        sessions.add(new ProgramDay(120, 0, 0, 28, "WALK"));
        sessions.add(new ProgramDay(60, 0, 0, 28, "STRETCH"));
        // The returned list holds the steps in play order: warm-up, then rounds, then cool-down.
        return sessions;
    }

    /**
     * Holds one exercise list per program week, indexed by the week number from buildSessions. The
     * list counts of 3, 4, 2 and 3 match the number of weeks each bundled program below declares
     * for that category.
     */
    public static final Map<ProgramCategory, List<List<String>>> plansByType = MapUtils.toMap(
        new Pair(ProgramCategory.GENERAL, ListUtils.listOf(
            ListUtils.listOf("SQUAT", "MARCH", "GLUTE_BRIDGE", "BIRD_DOG", "CALF_RAISE"),
            ListUtils.listOf("SQUAT", "JUMP_JACK", "LUNGE_LEFT", "LUNGE_RIGHT", "PLANK"),
            ListUtils.listOf("SUMO_SQUAT", "HIGH_KNEES", "PUSH_UP", "GLUTE_BRIDGE", "MOUNTAIN_CLIMBER", "DEAD_BUG"))),
        new Pair(ProgramCategory.STRENGTH, ListUtils.listOf(
            ListUtils.listOf("SQUAT", "PUSH_UP", "GLUTE_BRIDGE", "BIRD_DOG", "PLANK"),
            ListUtils.listOf("LUNGE_LEFT", "LUNGE_RIGHT", "WIDE_PUSH_UP", "ROMANIAN_DEADLIFT", "SIDE_PLANK_LEFT", "SIDE_PLANK_RIGHT"),
            ListUtils.listOf("SQUAT_JUMP", "PUSH_UP", "HIP_THRUST", "DIPS", "MOUNTAIN_CLIMBER", "SUPERMAN"),
            ListUtils.listOf("BURPEE_DOWN", "DIAMOND_PUSH_UP", "CURTSY_LUNGE", "PIKE_PUSH_UP", "BEAR_CRAWL", "PLANK"))),
        new Pair(ProgramCategory.POSTPARTUM, ListUtils.listOf(
            ListUtils.listOf("MARCH", "GLUTE_BRIDGE", "BIRD_DOG", "CALF_RAISE", "STRETCH"),
            ListUtils.listOf("MARCH", "SQUAT", "GLUTE_BRIDGE", "DEAD_BUG", "BIRD_DOG"))),
        new Pair(ProgramCategory.MIDLIFE, ListUtils.listOf(
            ListUtils.listOf("SQUAT", "CALF_RAISE", "GLUTE_BRIDGE", "WALL_SIT", "BIRD_DOG"),
            ListUtils.listOf("STEP_UP", "DEADLIFT", "PUSH_UP", "SIDE_LUNGE_LEFT", "SIDE_LUNGE_RIGHT", "PLANK"),
            ListUtils.listOf("SUMO_SQUAT", "ROMANIAN_DEADLIFT", "WIDE_PUSH_UP", "CURTSY_LUNGE", "HIP_THRUST", "SUPERMAN")))
    );

    /**
     * Swaps used for the lighter intensity, each pointing at an easier move that is also a key in
     * exercises. Ids not listed here pass through unchanged.
     */
    public static final Map<String, String> lighterNames = MapUtils.toMap(
        new Pair("JUMP_JACK", "MARCH"),
        new Pair("HIGH_KNEES", "MARCH"),
        new Pair("SQUAT_JUMP", "SQUAT"),
        new Pair("BURPEE_DOWN", "SQUAT"),
        new Pair("MOUNTAIN_CLIMBER", "BIRD_DOG"),
        new Pair("BEAR_CRAWL", "BIRD_DOG"),
        new Pair("DIAMOND_PUSH_UP", "PUSH_UP"),
        new Pair("PIKE_PUSH_UP", "PUSH_UP"),
        new Pair("SKATER", "SIDE_LUNGE_LEFT")
    );

    /**
     * Returns the label from exercises when the id is known and otherwise builds one from the id
     * itself.
     */
    public static String displayName(String exerciseId) {
        String known = exercises.get(exerciseId);
        if (known != null) return known;
        // The fallback lowercases the id, turns underscores into spaces, then capitalises only the
        // first letter, so SIDE_STEP becomes Side step. Locale.ROOT keeps the case change the same
        // on every device locale, and the length check makes an empty id return an empty string.
        String lower = exerciseId.toLowerCase(Locale.ROOT).replace('_', ' ');
        if (lower.length() > 0) {
            lower = String.valueOf(lower.charAt(0)).toUpperCase(Locale.ROOT) + lower.substring(1);
        }
        return lower;
    }

    /**
     * Remote image for an exercise. Male and female trainers have separate
     * image folders.
     */
    public static String imageUrl(String name, Gender gender) {
        // Any gender other than MALE, including null, uses the woman folder. The name goes into
        // the path as given, with the file extension appended.
        String folder = gender == Gender.MALE ? "man_3d" : "woman_3d";
        return ViewPathUtils.concatStrings(
            "https://media.example/app/trainers/", folder, "/", name, ".jpg");
    }

    // ---- programs ----

    public static final List<ProgramPlan> programs = ListUtils.listOf(
        new ProgramPlan(
            "walk_pray_21", "\uD83D\uDE4F",
            "21 Days of Walk & Pray", "21 Days of Move & Breathe",
            "Short workouts for any level, a passage each day and a prayer for each week. A gentle way to build a habit with God.",
            "Short workouts for any level and one thought a day. A gentle way to build a habit that lasts.",
            ProgramCategory.GENERAL, "15\u201325 min", null,
            ListUtils.listOf(
                makeWeek("Begin", "Begin",
                    "Lord, I give You this body and these three weeks. Meet me in every step.",
                    new Pair("Psalm 139:13-14", "You were made with care. Move today with thanks."),
                    new Pair("Isaiah 40:31", "Strength comes to those who wait on the Lord."),
                    new Pair("Matthew 11:28-30", "Bring Him what is heavy. His yoke is light."),
                    new Pair("Lamentations 3:22-23", "New mercies this morning. Start again, gently."),
                    new Pair("Philippians 4:13", "Not by your own strength alone."),
                    new Pair("Psalm 23:1-3", "He leads you beside still waters. Slow down and breathe."),
                    new Pair("Psalm 46:10", "Rest walk: be still and know that He is God.")),
                makeWeek("Keep going", "Keep going",
                    "Father, when I want to stop, remind me why I started. Keep me faithful in small things.",
                    new Pair("Galatians 6:9", "Do not grow weary. The harvest comes in time."),
                    new Pair("Hebrews 12:1-2", "Run with endurance, eyes on Jesus."),
                    new Pair("1 Corinthians 9:24-27", "Train with purpose, not just effort."),
                    new Pair("Joshua 1:9", "Be strong and courageous. He is with you."),
                    new Pair("Romans 5:3-5", "Endurance grows character, and character grows hope."),
                    new Pair("Proverbs 3:5-6", "Trust Him with the path you can't see yet."),
                    new Pair("Psalm 121", "Rest walk: your help comes from the Lord.")),
                makeWeek("Finish strong", "Finish strong",
                    "Jesus, thank You for every day of this. Let what I built here last long after it ends.",
                    new Pair("2 Timothy 4:7", "Finish the race you started."),
                    new Pair("1 Corinthians 6:19-20", "Your body is a temple. Honor Him with it."),
                    new Pair("Colossians 3:23", "Work at it with all your heart, as for the Lord."),
                    new Pair("3 John 1:2", "He cares that you are well, body and soul."),
                    new Pair("Psalm 18:32-33", "He makes your feet steady on high places."),
                    new Pair("Philippians 1:6", "He who began a good work will finish it."),
                    new Pair("Psalm 100", "Rest walk: walk in with thanksgiving."))
            )),
        new ProgramPlan(
            "strong_in_lord_28", "\uD83D\uDCAA",
            "Strong in the Lord", "Strong from Within",
            "Four weeks of bodyweight strength that grows harder each week, with Scripture about real strength.",
            "Four weeks of bodyweight strength that grows harder each week, with one thought a day on staying steady.",
            ProgramCategory.STRENGTH, "20\u201330 min", null,
            ListUtils.listOf(
                makeWeek("Foundations", "Foundations",
                    "Lord, build me on the rock. Teach me patience with my body and with myself.",
                    new Pair("Ephesians 6:10", "Be strong in the Lord and in His mighty power."),
                    new Pair("Matthew 7:24-25", "Build on the rock. Good form first."),
                    new Pair("Psalm 28:7", "The Lord is my strength and my shield."),
                    new Pair("Nehemiah 8:10", "The joy of the Lord is your strength."),
                    new Pair("Zechariah 4:10", "Don't despise small beginnings."),
                    new Pair("2 Corinthians 12:9", "His power shows up in weakness."),
                    new Pair("Psalm 62:1-2", "Rest walk: He alone is my rock.")),
                makeWeek("Discipline", "Discipline",
                    "Father, train my habits as well as my muscles. Make me faithful when no one is watching.",
                    new Pair("1 Timothy 4:8", "Training has value. Godliness has more."),
                    new Pair("Hebrews 12:11", "Discipline is hard now and fruitful later."),
                    new Pair("Proverbs 24:16", "Fall seven times, rise again."),
                    new Pair("Galatians 5:22-23", "Self-control is fruit of the Spirit."),
                    new Pair("Proverbs 16:3", "Commit your work to the Lord."),
                    new Pair("James 1:2-4", "Let perseverance finish its work."),
                    new Pair("Isaiah 30:15", "Rest walk: in quietness and trust is your strength.")),
                makeWeek("Courage", "Courage",
                    "God, make me brave in the hard set and in the hard conversation. You go before me.",
                    new Pair("Deuteronomy 31:6", "He will never leave you nor forsake you."),
                    new Pair("Psalm 27:1", "Whom shall I fear?"),
                    new Pair("Isaiah 41:10", "He will strengthen you and help you."),
                    new Pair("1 Corinthians 16:13", "Stand firm. Be strong."),
                    new Pair("2 Timothy 1:7", "Not a spirit of fear, but of power."),
                    new Pair("Psalm 31:24", "Be strong and take heart."),
                    new Pair("Psalm 16:8", "Rest walk: with Him at your right hand you won't be shaken.")),
                makeWeek("Endurance", "Endurance",
                    "Jesus, keep me going to the end, and keep me humble when I get there.",
                    new Pair("Isaiah 40:29", "He gives power to the faint."),
                    new Pair("Romans 12:1", "Offer your body as a living sacrifice."),
                    new Pair("Philippians 3:13-14", "Forget what is behind. Press on."),
                    new Pair("Habakkuk 3:19", "He makes your feet like a deer's."),
                    new Pair("1 Peter 5:10", "He will restore you and make you strong."),
                    new Pair("Micah 6:8", "Walk humbly with your God."),
                    new Pair("Psalm 103:1-5", "Rest walk: remember all His benefits."))
            )),
        new ProgramPlan(
            "gentle_return_14", "\uD83E\uDD31",
            "Gentle Return", "Gentle Return",
            "Two weeks of very gentle movement after having a baby: breathing, the core from the inside out, short walks. Grace over pace.",
            "Two weeks of very gentle movement after having a baby: breathing, the core from the inside out, short walks. Kindness over pace.",
            ProgramCategory.POSTPARTUM, "10\u201315 min",
            "Start only after your doctor or midwife says you're cleared to exercise (often around 6 weeks after birth). Stop if you feel pain, heaviness or bleeding gets heavier.",
            ListUtils.listOf(
                makeWeek("Rest and receive", "Rest and receive",
                    "Lord, I'm tired and I'm grateful. Hold me while I hold this little one.",
                    new Pair("Psalm 127:3", "Children are a gift. So is rest."),
                    new Pair("Isaiah 40:11", "He gently leads those who have young."),
                    new Pair("Matthew 11:28", "Come to Him, all who are weary."),
                    new Pair("Psalm 116:7", "Return to your rest, my soul."),
                    new Pair("Zephaniah 3:17", "He rejoices over you with singing."),
                    new Pair("Psalm 4:8", "Lie down in peace. He keeps you safe."),
                    new Pair("Psalm 131", "Rest walk: a quieted soul, like a child with its mother.")),
                makeWeek("Strength returns", "Strength returns",
                    "Father, rebuild me slowly and well. Let me not compare, only receive.",
                    new Pair("Isaiah 66:13", "As a mother comforts her child, so He comforts you."),
                    new Pair("2 Corinthians 4:16", "Inwardly being renewed day by day."),
                    new Pair("Psalm 73:26", "God is the strength of my heart."),
                    new Pair("Proverbs 31:25", "Clothed with strength and dignity."),
                    new Pair("Ecclesiastes 3:1", "A season for everything. This one too."),
                    new Pair("1 Peter 5:7", "Cast every worry on Him."),
                    new Pair("Numbers 6:24-26", "Rest walk: the Lord bless you and keep you."))
            )),
        new ProgramPlan(
            "peace_in_change_21", "\uD83C\uDF38",
            "Peace in the Change", "Steady Through the Change",
            "Three weeks of strength and walking for women in perimenopause and menopause: bones, balance, sleep and peace.",
            "Three weeks of strength and walking for women in perimenopause and menopause: bones, balance, sleep and calm.",
            ProgramCategory.MIDLIFE, "15\u201325 min",
            "Strength work and walking help bones and sleep. If you have a health condition, check with your doctor first.",
            ListUtils.listOf(
                makeWeek("Rooted", "Rooted",
                    "Lord, my body is changing and You do not change. Root me in You.",
                    new Pair("Malachi 3:6", "He does not change."),
                    new Pair("Psalm 92:12-14", "Still bearing fruit in old age, fresh and green."),
                    new Pair("Jeremiah 17:7-8", "Like a tree planted by water."),
                    new Pair("Isaiah 46:4", "Even to your gray hairs He will carry you."),
                    new Pair("Psalm 90:12", "Teach us to number our days."),
                    new Pair("Hebrews 13:8", "Jesus is the same yesterday, today and forever."),
                    new Pair("Psalm 1:1-3", "Rest walk: planted, steady, in season.")),
                makeWeek("Strong bones, steady heart", "Strong bones, steady heart",
                    "Father, strengthen my bones and quiet my heart. Give me sleep that restores.",
                    new Pair("Isaiah 58:11", "He will strengthen your frame."),
                    new Pair("Proverbs 3:7-8", "Health to your body, nourishment to your bones."),
                    new Pair("Psalm 127:2", "He gives sleep to those He loves."),
                    new Pair("Philippians 4:6-7", "Peace that guards your heart and mind."),
                    new Pair("Psalm 34:4", "He delivered me from all my fears."),
                    new Pair("John 14:27", "Peace I leave with you."),
                    new Pair("Psalm 23", "Rest walk: He restores my soul.")),
                makeWeek("New season", "New season",
                    "God, thank You for this season. Show me the good work You still have for me.",
                    new Pair("Isaiah 43:18-19", "See, He is doing a new thing."),
                    new Pair("Titus 2:3-5", "Your wisdom is needed by younger women."),
                    new Pair("2 Corinthians 5:17", "The new has come."),
                    new Pair("Ruth 1:16", "Faithful in every season."),
                    new Pair("Proverbs 31:30", "A woman who fears the Lord is to be praised."),
                    new Pair("Psalm 71:17-18", "Declare His power to the next generation."),
                    new Pair("Psalm 145:1-5", "Rest walk: praise from one generation to the next."))
            ))
    );

    /**
     * Seven one-line tips held in a fixed order.
     */
    public static final List<String> tips = ListUtils.listOf(
        "Show up for the next ten minutes. That's enough.",
        "Breathe out longer than you breathe in.",
        "Good form first. Speed later.",
        "Notice one thing your body did well today.",
        "Small and steady beats big and rare.",
        "Drink some water before and after.",
        "Rest is part of training, not a break from it."
    );

    // ---- lookup and progress helpers ----

    public static ProgramPlan findProgram(String id) {
        // Linear search that returns the first program with an equal id, or null when none
        // matches. Intrinsics.areEqual compares with equals and accepts null on either side.
        for (ProgramPlan program : programs) {
            if (Intrinsics.areEqual(program.id, id)) return program;
        }
        return null;
    }

    /**
     * Counts the days from 1 to the total whose key is in completed, so keys for other programs or
     * for days past the total are ignored. A total of 0 makes the range empty and returns 0.
     */
    public static int countDone(ProgramPlan program, Set<String> completed) {
        IntProgression range = new IntRange(1, program.getTotalDays());
        int count = 0;
        IntIterator days = range.iterator();
        while (days.hasNext()) {
            int day = days.nextInt();
            // Each key is the program id, a colon and the day, so day 3 of walk_pray_21 is looked
            // up as walk_pray_21:3.
            if (completed.contains(program.id + ":" + day)) count++;
        }
        return count;
    }

    /**
     * Scans days in ascending order and stops at the first one without a completion key, so a gap
     * is found before later days. With days 1, 2 and 4 done it returns 3.
     */
    public static int nextUndoneDay(ProgramPlan program, Set<String> completed) {
        IntIterator days = new IntRange(1, program.getTotalDays()).iterator();
        Integer next = null;
        while (days.hasNext()) {
            int day = ((Number) days.next()).intValue();
            if (!completed.contains(program.id + ":" + day)) {
                next = day;
                break;
            }
        }
        // When every day is done the result is the total plus one, which is past the last valid
        // day, so callers must treat any value above getTotalDays as finished.
        return next != null ? next : program.getTotalDays() + 1;
    }

    /**
     * Wraps a week's name, title and prayer together with its daily entries, turning each pair
     * into an Exercise in argument order. The bundled weeks each pass seven pairs, and the last
     * one is marked as a rest walk.
     */
    public static ProgramWeek makeWeek(String name, String title, String prayer, Pair... exercisePairs) {
        List<Exercise> exercises = new ArrayList<Exercise>(exercisePairs.length);
        for (Pair pair : exercisePairs) {
            // Both halves are cast to String, so a pair holding any other type fails here with
            // ClassCastException.
            exercises.add(new Exercise((String) pair.getFirst(), (String) pair.getSecond()));
        }
        return new ProgramWeek(name, title, prayer, exercises);
    }
}
