/*
 * Builds two fixed catalogs of guided sessions once, when the class is first initialized, and
 * exposes them as public static lists. The static initializer calls createSession for every entry.
 * createSession reorders the arguments into the Session constructor and passes each narration
 * script through StringUtils.trimIndent before it is stored. Each script is one string in which narration lines
 * alternate with bracketed cues such as "[PAUSE 8 SECONDS]" and "[BREATHE BOX 4]". The first list
 * holds eleven sessions built around scripture and prayer, and the second holds ten sessions that
 * cover the same goals without them.
 */
package unnamed;

import java.util.List;

/**
 * The class is abstract and every member that does work is static, so `new SessionCatalog5()` is
 * rejected and the lists are reached only through the class itself. Under the Java
 * class-initialization rules, the static initializer runs once, the first time a static field or
 * method here is used. It builds longSessions first and shortSessions second in that single pass.
 * Touching either list therefore creates all twenty-one Session objects at once.
 */
public abstract class SessionCatalog5 {
    /**
     * Holds eleven entries in this order: morning, midday, post-workout, evening, anxious, cycle,
     * menopause, two STRENGTH sessions, then two RELATIONSHIPS sessions. Four of them pass
     * featured as true: morning_be_still, menopause_carry_you, strength_all_things and
     * relationships_love_is_patient. The field is a raw List, so elements come out typed as Object
     * and need a cast to Session. Being final, it is assigned exactly once, inside the static
     * initializer. None of its ids carry a prefix.
     */
    public static final List longSessions;
    /**
     * Holds ten entries that follow longSessions index by index up to index 9. Each entry shares
     * the goal, narrator, scene and breath pattern of the long entry at the same position. For
     * example, index 8 is strength_all_things in one list and w_strength_courage in the other,
     * both STRENGTH, STRENGTH, MOUNTAIN, BOX. The long list's index 10, relationships_forgive, has
     * no counterpart, so code pairing the lists by index must stop at this list's size. Every id
     * here begins with "w_", so no id repeats across the two lists. Featured flags do not always
     * match: index 9 is true in longSessions but false here.
     */
    public static final List shortSessions;

    /**
     * Takes its arguments in the order the catalog entries are written and returns a new Session
     * on every call, with no lookup or caching. Two calls with the same id therefore give two
     * separate objects. Every script handed in starts with a newline, and its BREATHE cues name
     * the same pattern as the breath argument. For example, evening_peace_i_leave passes SLEEP and
     * its script says "[BREATHE SLEEP 3]". Nothing here checks that match, so new entries must
     * keep it by hand. Being static, the method is called during class initialization without
     * needing an instance.
     */
    public static final Session createSession(String id, String title, String subtitle, Goal goal, Narrator narrator, SceneTheme scene, BreathPattern breath, String script, boolean featured) {
        // The Session constructor wants a different order than this helper's parameters. The
        // converted script goes fifth, between goal and narrator, and featured comes ninth. After
        // featured come three nulls and the constant 3584, identical for every session built
        // through this helper. So no catalog entry can set those last four constructor arguments
        // individually. An entry that needs other values there has to call the constructor
        // directly instead.
        return new Session(id, title, subtitle, goal, StringUtils.trimIndent(script), narrator, scene, breath, featured, null, null, null, 3584);
    }

    /**
     * A public no-argument constructor on an abstract class can only run as the first step of a
     * subclass constructor. There is no instance state here for it to set up.
     */
    public SessionCatalog5() {
        // No superclass is declared, so this runs Object's constructor and does nothing else.
        super();
    }

    static {
        // Scripture-based sessions
        longSessions = ListUtils.of(
            new Session[] { createSession(
                    "morning_be_still",
                    "Be Still This Morning",
                    "Five quiet minutes with Psalm 46 before the day begins",
                    Goal.MORNING,
                    Narrator.MORNING,
                    SceneTheme.DAWN,
                    BreathPattern.CALM,
                    "\nGood morning. "
                            + "Before you check anything or answer anyone, let's give the first few minutes of this day to God.\n"
                            + "\n"
                            + "[PAUSE 3 SECONDS]\n"
                            + "\n"
                            + "Sit comfortably. Let your hands rest open on your lap. We'll breathe slowly, in for four, and out for six.\n"
                            + "\n"
                            + "[BREATHE CALM 4]\n"
                            + "\n"
                            + "There's a short line in Psalm forty-six that has steadied people for three thousand years. "
                            + "\"Be still, and know that I am God.\"\n"
                            + "\n"
                            + "[PAUSE 6 SECONDS]\n"
                            + "\n"
                            + "Be still. Not busy, not planning. Just still. Let your body be quiet for a moment.\n"
                            + "\n"
                            + "[PAUSE 10 SECONDS]\n"
                            + "\n"
                            + "And know. Not guess, not hope. Know that He is God, and that today is in His hands before it's in yours.\n"
                            + "\n"
                            + "[PAUSE 10 SECONDS]\n"
                            + "\n"
                            + "Now bring the day ahead to mind. The things you have to do. The people you'll see. The thing you're dreading, if there is one.\n"
                            + "\n"
                            + "[PAUSE 12 SECONDS]\n"
                            + "\n"
                            + "Hold it all up to Him, one piece at a time, and say, \"This is Yours.\"\n"
                            + "\n"
                            + "[PAUSE 15 SECONDS]\n"
                            + "\n"
                            + "Let's pray. "
                            + "Lord, before the noise starts, I want to hear You. "
                            + "Go ahead of me into this day. "
                            + "Give me a quiet heart in the busy hours, patience with the people I meet, and the strength to do the next right thing. "
                            + "I belong to You today. Amen.\n"
                            + "\n"
                            + "[PAUSE 5 SECONDS]\n"
                            + "\n"
                            + "Take one more slow breath. Then rise, and carry that stillness with you.\n",
                    true),
                createSession(
                    "midday_come_to_me",
                    "Come to Me at Midday",
                    "A short rest for the middle of a heavy day, with Matthew 11",
                    Goal.MIDDAY,
                    Narrator.MIDDAY,
                    SceneTheme.DAY,
                    BreathPattern.CALM,
                    "\n"
                        + "You're in the middle of the day, and maybe it's already been a lot. Let's stop for three minutes.\n"
                        + "\n"
                        + "[PAUSE 3 SECONDS]\n"
                        + "\n"
                        + "Drop your shoulders. Unclench your jaw. Let your eyes rest on something still, or close them.\n"
                        + "\n"
                        + "[PAUSE 5 SECONDS]\n"
                        + "\n"
                        + "Breathe in for four, and let it out slowly for six.\n"
                        + "\n"
                        + "[BREATHE CALM 4]\n"
                        + "\n"
                        + "Jesus said, "
                        + "\"Come to me, all you who labor and are heavily burdened, and I will give you rest.\"\n"
                        + "\n"
                        + "[PAUSE 6 SECONDS]\n"
                        + "\n"
                        + "Notice who He invites. Not the people who have it all together. The tired ones. "
                        + "The ones carrying too much. That might be you right now.\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "So come. Name what's weighing on you this afternoon. "
                        + "A deadline, a conversation, a worry, simple tiredness.\n"
                        + "\n"
                        + "[PAUSE 12 SECONDS]\n"
                        + "\n"
                        + "Now picture setting it down at His feet, just for these few minutes.\n"
                        + "\n"
                        + "[PAUSE 10 SECONDS]\n"
                        + "\n"
                        + "He goes on, "
                        + "\"Take my yoke upon you, and learn from me, for I am gentle and humble in heart; and you will find rest for your souls.\"\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "Gentle and humble. That's how He'll walk the rest of this day with you.\n"
                        + "\n"
                        + "[PAUSE 5 SECONDS]\n"
                        + "\n"
                        + "Lord, I'm tired, and the day isn't over. "
                        + "Thank You for inviting me to rest. "
                        + "Carry what I can't, and help me finish this day with a gentle heart. Amen.\n"
                        + "\n"
                        + "[PAUSE 3 SECONDS]\n"
                        + "\n"
                        + "One more slow breath, and back you go, a little lighter.\n",
                    false),
                createSession(
                    "post_workout_temple",
                    "Your Body, His Temple",
                    "A cool-down with thanks for the body you just moved",
                    Goal.POST_WORKOUT,
                    Narrator.MORNING,
                    SceneTheme.MEADOW,
                    BreathPattern.CALM,
                    "\nWell done. You moved your body today, and that matters. Let's cool down together and give thanks.\n"
                        + "\n"
                        + "[PAUSE 3 SECONDS]\n"
                        + "\n"
                        + "Stand or sit comfortably. Let your heart rate come down. "
                        + "Breathe in through your nose for four, and out through your mouth for six.\n"
                        + "\n"
                        + "[BREATHE CALM 5]\n"
                        + "\n"
                        + "Roll your shoulders back slowly. Let your arms hang loose. Gently tip your head to one side, then the other.\n"
                        + "\n"
                        + "[PAUSE 10 SECONDS]\n"
                        + "\n"
                        + "Paul wrote, "
                        + "\"Don't you know that your body is a temple of the Holy Spirit which is in you, which you have from God?\"\n"
                        + "\n"
                        + "[PAUSE 6 SECONDS]\n"
                        + "\n"
                        + "Your body is a gift. Not a project to be ashamed of, and not an idol to be worshipped. A gift to be cared for.\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "Thank God for one part of your body that worked hard today. Your legs. Your lungs. Your heart, still beating strong.\n"
                        + "\n"
                        + "[PAUSE 10 SECONDS]\n"
                        + "\n"
                        + "Now reach both arms up high, and slowly fold forward, letting your head hang heavy.\n"
                        + "\n"
                        + "[PAUSE 12 SECONDS]\n"
                        + "\n"
                        + "Slowly roll back up, one vertebra at a time.\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "Lord, thank You for this body and for the strength You gave me today. "
                        + "Help me care for it with wisdom, rest it when it needs rest, "
                        + "and use it to love the people around me. Amen.\n"
                        + "\n"
                        + "[PAUSE 5 SECONDS]\n"
                        + "\n"
                        + "Drink some water. You've earned it.\n",
                    false),
                createSession(
                    "evening_peace_i_leave",
                    "Peace I Leave With You",
                    "Close the day by handing God what's left of it",
                    Goal.EVENING,
                    Narrator.EVENING,
                    SceneTheme.DUSK,
                    BreathPattern.SLEEP,
                    "\nGood evening. The day is ending, whether it went well or not. Let's close it with God.\n"
                        + "\n"
                        + "[PAUSE 3 SECONDS]\n"
                        + "\n"
                        + "Get comfortable. Let your body settle. Breathe in for four, hold for seven, and out for eight.\n"
                        + "\n"
                        + "[BREATHE SLEEP 3]\n"
                        + "\n"
                        + "Jesus said to His friends on their last night together, "
                        + "\"Peace I leave with you. My peace I give to you; not as the world gives, I give to you. Don't let your heart be troubled, neither let it be fearful.\"\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "His peace isn't the world's kind, the kind that only comes when everything goes right. "
                        + "It's the kind that holds even when things don't.\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "Think back over today. Where did you see something good? A kindness, a laugh, a small win.\n"
                        + "\n"
                        + "[PAUSE 12 SECONDS]\n"
                        + "\n"
                        + "Thank Him for it.\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "Now, where did today go wrong? Something you said, or didn't say. Something that still stings.\n"
                        + "\n"
                        + "[PAUSE 12 SECONDS]\n"
                        + "\n"
                        + "Give that to Him too. Ask forgiveness where you need it, and let the rest go.\n"
                        + "\n"
                        + "[PAUSE 12 SECONDS]\n"
                        + "\n"
                        + "Lord, thank You for walking with me through this day. "
                        + "Forgive what I got wrong. Heal what hurt me. "
                        + "Give me Your peace tonight, the peace the world can't give. Amen.\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "Let your heart be untroubled. The day is done.\n",
                    false),
                createSession(
                    "anxious_cast_care",
                    "Cast Your Cares",
                    "A slow handing over of worries, one at a time",
                    Goal.ANXIOUS,
                    Narrator.MIDDAY,
                    SceneTheme.RAIN,
                    BreathPattern.BOX,
                    "\nIf your mind is racing right now, that's okay. We're going to slow it down together, one breath and one worry at a time.\n"
                        + "\n"
                        + "[PAUSE 3 SECONDS]\n"
                        + "\n"
                        + "Put your feet flat on the floor. Feel the ground holding you up.\n"
                        + "\n"
                        + "[PAUSE 5 SECONDS]\n"
                        + "\n"
                        + "Let's breathe in a box. In for four, hold for four, out for four, hold for four.\n"
                        + "\n"
                        + "[BREATHE BOX 4]\n"
                        + "\n"
                        + "Peter wrote, \"Cast all your worries on him, because he cares for you.\"\n"
                        + "\n"
                        + "[PAUSE 6 SECONDS]\n"
                        + "\n"
                        + "Not some of your worries. All of them. And the reason is simple: because He cares for you.\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "Let's do it slowly. Name the first worry on your mind. Just one.\n"
                        + "\n"
                        + "[PAUSE 10 SECONDS]\n"
                        + "\n"
                        + "Now picture placing it in His hands. "
                        + "Say, \"Lord, this is Yours.\"\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "Is there another one? Name it.\n"
                        + "\n"
                        + "[PAUSE 10 SECONDS]\n"
                        + "\n"
                        + "Place it in His hands. "
                        + "\"Lord, this is Yours too.\"\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "And another, if there is one.\n"
                        + "\n"
                        + "[PAUSE 10 SECONDS]\n"
                        + "\n"
                        + "\"This one too.\"\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "Let's breathe again. In for four, hold, out for four, hold.\n"
                        + "\n"
                        + "[BREATHE BOX 3]\n"
                        + "\n"
                        + "Lord, You know everything that's crowding my mind. "
                        + "I can't carry it all, and You never asked me to. "
                        + "I give it to You. Hold it while I rest, and give me what I need for the next small step. Amen.\n"
                        + "\n"
                        + "[PAUSE 5 SECONDS]\n"
                        + "\n"
                        + "If the worries come back, that's alright. Just hand them over again. He never gets tired of catching them.\n",
                    false),
                createSession(
                    "cycle_gentle_day",
                    "A Gentle Day for Your Body",
                    "Comfort for cramps, low energy and hard cycle days",
                    Goal.CYCLE,
                    Narrator.MIDDAY,
                    SceneTheme.RAIN,
                    BreathPattern.CALM,
                    "\nIf your body is hurting today, or you just feel heavy and low, this is a place to be gentle with yourself.\n"
                            + "\n"
                            + "[PAUSE 3 SECONDS]\n"
                            + "\n"
                            + "Get as comfortable as you can. A warm pillow or a hand on your lower belly can help.\n"
                            + "\n"
                            + "[PAUSE 5 SECONDS]\n"
                            + "\n"
                            + "Breathe in slowly for four, and let it out for six. Let each out-breath soften the places that ache.\n"
                            + "\n"
                            + "[BREATHE CALM 5]\n"
                            + "\n"
                            + "The psalmist wrote, \"I will give thanks to you, for I am fearfully and wonderfully made.\"\n"
                            + "\n"
                            + "[PAUSE 6 SECONDS]\n"
                            + "\n"
                            + "Even on days like this, your body is wonderfully made. The rhythm you're in right now is part of how God designed you.\n"
                            + "\n"
                            + "[PAUSE 8 SECONDS]\n"
                            + "\n"
                            + "You don't have to push through today like nothing is happening. "
                            + "Rest is allowed. Saying no is allowed. Going slower is allowed.\n"
                            + "\n"
                            + "[PAUSE 8 SECONDS]\n"
                            + "\n"
                            + "Bring your attention to where it hurts. Breathe toward that place, slowly. "
                            + "In, and a long, soft breath out.\n"
                            + "\n"
                            + "[PAUSE 15 SECONDS]\n"
                            + "\n"
                            + "Let your belly be soft. Let your hips be heavy. Let your jaw go loose.\n"
                            + "\n"
                            + "[PAUSE 10 SECONDS]\n"
                            + "\n"
                            + "Lord, my body is tired and sore today. "
                            + "Thank You that You made me with care, and that You don't love me less on my hard days. "
                            + "Ease the pain, give me rest, and help me be kind to myself. Amen.\n"
                            + "\n"
                            + "[PAUSE 5 SECONDS]\n"
                            + "\n"
                            + "If your pain is severe, or much worse than usual, please talk to your doctor. For now, rest. You're doing enough.\n",
                    false),
                createSession(
                    "menopause_carry_you",
                    "Even to Gray Hairs",
                    "Comfort for the changes of midlife, with Isaiah 46",
                    Goal.MENOPAUSE,
                    Narrator.MORNING,
                    SceneTheme.DUSK,
                    BreathPattern.PACED,
                    "\nThis season of life brings real changes. Hot flashes, broken sleep, a body that doesn't feel like yours some days. "
                            + "Let's take a few minutes to breathe and remember who holds you.\n"
                            + "\n"
                            + "[PAUSE 3 SECONDS]\n"
                            + "\n"
                            + "We'll breathe slowly and evenly, in for five and out for five. "
                            + "Slow, paced breathing like this can ease a hot flash.\n"
                            + "\n"
                            + "[BREATHE PACED 6]\n"
                            + "\n"
                            + "God spoke through Isaiah to people growing older. "
                            + "\"Even to old age I am he, and even to gray hairs I will carry you. "
                            + "I have made, and I will bear. Yes, I will carry, and will deliver.\"\n"
                            + "\n"
                            + "[PAUSE 8 SECONDS]\n"
                            + "\n"
                            + "He made you. He has carried you through every season so far. And He promises to keep carrying you through this one.\n"
                            + "\n"
                            + "[PAUSE 8 SECONDS]\n"
                            + "\n"
                            + "Think of something this season has given you. "
                            + "Wisdom you didn't have at twenty. People who know you well. A clearer sense of what matters.\n"
                            + "\n"
                            + "[PAUSE 12 SECONDS]\n"
                            + "\n"
                            + "Thank Him for it.\n"
                            + "\n"
                            + "[PAUSE 8 SECONDS]\n"
                            + "\n"
                            + "And name what's hard right now. The tiredness, the mood swings, the grief for what's changing.\n"
                            + "\n"
                            + "[PAUSE 12 SECONDS]\n"
                            + "\n"
                            + "Lord, my body is changing and some days I don't recognize it. "
                            + "Thank You that You don't change. "
                            + "Carry me through this season. Give me rest at night, patience with myself, and joy in who I'm becoming. Amen.\n"
                            + "\n"
                            + "[PAUSE 5 SECONDS]\n"
                            + "\n"
                            + "Breathe slowly again, in for five, and out for five.\n"
                            + "\n"
                            + "[BREATHE PACED 3]\n",
                    true),
                createSession(
                    "strength_grace_enough",
                    "My Grace Is Enough",
                    "Strength for when you feel weak, with 2 Corinthians 12",
                    Goal.STRENGTH,
                    Narrator.STRENGTH,
                    SceneTheme.MOUNTAIN,
                    BreathPattern.CALM,
                    "\nMaybe you feel weak right now. Worn out, not enough, out of strength. This is for you.\n"
                        + "\n"
                        + "[PAUSE 3 SECONDS]\n"
                        + "\n"
                        + "Sit tall, but relaxed. Breathe in for four, and out for six.\n"
                        + "\n"
                        + "[BREATHE CALM 4]\n"
                        + "\n"
                        + "Paul begged God three times to take away something that was hurting him. "
                        + "And God answered, "
                        + "\"My grace is sufficient for you, for my power is made perfect in weakness.\"\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "God didn't say \"you're strong enough.\" He said \"My grace is enough.\" "
                        + "The strength doesn't have to come from you.\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "Paul's answer was, "
                        + "\"Most gladly therefore I will rather glory in my weaknesses, "
                        + "that the power of Christ may rest on me.\"\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "Where do you feel weakest right now? "
                        + "Your health, your work, a relationship, your faith itself?\n"
                        + "\n"
                        + "[PAUSE 12 SECONDS]\n"
                        + "\n"
                        + "Tell Him honestly. You don't have to pretend to be strong in front of God.\n"
                        + "\n"
                        + "[PAUSE 10 SECONDS]\n"
                        + "\n"
                        + "Now picture His strength resting on you, like a warm hand on your shoulder.\n"
                        + "\n"
                        + "[PAUSE 10 SECONDS]\n"
                        + "\n"
                        + "Lord, I'm not strong enough for this on my own. I don't have to be. "
                        + "Let Your grace be enough for me today. "
                        + "Let Your power show up right where I'm weakest. Amen.\n"
                        + "\n"
                        + "[PAUSE 5 SECONDS]\n"
                        + "\n"
                        + "Take a deep breath, and stand up a little taller. "
                        + "Not because you're strong, but because He is.\n",
                    false),
                createSession(
                    "strength_all_things",
                    "Through Christ Who Strengthens Me",
                    "Courage before something hard",
                    Goal.STRENGTH,
                    Narrator.STRENGTH,
                    SceneTheme.MOUNTAIN,
                    BreathPattern.BOX,
                    "\nSomething hard is in front of you. A test, a conversation, a long day, a step of faith. Let's get ready together.\n"
                        + "\n"
                        + "[PAUSE 3 SECONDS]\n"
                        + "\n"
                        + "Plant your feet. Square your shoulders. Breathe in a box, in for four, hold, out for four, hold.\n"
                        + "\n"
                        + "[BREATHE BOX 4]\n"
                        + "\n"
                        + "Paul wrote, \"I can do all things through Christ, who strengthens me.\"\n"
                        + "\n"
                        + "[PAUSE 6 SECONDS]\n"
                        + "\n"
                        + "He wrote it from prison, after learning to be content with plenty and with very little. "
                        + "It isn't a promise that everything will go your way. "
                        + "It's a promise that Christ will give you the strength for whatever comes.\n"
                        + "\n"
                        + "[PAUSE 10 SECONDS]\n"
                        + "\n"
                        + "Picture the hard thing ahead of you. See yourself walking into it.\n"
                        + "\n"
                        + "[PAUSE 10 SECONDS]\n"
                        + "\n"
                        + "Now picture Christ walking in beside you.\n"
                        + "\n"
                        + "[PAUSE 10 SECONDS]\n"
                        + "\n"
                        + "Say it with me, quietly. "
                        + "I can do all things through Christ, who strengthens me.\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "Again. I can do all things through Christ, who strengthens me.\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "Lord, I'm nervous. Give me courage, clear thinking and the right words. "
                        + "Whatever happens, help me act with honesty and love. "
                        + "I'm not going in alone. Amen.\n"
                        + "\n"
                        + "[PAUSE 5 SECONDS]\n"
                        + "\n"
                        + "One more strong breath in, and out. Go. He's with you.\n",
                    true),
                createSession(
                    "relationships_love_is_patient",
                    "Love Is Patient",
                    "Praying for a relationship that feels strained",
                    Goal.RELATIONSHIPS,
                    Narrator.MORNING,
                    SceneTheme.MEADOW,
                    BreathPattern.CALM,
                    "\nRelationships can be the most beautiful and the hardest part of life. "
                        + "Let's bring someone you love before God.\n"
                        + "\n"
                        + "[PAUSE 3 SECONDS]\n"
                        + "\n"
                        + "Breathe in for four, and out slowly for six.\n"
                        + "\n"
                        + "[BREATHE CALM 4]\n"
                        + "\n"
                        + "Paul described love this way. \"Love is patient and is kind; love doesn't envy. Love doesn't brag, is not proud, "
                        + "doesn't behave itself inappropriately, doesn't seek its own way, is not provoked, takes no account of evil.\"\n"
                        + "\n"
                        + "[PAUSE 10 SECONDS]\n"
                        + "\n"
                        + "That's a high bar. None of us love like that all the time. But it's the kind of love God shows us, and the kind He can grow in us.\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "Bring to mind someone you're struggling with right now. A spouse, a parent, a child, a friend.\n"
                        + "\n"
                        + "[PAUSE 10 SECONDS]\n"
                        + "\n"
                        + "Picture their face. Remember something good about them.\n"
                        + "\n"
                        + "[PAUSE 10 SECONDS]\n"
                        + "\n"
                        + "Now be honest about where you've fallen short with them. Impatience, harsh words, keeping score.\n"
                        + "\n"
                        + "[PAUSE 12 SECONDS]\n"
                        + "\n"
                        + "Lord, I love this person, and right now it's hard. "
                        + "Forgive me for where I've been unkind or impatient. "
                        + "Soften my heart and theirs. "
                        + "Help me listen more, keep less score, and love them the way You love me. Amen.\n"
                        + "\n"
                        + "[PAUSE 5 SECONDS]\n"
                        + "\n"
                        + "Is there one small, kind thing you could do for them today? Hold onto it.\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "Go gently.\n",
                    true),
                createSession(
                    "relationships_forgive",
                    "Forgiving One Another",
                    "Letting go of a hurt, with Ephesians 4",
                    Goal.RELATIONSHIPS,
                    Narrator.MIDDAY,
                    SceneTheme.RAIN,
                    BreathPattern.CALM,
                    "\n"
                        + "Someone hurt you. Maybe recently, maybe a long time ago. Let's bring that hurt to God, honestly.\n"
                        + "\n"
                        + "[PAUSE 3 SECONDS]\n"
                        + "\n"
                        + "Breathe in for four, and out for six. Let your shoulders drop.\n"
                        + "\n"
                        + "[BREATHE CALM 4]\n"
                        + "\n"
                        + "Paul wrote, \"Be kind to one another, tender hearted, forgiving each other, just as God also in Christ forgave you.\"\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "Forgiving doesn't mean what they did was okay. "
                        + "It doesn't mean you must trust them again or pretend it didn't happen. "
                        + "It means you stop carrying the debt, and hand it to God.\n"
                        + "\n"
                        + "[PAUSE 10 SECONDS]\n"
                        + "\n"
                        + "Bring to mind the person, and what they did. Notice how it still feels.\n"
                        + "\n"
                        + "[PAUSE 12 SECONDS]\n"
                        + "\n"
                        + "Tell God the truth about it. He can handle your anger and your sadness.\n"
                        + "\n"
                        + "[PAUSE 12 SECONDS]\n"
                        + "\n"
                        + "Now, if you're ready, and only if you are, say, \"Lord, I choose to forgive. I'm handing this debt to You.\"\n"
                        + "\n"
                        + "[PAUSE 12 SECONDS]\n"
                        + "\n"
                        + "If you're not ready yet, that's alright. Say, \"Lord, make me willing to forgive.\"\n"
                        + "\n"
                        + "[PAUSE 10 SECONDS]\n"
                        + "\n"
                        + "Lord, You forgave me far more than I could ever repay. "
                        + "Help me forgive the way You forgave me. Heal the wound this left, and guard my heart from bitterness. Amen.\n"
                        + "\n"
                        + "[PAUSE 5 SECONDS]\n"
                        + "\n"
                        + "Forgiveness is often a journey, not a single moment. Come back to this as many times as you need.\n",
                    false)});

        // Sessions without scripture or prayer
        shortSessions = ListUtils.of(
            new Session[] { createSession(
                    "w_morning_arrive",
                    "Arrive in Your Morning",
                    "Five slow minutes before the day starts asking things of you",
                    Goal.MORNING,
                    Narrator.MORNING,
                    SceneTheme.DAWN,
                    BreathPattern.CALM,
                    "\nGood morning. Before you check anything or answer anyone, let's give the first few minutes of today to you.\n"
                            + "\n"
                            + "[PAUSE 3 SECONDS]\n"
                            + "\n"
                            + "Sit comfortably. Let your hands rest open. Breathe in for four, and out for six.\n"
                            + "\n"
                            + "[BREATHE CALM 4]\n"
                            + "\n"
                            + "Notice your body as it is this morning. Stiff, rested, tired, restless. No judgment, just noticing.\n"
                            + "\n"
                            + "[PAUSE 10 SECONDS]\n"
                            + "\n"
                            + "Now bring the day ahead to mind. The things you need to do. The people you'll see. The one thing you're not looking forward to.\n"
                            + "\n"
                            + "[PAUSE 12 SECONDS]\n"
                            + "\n"
                            + "Pick one word for how you want to move through today. Steady. Kind. Focused. Patient. Whatever fits.\n"
                            + "\n"
                            + "[PAUSE 12 SECONDS]\n"
                            + "\n"
                            + "Say that word quietly to yourself as you breathe out.\n"
                            + "\n"
                            + "[PAUSE 10 SECONDS]\n"
                            + "\n"
                            + "And pick one small thing you'll do today just because it's good for you. A walk. A glass of water. A call to a friend.\n"
                            + "\n"
                            + "[PAUSE 10 SECONDS]\n"
                            + "\n"
                            + "One more slow breath, in, and out.\n"
                            + "\n"
                            + "[BREATHE CALM 2]\n"
                            + "\n"
                            + "Carry your word with you. Today has room for you in it.\n",
                    true),
                createSession(
                        "w_midday_pause",
                        "The Midday Pause",
                        "Three minutes to reset in the middle of a heavy day",
                        Goal.MIDDAY,
                        Narrator.MIDDAY,
                        SceneTheme.DAY,
                        BreathPattern.CALM,
                        "\n"
                            + "You're halfway through the day. Let's stop for three minutes.\n"
                            + "\n"
                            + "[PAUSE 3 SECONDS]\n"
                            + "\n"
                            + "Let your shoulders fall. Loosen your jaw. Rest your eyes on something still, or let them close.\n"
                            + "\n"
                            + "[PAUSE 5 SECONDS]\n"
                            + "\n"
                            + "Breathe in for four, and out for six.\n"
                            + "\n"
                            + "[BREATHE CALM 4]\n"
                            + "\n"
                            + "Scan your body quickly. Where are you holding tension? Your neck, your hands, your stomach?\n"
                            + "\n"
                            + "[PAUSE 10 SECONDS]\n"
                            + "\n"
                            + "Breathe into that place, and let it loosen a little on the out-breath.\n"
                            + "\n"
                            + "[PAUSE 10 SECONDS]\n"
                            + "\n"
                            + "Now name what's weighing on you this afternoon. Just name it, without solving it.\n"
                            + "\n"
                            + "[PAUSE 10 SECONDS]\n"
                            + "\n"
                            + "Ask yourself: what's the one thing that actually needs to happen next? Just one.\n"
                            + "\n"
                            + "[PAUSE 10 SECONDS]\n"
                            + "\n"
                            + "That's all you have to do. The next thing.\n"
                            + "\n"
                            + "[PAUSE 5 SECONDS]\n"
                            + "\n"
                            + "Roll your shoulders back, and take one more deep breath.\n"
                            + "\n"
                            + "[BREATHE CALM 2]\n"
                            + "\n"
                            + "Back you go, a little lighter.\n",
                        false),
                createSession(
                    "w_post_workout_thanks",
                    "Thank Your Body",
                    "A cool-down that ends with gratitude",
                    Goal.POST_WORKOUT,
                    Narrator.MORNING,
                    SceneTheme.MEADOW,
                    BreathPattern.CALM,
                    "\nWell done. You moved your body today. Let's cool down together.\n"
                        + "\n"
                        + "[PAUSE 3 SECONDS]\n"
                        + "\n"
                        + "Let your heart rate come down. In through your nose to a count of four, and out through your mouth to a count of six.\n"
                        + "\n"
                        + "[BREATHE CALM 5]\n"
                        + "\n"
                        + "Slowly roll your shoulders backward. Let your arms dangle. Ease your head toward one shoulder, then the other.\n"
                        + "\n"
                        + "[PAUSE 10 SECONDS]\n"
                        + "\n"
                        + "Reach both arms up high, and slowly fold forward, letting your head hang heavy.\n"
                        + "\n"
                        + "[PAUSE 12 SECONDS]\n"
                        + "\n"
                        + "Now come back up slowly, stacking your spine one piece at a time.\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "Now thank one part of your body that worked hard today. Your legs. Your lungs. Your heart, still beating strong.\n"
                        + "\n"
                        + "[PAUSE 10 SECONDS]\n"
                        + "\n"
                        + "Your body isn't a project to fix. It's the one place you live, and today you took care of it.\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "Drink some water, and notice how good it feels to have done this.\n",
                    false),
                createSession(
                    "w_evening_close",
                    "Close the Day",
                    "Let today be finished, the good and the hard",
                    Goal.EVENING,
                    Narrator.EVENING,
                    SceneTheme.DUSK,
                    BreathPattern.SLEEP,
                    "\nGood evening. Whatever today was, it's ending. Let's close it gently.\n"
                        + "\n"
                        + "[PAUSE 3 SECONDS]\n"
                        + "\n"
                        + "Settle in. We'll breathe in for four, hold for seven, and breathe out for eight.\n"
                        + "\n"
                        + "[BREATHE SLEEP 3]\n"
                        + "\n"
                        + "Think back over today. Where was there something good? A kindness, a laugh, a small win.\n"
                        + "\n"
                        + "[PAUSE 12 SECONDS]\n"
                        + "\n"
                        + "Let yourself feel grateful for it.\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "Now, where did today go wrong? Something you said, or didn't do, or that someone did to you.\n"
                        + "\n"
                        + "[PAUSE 12 SECONDS]\n"
                        + "\n"
                        + "Notice it, and then decide: is there anything you need to do about this tomorrow? If so, make a note in your mind.\n"
                        + "\n"
                        + "[PAUSE 10 SECONDS]\n"
                        + "\n"
                        + "And if there's nothing to do, let it go. Today is finished.\n"
                        + "\n"
                        + "[PAUSE 10 SECONDS]\n"
                        + "\n"
                        + "Say to yourself, \"I did what I could today. That's enough.\"\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "One slow breath in, and a long, easy breath out.\n"
                        + "\n"
                        + "[BREATHE SLEEP 2]\n"
                        + "\n"
                        + "The day is done. You can rest.\n",
                    false),
                createSession(
                    "w_anxious_one_at_a_time",
                    "One Worry at a Time",
                    "Name each worry, set it down, and breathe",
                    Goal.ANXIOUS,
                    Narrator.MIDDAY,
                    SceneTheme.RAIN,
                    BreathPattern.BOX,
                    "\nIf your mind is racing right now, that's okay. We'll slow it down, one breath and one worry at a time.\n"
                        + "\n"
                        + "[PAUSE 3 SECONDS]\n"
                        + "\n"
                        + "Press both feet into the floor. Notice how firmly it holds you.\n"
                        + "\n"
                        + "[PAUSE 5 SECONDS]\n"
                        + "\n"
                        + "Let's box-breathe together. Four counts in, four held, four counts out, four held.\n"
                        + "\n"
                        + "[BREATHE BOX 4]\n"
                        + "\n"
                        + "Name the first worry on your mind. Just one.\n"
                        + "\n"
                        + "[PAUSE 10 SECONDS]\n"
                        + "\n"
                        + "Ask: is this happening right now, or is it something that might happen?\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "Picture setting it down on a table beside you. "
                        + "It's still there. You just don't have to hold it this minute.\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "Is there another one? Name it.\n"
                        + "\n"
                        + "[PAUSE 10 SECONDS]\n"
                        + "\n"
                        + "Set it down beside the first.\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "And another, if there is one. Name it, and set it down.\n"
                        + "\n"
                        + "[PAUSE 10 SECONDS]\n"
                        + "\n"
                        + "Breathe in a box again.\n"
                        + "\n"
                        + "[BREATHE BOX 3]\n"
                        + "\n"
                        + "Your worries are on the table, not in your hands. You can come back to them later, with a calmer mind.\n"
                        + "\n"
                        + "[PAUSE 5 SECONDS]\n"
                        + "\n"
                        + "If anxiety is heavy most days, please talk to your doctor or someone you trust. For now, keep breathing slowly.\n",
                    false),
                createSession(
                    "w_cycle_gentle",
                    "A Gentle Day",
                    "Comfort for cramps, low energy and hard cycle days",
                    Goal.CYCLE,
                    Narrator.MIDDAY,
                    SceneTheme.RAIN,
                    BreathPattern.CALM,
                    "\nIf your body aches today, or you feel heavy and low, let this be a few minutes of gentleness.\n"
                        + "\n"
                        + "[PAUSE 3 SECONDS]\n"
                        + "\n"
                        + "Find the most comfortable position you can. Warmth on your lower belly often helps.\n"
                        + "\n"
                        + "[PAUSE 5 SECONDS]\n"
                        + "\n"
                        + "Breathe in for four, and out for six. Let each out-breath soften the places that ache.\n"
                        + "\n"
                        + "[BREATHE CALM 5]\n"
                        + "\n"
                        + "The rhythm your body is in right now is normal, and it's okay to feel it. "
                        + "You don't have to push through today like nothing is happening.\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "Rest is allowed. Saying no is allowed. Going slower is allowed.\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "Bring your attention to where it hurts. Breathe toward that place, slowly.\n"
                        + "\n"
                        + "[PAUSE 15 SECONDS]\n"
                        + "\n"
                        + "Soften your belly. Let your hips sink. Let your jaw hang loose.\n"
                        + "\n"
                        + "[PAUSE 10 SECONDS]\n"
                        + "\n"
                        + "Say to yourself, \"I'm allowed to take care of myself today.\"\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "If the pain is severe or much worse than normal, please see your doctor. For now, rest. You're doing enough.\n",
                    false),
                createSession(
                    "w_menopause_cool",
                    "Cool and Steady",
                    "Paced breathing and comfort for hot flashes and midlife changes",
                    Goal.MENOPAUSE,
                    Narrator.MORNING,
                    SceneTheme.DUSK,
                    BreathPattern.PACED,
                    "\nThis season brings real changes. Hot flashes, broken sleep, a body that doesn't always feel like yours. "
                            + "Let's take a few minutes to steady things.\n"
                            + "\n"
                            + "[PAUSE 3 SECONDS]\n"
                            + "\n"
                            + "We'll breathe slowly and evenly, in for five, and out for five. "
                            + "Paced breathing like this can ease a hot flash.\n"
                            + "\n"
                            + "[BREATHE PACED 6]\n"
                            + "\n"
                            + "Imagine cool air on your skin. A breeze off a lake. Cool water on your wrists.\n"
                            + "\n"
                            + "[PAUSE 10 SECONDS]\n"
                            + "\n"
                            + "Let your shoulders drop and your hands soften.\n"
                            + "\n"
                            + "[PAUSE 8 SECONDS]\n"
                            + "\n"
                            + "Think of what this stage of life has given you. "
                            + "Hard-won wisdom. People who really know you. A sharper sense of what matters.\n"
                            + "\n"
                            + "[PAUSE 12 SECONDS]\n"
                            + "\n"
                            + "And name what's hard right now, honestly. The tiredness, the mood swings, the grief for what's changing.\n"
                            + "\n"
                            + "[PAUSE 12 SECONDS]\n"
                            + "\n"
                            + "Both are true. This season is hard, and it's also yours.\n"
                            + "\n"
                            + "[PAUSE 8 SECONDS]\n"
                            + "\n"
                            + "Once more, slow and even. Five counts in, five counts out.\n"
                            + "\n"
                            + "[BREATHE PACED 3]\n"
                            + "\n"
                            + "Be patient with yourself. You're becoming someone new, and that takes time.\n",
                    true),
                createSession(
                    "w_strength_enough",
                    "You Are Enough for Today",
                    "Steadiness for when you feel worn out",
                    Goal.STRENGTH,
                    Narrator.STRENGTH,
                    SceneTheme.MOUNTAIN,
                    BreathPattern.CALM,
                    "\nMaybe you feel drained right now. Tired, stretched thin, running on empty. This is for you.\n"
                            + "\n"
                            + "[PAUSE 3 SECONDS]\n"
                            + "\n"
                            + "Sit tall but relaxed. Breathe in for four, and out for six.\n"
                            + "\n"
                            + "[BREATHE CALM 4]\n"
                            + "\n"
                            + "Think of a hard thing you've already made it through. "
                            + "Something you didn't think you could survive, but you did.\n"
                            + "\n"
                            + "[PAUSE 12 SECONDS]\n"
                            + "\n"
                            + "Remember how you got through it. Who helped. What you held onto.\n"
                            + "\n"
                            + "[PAUSE 12 SECONDS]\n"
                            + "\n"
                            + "That strength is still in you. It didn't go anywhere.\n"
                            + "\n"
                            + "[PAUSE 8 SECONDS]\n"
                            + "\n"
                            + "You don't have to be strong for the whole week. Just for today. Just for the next hour.\n"
                            + "\n"
                            + "[PAUSE 8 SECONDS]\n"
                            + "\n"
                            + "Who could you lean on right now? A friend, a family member, someone who'd want to know.\n"
                            + "\n"
                            + "[PAUSE 10 SECONDS]\n"
                            + "\n"
                            + "Say to yourself, \"I don't have to do this alone, and I don't have to do it all at once.\"\n"
                            + "\n"
                            + "[PAUSE 8 SECONDS]\n"
                            + "\n"
                            + "Take a deep breath, and sit up a little taller.\n",
                    false),
                createSession(
                    "w_strength_courage",
                    "Courage Before Something Hard",
                    "Get ready for a test, a talk or a big step",
                    Goal.STRENGTH,
                    Narrator.STRENGTH,
                    SceneTheme.MOUNTAIN,
                    BreathPattern.BOX,
                    "\nSomething hard is in front of you. A test, a conversation, a long day, a big step. Let's get ready together.\n"
                            + "\n"
                            + "[PAUSE 3 SECONDS]\n"
                            + "\n"
                            + "Stand firm. Pull your shoulders back. Box-breathe: in for four, hold, out for four, hold.\n"
                            + "\n"
                            + "[BREATHE BOX 4]\n"
                            + "\n"
                            + "Nerves aren't a sign you're not ready. They're your body getting ready to do something that matters.\n"
                            + "\n"
                            + "[PAUSE 8 SECONDS]\n"
                            + "\n"
                            + "Picture the hard thing ahead of you. See yourself walking into it calmly.\n"
                            + "\n"
                            + "[PAUSE 10 SECONDS]\n"
                            + "\n"
                            + "See it going well. Your voice steady. Your mind clear.\n"
                            + "\n"
                            + "[PAUSE 10 SECONDS]\n"
                            + "\n"
                            + "Decide on your first sentence, or your first step. Just that.\n"
                            + "\n"
                            + "[PAUSE 10 SECONDS]\n"
                            + "\n"
                            + "Say quietly, \"I've prepared. I can do this.\"\n"
                            + "\n"
                            + "[PAUSE 6 SECONDS]\n"
                            + "\n"
                            + "Again. \"I've prepared. I can do this.\"\n"
                            + "\n"
                            + "[PAUSE 6 SECONDS]\n"
                            + "\n"
                            + "One more strong breath in, and out. Go.\n",
                    true),
                createSession(
                    "w_relationships_repair",
                    "Repairing a Connection",
                    "Patience and perspective for a strained relationship",
                    Goal.RELATIONSHIPS,
                    Narrator.MORNING,
                    SceneTheme.MEADOW,
                    BreathPattern.CALM,
                    "\nRelationships can be the most beautiful and the hardest part of life. "
                        + "Let's take a few minutes for one that feels strained.\n"
                        + "\n"
                        + "[PAUSE 3 SECONDS]\n"
                        + "\n"
                        + "Breathe in to a count of four, then let it go slowly to a count of six.\n"
                        + "\n"
                        + "[BREATHE CALM 4]\n"
                        + "\n"
                        + "Bring to mind the person. A partner, a parent, a child, a friend. Picture their face.\n"
                        + "\n"
                        + "[PAUSE 10 SECONDS]\n"
                        + "\n"
                        + "Remember something good about them. Something they did for you, or a moment you shared.\n"
                        + "\n"
                        + "[PAUSE 12 SECONDS]\n"
                        + "\n"
                        + "Now try to see the situation from where they're standing. What might they be afraid of, or hurt by?\n"
                        + "\n"
                        + "[PAUSE 12 SECONDS]\n"
                        + "\n"
                        + "And be honest about your part. Impatience, harsh words, keeping score.\n"
                        + "\n"
                        + "[PAUSE 12 SECONDS]\n"
                        + "\n"
                        + "You can't control what they do. But you can choose your next step.\n"
                        + "\n"
                        + "[PAUSE 8 SECONDS]\n"
                        + "\n"
                        + "Is there one small, kind thing you could do for them today? A message, a question, an apology.\n"
                        + "\n"
                        + "[PAUSE 10 SECONDS]\n"
                        + "\n"
                        + "Hold onto it. Go gently.\n",
                    false)});
    }

}
