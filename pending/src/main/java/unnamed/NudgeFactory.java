/*
 * Chooses at most one upsell nudge for a user, along with the perks it lists. build checks a fixed
 * priority order: welcome, then a three-day quiet period, league promotion, streak milestones and
 * the devotional week. It returns the first ChoiceState whose id is not already in input.shownIds,
 * or null. perks matches keywords in the goal set through containsAny and tops the result up with
 * defaults.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class NudgeFactory {
    /**
     * Streak milestones are kept in ascending order, and build relies on this order to pick the
     * largest eligible one.
     */
    public static final List MILESTONE_DAYS = ListUtils.of(new Integer[]{3, 7, 14, 30, 60, 100});

    public static ChoiceState build(NudgeInput input) {
        if (input.dismissed) {
            return null;
        }
        boolean faith = input.faith;
        Set goals = input.goals;
        boolean female = input.female;
        // The perks are computed once and shared by every nudge except the devotional one, which
        // recomputes them with an extra goal.
        List perks = perks(faith, goals, female);
        String name = StringUtils.c0(input.name).toString();
        String titleName = StringUtils.Z(24, StringUtils.V(' ', name, name));
        // Only the welcome nudge is offered during the first three days
        boolean isNew = input.nowMillis - input.startMillis < 259200000L;
        String type = input.type;
        Set shown = input.shownIds;
        // The welcome check runs before the new-user gate, so a welcome nudge can still appear
        // within the first three days.
        if (type.equals("welcome") && !shown.contains("welcome")) {
            return new ChoiceState(
                    "welcome",
                    "",
                    !StringUtils.D(titleName) ? "Your plan is ready, ".concat(titleName) : "Your plan is ready",
                    "Here is what a plan adds to the AlvaLio you just set up.",
                    perks);
        }
        if (isNew) {
            return null;
        }
        if (NumberParser.startsWith(type, "promoted:", false)) {
            String tier = StringUtils.L(type, "promoted:");
            if (StringUtils.D(tier)) {
                tier = "a new league";
            }
            // Only the letters of the lowercased tier go into the id, so a tier of "Gold II"
            // yields promoted_goldii and case, spaces or digits never change it.
            String slug = tier.toLowerCase(Locale.ROOT);
            StringBuilder sb = new StringBuilder();
            int length = slug.length();
            for (int i = 0; i < length; i++) {
                char c = slug.charAt(i);
                if (Character.isLetter(c)) {
                    sb.append(c);
                }
            }
            String id = ColorResolver.concat("promoted_", sb.toString());
            if (!shown.contains(id)) {
                return new ChoiceState(
                        id,
                        "",
                        SpacerHelper.concatThree("Promoted to ", tier, "!"),
                        "Your steps carried you up a league this week. Keep climbing with the coaching and plans that got you here.",
                        perks);
            }
        }
        int lastStreak = input.lastStreak;
        int currentStreak = input.currentStreak;
        // Milestones are measured against the larger of the two streaks, so a broken streak still
        // counts its earlier best.
        int best = Math.max(lastStreak, currentStreak);
        // This flag picks the wording. A faith user whose current streak is at least the last one
        // gets no prefix and the generic ending. A faith user below it gets the walk prefix and
        // the faith ending. Everyone else gets "You've kept going " and the generic ending.
        boolean fresh = faith && currentStreak >= lastStreak;
        Iterable iterable = MILESTONE_DAYS;
        List arrayList = new ArrayList();
        for (Object element : iterable) {
            int d = ((Number) element).intValue();
            if (d <= best && !shown.contains("streak" + d)) {
                arrayList.add(element);
            }
        }
        // The largest unshown milestone not above best wins. For best 20 with streak14 already
        // shown, 3 and 7 qualify and 7 is used.
        Number milestone = (Number) ListUtils.lastOrNull(arrayList);
        if (milestone != null) {
            int days = milestone.intValue();
            return new ChoiceState(
                    ComposeNodeUpdater.concat(days, "streak"),
                    "",
                    StringFormats.numberWithSuffix(days, " days in a row!"),
                    PluralFormatter.countPhrase(days, fresh ? "" : (faith ? "You've kept your walk going " : "You've kept going "), !fresh && faith ? " days running. Faith and fitness, one step at a time." : " days running. That's how lasting habits are built."),
                    perks);
        }
        if (faith && input.completedDays >= 8 && !shown.contains("")) {
            return new ChoiceState(
                    "",
                    "",
                    "A full week in the Word",
                    "You've finished your first week of devotionals. There are whole plans waiting for what comes next.",
                    perks(true, SetOps.plus(goals, "\ud83d\udcd6 Read the Bible consistently"), female));
        }
        return null;
    }

    public static List perks(boolean faith, Set goals, boolean female) {
        // The goals are joined with spaces and lowercased under Locale.ROOT, so keyword matching
        // does not depend on the device locale.
        String g = ListUtils.joinToString((Iterable) goals, " ", null, null, null, 62).toLowerCase(Locale.ROOT);
        // Insertion order sets perk priority. The set drops repeats, such as the faith chat perk
        // matched by a goal and then offered again as filler.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        if (faith && containsAny(g, "prayer")) {
            linkedHashSet.add("The full Audio Sanctuary: every guided prayer journey");
        }
        if (faith && containsAny(g, "bible")) {
            linkedHashSet.add("Every devotional plan and Bible walking journey");
        }
        if (containsAny(g, "body", "wellness")) {
            linkedHashSet.add(female ? "Your full Vitality plan: menopause care, strength and heart days" : "Every cycle phase insight and your cycle report");
        }
        if (containsAny(g, "stronger", "fitter", "discipline")) {
            linkedHashSet.add("Your Adaptive Coach and Camera Form Coach");
        }
        if (containsAny(g, "walk more")) {
            linkedHashSet.add("Guided walk plans with month and year statistics");
        }
        if (containsAny(g, "anxious", "anxiety", "calmer", "peace")) {
            linkedHashSet.add(faith ? "Calm check, night prayers and Bible sleep stories" : "Calm check, sleep stories and breathing insights");
        }
        if (containsAny(g, "sleep")) {
            linkedHashSet.add(faith ? "Bible sleep stories and night prayers" : "Sleep stories, wind-downs and sleep insights");
        }
        if (faith && containsAny(g, "family")) {
            linkedHashSet.add("Family Faith Relay for your household");
        }
        if (containsAny(g, "accountability", "the man god called")) {
            linkedHashSet.add("The men's health plan and weekly whole-person report");
        }
        if (containsAny(g, "habits", "purpose")) {
            linkedHashSet.add(faith ? "Unlimited Faith Chat, whenever you need guidance" : "Unlimited coach chat");
        }
        // Fillers run only while fewer than three perks are present. Because the three fillers are
        // distinct, the set always reaches three. For example, a lone walk-more goal without faith
        // adds coach chat and Adaptive Coach.
        for (Object fill : faith
                ? ListUtils.of(new String[]{"Unlimited Faith Chat, whenever you need guidance", "Every devotional plan and Bible walking journey", "Your Adaptive Coach and Camera Form Coach"})
                : ListUtils.of(new String[]{"Unlimited coach chat", "Your Adaptive Coach and Camera Form Coach", "Sleep stories, wind-downs and sleep insights"})) {
            if (linkedHashSet.size() >= 3) {
                break;
            }
            linkedHashSet.add(fill);
        }
        return ListUtils.take(linkedHashSet, 3);
    }

    /**
     * Returns true at the first needle for which StringUtils.s(text, n, false) holds, and false
     * when none does or when no needles are given.
     */
    public static final boolean containsAny(String text, String... needles) {
        for (String n : needles) {
            if (StringUtils.s(text, n, false)) {
                return true;
            }
        }
        return false;
    }
}
