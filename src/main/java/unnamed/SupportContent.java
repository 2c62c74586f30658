package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.text.StringsKt;

/**
 * Content for the urge support screen: grounding steps, ride-out sessions,
 * reminders, a recovery resource and encouragement messages.
 */
public abstract class SupportContent {
    /** One grounding step per {@link GuideCategory}, placed inside that type's ride-out session. */
    public static final Object groundingSteps;
    /** One guided "ride it out" session per {@link GuideCategory}. */
    public static final ArrayList rideOutSessions;
    /** Short reminders for riding out an urge. */
    public static final List scripts;
    /** Reminders about slips. */
    public static final List slipReminders;
    /**
     * Single recovery resource offered on the screen, set in the static block below.
     */
    public static final FreedomHelpline recoveryResource;
    /** Ready-made encouragement messages. */
    public static final List encouragements;

    static {
        // Sized for the five types set below. Every GuideCategory value is looked up in this map when
        // the sessions are built, so each value needs an entry here.
        Pair[] steps = new Pair[5];
        GuideCategory eyes = GuideCategory.EYES;
        steps[0] = new Pair(eyes,
                "Turn the phone face down, or move to a room where other people are. You do not have to look. You made a decision earlier about how you want to treat your time and your attention, and you can keep that decision right now.");
        GuideCategory money = GuideCategory.MONEY;
        steps[1] = new Pair(money,
                "The win you are picturing is not real. What is real is your family, your bills and your peace of mind. Close the app and step away from your money for tonight. Chasing what you lost only loses more.");
        GuideCategory substance = GuideCategory.SUBSTANCE;
        steps[2] = new Pair(substance,
                "Move away from the bottle, the pack, or whatever is calling you. Change rooms. Pour yourself a cold glass of water and sip it slowly. Your body is asking for relief, and there are better ways to give it.");
        GuideCategory screen = GuideCategory.SCREEN;
        steps[3] = new Pair(screen,
                "Put the controller or the phone down, and stand up. Look out of a window, or step outside for a minute. Your time is yours, and you get to choose what this hour is for.");
        GuideCategory general = GuideCategory.GENERAL;
        steps[4] = new Pair(general,
                "Create a little distance from whatever is pulling at you. Get up, change rooms and drink a glass of water. Small movements break the loop.");
        // Must be built before the loop below, which reads it for every session.
        groundingSteps = MapUtils.mapOf(steps);
        // One session per GuideCategory value, in declaration order.
        GuideCategory[] types = GuideCategory.values();
        ArrayList sessions = new ArrayList<>(types.length);
        for (GuideCategory type : types) {
            // Session ids are "w" followed by the type id, so they stay distinct as long as type
            // ids do. Every session has the same title, mood, time of day and ambience. Only the
            // grounding step spliced in after the observation pause differs. The bracketed markers
            // are kept in the text exactly as written.
            sessions.add(new Session("w".concat(type.id), "A quiet moment", "Ride it out", Goal.ANXIOUS,
                    StringsKt.trimIndent("\nYou reached for help instead of giving in, and that took real strength. I am here with you for the next few minutes.\n\n[PAUSE 2 SECONDS]\n\nHere is a fact about every urge. It behaves like a wave: it builds, it peaks, and then it fades. You do not need to beat it forever. You only need to get through this one.\n\n[PAUSE 2 SECONDS]\n\nLet us settle your body first. Breathe in gently through your nose, then let the air out slowly, a little longer than the breath in.\n\n[BREATHE CALM 4]\n\nGood. Now simply observe the urge without following it. Where do you feel it? In your chest, your stomach, your hands? Watch it the way you would watch a wave from the beach.\n\n[PAUSE 6 SECONDS]\n\n"
                    + (String) MapUtils.getValue((Map) groundingSteps, type)
                    + "\n\n[PAUSE 4 SECONDS]\n\nAsk yourself what sits underneath this feeling. Are you tired, lonely, stressed, angry or bored? An urge is often a request for something real. You can meet that need in a way that leaves you better off, not worse.\n\n[PAUSE 6 SECONDS]\n\nRemember this. You have already survived every urge you have ever had, including the ones that felt impossible. This one will pass as well.\n\n[PAUSE 4 SECONDS]\n\nSay these words quietly, or in your head. I do not want to do this. I am going to get through the next hour. I am choosing the person I want to be tomorrow.\n\n[PAUSE 4 SECONDS]\n\nNotice how the wave has already changed. It is lower than when we started, and you are still here, still choosing.\n\nNow decide on your next step. Call someone you trust. Go for a short walk. Or stay here and keep breathing for a little longer. Whatever you choose, you are not doing this alone.\n"),
                    Narrator.URGE, SceneTheme.NIGHT, BreathPattern.CALM, false, null, null, null, 3840));
        }
        // Keeps the declaration order from the loop above.
        rideOutSessions = sessions;
        // guideScript gives each line an empty string as its second field.
        scripts = CollectionUtils.listOf(new VerseReference[]{guideScript("Every urge you ride out makes the next one weaker."),
                guideScript("You do not have to win forever. You only have to win this hour."),
                guideScript("A slip is a data point, not a verdict.")});
        slipReminders = CollectionUtils.listOf(new VerseReference[]{guideScript("A slip is information, not a verdict on who you are."),
                guideScript("Telling the truth about it is the first step back."),
                guideScript("People change by getting back up, again and again."),
                guideScript("Every day is a fresh chance to begin again.")});
        // The fourth argument is left null.
        recoveryResource = new FreedomHelpline(12, "SMART Recovery",
                "Free, science-based, non-religious recovery meetings and tools, online and in person, for any habit or addiction.",
                null, "https://www.smartrecovery.org");
        // Plain strings rather than VerseReferences. The escapes are UTF-16 surrogate pairs for two
        // emoji.
        encouragements = CollectionUtils.listOf(new String[]{"Thinking of you \ud83d\udc9b", "Proud of you. Keep going.",
                "I'm here if you want to talk.", "One day at a time. You've got this \ud83d\udcaa"});
    }

    /**
     * Shared by scripts and slipReminders. The second VerseReference field is always the empty string
     * here.
     */
    public static final VerseReference guideScript(String text) {
        return new VerseReference(text, "");
    }
}
