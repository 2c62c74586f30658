/*
 * Supplies the explainer content for the app's features and decides which version a user gets. A
 * catalog of 23 entries carries faith wording. A second list of 11 entries gives general wellness
 * wording for some of the same ids, and the static block turns that list into a map keyed by id.
 * getVisibleFeatures reads the catalog, the set of five excluded ids and that map. In faith mode
 * it returns the catalog directly; otherwise it filters by id and then substitutes by id, keeping
 * catalog order. None of the three static fields is reassigned after class initialization.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Abstract with only static members, so it is never instantiated and everything is reached through
 * the class. Java runs static field initializers and static blocks in textual order, so
 * excludedIds and features are built before the block that fills featuresById. Any initializer
 * placed above that block that reads featuresById would see null. getVisibleFeatures needs all
 * three fields, and all of them are set once class initialization completes.
 */
public abstract class FeatureCatalog {

    // IDs hidden unless the journey mode is faith-based. In faith mode the
    // full [features] catalog, including these, is returned.
    public static final Set<String> excludedIds = SetFactory.setOf(
            "family_relay",
            "faith_leagues",
            "duels",
            "testimony_wall",
            "verses"
    );

    /**
     * Each ExplainerContent here takes seven arguments in the same order: an id, an emoji, a
     * title, a one-line summary, a longer paragraph on why the feature helps, a list of exactly
     * three steps, and a closing note on what stays on the phone or is shared. The id is the only
     * field this class reads, and both filtering and substitution key on it. All 23 ids are
     * distinct, and this list's order is the order getVisibleFeatures returns in both modes. Seven
     * ids (mens_health, vitality, partner_coaching, leagues, safety, freedom, form_coach) have no
     * wellness counterpart, so they keep this wording everywhere.
     */
    public static final List<ExplainerContent> features = ListUtils.asList(
            new ExplainerContent(
                    "cycle",
                    "🌸",
                    "Cycle tracker",
                    "Tracks where you are in your menstrual cycle and predicts your next period.",
                    "Your energy, mood, sleep and appetite shift through the month. Knowing the phase"
                            + " lets AlvaLio suggest workouts, rest and"
                            + " devotions that fit how you probably feel.",
                    ListUtils.asList(
                            "Enter the first day of your last period, your cycle length and period length.",
                            "The Home ring shows your cycle day and phase; Cycle shows what to expect next.",
                            "Log a period start when it comes and predictions adjust."
                    ),
                    "Stays on your phone. Only shared if you invite a partner (daily tips, never raw dates) or post in a circle yourself. Predictions are estimates, not contraception or medical advice."
            ),
            new ExplainerContent(
                    "mens_health",
                    "💪",
                    "Men's wellness",
                    "A weekly rhythm of strength, rest and purpose for men.",
                    "Consistency beats intensity. Each day has a focus so you always know the next"
                            + " right thing.",
                    ListUtils.asList(
                            "Check in daily to log how you feel.",
                            "Follow the day's focus: train, recover, serve or reflect.",
                            "Your streak and points grow as you show up."
                    ),
                    "Your check-ins stay on your phone."
            ),
            new ExplainerContent(
                    "vitality",
                    "🌿",
                    "Vitality",
                    "Strength, balance and bone-health habits designed for women after menopause.",
                    "This season of life calls for different goals than cycle tracking: staying strong,"
                            + " steady and rested.",
                    ListUtils.asList(
                            "Weekly targets for strength days, balance sessions and active minutes.",
                            "The Home ring shows this week's progress.",
                            "Pick a guided routine from the Coach."
                    ),
                    "Stays on your phone."
            ),
            new ExplainerContent(
                    "cycle_circles",
                    "💗",
                    "Cycle Circles",
                    "A small, moderated support group (up to 12 people) for women to encourage each other.",
                    "Some things are easier to share with a few trusted women than with the whole world.",
                    ListUtils.asList(
                            "Start a circle and share its invite code, or join with a code.",
                            "Post encouragement or prayer requests; only circle members can read them.",
                            "Report anything inappropriate; reported posts are reviewed and removed."
                    ),
                    "Only the posts you write are shared with the circle, under your display name, or with no name if you choose. Your cycle dates are never shown."
            ),
            new ExplainerContent(
                    "partner_coaching",
                    "💞",
                    "Partner Coaching",
                    "Lets your partner get a short daily tip on how to support you, without seeing your data.",
                    "Many partners want to help but don't know how. This gives them the 'what to"
                            + " do today' without exposing anything private.",
                    ListUtils.asList(
                            "Tap Invite my partner and send them the code; they enter it on their phone.",
                            "They see a daily tip (for example 'cook dinner tonight, she may need rest'),"
                                    + " never raw symptoms, mood or dates.",
                            "You can pause or stop sharing at any time."
                    ),
                    "Only the tip is shared, never your logs. You stay in control and can revoke access instantly."
            ),
            new ExplainerContent(
                    "habit_circles",
                    "⭕",
                    "Habit Circles",
                    "A small group that does one daily habit together, like walking, praying or reading.",
                    "People keep habits longer when others are counting on them.",
                    ListUtils.asList(
                            "Create a circle (or join with a code), then choose the daily habit.",
                            "Check in each day; some habits check in automatically when you finish them.",
                            "The calendar shows how many of you showed up. You can cheer each other on."
                    ),
                    "Members see your display name and when you check in. Your streak and the days you missed are shown only to you."
            ),
            new ExplainerContent(
                    "family_relay",
                    "🔥",
                    "Family Faith Relay",
                    "A household takes turns carrying one daily 'baton' of prayer or encouragement.",
                    "It makes faith a shared family rhythm, not something each person does alone.",
                    ListUtils.asList(
                            "Start a relay for your household or join with an invite code.",
                            "Each day the baton passes to the next family member.",
                            "Pass it on after you've completed the day's moment."
                    ),
                    "Only your display name and baton activity are visible to your household."
            ),
            new ExplainerContent(
                    "leagues",
                    "🏆",
                    "Leagues",
                    "A friendly weekly steps competition against about 20 people at a similar level.",
                    "A little healthy competition makes it easier to keep walking.",
                    ListUtils.asList(
                            "You're placed in a league automatically. Steps and active days count.",
                            "At the end of the week the top finishers move up a tier and the bottom move down.",
                            "Standings reset every Monday."
                    ),
                    "Others see your display name, weekly steps and active days."
            ),
            new ExplainerContent(
                    "faith_leagues",
                    "👥",
                    "Groups",
                    "Make a group with any name and walk together with the people you invite.",
                    "Walking is easier, and more fun, together.",
                    ListUtils.asList(
                            "Create a group, then share the link, show the QR code or send the code.",
                            "People who join see the group's name and open it.",
                            "Set a walking goal: everyone's steps add up."
                    ),
                    "Members see your name and the group's total. Your own steps are shown only to you."
            ),
            new ExplainerContent(
                    "duels",
                    "⚔️",
                    "Scripture Duels",
                    "A quick head-to-head game: fill in the missing words of Bible verses before your opponent.",
                    "It's a fun way to memorize Scripture and sharpen your recall.",
                    ListUtils.asList(
                            "Tap to be matched with someone near your rating.",
                            "3 rounds, 3 blanks each. The fastest correct answer wins the round.",
                            "Win to raise your rating."
                    ),
                    "Your opponent sees your display name and rating."
            ),
            new ExplainerContent(
                    "safety",
                    "🛡️",
                    "Safety circle",
                    "A small circle of family or friends who can follow your walks live and get your SOS.",
                    "Walking, running or riding alone is easier when someone knows where you are. A"
                            + " safe-walk timer tells your circle if you don't"
                            + " check in, even if your phone has died.",
                    ListUtils.asList(
                            "Create a circle and send each person a one-time invite code. It expires in 24 hours.",
                            "Before or during a walk, switch on sharing. Add a"
                                    + " safe-walk timer if you like.",
                            "Hold the SOS button for a moment. You have 5 seconds to cancel before your circle is alerted."
                    ),
                    "Your circle sees your location only while you share a" + " walk, and sharing stops by itself. It needs a phone signal and is not a" + " replacement for emergency services."
            ),
            new ExplainerContent(
                    "challenges",
                    "🎯",
                    "Challenges",
                    "Set a personal goal and a pledge to hold yourself to it.",
                    "Putting a goal in writing with something at stake makes you more likely to finish.",
                    ListUtils.asList(
                            "Pick a goal (like steps or prayer days) and a pledge amount.",
                            "Track your progress inside the app.",
                            "No real money ever moves. AlvaLio does not process or hold payments."
                    ),
                    "Private to you."
            ),
            new ExplainerContent(
                    "testimony_wall",
                    "🕊️",
                    "Testimony & Prayer Wall",
                    "A public wall where people share what God has done and ask others to pray.",
                    "Testimonies encourage faith, and no one should carry a burden alone.",
                    ListUtils.asList(
                            "Share a testimony or a prayer request.",
                            "Tap 'praying' to let someone know you're lifting them up.",
                            "Report anything that doesn't belong; reports are reviewed."
                    ),
                    "Posts are visible to other AlvaLio users. Don't include private details you wouldn't tell a stranger."
            ),
            new ExplainerContent(
                    "freedom",
                    "🕊",
                    "Freedom",
                    "A private space for anyone working to break free from a habit or struggle.",
                    "Breaking a pattern needs a plan, honest tracking and help in the moment, without shame.",
                    ListUtils.asList(
                            "Set your 'why' and a personal plan.",
                            "Use the urge button when it gets hard: it walks"
                                    + " you through getting past the moment.",
                            "If you slip, log it honestly and restart. Progress isn't erased by one day."
                    ),
                    "Everything here stays on your phone. It is never uploaded, never shown to other users, and never sent to the AI. You can lock it with your fingerprint, face or screen lock."
            ),
            new ExplainerContent(
                    "form_coach",
                    "📷",
                    "Form Coach",
                    "Uses your camera to check your exercise form in real time.",
                    "Good form prevents injury and gets more from each rep.",
                    ListUtils.asList(
                            "Allow the camera when asked, then prop your phone so your whole body is visible.",
                            "Pick an exercise and start; you'll get live feedback.",
                            "Stop any time."
                    ),
                    "Analyzed on your phone only. Nothing is recorded or uploaded."
            ),
            new ExplainerContent(
                    "sanctuary",
                    "🎧",
                    "Audio Sanctuary",
                    "Guided audio for prayer, rest and focus, with calming background sound.",
                    "Quiet your mind and rest in God's presence, especially for sleep or stress.",
                    ListUtils.asList(
                            "Pick a session and tap play.",
                            "It keeps playing with the screen off.",
                            "Voice packs download once and then work offline."
                    ),
                    "Plays on your device. We don't record what you listen to."
            ),
            new ExplainerContent(
                    "coach",
                    "🧭",
                    "Daily Coach",
                    "One short, personal plan for today that blends movement, faith and rest.",
                    "Instead of choosing from dozens of options, you get the next best step for your day.",
                    ListUtils.asList(
                            "Open it each morning for today's plan.",
                            "Start a guided routine in one tap.",
                            "The plan adapts as you complete things."
                    ),
                    "Built from your data on your phone. Some context may be sent to our AI provider to write the text (see Privacy Policy)."
            ),
            new ExplainerContent(
                    "trends",
                    "📈",
                    "Life & Health Trends",
                    "Charts of your steps, prayer, mood and rest over time.",
                    "Patterns you can't feel day to day become clear over weeks, so you can see what helps.",
                    ListUtils.asList(
                            "Switch between week and month.",
                            "Tap a metric to see how it changed.",
                            "Use it to adjust your routine."
                    ),
                    "Calculated on your phone."
            ),
            new ExplainerContent(
                    "rewards",
                    "🎁",
                    "Rewards & streaks",
                    "Points, levels and streaks for the good habits you keep.",
                    "Small wins add up. Seeing progress keeps you motivated.",
                    ListUtils.asList(
                            "Earn points for steps, prayer, devotionals, workouts and more.",
                            "Level up as your points grow.",
                            "Streak Shields protect your streak if you miss a day: one shield for each day, up to 2 days in a row."
                    ),
                    "Your points stay with your account. Others only see what leagues and groups show."
            ),
            new ExplainerContent(
                    "journeys",
                    "🗺️",
                    "Bible Journeys",
                    "Walk real biblical routes with your own steps, like the Road to Emmaus.",
                    "Every walk moves you closer to the next story, so moving and Scripture go together.",
                    ListUtils.asList(
                            "Pick a route.",
                            "Walk as usual. Your steps carry you along the route.",
                            "Reach a stop to unlock its story, then read it or tap Listen."
                    ),
                    "Your progress stays on your phone."
            ),
            new ExplainerContent(
                    "verses",
                    "📖",
                    "Verse Memory",
                    "Spaced practice for memorizing Scripture.",
                    "God's word is easier to recall in hard moments when it's been hidden in your heart.",
                    ListUtils.asList(
                            "Add or pick a verse.",
                            "Practice with blanks and recall.",
                            "Verses you know well appear less often."
                    ),
                    "Stays on your phone."
            ),
            new ExplainerContent(
                    "prayer_list",
                    "🙏",
                    "Prayer List",
                    "A private list of what you're praying for and answered prayers.",
                    "Remembering and recording answers builds faith.",
                    ListUtils.asList(
                            "Add a request.",
                            "Mark it answered and add a note.",
                            "Pray through your list each day."
                    ),
                    "Stays on your phone. Today's open requests may be sent to our AI provider if you use the personalized devotional (see Privacy Policy)."
            ),
            new ExplainerContent(
                    "chat",
                    "💬",
                    "Faith Companion",
                    "An AI chat for questions about the Bible, prayer and Christian living.",
                    "Get a thoughtful answer at any hour, in your tradition.",
                    ListUtils.asList(
                            "Ask a question in your own words.",
                            "Answers are scripture-based and short.",
                            "Free accounts have a daily allowance."
                    ),
                    "Your messages and a little profile context are sent to our AI providers to produce a reply. AI can be wrong and isn't medical or pastoral advice. Don't type anything you wouldn't want sent."
            )
    );

    // Wellness wording for entries that have one, keyed by id.
    // getVisibleFeatures swaps these in outside faith mode.
    public static final LinkedHashMap<String, ExplainerContent> featuresById;

    static {
        // Alternative wording for 11 ids that also appear in features, using neutral terms in
        // place of faith language. For example, sanctuary becomes Calm Sessions, prayer_list
        // becomes Intentions with a different emoji, and chat becomes Coach Chat. The list is
        // local to this block and survives only through the map built below, so its own order has
        // no effect on output. An entry whose id does not exactly match a catalog id is never
        // returned by getVisibleFeatures. None of these ids is in excludedIds, so every one of
        // them can be returned.
        List<ExplainerContent> wellnessFeatures = ListUtils.asList(
                new ExplainerContent(
                        "cycle",
                        "🌸",
                        "Cycle tracker",
                        "Tracks where you are in your menstrual cycle and predicts your next period.",
                        "Your energy, mood, sleep and appetite shift through the month. Knowing the phase"
                                + " lets AlvaLio suggest workouts, rest and"
                                + " calm sessions that fit how you probably feel.",
                        ListUtils.asList(
                                "Enter the first day of your last period, your cycle length and period length.",
                                "The Home ring shows your cycle day and phase; Cycle shows what to expect next.",
                                "Log a period start when it comes and the predictions sharpen."
                        ),
                        "Stays on your phone. Only shared if you invite a partner (daily tips, never raw dates) or post in a circle yourself. Predictions are estimates, not contraception or medical advice."
                ),
                new ExplainerContent(
                        "cycle_circles",
                        "💗",
                        "Cycle Circles",
                        "A small, moderated support group (up to 12 people) for women to encourage each other.",
                        "Some things are easier to share with a few trusted women than with the whole world.",
                        ListUtils.asList(
                                "Start a circle and share its invite code, or join with a code.",
                                "Post encouragement or questions; only circle members can read them.",
                                "Report anything inappropriate; reported posts are reviewed and removed."
                        ),
                        "Only the posts you write are shared with the circle, under your display name, or with no name if you choose. Your cycle dates are never shown."
                ),
                new ExplainerContent(
                        "habit_circles",
                        "⭕",
                        "Habit Circles",
                        "A small group that does one daily habit together, like walking, stretching or reading.",
                        "People keep habits longer when others are counting on them.",
                        ListUtils.asList(
                                "Create a circle (or join with a code), then choose the daily habit.",
                                "Check in each day; some habits check in automatically when you finish them.",
                                "The calendar shows how many of you showed up."
                        ),
                        "Members see your display name and when you check in. Your streak and the days you missed are shown only to you."
                ),
                new ExplainerContent(
                        "sanctuary",
                        "🎧",
                        "Calm Sessions",
                        "Guided audio for rest, focus and stress relief, with calming background sound.",
                        "Quiet your mind and reset, especially for sleep or stress.",
                        ListUtils.asList(
                                "Pick a session and tap play.",
                                "It keeps playing with the screen off.",
                                "Voice packs download once and then work offline."
                        ),
                        "Plays on your device. We don't record what you listen to."
                ),
                new ExplainerContent(
                        "coach",
                        "🧭",
                        "Daily Coach",
                        "One short, personal plan for today that blends movement, mindfulness and rest.",
                        "Instead of choosing from dozens of options, you get the next best step for your day.",
                        ListUtils.asList(
                                "Open it each morning for today's plan.",
                                "Start a guided routine in one tap.",
                                "The plan adapts as you complete things."
                        ),
                        "Built from your data on your phone. Some context may be sent to our AI provider to write the text (see Privacy Policy)."
                ),
                new ExplainerContent(
                        "trends",
                        "📈",
                        "Life & Health Trends",
                        "Charts of your steps, daily practice, mood and rest over time.",
                        "Patterns you can't feel day to day become clear over weeks, so you can see what helps.",
                        ListUtils.asList(
                                "Switch between week and month.",
                                "Tap a metric to see how it changed.",
                                "Use it to adjust your routine."
                        ),
                        "Calculated on your phone."
                ),
                new ExplainerContent(
                        "rewards",
                        "🎁",
                        "Rewards & streaks",
                        "Points, levels and streaks for the good habits you keep.",
                        "Small wins add up. Seeing progress keeps you motivated.",
                        ListUtils.asList(
                                "Earn points for steps, daily practices, calm sessions, workouts and more.",
                                "Level up as your points grow.",
                                "Streak Shields protect your streak if you miss a day: one shield for each day, up to 2 days in a row."
                        ),
                        "Your points stay with your account. Others only see what leagues and groups show."
                ),
                new ExplainerContent(
                        "journeys",
                        "🗺️",
                        "Walking Journeys",
                        "Your lifetime steps carry you along famous walking routes around the world.",
                        "A long route turns everyday steps into a story you can follow.",
                        ListUtils.asList(
                                "Choose a journey.",
                                "Every step you walk moves you along the route.",
                                "Reach each stop to read about the place; your progress is saved."
                        ),
                        "Your progress stays on your phone."
                ),
                new ExplainerContent(
                        "challenges",
                        "🎯",
                        "Challenges",
                        "Set a personal goal and a pledge to hold yourself to it.",
                        "Putting a goal in writing with something at stake makes you more likely to finish.",
                        ListUtils.asList(
                                "Pick a goal (like steps or daily practice) and a pledge amount.",
                                "Track your progress inside the app.",
                                "No real money ever moves. AlvaLio does not process or hold payments."
                        ),
                        "Private to you."
                ),
                new ExplainerContent(
                        "prayer_list",
                        "📝",
                        "Intentions",
                        "A private list of what you're working toward and the ones you've achieved.",
                        "Writing intentions down and marking them done builds momentum.",
                        ListUtils.asList(
                                "Add an intention.",
                                "Mark it achieved and add a note.",
                                "Look through your list each day."
                        ),
                        "Stays on your phone. Today's open intentions may be sent to our AI provider if you use the personalized daily insight (see Privacy Policy)."
                ),
                new ExplainerContent(
                        "chat",
                        "💬",
                        "Coach Chat",
                        "An AI chat for questions about fitness, sleep, stress and building healthy habits.",
                        "Get a thoughtful answer at any hour.",
                        ListUtils.asList(
                                "Ask a question in your own words.",
                                "Answers are practical and short.",
                                "Free accounts have a daily allowance."
                        ),
                        "Your messages and a little profile context are sent to our AI providers to produce a reply. AI can be wrong and isn't medical advice. Don't type anything you wouldn't want sent."
                )
        );
        // The initial capacity comes from the list's size, passed through the ListUtils and
        // MapUtils helpers. It only sizes the backing table up front; the map still grows if more
        // entries are put. The helpers' exact rule therefore affects allocation and rehashing,
        // never which entries the map ends up holding.
        int capacity = MapUtils.mapCapacity(ListUtils.sizeOrDefault(wellnessFeatures, 10));
        // Any smaller value is raised to 16, so the table starts at least at the usual default
        // size. A zero or negative helper result therefore never reaches the LinkedHashMap
        // constructor, which rejects negative capacities. LinkedHashMap keeps insertion order, so
        // iterating featuresById follows the wellness list's order; lookups by id do not depend on
        // that order.
        LinkedHashMap<String, ExplainerContent> map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        // Every wellness entry is stored under its own id. put overwrites on a repeated key, so if
        // two entries ever shared an id, only the later one would survive and the earlier wording
        // would be lost without any error. With the current 11 distinct ids, the map ends up with
        // exactly 11 keys.
        for (ExplainerContent entry : wellnessFeatures) {
            map.put(entry.id, entry);
        }
        // Assigned only after the loop has filled the map, so readers after class initialization
        // see all 11 entries. The local list is not kept; only the map's values remain reachable.
        featuresById = map;
    }

    /**
     * Returns the full catalog when the journey mode is faith-based. Otherwise
     * the entries in [excludedIds] are filtered out and every remaining entry
     * that has wellness wording in [featuresById] is replaced by it.
     */
    public static List<ExplainerContent> getVisibleFeatures(JourneyMode journeyMode) {
        // journeyMode must not be null: isFaith is called on it first, so a null argument throws
        // NullPointerException before anything else runs. In faith mode the static catalog is
        // returned as the same list instance on every call, not a copy. Neither excludedIds nor
        // featuresById is consulted, so the five excluded entries and all the faith wording come
        // back as written.
        if (journeyMode.isFaith()) return features;
        // The non-faith path works in two passes over fresh lists. This first pass only removes
        // entries. Because it runs before substitution, a wellness entry added for an id in
        // excludedIds would have no visible effect, and that entry would still be hidden.
        List<ExplainerContent> filtered = new ArrayList<>();
        // Walks all 23 catalog entries in order. With the current data exactly five are dropped
        // (family_relay, faith_leagues, duels, testimony_wall, verses), since each excluded id
        // appears once in the catalog. That leaves 18 entries in their original relative order.
        for (ExplainerContent c : features) {
            // The test is the set's contains on the id string, so only an exact match hides an
            // entry. An id in excludedIds that matches no catalog entry removes nothing, and a
            // catalog id spelled slightly differently stays visible.
            if (!excludedIds.contains(c.id)) {
                // The catalog objects themselves are added, not copies, so filtered shares its
                // entries with features. The next pass decides which of them stay.
                filtered.add(c);
            }
        }
        // The result list is presized from the filtered list through ListUtils.sizeOrDefault. That
        // value is only an initial capacity for the ArrayList, so it affects allocation but not
        // the result. The result always holds exactly one entry per filtered entry.
        List<ExplainerContent> result = new ArrayList<>(ListUtils.sizeOrDefault(filtered, 10));
        for (ExplainerContent c : filtered) {
            // Substitution is by id only: a hit in featuresById replaces the catalog entry, and a
            // miss returns null, which keeps the original. Traced with the current data, 18
            // entries survive filtering; 11 have wellness wording and are swapped, and 7 keep
            // their catalog objects, so 18 entries come back. The sanctuary slot now holds the
            // Calm Sessions entry, while leagues is the unchanged catalog object. A typo in a
            // wellness id makes its lookup miss and leaves the faith wording visible.
            ExplainerContent replacement = featuresById.get(c.id);
            // The replacement is added at the original's position, so the result keeps catalog
            // order even though featuresById was filled in a different order. For example,
            // challenges still comes before sanctuary here, although it follows journeys in the
            // wellness list.
            result.add(replacement != null ? replacement : c);
        }
        // In this mode each call builds and returns a new ArrayList, so callers get their own
        // list, unlike the shared catalog instance returned in faith mode. The ExplainerContent
        // objects inside are still the shared static ones.
        return result;
    }
}
