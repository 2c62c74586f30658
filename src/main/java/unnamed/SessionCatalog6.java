/*
 * Holds a fixed set of guided sessions whose scripts mark timing with [PAUSE n SECONDS] and
 * [BREATHE NAME n] tags, along with the patterns that recognise those tags, split sentences and
 * spot fractions. findSession resolves an id by trying many sources in a fixed order and returns
 * the first hit. As a last step it builds a breathing session from an id of the form
 * breath_<pattern>_<minutes>, which is the same id shape buildBreathSession gives its result, so
 * generated sessions can be found again from their ids alone. featuredIds gathers sessions from
 * several sources, keeps the ones flagged featured and maps their ids to voice pack names.
 * flushSegment and toSpeakableText turn raw script text into tidy text segments and speech-ready
 * strings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

/**
 * Declared abstract with only static members, so it is used through its statics and cannot be
 * instantiated directly; the static initializer fills every field when the class is first used.
 */
public abstract class SessionCatalog6 {
    /**
     * Matches a whole pause tag such as "[PAUSE 5 SECONDS]" or "[pause 10 s]", with group 1
     * holding the digit count. The unit word is optional, so "[PAUSE 8]" also matches. Because of
     * ^ and $, any text around the tag makes the match fail.
     */
    public static final Regex pauseTagPattern;
    /**
     * Matches a whole breathing tag such as "[BREATHE BOX 4]", with the pattern name in group 1
     * and the cycle count in group 2. Under IGNORE_CASE the class [A-Z_] also accepts lower-case
     * letters, so "[breathe calm 5]" matches too.
     */
    public static final Regex breatheTagPattern;
    /**
     * Matches only the whitespace between two sentences. The lookbehind needs a full stop, "!",
     * "?", an ellipsis or a closing or straight quote, and the lookahead needs a capital, an
     * opening or straight quote, or "(". Splitting on it therefore leaves the punctuation on the
     * earlier sentence. In "not alone. Let's" the space matches; in "e.g. the" it does not,
     * because this pattern has no IGNORE_CASE and "t" is lower-case.
     */
    public static final Regex sentenceBoundaryPattern;
    /**
     * Finds two numbers around a slash, with optional spaces, such as "3 / 4"; toSpeakableText
     * uses groups 1 and 2 to read it as "3 of 4".
     */
    public static final Regex fractionPattern;

    /**
     * Preset minute lengths. Every value lies inside the 1 to 30 range that findSession accepts in
     * a generated breath id, so a session built with any of them can be looked up again by its id.
     */
    public static final List<Integer> presetMinutes;

    /**
     * Built-in sessions in declaration order; the initializer shows how each entry's arguments
     * relate to its script.
     */
    public static final List<Session> catalog;

    /**
     * Ids singled out from catalog; each of the seven matches the first argument of one catalog
     * entry.
     */
    public static final Set<String> featuredSlugs;

    /**
     * Sessions built on first use; searched right after the cache.
     */
    public static final SynchronizedLazy lazySessions;

    static {
        // Each pattern is compiled once here and reused by every caller. Because the fields are
        // static final, this initializer is the only place they are assigned.
        pauseTagPattern = new Regex("^\\[\\s*PAUSE\\s+(\\d+)\\s*(SECONDS?|SEC|S)?\\s*]$", RegexOption.IGNORE_CASE);
        breatheTagPattern = new Regex("^\\[\\s*BREATHE\\s+([A-Z_]+)\\s+(\\d+)\\s*]$", RegexOption.IGNORE_CASE);
        sentenceBoundaryPattern = new Regex("(?<=[.!?\\u2026\\u201D\"])\\s+(?=[A-Z\\u201C\"(])");
        fractionPattern = new Regex("(\\d+)\\s*/\\s*(\\d+)");
        presetMinutes = ListUtils.of(new Integer[]{1, 3, 5, 10});
        // Each tag in these scripts stands alone between blank lines or at the very end, which
        // suits the anchored tag patterns above. The breath pattern argument names the same
        // pattern as the script's [BREATHE NAME n] tag. It is null for exactly the three scripts
        // without such a tag, so a new entry should keep the two in step.
        catalog = ListUtils.of(new Session[]{
                new Session("anxious_morning_reset", "Anxious Morning Reset",
                        "Ground your senses, breathe in a box, hand God the worry", Goal.ANXIOUS,
                        "Good morning. If you woke up with your heart already racing, you're not alone \u2014 and you're not in trouble. Let's slow this down together.\n\n[PAUSE 3 SECONDS]\n\nFirst, notice where you are. Feel the weight of your body on the bed or the chair. Feel your feet. You are here, in this room, in this moment \u2014 and God is here with you.\n\n[PAUSE 5 SECONDS]\n\nLet's ground your senses. Look around and find five things you can see. Just notice them. A wall. A window. The light.\n\n[PAUSE 10 SECONDS]\n\nNow four things you can feel. The fabric under your hands. The air on your skin. Your feet on the floor.\n\n[PAUSE 10 SECONDS]\n\nThree things you can hear. Even quiet has sounds in it.\n\n[PAUSE 8 SECONDS]\n\nTwo things you can smell. And one thing you can taste.\n\n[PAUSE 8 SECONDS]\n\nNow we'll breathe in a box. In for four. Hold for four. Out for four. Hold for four. Follow the circle on your screen, or just my voice.\n\n[BREATHE BOX 4]\n\nGood. Here is what God says to an anxious heart, through the apostle Paul: \"In nothing be anxious, but in everything, by prayer and petition with thanksgiving, let your requests be made known to God. And the peace of God, which surpasses all understanding, will guard your hearts and your thoughts in Christ Jesus.\"\n\n[PAUSE 5 SECONDS]\n\nSo let's make our requests known. Name the thing you're worried about today. Say it to Him, plainly. You don't need the right words.\n\n[PAUSE 15 SECONDS]\n\nNow hand it over. Picture yourself placing it in open hands \u2014 His hands. You can pick it back up later if you must. For now, let Him hold it.\n\n[PAUSE 8 SECONDS]\n\nAnd add one thank-you. Something good, however small, that's already true this morning.\n\n[PAUSE 10 SECONDS]\n\nHear this promise from Isaiah: \"Don't you be afraid, for I am with you. Don't be dismayed, for I am your God. I will strengthen you. Yes, I will help you.\"\n\n[PAUSE 5 SECONDS]\n\nPray with me. Lord, my mind is running ahead of this day. Bring it back to this moment, where You are. Guard my heart and my thoughts. Give me the next right step, and the grace to take just that one. Amen.\n\n[PAUSE 4 SECONDS]\n\nOne more slow breath in. And out.\n\n[PAUSE 4 SECONDS]\n\nYou don't have to carry the whole day. Just the next hour. And you're not carrying it alone.",
                        Narrator.SOOTHING, SceneTheme.RAIN, BreathPattern.BOX, false, null, null, null, 3840),
                new Session("bold_morning", "Bold Morning Commission",
                        "For high-energy mornings \u2014 courage for one bold thing", Goal.MORNING,
                        "Good morning. Today you have something many days don't give you \u2014 energy. Let's point it in the right direction before the day decides for you.\n\n[PAUSE 3 SECONDS]\n\nStand up if you can. Feet planted. Shoulders back. Take a big breath in through your nose, and let it go.\n\n[PAUSE 4 SECONDS]\n\nAgain \u2014 fill your lungs completely, and release.\n\n[PAUSE 4 SECONDS]\n\nOne more. Breathe in strength. Breathe out hesitation.\n\n[PAUSE 5 SECONDS]\n\nGod spoke these words to Joshua as he stood at the edge of something new: \"Haven't I commanded you? Be strong and courageous. Don't be afraid. Don't be dismayed, for the LORD your God is with you wherever you go.\"\n\n[PAUSE 5 SECONDS]\n\nWherever you go. Into the meeting. Into the workout. Into the hard conversation. He goes first.\n\n[PAUSE 4 SECONDS]\n\nNow think of one bold thing for today. Not ten \u2014 one. The task you've been avoiding. The person you need to call. The thing that takes courage.\n\n[PAUSE 12 SECONDS]\n\nSee yourself doing it. Not perfectly \u2014 faithfully.\n\n[PAUSE 6 SECONDS]\n\nIsaiah says, \"Those who wait for the LORD will renew their strength. They will mount up with wings like eagles. They will run, and not be weary. They will walk, and not faint.\"\n\n[PAUSE 4 SECONDS]\n\nYour strength today is a gift. Spend it well.\n\n[PAUSE 3 SECONDS]\n\nPray with me. Lord, thank You for this energy. I don't want to waste it. Make me bold for what matters and gentle with the people I meet. Go before me into every room today. When I feel strong, keep me humble. When I want to quit, remind me You're with me. I'm Yours. Let's go. Amen.\n\n[PAUSE 3 SECONDS]\n\nGo be strong and courageous.",
                        Narrator.ENERGETIC, SceneTheme.MOUNTAIN, null, false, null, null, null, 3968),
                new Session("follicular_fresh_start", "Fresh Start Morning",
                        "Follicular phase \u2014 new mercies, new energy, a new beginning", Goal.CYCLE,
                        "Good morning. Your period has passed and, for many women, this is the part of the month when energy starts to climb. A fresh start \u2014 and God loves fresh starts.\n\n[PAUSE 4 SECONDS]\n\nTake a slow breath in, and out.\n\n[PAUSE 4 SECONDS]\n\nListen to Lamentations, written in one of the darkest seasons in Israel's history: \"It is because of the LORD's loving kindnesses that we are not consumed, because his compassion doesn't fail. They are new every morning. Great is your faithfulness.\"\n\n[PAUSE 6 SECONDS]\n\nNew every morning. Not recycled. Not left over from last week's mistakes. New.\n\n[PAUSE 4 SECONDS]\n\nIs there something from last week you've been carrying \u2014 a regret, a frustration, something unfinished? Name it.\n\n[PAUSE 10 SECONDS]\n\nNow leave it there. This is a new morning, and His mercy got here before you did.\n\n[PAUSE 6 SECONDS]\n\nThe days ahead are a good time to plan, to start, to try. What's one thing you'd like to begin this week? A habit, a conversation, a project?\n\n[PAUSE 12 SECONDS]\n\nAsk God to bless it.\n\n[PAUSE 6 SECONDS]\n\nPray with me. Father, thank You for this body and the rhythm You built into it. Thank You for the energy of this season. Help me use it for good \u2014 to begin well, to love well, and to rest when the time comes. Your mercies are new this morning. So am I. Amen.\n\n[PAUSE 4 SECONDS]\n\nGo and begin.",
                        Narrator.BRIGHT, SceneTheme.MEADOW, null, false, null, null, null, 3968),
                new Session("midday_breath_reset", "Midday Breath Reset",
                        "Three minutes, four box breaths, a reset for the afternoon", Goal.MIDDAY,
                        "This is your midday reset. Three minutes. Wherever you are, you can do this.\n\n[PAUSE 3 SECONDS]\n\nPut down whatever you're holding. Let your shoulders drop away from your ears. Unclench your jaw.\n\n[PAUSE 5 SECONDS]\n\nWe'll do four rounds of box breathing. In for four, hold for four, out for four, hold for four.\n\n[BREATHE BOX 4]\n\nGood. Notice how your body feels now compared to a minute ago.\n\n[PAUSE 5 SECONDS]\n\nHear these words: \"Be still, and know that I am God.\"\n\n[PAUSE 6 SECONDS]\n\nThe morning is behind you \u2014 whatever happened in it. The afternoon hasn't happened yet. Right now, there's only this moment, and God in it.\n\n[PAUSE 6 SECONDS]\n\nPray with me. Lord, reset my heart for the rest of this day. Where I'm rushing, slow me down. Where I'm tense, bring Your peace. Where I'm tempted to be short with someone, make me kind. Amen.\n\n[PAUSE 3 SECONDS]\n\nOne more slow breath. Then go \u2014 refreshed.",
                        Narrator.BRIGHT, SceneTheme.DAY, BreathPattern.BOX, false, null, null, null, 3840),
                new Session("desk_stretch_breathe", "Desk Stretch & Breathe",
                        "A guided seated stretch for neck, shoulders and back", Goal.MIDDAY,
                        "Let's take five minutes to stretch and breathe. You can stay in your chair for all of this.\n\n[PAUSE 3 SECONDS]\n\nSit toward the front of your seat, feet flat on the floor. Sit tall, like a string is lifting the top of your head.\n\n[PAUSE 5 SECONDS]\n\nSlowly drop your right ear toward your right shoulder. Don't force it. Just let the weight of your head stretch the side of your neck.\n\n[PAUSE 20 SECONDS]\n\nBring your head back to center, and drop your left ear toward your left shoulder.\n\n[PAUSE 20 SECONDS]\n\nBack to center. Now roll your shoulders up, back, and down. Slow, big circles.\n\n[PAUSE 15 SECONDS]\n\nClasp your hands in front of you, press your palms away, and round your upper back like you're hugging a big ball.\n\n[PAUSE 15 SECONDS]\n\nNow place your right hand on the back of your chair and gently twist to the right. Breathe into the twist.\n\n[PAUSE 20 SECONDS]\n\nCome back to center and twist to the left.\n\n[PAUSE 20 SECONDS]\n\nBack to center. Lift your arms overhead, interlace your fingers, and reach up tall. Breathe.\n\n[PAUSE 15 SECONDS]\n\nLet your arms float down. Rest your hands on your thighs, palms up.\n\n[PAUSE 4 SECONDS]\n\nPaul wrote, \"Or don't you know that your body is a temple of the Holy Spirit which is in you, which you have from God?\" Caring for your body in the middle of a busy day is a small act of worship.\n\n[PAUSE 5 SECONDS]\n\nLet's finish with a few calming breaths \u2014 in for four, out for six.\n\n[BREATHE CALM 4]\n\nPray with me. Lord, thank You for this body that carries me through the day. Help me treat it with care, and treat the people around me with the same kindness. Amen.\n\n[PAUSE 3 SECONDS]\n\nWelcome back.",
                        Narrator.ENERGETIC, SceneTheme.DAY, BreathPattern.CALM, false, null, null, null, 3840),
                new Session("post_workout_gratitude", "Post-Workout Gratitude",
                        "Cool down your body and give thanks for it, part by part", Goal.POST_WORKOUT,
                        "You did it. You moved your body today, and that matters. Let's give thanks while your heart rate comes down.\n\n[PAUSE 4 SECONDS]\n\nFind a comfortable position \u2014 standing, sitting, or lying down. Let your breathing slow down on its own.\n\n[PAUSE 5 SECONDS]\n\nWe'll lengthen the exhale to help your body recover. In for four, out for six.\n\n[BREATHE CALM 5]\n\nNow let's thank God for this body, part by part. Your legs, that carried you.\n\n[PAUSE 5 SECONDS]\n\nYour heart, still working hard and slowing down now, beating without you even asking.\n\n[PAUSE 5 SECONDS]\n\nYour lungs, filling and emptying.\n\n[PAUSE 5 SECONDS]\n\nYour hands, your arms, your back.\n\n[PAUSE 5 SECONDS]\n\nThe Psalmist prayed, \"I will give thanks to you, for I am fearfully and wonderfully made.\"\n\n[PAUSE 5 SECONDS]\n\nFearfully and wonderfully made. Not perfectly. Not like anyone else. Wonderfully.\n\n[PAUSE 5 SECONDS]\n\nWas there a moment in that workout you wanted to stop and didn't? That's not just fitness. That's perseverance \u2014 and God is building it in you, body and soul.\n\n[PAUSE 6 SECONDS]\n\nPray with me. Father, thank You for the strength to move today. Thank You for a body that grows stronger when I care for it. Let the discipline I practiced today show up in the rest of my life \u2014 in patience, in kindness, in faithfulness. Amen.\n\n[PAUSE 4 SECONDS]\n\nDrink some water. You earned it.",
                        Narrator.STEADY, SceneTheme.OCEAN, BreathPattern.CALM, false, null, null, null, 3840),
                new Session("cycle_comfort", "Comfort for Hard Cycle Days",
                        "Warmth, rest and grace for cramps and heavy days", Goal.CYCLE,
                        "If today is a hard day in your cycle \u2014 cramps, exhaustion, heaviness, tears close to the surface \u2014 this time is for you. You don't have to do anything right now except rest.\n\n[PAUSE 4 SECONDS]\n\nIf you have a heating pad or a warm drink, let it be close. Get as comfortable as you can.\n\n[PAUSE 6 SECONDS]\n\nLet's slow the breath. In for four, and a long, soft exhale for six.\n\n[BREATHE CALM 5]\n\nPlace a hand on your belly, gently. Let the warmth of your hand be a reminder that you are cared for.\n\n[PAUSE 6 SECONDS]\n\nJesus said, \"Come to me, all you who labor and are heavily burdened, and I will give you rest.\"\n\n[PAUSE 5 SECONDS]\n\nHe didn't say \"come once you feel better.\" He said come. Tired, hurting, as you are.\n\n[PAUSE 6 SECONDS]\n\nYour body is doing real work today, even while you rest. Low energy right now isn't laziness, and it isn't failure. It's a season \u2014 and seasons pass.\n\n[PAUSE 6 SECONDS]\n\nPaul heard God say, \"My grace is sufficient for you, for my power is made perfect in weakness.\" On days you feel weakest, His strength has the most room to show up.\n\n[PAUSE 6 SECONDS]\n\nLet's breathe once more together. In, and out, slowly.\n\n[PAUSE 6 SECONDS]\n\nPray with me. Lord, my body hurts today, and I'm tired. Hold me in this. Ease the pain. Give me patience with myself and with the people around me. Thank You that You are near, even here. Amen.\n\n[PAUSE 4 SECONDS]\n\nRest as long as you need. Gentle is the right pace today.\n\nA note of care: if your period pain regularly stops you from living your life, please talk to your doctor. You deserve real answers.",
                        Narrator.SOOTHING, SceneTheme.RAIN, BreathPattern.CALM, false, null, null, null, 3840),
                new Session("cycle_sleep_story", "The Shepherd's Hillside",
                        "A wind-down sleep story with Psalm 23 \u2014 made for heavy, tender evenings", Goal.SLEEP,
                        "Settle in for sleep. Let the day go. There's nothing left to do tonight except rest.\n\n[PAUSE 5 SECONDS]\n\nIf your body feels heavy or tender this time of the month, let the bed hold all of that weight. You don't need to hold anything up.\n\n[PAUSE 6 SECONDS]\n\nLet's begin with a slow breath. In through your nose for four, hold for seven, and out through your mouth for eight. Follow my voice.\n\n[BREATHE SLEEP 4]\n\nNow let your breathing return to its own easy rhythm.\n\n[PAUSE 6 SECONDS]\n\nImagine a hillside at the end of the day. The sun has gone down behind the far ridge, and the sky is turning from gold to soft violet. The air is cool and clean, and the grass beneath your feet is thick and green.\n\n[PAUSE 8 SECONDS]\n\nBelow you, a flock of sheep is settling for the night. You can hear the soft sound of them shifting in the grass, a low bleat here and there, and then quiet.\n\n[PAUSE 8 SECONDS]\n\nA shepherd walks among them, slowly. He isn't hurried. He counts them, one by one, and every one is there. When he finds a small lamb that's wandered to the edge, he lifts it into his arms and carries it back to the others.\n\n[PAUSE 10 SECONDS]\n\nYou find a place to sit at the top of the hill. The ground is soft. Somewhere down in the valley, you can hear a stream, running quietly over stones.\n\n[PAUSE 10 SECONDS]\n\nDavid wrote about nights like this. \"He makes me lie down in green pastures. He leads me beside still waters. He restores my soul.\"\n\n[PAUSE 10 SECONDS]\n\nHe makes me lie down. Sometimes rest is not something we choose. It's something the Shepherd leads us into, because He knows what we need better than we do.\n\n[PAUSE 10 SECONDS]\n\nThe first stars are appearing now. One, then three, then too many to count. The shepherd builds a small fire near the flock, and the light flickers softly against the hillside.\n\n[PAUSE 10 SECONDS]\n\nYou realize he has been watching you too. Not to judge you. Not to hurry you. Just to keep you safe through the night.\n\n[PAUSE 12 SECONDS]\n\nLet your shoulders soften. Let your jaw loosen. Let your hands rest open.\n\n[PAUSE 12 SECONDS]\n\nThe night is cool, and you are warm. The flock is quiet. The stream keeps running, slow and steady, like a long exhale.\n\n[PAUSE 15 SECONDS]\n\n\"In peace I will both lay myself down and sleep, for you, the LORD alone, make me live in safety.\"\n\n[PAUSE 15 SECONDS]\n\nThe fire burns low. The stars turn slowly overhead. The Shepherd keeps watch, so you don't have to.\n\n[PAUSE 20 SECONDS]\n\nYou are counted. You are known. You are carried.\n\n[PAUSE 20 SECONDS]\n\nRest now.\n\n[PAUSE 30 SECONDS]",
                        Narrator.SLEEPY, SceneTheme.NIGHT, BreathPattern.SLEEP, false, null, null, null, 3840),
                new Session("hot_flash_calm", "Hot Flash Calm",
                        "Paced breathing and cool still waters while the wave passes", Goal.MENOPAUSE,
                        "A hot flash can come on fast. Let's meet it calmly. It will pass \u2014 usually within a few minutes.\n\n[PAUSE 3 SECONDS]\n\nIf you can, loosen a layer, find some moving air, or hold something cool. Sit or stand comfortably.\n\n[PAUSE 5 SECONDS]\n\nWe're going to breathe slowly \u2014 about six breaths a minute. In for five, out for five. Slow, paced breathing like this can help take the edge off.\n\n[BREATHE PACED 6]\n\nKeep that slow rhythm going as you listen.\n\n[PAUSE 3 SECONDS]\n\nImagine stepping into the shade of a tall tree beside a cool, clear river. The air near the water is cooler. You kneel down and put your hands in the current. Cold water runs over your wrists.\n\n[PAUSE 10 SECONDS]\n\n\"He leads me beside still waters. He restores my soul.\"\n\n[PAUSE 8 SECONDS]\n\nLet the heat move through you without fighting it. It's a wave, and waves pass.\n\n[PAUSE 8 SECONDS]\n\nKeep breathing slowly. In for five, out for five.\n\n[PAUSE 15 SECONDS]\n\nPray with me. Lord, my body is changing, and some days it's uncomfortable. Give me patience and peace in it, and good care when I need it. Thank You that You are with me in every season. Amen.\n\n[PAUSE 4 SECONDS]\n\nSip some cool water. You did well.",
                        Narrator.STEADY, SceneTheme.STREAM, BreathPattern.PACED, false, null, null, null, 3840),
                new Session("night_sweats_reset", "Night Sweats Sleep Reset",
                        "For waking warm and wide awake \u2014 cool down and drift back", Goal.MENOPAUSE,
                        "If you've woken up warm, damp, or wide awake, you're not alone \u2014 this happens to many women in this season. Let's help your body find its way back to sleep.\n\n[PAUSE 4 SECONDS]\n\nIf you need to, change into something dry, flip your pillow to the cool side, or push the covers back. Take care of yourself first. I'll wait.\n\n[PAUSE 15 SECONDS]\n\nNow lie back down. Let your arms rest at your sides, a little away from your body so air can move.\n\n[PAUSE 6 SECONDS]\n\nWe'll breathe in the four-seven-eight rhythm. In through your nose for four, hold for seven, and out through your mouth for eight.\n\n[BREATHE SLEEP 4]\n\nLet your breath settle into its own pace.\n\n[PAUSE 6 SECONDS]\n\nDon't worry about falling asleep. Trying hard to sleep usually keeps us awake. Just rest. Rest counts.\n\n[PAUSE 8 SECONDS]\n\nImagine the window is open to a cool night. A soft rain is falling outside, steady and gentle, cooling the air as it drifts into the room.\n\n[PAUSE 12 SECONDS]\n\n\"It is vain for you to rise up early, to stay up late, eating the bread of toil, for he gives sleep to his loved ones.\"\n\n[PAUSE 10 SECONDS]\n\nSleep is a gift He gives, not something you have to earn or force. You are one of His loved ones.\n\n[PAUSE 12 SECONDS]\n\nLet your forehead soften. Your eyes. Your jaw. Your shoulders.\n\n[PAUSE 12 SECONDS]\n\nYour chest rises and falls. Your hands are heavy and still.\n\n[PAUSE 12 SECONDS]\n\n\"In peace I will both lay myself down and sleep, for you, the LORD alone, make me live in safety.\"\n\n[PAUSE 20 SECONDS]\n\nLet the rain keep falling. Let the night keep you.\n\n[PAUSE 30 SECONDS]",
                        Narrator.SOOTHING, SceneTheme.RAIN, BreathPattern.SLEEP, false, null, null, null, 3840),
                new Session("wisdom_season_evening", "Wisdom Season Evening",
                        "Gratitude for fruit in every season \u2014 and a story worth passing on", Goal.MENOPAUSE,
                        "Good evening. Let's close this day by looking back with gratitude \u2014 and forward with hope.\n\n[PAUSE 4 SECONDS]\n\nGet comfortable. Take a slow breath in, and out.\n\n[PAUSE 5 SECONDS]\n\nThe Psalm says of those planted in God's house, \"They will still produce fruit in old age. They will be full of sap and green.\"\n\n[PAUSE 6 SECONDS]\n\nStill producing fruit. This season of your life isn't an epilogue. God is still growing things in you \u2014 and through you.\n\n[PAUSE 6 SECONDS]\n\nThink back over today. Where did you see fruit? A patient word. A wise answer. Someone you helped. A moment you trusted God instead of worrying.\n\n[PAUSE 15 SECONDS]\n\nThank Him for it.\n\n[PAUSE 8 SECONDS]\n\nNow think back further. Think of one hard season God carried you through, years ago. Remember how it felt then \u2014 and how it turned out.\n\n[PAUSE 15 SECONDS]\n\nThrough Isaiah, God says, \"Even to old age I am he, and even to gray hairs I will carry you. I have made, and I will bear. Yes, I will carry, and will deliver.\"\n\n[PAUSE 8 SECONDS]\n\nThe One who carried you then is carrying you now.\n\n[PAUSE 6 SECONDS]\n\nIs there someone younger in your life who needs to hear your story? Someone in a season you've already walked through? Ask God to bring them to mind.\n\n[PAUSE 15 SECONDS]\n\nPray with me. Lord, thank You for every year You've given me, and every season You've carried me through. Thank You that my life is still fruitful in Your hands. Use my story to encourage someone else. Give me good rest tonight, and strength for tomorrow. Amen.\n\n[PAUSE 5 SECONDS]\n\n\"Strength and dignity are her clothing. She laughs at the time to come.\" Rest well.",
                        Narrator.ENERGETIC, SceneTheme.DUSK, null, false, null, null, null, 3968),
                new Session("bedtime_stretch_psalm4", "Bedtime Stretch & Psalm 4",
                        "Release the day from your body, then lie down in peace", Goal.SLEEP,
                        "Let's release the day from your body before sleep. You can do all of this in bed.\n\n[PAUSE 4 SECONDS]\n\nLie on your back. Hug both knees to your chest and rock gently from side to side, massaging your lower back.\n\n[PAUSE 25 SECONDS]\n\nLet your feet come back down. Now let both knees fall slowly to the right, and turn your head to the left. Let your shoulders stay heavy.\n\n[PAUSE 30 SECONDS]\n\nBring your knees back to center, and let them fall to the left. Turn your head to the right.\n\n[PAUSE 30 SECONDS]\n\nBack to center. Place the soles of your feet together and let your knees fall open. Rest your hands on your belly.\n\n[PAUSE 40 SECONDS]\n\nNow stretch your legs out long. Reach your arms overhead and lengthen from your fingertips to your toes.\n\n[PAUSE 10 SECONDS]\n\nAnd let everything go. Arms by your sides. Palms up.\n\n[PAUSE 8 SECONDS]\n\nLet's breathe in the sleep rhythm: in for four, hold for seven, out for eight.\n\n[BREATHE SLEEP 3]\n\nDavid wrote this short prayer for the end of the day: \"In peace I will both lay myself down and sleep, for you, the LORD alone, make me live in safety.\"\n\n[PAUSE 10 SECONDS]\n\nYou can lie down in peace, because He doesn't sleep. He keeps watch over you.\n\n[PAUSE 10 SECONDS]\n\nPray with me. Lord, I give You this day \u2014 what went well, and what didn't. I lay down my worries and my unfinished lists. Keep me and the people I love safe tonight. Amen.\n\n[PAUSE 15 SECONDS]\n\nLet your body sink into the bed. Rest well.\n\n[PAUSE 30 SECONDS]",
                        Narrator.SLEEPY, SceneTheme.NIGHT, BreathPattern.SLEEP, false, null, null, null, 3840)});
        // All seven strings are first arguments of catalog entries above, so renaming a catalog id
        // means changing it here as well.
        featuredSlugs = SetFactory.setOf(new String[]{"bold_morning", "follicular_fresh_start", "desk_stretch_breathe", "cycle_sleep_story", "night_sweats_reset", "wisdom_season_evening", "bedtime_stretch_psalm4"});
        // The thunk produces the list on the first getValue() call. findSession and featuredIds
        // both read it, so whichever runs first triggers the build.
        lazySessions = new SynchronizedLazy(new AppActionThunk(27));
    }

    /**
     * Builds a breathing session of the given length; the cycle count is kept between 3 and 40.
     */
    public static final Session buildBreathSession(BreathPattern pattern, int minutes, boolean calm) {
        // The cycle count is the number of whole rounds that fit in the requested seconds, found
        // by integer division by the four phase lengths added together. For a pattern whose phases
        // total 16 seconds, 5 minutes gives 300 / 16 = 18 and 1 minute gives 60 / 16 = 3. 30
        // minutes gives 1800 / 16 = 112, which the cap cuts down to 40.
        int cycles = MathUtils.coerceIn(minutes * 60 / (pattern.inhaleSeconds + pattern.holdInSeconds + pattern.exhaleSeconds + pattern.holdOutSeconds), 3, 40);
        // The constant's exact name is passed into the tag text below, in the upper-case form the
        // script tags use.
        String patternName = pattern.name();
        String closing;
        // calm selects the scripture closing and the "breath" id prefix. Otherwise the plain
        // closing and "wbreath" are used, and that prefix is how findSession tells the two apart
        // when rebuilding from an id.
        if (calm) {
            closing = "\"Be still, and know that I am God.\"";
        } else {
            closing = "Notice how much calmer you feel than when we started.";
        }

        // The script is assembled in order: an opening line with the pattern's title, its
        // description, a two-second pause tag, the breathing tag with the cycle count, and the
        // closing.
        StringBuilder sb = new StringBuilder("\nLet's breathe together. ");
        String title = pattern.title;
        sb.append(title);
        sb.append(": ");
        // The last literal here opens a "[BREATHE NAME " tag, which the next statement closes with
        // the cycle count and "]". The result is a tag such as "[BREATHE BOX 18]" in the form
        // breatheTagPattern reads.
        SpacerHelper.appendFour(sb, pattern.description, "\n\n[PAUSE 2 SECONDS]\n\nGet comfortable and let your shoulders drop. Follow the circle, or just my voice.\n\n[BREATHE ", patternName, " ");
        // After the tag, the script hands breathing back to the listener, then adds the chosen
        // closing line, a five-second pause tag and a short sign-off.
        String script = StringUtils.trimIndent(sb.append(cycles).append("]\n\nLet your breathing return to its own easy rhythm. ")
                .append(closing).append("\n\n[PAUSE 5 SECONDS]\n\nWell done.\n").toString());
        String prefix = "breath";
        if (!calm) {
            prefix = "wbreath";
        }

        // The id joins the prefix, the lower-cased pattern name and the minutes with underscores,
        // giving for example "breath_box_5" or "wbreath_calm_10". That is exactly the shape
        // findSession's regex parses. Locale.ROOT keeps the lower-casing the same whatever the
        // device locale. This method keeps no copy of the session; findSession builds a fresh one
        // from the id on each lookup.
        return new Session(prefix + "_" + pattern.name().toLowerCase(Locale.ROOT) + "_" + minutes, title, StringFormats.numberWithSuffix(minutes, "-minute breathing session"), Goal.MIDDAY, script, Narrator.BRIGHT, SceneTheme.STREAM, pattern, false, null, null, null, 3840);
    }

    /**
     * Returns voice pack names for every featured session found in the lazy list,
     * SessionCatalog.sessions, SleepTimerOptions.all() and the sessions attached to ArticleIndex
     * items. Whether a session is included depends only on its featured flag.
     */
    public static final Set featuredIds() {
        // Reading the lazy value here triggers its build if nothing has read it yet.
        Collection lazyList = (Collection) (List) lazySessions.getValue();
        ArrayList withCatalog = ListUtils.plusAll((Iterable) (List) SessionCatalog.sessions, lazyList);
        ArrayList withTimers = ListUtils.plusAll((Iterable) SleepTimerOptions.all(), withCatalog);
        Iterable<MindItem> items = (Iterable) (List) ArticleIndex.items.getValue();
        // The size argument only sets the starting capacity. Items without a session are skipped,
        // so the list can end up smaller than the item count.
        ArrayList itemSessions = new ArrayList(ListUtils.collectionSizeOrDefault(items, 10));
        for (MindItem item : items) {
            if (item.session != null) {
                itemSessions.add(item.session);
            }
        }

        // All four sources are merged into one list. A session present in two sources appears
        // twice here, and its repeated pack name collapses in the final set.
        ArrayList all = ListUtils.plusAll(itemSessions, withTimers);
        // Keeps only the sessions whose featured flag is set; the rest play no further part.
        ArrayList recordedSessions = new ArrayList();
        for (Object candidate : all) {
            if (((Session) candidate).featured) {
                recordedSessions.add(candidate);
            }
        }

        // Each kept session's id is turned into a pack name by VoiceManager. If two sessions give
        // the same name, the returned Set holds it once.
        ArrayList folders = new ArrayList(ListUtils.collectionSizeOrDefault(recordedSessions, 10));
        for (Session session : (ArrayList<Session>) recordedSessions) {
            folders.add(VoiceManager.INSTANCE.packNameFor(session.id));
        }

        // The set is empty when no source holds a featured session.
        return ListUtils.toSet(folders);
    }

    /**
     * Adds the buffered text, trimmed and with whitespace collapsed, as a text segment and clears the buffer.
     */
    public static final void flushSegment(StringBuilder sb, ArrayList out) {
        // Trimming first stops leading or trailing breaks from turning into a space. Collapsing
        // then turns each inner run of whitespace into one space, so "  Feel\n\n your feet. "
        // becomes "Feel your feet.".
        String text = StringUtils.trim(sb.toString()).toString();
        String str = Pattern.compile("\\s+").matcher(text).replaceAll(" ");
        // A buffer holding only whitespace ends up as an empty string here, so no empty segment is
        // added.
        if (str.length() > 0) {
            out.add(new ScriptSegment.TextSegment(str));
        }

        // The buffer is cleared whether or not a segment was added, so the caller can keep filling
        // the same builder for the next run of text.
        sb.setLength(0);
    }

    /**
     * Looks a session up by id across every source; ids like "breath_box_5" build a breathing session on the fly.
     */
    public static final Session findSession(String slug) {
        // Sources are tried in a fixed order and the first hit is returned, so an id found in two
        // sources resolves to the earlier one; the cache map is checked first.
        Session session = (Session) SessionCache.byId.get(slug);
        if (session != null) {
            return session;
        }

        // A linear scan of the lazily built list; reading it triggers the build on the first
        // lookup.
        for (Object candidate : (Iterable) (List) lazySessions.getValue()) {
            if (Intrinsics.areEqual(((Session) candidate).id, slug)) {
                return (Session) candidate;
            }
        }

        // Alias hits are not returned directly. Each goes through AliasRegistry.resolve, and when
        // that gives null the search moves on to the next source instead of stopping.
        Session alias = null;
        for (Object candidate : (Iterable) (List) AliasRegistry.aliasSessions.getValue()) {
            if (Intrinsics.areEqual(((Session) candidate).id, slug)) {
                alias = (Session) candidate;
                break;
            }
        }
        if (alias != null) {
            session = AliasRegistry.resolve(alias);
            if (session != null) {
                return session;
            }
        }

        // The next three lookups follow the same find-then-resolve shape: SermonCatalog, then
        // SlugLookupSecondary, then SermonLookup. A null from resolve lets the search continue.
        Session sermon = SermonCatalog.findSermon(slug);
        if (sermon != null) {
            session = AliasRegistry.resolve(sermon);
            if (session != null) {
                return session;
            }
        }

        Session secondary = SlugLookupSecondary.lookup(slug);
        if (secondary != null) {
            session = AliasRegistry.resolve(secondary);
            if (session != null) {
                return session;
            }
        }

        Session lookedUp = SermonLookup.findSermon(slug);
        if (lookedUp != null) {
            session = AliasRegistry.resolve(lookedUp);
            if (session != null) {
                return session;
            }
        }

        // From here on, matches are returned as they are, without passing through resolve.
        for (Object candidate : (Iterable) (List) SessionCatalog.sessions) {
            if (Intrinsics.areEqual(((Session) candidate).id, slug)) {
                return (Session) candidate;
            }
        }

        // Sleep timer sessions are checked after the main session list, so a main session with the
        // same id takes precedence.
        for (Object candidate : (Iterable) SleepTimerOptions.all()) {
            if (Intrinsics.areEqual(((Session) candidate).id, slug)) {
                return (Session) candidate;
            }
        }

        // This is a direct map lookup by id. An item whose session is null falls through to the
        // next source.
        MindItem item = (MindItem) ((Map) ArticleIndex.itemsById.getValue()).get(slug);
        if (item != null) {
            session = item.session;
            if (session != null) {
                return session;
            }
        }

        HabitListEntry entry = null;
        // Studies are matched on their session's id, and the first matching entry is used.
        for (Object candidate : (Iterable) BibleStudyLoader.studies) {
            if (Intrinsics.areEqual(((HabitListEntry) candidate).session.id, slug)) {
                entry = (HabitListEntry) candidate;
                break;
            }
        }
        if (entry != null) {
            session = entry.session;
            if (session != null) {
                return session;
            }
        }

        // A leading "w" selects the closing line without scripture.
        Matcher matcher = Pattern.compile("^(w?)breath_([a-z]+)_(\\d+)$").matcher(slug);
        // The java Matcher only decides whether the id has the generated shape. A Kotlin Regex on
        // the same pattern then supplies groupValues: index 0 is the whole id, and 1 to 3 are the
        // optional "w", the pattern name and the minutes.
        MatchResult match;
        if (!matcher.matches()) {
            match = null;
        } else {
            match = new Regex(matcher.pattern()).matchEntire(slug);
        }

        // No match means the id is not a generated breathing id, so the method ends with null.
        if (match != null) {
            BreathPattern pattern = null;
            // Group 2 is compared with each constant's lower-cased name, so "box" finds BOX. An
            // unknown name such as "breath_zzz_5" leaves pattern null, and the method returns
            // null.
            for (BreathPattern candidate : BreathPattern.values()) {
                if (candidate.name().toLowerCase(Locale.ROOT).equals(match.getGroupValues().get(2))) {
                    pattern = candidate;
                    break;
                }
            }

            if (pattern != null) {
                // The regex only guarantees digits. If this parse gives null, nothing is built.
                Integer minutes = NumberParser.toIntOrNull((String) match.getGroupValues().get(3));
                if (minutes != null) {
                    int value = minutes.intValue();
                    // Only 1 to 30 minutes are accepted. "breath_box_0" and "breath_box_31" fall
                    // through to null, while "breath_box_30" builds a session.
                    if (1 <= value && value < 31) {
                        // An empty first group means calm. "breath_calm_10" gets the scripture
                        // closing and "wbreath_calm_10" the plain one, matching the ids
                        // buildBreathSession gives them.
                        return buildBreathSession(pattern, value,
                                ((CharSequence) match.getGroupValues().get(1)).length() == 0);
                    }
                }
            }
        }

        // Reached when no source has the id and it is not a valid generated breathing id, so
        // callers must handle null.
        return null;
    }

    /**
     * Normalizes script text for speech: casing of divine names, dashes, ellipses, fractions and degrees.
     */
    public static final String toSpeakableText(String text) {
        // The replacements run in sequence over the whole string, and the all-caps divine names
        // become title case first.
        String spoken = NumberParser.replace(text, "LORD", "Lord");
        spoken = NumberParser.replace(spoken, "GOD", "God");
        // The spaced dash is replaced before the bare one. In the reverse order, "four — then"
        // would become "four ,  then" and, after whitespace is collapsed, "four , then". In this
        // order it becomes "four, then".
        spoken = NumberParser.replace(spoken, " — ", ", ");
        spoken = NumberParser.replace(spoken, "—", ", ");
        // The single ellipsis character becomes three full stops.
        spoken = NumberParser.replace(spoken, "…", "...");
        // A middle dot with a space on each side also becomes a comma.
        spoken = NumberParser.replace(spoken, " · ", ", ");
        // Fractions are rewritten first, then the degree sign, so "1/2 cup at 20°" becomes "1 of 2
        // cup at 20 degrees". $1 and $2 refer to the two digit groups of fractionPattern.
        spoken = NumberParser.replace(fractionPattern.replace(spoken, "$1 of $2"), "°", " degrees");
        // The earlier replacements can leave doubled spaces; for example, "20 °" becomes "20
        // degrees". Whitespace runs are therefore collapsed to one space and the ends trimmed as
        // the last step.
        return StringUtils.trim(Pattern.compile("\\s+").matcher(spoken).replaceAll(" ")).toString();
    }
}
