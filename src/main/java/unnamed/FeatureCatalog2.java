/*
 * Builds the list of menu tiles a user can browse and search from two parts: a fixed table of app
 * destinations and one tile per audio session, pruned by two Boolean flags. listTiles picks a
 * session source by the faith flag and puts SleepTimerOptions.all() ahead of it. It drops repeated
 * ids, turns each session into a sanctuary route tile and places those tiles before the fixed
 * table. A tile is kept only when each of its two flags is null or equals the matching argument.
 * normalizeForSearch lowercases text and strips combining accents, so typed queries can match
 * keywords written without accents, such as espanol.
 */
package unnamed;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/** The app's searchable destinations, merged with the audio sanctuary sessions
 *  and filtered by the faith and female flags. */
public abstract class FeatureCatalog2 {
    /**
     * Fixed destination tiles, assigned once by the static initializer below and shared by every
     * call to listTiles. listTiles only reads this list and copies the kept items into a fresh
     * ArrayList each time.
     */
    public static final List TILES;

    static {
        // As in the MenuItem2 that listTiles builds, each row passes a title, subtitle, route,
        // emoji, a small group number and a space-separated keyword string, then two nullable
        // Booleans and a trailing int. Rows meant as alternatives differ only in those Booleans:
        // Prayer Walk TRUE against Mindful Walk FALSE in the seventh, Faith against Mind on the
        // same faith route, and Faith Chat against Coach Chat on chat. In the eighth, Vitality
        // TRUE stands against Men's wellness FALSE, and the two Checkups & self-checks rows split
        // women_care from men_care. Routes such as profile, bible, chat and cycle repeat, so a
        // route does not identify a tile. The rows with group 3 sit together at the end.
        TILES = ListUtils.listOf(new MenuItem2[]{
            new MenuItem2("Walk", "Start a walk with a live map and pace coaching",
                    "walk_session", "\uD83D\uDC63", 0, "steps fitness run track map", null, null, 208),
            new MenuItem2("Fitness", "Steps, goals and your week", "walk",
                    "\uD83D\uDC63", 0, "steps activity goal", null, null, 208),
            new MenuItem2("Activity statistics", "Steps by week, month and year", "walk_stats",
                    "\uD83D\uDCCA", 0, "stats history chart", null, null, 208),
            new MenuItem2("Prayer Walk", "Pray as you walk", "prayer_walk",
                    "\uD83D\uDE4F", 0, "walk pray", Boolean.TRUE, null, 144),
            new MenuItem2("Mindful Walk", "Calm prompts as you walk", "mindful_walk",
                    "\uD83D\uDC63", 0, "walk calm", Boolean.FALSE, null, 144),
            new MenuItem2("Daily Coach", "Today's workout, chosen for how you feel", "coach",
                    "\uD83D\uDCAA", 0, "workout exercise training plan", null, null, 208),
            new MenuItem2("Form Coach", "Squats, push-ups, lunges, curls and sit-ups checked with the camera",
                    "form_coach", "\uD83D\uDCAA", 0, "camera squat pushup lunge curl situp exercise", null, null, 208),
            new MenuItem2("Workout programs", "Multi-week programs that adjust to how you feel",
                    "programs", "\uD83C\uDFCB\uFE0F", 0, "program plan weeks strength trainer workout faith fitness",
                    null, null, 208),
            new MenuItem2("Food & water", "Count glasses of water, protein and meals today",
                    "food_water", "\uD83D\uDCA7", 0,
                    "water drink glass hydrate hydration food meal protein eat", null, null, 208),
            new MenuItem2("My reminders", "Drink water, stand up and move, bedtime and medicine reminders",
                    "my_reminders", "\u23F0", 0,
                    "reminder notification alarm water drink hydrate move stand bed bedtime sleep medicine",
                    null, null, 208),
            new MenuItem2("Prayer garden", "Your prayers growing from seeds to blooms",
                    "prayer_garden", "\uD83C\uDF38", 0,
                    "garden prayer flower bloom answered grow", Boolean.TRUE, null, 144),
            new MenuItem2("Daily Bible quiz", "Three questions a day", "bible_quiz",
                    "\uD83E\uDDE0", 0,
                    "quiz trivia question test bible game", Boolean.TRUE, null, 144),
            new MenuItem2("Health helper", "Medicines, water, sitting breaks and patterns in your days",
                    "health_helper", "\uD83D\uDC8A", 0,
                    "medicine pill reminder water sitting headache pattern doctor report", null, null, 208),
            new MenuItem2("Vitality", "Care after menopause: symptoms, bones and heart",
                    "vitality", "\uD83C\uDF3F", 0,
                    "menopause postmenopause hot flashes bones heart", null, Boolean.TRUE, 80),
            new MenuItem2("Challenges", "Commitment challenges: pledge a goal and keep it",
                    "challenges", "\uD83C\uDFC6", 0,
                    "commitment pledge goal compete friends", null, null, 208),
            new MenuItem2("Leagues", "Weekly step leagues", "leagues",
                    "\uD83C\uDFC6", 0, "compete ranking", null, null, 208),
            new MenuItem2("Faith", "Prayer, Bible and devotions", "faith",
                    "\uD83D\uDCD6", 0, null, Boolean.TRUE, null, 176),
            new MenuItem2("Mind", "Calm, reflection and practice", "faith",
                    "\uD83E\uDDD8", 0, null, Boolean.FALSE, null, 176),
            new MenuItem2("Read the Bible", "37 translations, works offline", "bible",
                    "\uD83D\uDCD6", 0, "scripture reader verse chapter", Boolean.TRUE, null, 144),
            new MenuItem2("Bible highlights", "Verses you saved, with your notes",
                    "bible_highlights", "\uD83D\uDCD6", 0, "saved verses notes note", Boolean.TRUE, null, 144),
            new MenuItem2("Listen to the Bible", "Any chapter read aloud, with a sleep timer", "bible",
                    "\uD83C\uDFA7", 0, "audio bible listen read aloud narrator", Boolean.TRUE, null, 144),
            new MenuItem2("Read together", "A Bible reading plan with friends", "reading_together",
                    "\uD83D\uDCD6", 0, "group friends reading plan share small group", Boolean.TRUE, null, 144),
            new MenuItem2("My church", "Follow the sermon: passages and outline", "church",
                    "\u26EA", 0, "church sermon pastor sunday service", Boolean.TRUE, null, 144),
            new MenuItem2("Sermon notes", "Private notes on the sermon", "sermon_notes",
                    "\uD83D\uDCDD", 0, "sermon notes church sunday preaching", Boolean.TRUE, null, 144),
            new MenuItem2("Walk through the Bible", "1 km walked opens a chapter", "bible_walk",
                    "\uD83D\uDCD6", 0, null, Boolean.TRUE, null, 176),
            new MenuItem2("Devotional", "Today's reading and prayer", "devotional",
                    "\uD83D\uDCD6", 0, "daily reading plan", Boolean.TRUE, null, 144),
            new MenuItem2("Bible Journeys", "Walk real biblical routes", "journeys",
                    "\uD83E\uDDED", 0, "emmaus exodus route", Boolean.TRUE, null, 144),
            new MenuItem2("Verse Memory", "Learn verses by heart", "verses",
                    "\uD83D\uDCD6", 0, "memorize scripture", Boolean.TRUE, null, 144),
            new MenuItem2("Pray about\u2026", "Words and verses to pray about a need, for you or someone", "pray_about",
                    "\uD83D\uDE4F", 0, "pray prayer sick healing job work grief loss anxiety money marriage children exams travel addiction guidance lonely forgive protection thanks", Boolean.TRUE, null, 144),
            new MenuItem2("Prayer List", "The people and needs you pray for", "prayer_list",
                    "\uD83D\uDE4F", 0, "requests answered", Boolean.TRUE, null, 144),
            new MenuItem2("Prayer Wall", "Testimonies and requests", "testimony_wall",
                    "\uD83D\uDE4F", 0, "testimony community", Boolean.TRUE, null, 144),
            new MenuItem2("Faith Chat", "Ask anything about faith", "chat",
                    "\uD83D\uDCAC", 0, "ai question bible", Boolean.TRUE, null, 144),
            new MenuItem2("Coach Chat", "Ask anything", "chat",
                    "\uD83D\uDCAC", 0, "ai question", Boolean.FALSE, null, 144),
            new MenuItem2("Journal", "Write about your day", "journal",
                    "\uD83D\uDCD3", 0, "diary reflection write", null, null, 208),
            new MenuItem2("Audio Sanctuary", "Guided prayer, calm and sleep sessions", "audio",
                    "\uD83C\uDFA7", 0, "meditation calm audio guided breathing", null, null, 208),
            new MenuItem2("Sleep", "Sleep stories, sounds and your night", "sleep",
                    "\uD83C\uDF19", 0, "bedtime stories snoring cough night rain ocean waves white noise sleep sounds", null, null, 208),
            new MenuItem2("This week's sermon", "A new sermon every week, free, on the day you pick", "faith",
                    "\uD83C\uDF99\uFE0F", 0, "sermon sermons preaching joel weekly week bible message", Boolean.TRUE, null, 144),
            new MenuItem2("Your rhythms", "Your routines, what you use most, and what seems to help you", "rhythms",
                    "\u2728", 0, "rhythms routine routines habits habit learned patterns schedule what you do automatic insights", null, null, 208),
            new MenuItem2("Bible studies", "61 studies read by Grace: baptism, tithing, prayer, grace, worry, marriage and more", "bible_studies",
                    "\uD83D\uDCD6", 0, "bible study studies lesson tithe tithing giving melchizedek baptism salvation prayer grace faith repentance communion church heaven forgiveness worry fear grief marriage", Boolean.TRUE, null, 144),
            new MenuItem2("Bible stories for hard days", "Scripture stories read by Grace about anxiety, grief, burnout, divorce and more", "bible_hard_days",
                    "\uD83D\uDCD6", 0, "bible stories hard days anxiety grief burnout divorce postpartum women men hannah elijah", Boolean.TRUE, null, 144),
            new MenuItem2("Blood pressure", "Log readings, see your averages, reminders and when to call the doctor",
                    "blood_pressure", "\u2764\uFE0F", 0,
                    "blood pressure bp hypertension systolic diastolic pulse heart pressure reading cuff",
                    null, null, 208),
            new MenuItem2("Temperature & fever", "Log a temperature and see when to call the doctor",
                    "temperature", "\uD83C\uDF21\uFE0F", 0,
                    "temperature fever thermometer hot sick feverish chills baby fever celsius fahrenheit",
                    null, null, 208),
            new MenuItem2("Headaches & migraines", "Log one and find what sets yours off",
                    "headaches", "\uD83E\uDDE0", 0,
                    "headache migraine head pain aura triggers weather pressure",
                    null, null, 208),
            new MenuItem2("Christian music", "Worship music", "music",
                    "\uD83C\uDFB6", 0, "songs worship hymns", Boolean.TRUE, null, 144),
            new MenuItem2("Breathing Pace", "Count your breaths, then slow them", "breath_pace",
                    "\uD83E\uDDD8", 0, "breath calm", null, null, 208),
            new MenuItem2("Calm Check", "See your heart settle on the camera", "calm_check",
                    "\uD83D\uDC97", 0, "heart rate pulse bpm", null, null, 208),
            new MenuItem2("Morning light", "Daylight to set your body clock", "morning_light",
                    "\uD83C\uDF05", 0, "sun sleep", null, null, 208),
            new MenuItem2("Home screen widget", "A verse or reflection for morning, afternoon and evening", "profile",
                    "\uD83D\uDCF1", 0, "widget home screen verse scripture reflection", null, null, 208),
            new MenuItem2("Wake-up alarm", "Wake to a spoken prayer, verse or motivation",
                    "wake_alarm", "\u23F0", 0,
                    "alarm clock morning wake up snooze prayer motivation narrator", null, null, 208),
            new MenuItem2("Plans and pricing", "What's free, what each plan adds, how paying works",
                    "pricing", "\uD83D\uDCB3", 0,
                    "price cost subscription plan premium free paid license", null, null, 208),
            new MenuItem2("Weekly report", "Your week in one view", "weekly_report",
                    "\uD83D\uDCCA", 0, "summary insights", null, null, 208),
            new MenuItem2("Life & Health Trends", "How your check-ins move over time", "trends",
                    "\uD83D\uDCC8", 0, "mood energy check-in trends", null, null, 208),
            new MenuItem2("Rewards", "Points, levels and achievements", "rewards",
                    "\uD83C\uDF81", 0, "points badges shields", null, null, 208),
            new MenuItem2("Habit Circles", "Keep a habit with friends", "habit_circles",
                    "\uD83E\uDD1D", 0, "group friends", null, null, 208),
            new MenuItem2("Family Faith Relay", "Pass the baton of prayer daily", "family_relay",
                    "\uD83E\uDD1D", 0, "family", Boolean.TRUE, null, 144),
            new MenuItem2("Scripture Duels", "Head-to-head verse recall", "duels",
                    "\uD83D\uDCD6", 0, "game quiz", Boolean.TRUE, null, 144),
            new MenuItem2("Faith Leagues", "Grow in faith and walk together with your group", "faith_leagues",
                    "\uD83C\uDFC6", 0, null, Boolean.TRUE, null, 176),
            new MenuItem2("Kids profiles", "Bedtime stories and prayers for your children", "kids",
                    "\uD83E\uDDF8", 0, "children child family", null, null, 208),
            new MenuItem2("Cycle", "Period, phase and predictions", "cycle",
                    "\uD83C\uDF38", 0, "period menstrual ovulation fertility", null, Boolean.TRUE, 80),
            new MenuItem2("Mood and tests", "A daily mood scale and a pregnancy-test log",
                    "cycle_log", "\uD83C\uDF38", 0,
                    "mood scale pregnancy test positive negative faint line", null, Boolean.TRUE, 80),
            new MenuItem2("Pregnancy tools", "Kick counter, contraction timer and appointments",
                    "preg_tools", "\uD83E\uDD30", 0,
                    "kick count contractions labor 5-1-1 prenatal appointment ultrasound",
                    null, Boolean.TRUE, 80),
            new MenuItem2("Symptom severity", "Rate pain and mood daily for PCOS, endometriosis or PMDD",
                    "symptom_severity", "\uD83D\uDCC8", 0,
                    "pcos endometriosis pmdd pms pain severity rating", null, Boolean.TRUE, 80),
            new MenuItem2("Cycle privacy lock", "Lock the Cycle tab and use a discreet home-screen icon",
                    "cycle", "\uD83D\uDD12", 0,
                    "lock pin fingerprint hide discreet icon privacy export csv spreadsheet", null, Boolean.TRUE, 80),
            new MenuItem2("Cycle Circles", "A small support group for women", "cycle_circles",
                    "\uD83D\uDC97", 0, null, null, Boolean.TRUE, 112),
            new MenuItem2("Partner Coaching", "Daily tips for your partner", "partner_coaching",
                    "\uD83D\uDC9E", 0, "husband wife spouse", null, null, 208),
            new MenuItem2("Skin journal", "A private photo a day", "skin_journal",
                    "\uD83D\uDCD3", 0, "skin acne photo", null, Boolean.TRUE, 80),
            new MenuItem2("Checkups & self-checks",
                    "Screenings, vaccines and monthly self-checks for your age",
                    "women_care", "\uD83E\uDE7A", 0,
                    "checkup screening vaccine mammogram pap cervical breast bone skin blood pressure doctor",
                    null, Boolean.TRUE, 80),
            new MenuItem2("Men's wellness", "Daily energy mode and focus", "mens_health",
                    "\uD83D\uDCAA", 0, "men", null, Boolean.FALSE, 80),
            new MenuItem2("Checkups & self-checks",
                    "Screenings, vaccines and monthly self-checks for your age",
                    "men_care", "\uD83E\uDE7A", 0,
                    "checkup screening vaccine prostate psa colon testicular skin blood pressure doctor",
                    null, Boolean.FALSE, 80),
            new MenuItem2("Mood check-in", "A private check-in, with 988 one tap away",
                    "men_mood", "\uD83E\uDDE0", 0,
                    "mood depression stress anger 988 mental health", null, Boolean.FALSE, 80),
            new MenuItem2("Support her cycle", "Your partner's cycle phase and how to help, from her shared code",
                    "her_cycle", "\uD83D\uDC9E", 0, "wife period phase cycle husband support", null, Boolean.FALSE, 80),
            new MenuItem2("New parents", "Postpartum check-in, tips and help", "new_parents",
                    "\uD83D\uDC9B", 0, "baby postpartum depression mom dad pregnancy", null, null, 208),
            new MenuItem2("Baby tracker",
                    "Feeds, sleep, diapers, growth and milestones", "baby",
                    "\uD83C\uDF7C", 0,
                    "baby infant newborn feed feeding breastfeed breastfeeding nursing bottle formula pump pumping sleep nap diaper nappy growth weight percentile milestone white noise",
                    null, null, 208),
            new MenuItem2("Bring your data",
                    "Coming from another app? Bring your history with you", "bring_data",
                    "\uD83D\uDCE6", 0,
                    "import transfer switch move migrate clue flo huckleberry day one export file period history journal baby streak youversion hallow calm headspace fitbit",
                    null, null, 208),
            new MenuItem2("Backup & restore",
                    "Encrypted backup for a new phone", "backup",
                    "\uD83D\uDD12", 0,
                    "backup restore new phone transfer move switch phone recovery code lost phone sync data save",
                    null, null, 208),
            new MenuItem2("Body & energy",
                    "Daily log for menopause, arthritis, thyroid or chronic pain", "body",
                    "\uD83D\uDD0B", 0,
                    "menopause perimenopause hot flash flashes night sweats arthritis rheumatoid lupus autoimmune joint thyroid hypothyroid hyperthyroid levothyroxine chronic pain fibromyalgia me cfs fatigue flare energy symptoms",
                    null, null, 208),
            new MenuItem2("Freedom", "Private help to break a habit", "freedom",
                    "\uD83D\uDEE1", 0, "addiction habit recovery", null, null, 208),
            new MenuItem2("Safety circle", "Family can follow your walk and get your SOS",
                    "safety", "\uD83D\uDEE1", 0, "sos emergency family location", null, null, 208),
            new MenuItem2("Rings & watches", "Oura, Galaxy Watch, Garmin and more",
                    "health_connect", "\u231A", 0, "oura garmin fitbit health connect wearable sleep heart", null, null, 208),
            new MenuItem2("Profile & settings", "Goals, reminders and preferences", "profile",
                    "\u2699", 3, "settings preferences account", null, null, 192),
            new MenuItem2("Language", "English or Espa\u00F1ol", "profile",
                    "\uD83C\uDF10", 3, "language spanish english espanol idioma lengua traduccion translate", null, null, 192),
            new MenuItem2("How AlvaLio works", "Every feature explained", "how_it_works",
                    "\uD83D\uDCA1", 3, "help guide", null, null, 192),
            new MenuItem2("App updates", "Version and updates", "app_update",
                    "\u2139", 3, "version update", null, null, 192),
            new MenuItem2("Privacy Policy", "How your data is handled", "legal/privacy",
                    "\uD83D\uDD12", 3, "privacy data", null, null, 192),
            new MenuItem2("Terms of Service", "The terms", "legal/terms",
                    "\uD83D\uDCCB", 3, null, null, null, 224),
        });
    }

    /**
     * Returns a new list on every call. The faith argument both chooses the session source and,
     * together with female, decides which flagged tiles survive. The result holds
     * TILES in table order first, then the sessions, then the remaining SleepTimerOptions entries,
     * minus the filtered items.
     */
    public static ArrayList listTiles(boolean faith, boolean female) {
        // With faith true the sessions come from SessionCatalog6.lazyCatalog, otherwise from
        // SessionCatalog.primaryRotation. getValue is called each time listTiles runs, and both
        // results are cast to List, so each source must hold a List.
        Collection sessions = (Collection) (faith ? (List) SessionCatalog6.lazySessions.getValue() : (List) SessionCatalog.primaryRotation.getValue());
        SleepTimerOptions options = SleepTimerOptions.INSTANCE;
        // The chosen catalog comes first in the combined list, so when an id appears both there
        // and in SleepTimerOptions.all(), the loop below keeps the catalog's entry. Every
        // element of both sources is then cast to Session, so a non-Session element throws
        // ClassCastException.
        ArrayList all = ListUtils.plus((Iterable) SleepTimerOptions.all(), sessions);
        // Keep only the first session for each id
        HashSet seen = new HashSet();
        // uniq keeps encounter order, which the HashSet does not, so the session tiles follow the
        // order of the combined list.
        ArrayList uniq = new ArrayList();
        for (Object element : all) {
            // HashSet.add returns false for an id already seen, so ids a, b, a keep only the first
            // a and the b. A null id is tracked once like any other value.
            if (seen.add(((Session) element).id)) {
                uniq.add(element);
            }
        }
        // The capacity from ListUtils2.sizeOrDefault only presizes the ArrayList; it does not cap
        // how many tiles are added.
        ArrayList sanctuaryTiles = new ArrayList(ListUtils.sizeOrDefault(uniq, 10));
        for (Session session : (ArrayList<Session>) uniq) {
            // Routes take the form sanctuary/ followed by the id, so a session with id x routes to
            // sanctuary/x. Ids are de-duplicated, so each sanctuary route appears once. A null id
            // becomes sanctuary/null through string concatenation.
            String route = "sanctuary/" + session.id;
            // Every session tile gets the same emoji as the Audio Sanctuary row, group 2, its
            // theme's keywords, two null Booleans and a trailing 192, so the flag filter below
            // never removes one. session.theme must be non-null, or reading keywords throws
            // NullPointerException.
            sanctuaryTiles.add(new MenuItem2(session.title, session.subtitle, route, "\uD83C\uDFA7", 2, session.theme.keywords, null, null, 192));
        }
        // The fixed table goes before the session tiles, so the fixed destinations lead the result
        // in table order and the sanctuary sessions follow.
        ArrayList merged = ListUtils.plus(sanctuaryTiles, (Collection) TILES);
        // Kept items are copied into this new list, so TILES and merged stay as they were.
        ArrayList filtered = new ArrayList();
        for (Object element : merged) {
            // The cast always holds, because merged contains only the MenuItem2 values built above
            // and those of TILES.
            MenuItem2 item = (MenuItem2) element;
            Boolean bool = item.faith;
            // A null faith flag keeps the tile either way. Otherwise Boolean.equals compares
            // against the boxed argument, so TRUE matches only faith true. Worked example with
            // faith false: Prayer Walk and Faith Chat are skipped, while Mindful Walk and Coach
            // Chat are kept.
            if (bool != null && !bool.equals(faith)) {
                continue;
            }
            Boolean bool2 = item.female;
            // The same rule applies to female. With female true, Vitality and Cycle stay while
            // Men's wellness and Support her cycle go, and with female false the reverse holds.
            // The two Checkups & self-checks rows therefore never both survive.
            if (bool2 != null && !bool2.equals(female)) {
                continue;
            }
            // Reached only when neither flag rules the tile out. Cycle Circles, for instance, has
            // a null first flag and TRUE second, so it needs only female true.
            filtered.add(element);
        }
        // The result is never empty for any flag values, because TILES rows such as Walk have both
        // flags null.
        return filtered;
    }

    /**
     * Removes case and accent differences so that, for example, Español and espanol both come out
     * as espanol. A null item throws NullPointerException at toLowerCase.
     */
    public static String normalizeForSearch(String item) {
        String text = item.toLowerCase(Locale.ROOT);
        // NFD splits a precomposed letter into a base letter plus combining marks; ñ becomes n
        // followed by a combining tilde, which the next step can then delete.
        String normalized = Normalizer.normalize(text, Normalizer.Form.NFD);
        // \p{Mn} matches nonspacing marks, so this deletes the accents that NFD exposed: español
        // decomposes and ends as espanol. Letters without marks, digits and spaces pass through
        // unchanged. The pattern is compiled again on each call.
        String normalized2 = Pattern.compile("\\p{Mn}+").matcher(normalized).replaceAll("");
        return normalized2;
    }
}
