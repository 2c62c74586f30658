/*
 * Builds four fixed lists of sleep-goal Session objects once, when the class is initialized, and
 * exposes them as public static final fields. Every entry goes through createStory, which takes an
 * id, title, description, narrator, scene theme and narration script. It dedents the script,
 * passes it through BedtimeStories2.scalePauses and gives every remaining Session argument the
 * same fixed value. The static block fills the bible, cozy, night-prayer and calming lists in that
 * order, each from an array literal of createStory calls. It is the only place the four fields are
 * assigned.
 */
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * The class is abstract and has only static members, so it cannot be created with new and is used
 * through the class name. The four fields are typed as raw List, so a caller reads Object elements
 * and must cast them, although every element placed in them below is a Session from createStory.
 * The first use of the class, whether reading a field or calling createStory, runs the whole
 * static block and all fifteen createStory calls. An unchecked exception thrown there, for example
 * from scalePauses or the Session constructor, reaches that first caller as an
 * ExceptionInInitializerError.
 */
public abstract class SleepStoryCatalog {

    /**
     * Holds four entries with ids prefixed "night_", all using Narrator.NIGHT and
     * SceneTheme.NIGHT. It is declared first but assigned third in the static block. That order is
     * harmless because no field initializer reads another field. Each script quotes scripture and
     * ends with a line finishing in "Amen.", then one more pause marker and a short sign-off.
     * Those last pause markers are 12 or 14, shorter than the 25 that closes every bible and cozy
     * story.
     */
    public static final List nightPrayers;

    /**
     * Holds three entries with ids prefixed "story_", and it is the first list the static block
     * fills. One entry uses Narrator.PASTORAL with SceneTheme.MEADOW and two use NIGHT with NIGHT.
     * Each script follows the same arc: a short welcome, a 5-second marker, one [BREATHE SLEEP 3]
     * marker and an 8-second marker. Then come retold passages whose marker values step up through
     * 10 and 12 to mostly 15 and 20, with a final 25-second marker before "Goodnight."
     */
    public static final List bibleStories;

    /**
     * Holds four entries with ids prefixed "cstory_", each with a different narrator and theme
     * pairing: MORNING/DAWN, NIGHT/NIGHT, PASTORAL/MEADOW and COASTAL/OCEAN. MORNING, DAWN,
     * COASTAL and OCEAN each appear in no other entry of the catalog. The scripts use the same
     * marker arc as the bible stories: 5, the breathing marker, 8, 10, 12, then 15s and 20s,
     * closing on 25. The scenes they describe are not drawn from scripture.
     */
    public static final List cozyStories;

    /**
     * Holds four entries with ids prefixed "cnight_": three use Narrator.CALM with
     * SceneTheme.NIGHT, and one uses NIGHT with DUSK. The scripts are guided exercises rather than
     * narratives. After the opening 5-second marker and breathing marker, their marker values stay
     * between 8 and 16, and none ends on 25. Worked sum for "Unclenching":
     * 5+8+8+10+8+10+10+10+14+12+14 gives 109 seconds of written pause. That total excludes the
     * breathing marker and is measured before scalePauses acts on the text.
     */
    public static final List calmingStories;

    // Builds a sleep session from a narration script containing pause and breathing markers.
    public static final Session createStory(String id, String title, String description, Narrator narrator, SceneTheme theme, String script) {
        // Kotlin's trimIndent removes a blank first line and a blank last line and strips the
        // smallest indent shared by the non-blank lines. Every script here starts and ends with
        // "\n" and has no indented lines. So "\nWelcome.\n\n[PAUSE 5 SECONDS]\n" loses only its
        // empty first and last lines and becomes "Welcome.\n\n[PAUSE 5 SECONDS]", keeping the
        // blank line between paragraphs. Goal.SLEEP, BreathPattern.SLEEP, false, the three nulls
        // and 3840 are the same for every story, so only the six parameters tell entries apart.
        return new Session(
                id,
                title,
                description,
                Goal.SLEEP,
                BedtimeStories2.scalePauses(StringsKt.trimIndent(script)),
                narrator,
                theme,
                BreathPattern.SLEEP,
                false,
                null,
                null,
                null,
                3840
        );
    }

    static {
        // Java evaluates the createStory calls left to right while building the array, so the
        // sessions are created in the order written. Every script in the catalog puts "breathe in
        // for four, hold for seven, and out for eight" right before its single [BREATHE SLEEP 3]
        // marker. Each marker sits alone between blank lines, and quoted verses use \" escapes
        // inside the literal. The fifteen ids in the class are all distinct, but nothing in this
        // class checks that.
        Session[] bibleArray = new Session[]{
                createStory(
                        "story_shepherd_valley",
                        "The Shepherd's Green Valley",
                        "Psalm 23, walked slowly: green pastures, still waters, and a table set for you",
                        Narrator.PASTORAL,
                        SceneTheme.MEADOW,
                        "\nWelcome. This is a story for falling asleep. You don't need to stay awake for the end.\n\n[PAUSE 5 SECONDS]\n\nLet your shoulders drop. Breathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nLet your breathing slow down on its own.\n\n[PAUSE 8 SECONDS]\n\nLong ago, a shepherd named David wrote a song. It begins, \"The Lord is my shepherd. I shall lack nothing.\" Tonight, we'll walk through that song, slowly.\n\n[PAUSE 10 SECONDS]\n\nImagine you are one of the sheep. It has been a long day of walking, and now the shepherd leads you over the last hill.\n\n[PAUSE 12 SECONDS]\n\nBelow you is a valley, wide and green. The grass is deep and soft. \"He makes me lie down in green pastures.\"\n\n[PAUSE 15 SECONDS]\n\nYou fold your legs and lie down. The grass is cool underneath you. There is nothing you need to do.\n\n[PAUSE 15 SECONDS]\n\nClose by, there is water. Not a rushing river, but a quiet pool, smooth as glass. \"He leads me beside still waters.\"\n\n[PAUSE 15 SECONDS]\n\nYou drink. The water is cold and clean. \"He restores my soul.\"\n\n[PAUSE 15 SECONDS]\n\nThe shepherd is near. You can hear his footsteps in the grass, and the soft tap of his staff. He is counting. Every one is here.\n\n[PAUSE 15 SECONDS]\n\nThe song says, \"Even though I walk through the valley of the shadow of death, I will fear no evil, for you are with me.\"\n\n[PAUSE 15 SECONDS]\n\nShadows are growing long in the valley now. But the shepherd has not gone anywhere. \"Your rod and your staff, they comfort me.\"\n\n[PAUSE 20 SECONDS]\n\nThe song goes on. \"You prepare a table before me. My cup runs over.\" Everything you need has already been set out.\n\n[PAUSE 15 SECONDS]\n\nThe first stars come out above the hills. The other sheep are settling, one by one, with small, sleepy sounds.\n\n[PAUSE 15 SECONDS]\n\nThe shepherd sits down at the gate of the fold. He will stay there all night. Nothing gets past him.\n\n[PAUSE 20 SECONDS]\n\n\"Surely goodness and loving kindness shall follow me all the days of my life.\"\n\n[PAUSE 15 SECONDS]\n\nGoodness behind you. The shepherd beside you. Rest ahead of you.\n\n[PAUSE 20 SECONDS]\n\n\"And I will dwell in the Lord's house forever.\"\n\n[PAUSE 25 SECONDS]\n\nGoodnight.\n"
                ),
                createStory(
                        "story_manna_morning",
                        "Manna in the Morning",
                        "A camp asleep in the wilderness, and bread that came with the dew",
                        Narrator.NIGHT,
                        SceneTheme.NIGHT,
                        "\nWelcome. Let this story carry you toward sleep. Drift off whenever you like.\n\n[PAUSE 5 SECONDS]\n\nLet your body grow heavy. Breathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nLet each breath be a little slower than the last.\n\n[PAUSE 8 SECONDS]\n\nLong ago, God's people were traveling through a wide wilderness. Thousands of families, with their tents and their flocks, far from any town.\n\n[PAUSE 10 SECONDS]\n\nThey were worried. There were no fields out here. No markets. They did not know what they would eat tomorrow.\n\n[PAUSE 12 SECONDS]\n\nAnd God told Moses, \"Behold, I will rain bread from the sky for you.\" Enough for each day, on that day.\n\n[PAUSE 15 SECONDS]\n\nThat night, the camp grew quiet. Cooking fires burned down to red coals. Mothers sang to their children. One by one, the lamps in the tents went out.\n\n[PAUSE 15 SECONDS]\n\nAbove the camp, the desert sky was crowded with stars. The air turned cool. Far off, a night bird called once, and was still.\n\n[PAUSE 15 SECONDS]\n\nWhile everyone slept, the dew came down. Softly, silently, settling over the sand and the tent ropes and the sleeping camp.\n\n[PAUSE 20 SECONDS]\n\nNobody saw it fall. Nobody worked for it. It simply came, the way mercy comes, in the night, while you are resting.\n\n[PAUSE 15 SECONDS]\n\nIn the gray light before sunrise, the dew lifted. And there on the ground lay something small and white, like frost. Thin flakes, covering the wilderness.\n\n[PAUSE 15 SECONDS]\n\nThe people came out of their tents and looked. They asked each other, \"What is it?\" And Moses said, \"It is the bread which the Lord has given you to eat.\"\n\n[PAUSE 15 SECONDS]\n\nThey gathered it in baskets. Some gathered much, and some gathered little. And when they measured it, everyone had exactly enough.\n\n[PAUSE 15 SECONDS]\n\nIt tasted like wafers made with honey.\n\n[PAUSE 15 SECONDS]\n\nAnd the next night, the dew came again. And the next. For forty years, the bread was there every morning.\n\n[PAUSE 20 SECONDS]\n\nYou don't have to gather tomorrow's bread tonight. It isn't here yet. It will come with the morning.\n\n[PAUSE 20 SECONDS]\n\nFor now, the camp is quiet. The dew is falling. And the One who feeds you is awake.\n\n[PAUSE 25 SECONDS]\n\nGoodnight.\n"
                ),
                createStory(
                        "story_nicodemus_night",
                        "A Visitor in the Night",
                        "Nicodemus, a rooftop in Jerusalem, and the sound of the wind",
                        Narrator.NIGHT,
                        SceneTheme.NIGHT,
                        "\nWelcome. This is a quiet story for the end of the day. Let it go whenever sleep comes.\n\n[PAUSE 5 SECONDS]\n\nSettle into your pillow. Breathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nLet your breath come and go, like a slow breeze.\n\n[PAUSE 8 SECONDS]\n\nIt is night in the city of Jerusalem. The markets are closed. The narrow streets are empty, and pale in the moonlight.\n\n[PAUSE 10 SECONDS]\n\nA man named Nicodemus walks alone through those streets. He is a teacher, well known and respected. And he has questions he can't ask in the daytime.\n\n[PAUSE 12 SECONDS]\n\nHe climbs a stone stairway on the outside of a house, up to the flat roof. And there, in the cool of the night, Jesus is waiting.\n\n[PAUSE 15 SECONDS]\n\nA small oil lamp burns between them. Above them, the whole sky is full of stars. The city sleeps below.\n\n[PAUSE 15 SECONDS]\n\nNicodemus speaks quietly. \"Rabbi, we know that you are a teacher come from God.\"\n\n[PAUSE 12 SECONDS]\n\nAnd Jesus tells him something he doesn't expect. That a person can begin again. That a life can be made new, like being born a second time.\n\n[PAUSE 15 SECONDS]\n\nNicodemus doesn't understand. He is an old man. How can anyone start over?\n\n[PAUSE 15 SECONDS]\n\nJust then, a breeze crosses the rooftop. The little lamp flickers. And Jesus says, \"The wind blows where it wants to, and you hear its sound, but don't know where it comes from and where it is going.\"\n\n[PAUSE 20 SECONDS]\n\nThey sit and listen to it. The wind moving over the roofs. Stirring the leaves of a fig tree down in the courtyard.\n\n[PAUSE 15 SECONDS]\n\nYou can't see it. You can't hold it. But you can feel it on your face. God's Spirit is like that, Jesus says. Quiet, and free, and already here.\n\n[PAUSE 20 SECONDS]\n\nThen Jesus says the words that people have carried with them ever since. \"For God so loved the world, that he gave his only born Son, that whoever believes in him should not perish, but have eternal life.\"\n\n[PAUSE 20 SECONDS]\n\nNicodemus is silent for a long time. The lamp burns low. He doesn't have to understand it all tonight.\n\n[PAUSE 15 SECONDS]\n\nHe only has to know this much. God so loved. Loved the world. Loved him.\n\n[PAUSE 20 SECONDS]\n\nThe breeze comes again, soft and cool. The stars turn slowly overhead.\n\n[PAUSE 15 SECONDS]\n\nAnd the same love is over you tonight. You don't have to understand it. You can rest in it.\n\n[PAUSE 25 SECONDS]\n\nGoodnight.\n"
                )
        };
        // A static final field must be assigned exactly once before the static block finishes, and
        // this statement is the only assignment to bibleStories. The array is a local variable.
        // After this line the class keeps no reference to it other than whatever ListUtils.listOf
        // returns.
        bibleStories = ListUtils.listOf(bibleArray);

        // Each of these four calls changes the narrator and scene theme as well as the script,
        // unlike the night-prayer array, where all four repeat NIGHT and NIGHT. Adding a cozy
        // story means adding one more createStory call to this array literal. The list field needs
        // no other change.
        Session[] cozyStoryArray = new Session[]{
                createStory(
                        "cstory_bakery_dawn",
                        "The Bakery Before Dawn",
                        "Warm ovens, slow hands and a village still asleep",
                        Narrator.MORNING,
                        SceneTheme.DAWN,
                        "\nWelcome. This is a story for falling asleep. Let go whenever you're ready.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nLet your breath settle.\n\n[PAUSE 8 SECONDS]\n\nIt is very early, long before sunrise. The village is dark and quiet. Only one window has a light in it.\n\n[PAUSE 10 SECONDS]\n\nIt's the bakery, on the corner by the square. You push open the door, and warm air wraps around you.\n\n[PAUSE 12 SECONDS]\n\nThe baker nods to you and goes back to work. There's no hurry here. Bread can't be rushed.\n\n[PAUSE 15 SECONDS]\n\nYou sit on a wooden stool near the big brick oven. Its warmth soaks into your back and shoulders.\n\n[PAUSE 15 SECONDS]\n\nOn the long table, the dough is resting under a cloth. It has been rising slowly all night, doing its work with no help from anyone.\n\n[PAUSE 15 SECONDS]\n\nThe baker lifts a piece, soft and heavy, and folds it. Turns it. Folds it again. The same slow motion, over and over.\n\n[PAUSE 15 SECONDS]\n\nFlour drifts in the lamplight like very fine snow, and settles on the table.\n\n[PAUSE 15 SECONDS]\n\nOne by one, the loaves are shaped and set on a long wooden board. One by one, they slide into the oven.\n\n[PAUSE 20 SECONDS]\n\nThe smell begins to fill the room. Warm crust. A little sweetness. It's the smell of every safe morning you've ever known.\n\n[PAUSE 15 SECONDS]\n\nOutside, the sky is still dark. A cat walks along the wall and curls up on the warm step by the door.\n\n[PAUSE 15 SECONDS]\n\nInside, the oven ticks quietly as it holds its heat. The baker hums something low, with no words.\n\n[PAUSE 15 SECONDS]\n\nThe first loaves come out, golden brown. They crackle softly as they cool, a tiny sound, like rain on dry leaves.\n\n[PAUSE 20 SECONDS]\n\nThere's nothing you need to make. Nothing you need to finish. The bread is rising on its own.\n\n[PAUSE 15 SECONDS]\n\nThe warmth of the oven. The slow folding. The quiet village, still asleep.\n\n[PAUSE 25 SECONDS]\n\nGoodnight.\n"
                ),
                createStory(
                        "cstory_desert_camp",
                        "A Camp Under the Desert Sky",
                        "Cool sand, a small fire and more stars than you can count",
                        Narrator.NIGHT,
                        SceneTheme.NIGHT,
                        "\nWelcome. Let this story carry you toward sleep.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nLet your breathing find its own slow rhythm.\n\n[PAUSE 8 SECONDS]\n\nYou've been walking all day across the desert, and now the sun is going down. The heat is leaving the air.\n\n[PAUSE 10 SECONDS]\n\nThe dunes turn gold, then rose, then a soft violet. Their long shadows stretch out across the sand.\n\n[PAUSE 12 SECONDS]\n\nYour camp is in a hollow between two dunes, out of the wind. A small tent. A thick rug laid out on the sand. A little fire.\n\n[PAUSE 15 SECONDS]\n\nYou lie back on the rug. The sand underneath still holds the warmth of the day, and it rises gently through the wool.\n\n[PAUSE 15 SECONDS]\n\nThe fire is small and steady. Now and then a stick shifts, and a few sparks float up and go out.\n\n[PAUSE 15 SECONDS]\n\nAbove you, the sky is turning deep blue. The first star appears. Then three more. Then more than you can follow.\n\n[PAUSE 15 SECONDS]\n\nOut here, there are no other lights. The stars come all the way down to the edge of the earth.\n\n[PAUSE 20 SECONDS]\n\nA wide, pale band stretches from one horizon to the other. You let your eyes rest on it, without trying to count anything.\n\n[PAUSE 15 SECONDS]\n\nIt is very quiet. So quiet you can hear the sand, a faint whisper, as a breeze moves a few grains along the top of the dune.\n\n[PAUSE 15 SECONDS]\n\nThe air is cool now on your face. You pull a heavy blanket up to your chin. Under it, you are warm.\n\n[PAUSE 15 SECONDS]\n\nA star slides across the sky, and is gone. You didn't need to wish for anything.\n\n[PAUSE 20 SECONDS]\n\nThe fire has burned down to a few orange coals. They glow, and dim, and glow.\n\n[PAUSE 15 SECONDS]\n\nWarm sand below. A whole sky above. And nothing at all that you need to do.\n\n[PAUSE 25 SECONDS]\n\nGoodnight.\n"
                ),
                createStory(
                        "cstory_orchard",
                        "The Orchard in Autumn",
                        "Late light through apple trees and a blanket in the long grass",
                        Narrator.PASTORAL,
                        SceneTheme.MEADOW,
                        "\nWelcome. This is a story for the end of the day. Drift off whenever you like.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nLet your shoulders soften.\n\n[PAUSE 8 SECONDS]\n\nIt's a late afternoon in autumn. You walk through a wooden gate into an old apple orchard.\n\n[PAUSE 10 SECONDS]\n\nThe trees stand in long, quiet rows. Their branches are low and heavy with fruit, red and gold among the leaves.\n\n[PAUSE 12 SECONDS]\n\nThe grass is long between the rows. It brushes softly against your legs as you walk.\n\n[PAUSE 15 SECONDS]\n\nThe light comes in low and warm, through the leaves. It lays long golden stripes across the ground.\n\n[PAUSE 15 SECONDS]\n\nYou find a place under one of the oldest trees. Someone has left a thick blanket there, and you lie down on it.\n\n[PAUSE 15 SECONDS]\n\nThe air smells sweet. Ripe apples. Dry leaves. A little wood smoke, from a farmhouse far away.\n\n[PAUSE 15 SECONDS]\n\nSomewhere down the row, an apple lets go of its branch and lands in the grass with a soft thud. Then it's quiet again.\n\n[PAUSE 20 SECONDS]\n\nA few bees are still at work, slow and drowsy in the last of the warmth. Their hum rises and fades.\n\n[PAUSE 15 SECONDS]\n\nAt the bottom of the orchard, a small stream runs along the hedge. You can just hear it, steady and unhurried.\n\n[PAUSE 15 SECONDS]\n\nA leaf comes loose above you. It turns in the air, once, twice, and settles on the blanket by your hand.\n\n[PAUSE 15 SECONDS]\n\nThe harvest is nearly in. The work of the year is done. The trees are getting ready to rest.\n\n[PAUSE 20 SECONDS]\n\nThe sun slips behind the hill. The gold fades to gray, and then to a soft blue.\n\n[PAUSE 15 SECONDS]\n\nYou pull the edge of the blanket over you. The grass is a deep, soft bed.\n\n[PAUSE 15 SECONDS]\n\nThe stream keeps running. The trees stand quietly over you. Everything has been gathered in.\n\n[PAUSE 25 SECONDS]\n\nGoodnight.\n"
                ),
                createStory(
                        "cstory_island_ferry",
                        "The Last Ferry to the Island",
                        "A slow crossing at dusk, a wool blanket and the harbor lights ahead",
                        Narrator.COASTAL,
                        SceneTheme.OCEAN,
                        "\nWelcome. Let this story rock you gently toward sleep.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nLet your breath rise and fall, like a slow tide.\n\n[PAUSE 8 SECONDS]\n\nIt's evening, and you're boarding the last ferry of the day. A small boat, with a wide deck and a warm cabin.\n\n[PAUSE 10 SECONDS]\n\nThe ropes are cast off. The engine starts, a low, steady hum, and the dock slides slowly away behind you.\n\n[PAUSE 12 SECONDS]\n\nThere are only a few other passengers. Nobody is talking. Everyone is on their way home.\n\n[PAUSE 15 SECONDS]\n\nYou find a bench on the deck, out of the wind. Someone hands you a wool blanket, and you wrap it around your shoulders.\n\n[PAUSE 15 SECONDS]\n\nThe water is calm tonight. The ferry moves through it at an easy pace, rising and settling, rising and settling.\n\n[PAUSE 15 SECONDS]\n\nBehind you, the mainland is a dark line with a few lights. Ahead, the sky is the color of a peach, fading to gray.\n\n[PAUSE 15 SECONDS]\n\nA gull glides alongside for a while, then tilts away toward the shore.\n\n[PAUSE 15 SECONDS]\n\nThe wake spreads out behind the boat in two long, pale lines. They widen, and soften, and disappear.\n\n[PAUSE 20 SECONDS]\n\nThe hum of the engine comes up through the bench. It's a comfortable sound. You don't have to steer. Someone else knows the way.\n\n[PAUSE 15 SECONDS]\n\nA bell buoy rings somewhere out on the water. Slow. Far apart. Once. And again.\n\n[PAUSE 15 SECONDS]\n\nNow you can see the island. A low, dark shape, and a lighthouse turning its beam across the water.\n\n[PAUSE 15 SECONDS]\n\nLittle lights appear along the harbor. Windows. A lamp at the end of the pier. They get closer, slowly.\n\n[PAUSE 20 SECONDS]\n\nThe ferry slows. The water laps softly against its sides. You're almost there.\n\n[PAUSE 15 SECONDS]\n\nA short walk up a quiet lane. A door left unlocked for you. A bed with the covers turned down.\n\n[PAUSE 15 SECONDS]\n\nRising and settling. Rising and settling. The crossing is over, and you are home.\n\n[PAUSE 25 SECONDS]\n\nGoodnight.\n"
                )
        };
        // This statement is the only assignment to cozyStories. The list is built from the
        // four-element array, in the order the elements are written above.
        cozyStories = ListUtils.listOf(cozyStoryArray);

        // Two scripts in the catalog open without "Welcome" and address someone already awake in
        // the night: night_awake here and cnight_awake in the calming array. Both still begin with
        // a 5-second marker and reach the breathing marker in the second paragraph, like the rest.
        // The descriptions are single lines shown beside the title. Here each one names the
        // occasion the prayer is meant for.
        Session[] nightPrayerArray = new Session[]{
                createStory(
                        "night_forgiven",
                        "Forgiven Before I Sleep",
                        "Lay down today's mistakes. As far as the east is from the west",
                        Narrator.NIGHT,
                        SceneTheme.NIGHT,
                        "\nWelcome. Before you sleep, let's put down the things from today that you wish had gone differently. Get comfortable.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nMost of us carry the day's mistakes to bed. The sharp word. The thing we put off. The thing we did and wish we hadn't.\n\n[PAUSE 8 SECONDS]\n\nYou don't have to hide any of it. God already knows, and He hasn't moved away from you.\n\n[PAUSE 8 SECONDS]\n\nLet one thing from today come to mind. Just one. You don't need to explain it or defend it.\n\n[PAUSE 12 SECONDS]\n\nNow tell Him, in your own words. \"Lord, I got this wrong.\"\n\n[PAUSE 12 SECONDS]\n\nHere is His promise. \"If we confess our sins, he is faithful and righteous to forgive us the sins, and to cleanse us from all unrighteousness.\"\n\n[PAUSE 10 SECONDS]\n\nFaithful. That means He does it every time. Tonight too.\n\n[PAUSE 8 SECONDS]\n\nAnd the psalm says how far it goes. \"As far as the east is from the west, so far has he removed our transgressions from us.\"\n\n[PAUSE 10 SECONDS]\n\nEast and west never meet. That is how far today's failure is from you now.\n\n[PAUSE 10 SECONDS]\n\nIf there is someone you need to make it right with, decide to do it tomorrow. Then leave it there. Tomorrow is soon enough.\n\n[PAUSE 12 SECONDS]\n\nBreathe out slowly, and feel your shoulders drop.\n\n[PAUSE 8 SECONDS]\n\nLord, thank You that I don't have to earn tonight's sleep. I am forgiven. Let me rest in that until morning. Amen.\n\n[PAUSE 12 SECONDS]\n\nSleep now. You are clean, and you are loved.\n"
                ),
                createStory(
                        "night_tomorrow",
                        "Tomorrow Is in His Hands",
                        "For the night before a hard day. New mercies are already waiting",
                        Narrator.NIGHT,
                        SceneTheme.NIGHT,
                        "\nWelcome. If tomorrow is sitting heavy on you tonight, this prayer is for you. Get comfortable.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nMaybe it's a meeting. A test result. A hard talk. A long list. Your mind keeps running ahead to it.\n\n[PAUSE 8 SECONDS]\n\nJesus spoke to exactly this. \"Therefore don't be anxious for tomorrow, for tomorrow will be anxious for itself.\"\n\n[PAUSE 10 SECONDS]\n\nHe wasn't saying tomorrow doesn't matter. He was saying you can't live it tonight. You can only lose sleep over it.\n\n[PAUSE 10 SECONDS]\n\nSo name the thing you're dreading. Say it plainly to God.\n\n[PAUSE 12 SECONDS]\n\nNow hear this, written by a man who had seen terrible days. \"His mercies don't fail. They are new every morning. Great is your faithfulness.\"\n\n[PAUSE 10 SECONDS]\n\nNew every morning. The help you need for tomorrow will be there tomorrow. It isn't late. It just hasn't been needed yet.\n\n[PAUSE 10 SECONDS]\n\nPicture tomorrow as a room you haven't walked into. God is already in it.\n\n[PAUSE 12 SECONDS]\n\nOpen your hands on the bed, palms up. Let tomorrow sit there, and let Him take it.\n\n[PAUSE 12 SECONDS]\n\nLord, I give You tomorrow. I give You the part I'm afraid of. Meet me there in the morning with fresh mercy. Tonight, let me sleep. Amen.\n\n[PAUSE 12 SECONDS]\n\nThere is nothing left to do tonight. Rest.\n"
                ),
                createStory(
                        "night_awake",
                        "Awake in the Night Watches",
                        "For when you wake at 2 a.m. and can't get back to sleep",
                        Narrator.NIGHT,
                        SceneTheme.NIGHT,
                        "\nYou're awake, and it's the middle of the night. That's all right. You're not alone in it.\n\n[PAUSE 5 SECONDS]\n\nDon't look at the clock. Stay where you are, and breathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nDavid knew nights like this one. He wrote about them. \"When I remember you on my bed, and think about you in the night watches.\"\n\n[PAUSE 10 SECONDS]\n\nHe didn't fight being awake. He turned it into time with God.\n\n[PAUSE 8 SECONDS]\n\nSo you don't need to force sleep. Just lie here with the One who is already awake.\n\n[PAUSE 10 SECONDS]\n\nIf thoughts are racing, let them pass like cars on a far-off road. You don't have to chase a single one.\n\n[PAUSE 12 SECONDS]\n\nDavid went on. \"For you have been my help. I will rejoice in the shadow of your wings.\"\n\n[PAUSE 10 SECONDS]\n\nThink of one time God helped you. Any time at all. Hold that memory for a moment.\n\n[PAUSE 14 SECONDS]\n\nThe dark doesn't trouble Him. Another psalm says, \"The darkness is like light to you.\"\n\n[PAUSE 10 SECONDS]\n\nHe sees you clearly right now. He sees the room, and everyone you're worried about.\n\n[PAUSE 10 SECONDS]\n\nLet your body grow heavy again. Your legs. Your arms. Your eyes.\n\n[PAUSE 12 SECONDS]\n\nLord, I'm awake, and You're here. Keep what I can't keep. If sleep comes, thank You. If it's slow, stay close. Amen.\n\n[PAUSE 14 SECONDS]\n\nUnder His wings. Nothing to solve. Just rest.\n"
                ),
                createStory(
                        "night_thankful",
                        "Faithful Every Night",
                        "End the day by counting what God gave you in it",
                        Narrator.NIGHT,
                        SceneTheme.NIGHT,
                        "\nWelcome. Let's end today by saying thank you. Get comfortable, and let the day slow down.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nAn old psalm says it is a good thing to give thanks, \"to proclaim your loving kindness in the morning, and your faithfulness every night.\"\n\n[PAUSE 10 SECONDS]\n\nMorning is for trusting what He will do. Night is for noticing what He did.\n\n[PAUSE 8 SECONDS]\n\nSo look back over today. Find one small good thing. A meal. A message from someone. A moment of quiet.\n\n[PAUSE 12 SECONDS]\n\nTell Him thank You for it.\n\n[PAUSE 8 SECONDS]\n\nNow find a person. Someone who was in your day, or on your mind.\n\n[PAUSE 12 SECONDS]\n\nThank Him for that person, by name.\n\n[PAUSE 8 SECONDS]\n\nNow something harder. One thing today that didn't go well, where He still held you up.\n\n[PAUSE 14 SECONDS]\n\nThank Him that you got through it, and that you didn't go through it alone.\n\n[PAUSE 10 SECONDS]\n\nOne more. Thank Him for this bed, this roof, and this breath.\n\n[PAUSE 10 SECONDS]\n\nLord, You were faithful today, even in the parts I missed. Thank You. I trust You with the night. Amen.\n\n[PAUSE 12 SECONDS]\n\nA thankful heart rests easily. Goodnight.\n"
                )
        };
        // This statement is the only assignment to nightPrayers. It comes after the bible and cozy
        // lists even though the field is declared before them. Code running inside this same
        // static block, before this line, would read the field as null.
        nightPrayers = ListUtils.listOf(nightPrayerArray);

        // Three of these entries pass Narrator.CALM, the only uses of that narrator in the
        // catalog. cnight_slow_walk_home passes SceneTheme.DUSK, the only use of that theme. The
        // ids use the "cnight_" prefix, which keeps cnight_awake distinct from night_awake in the
        // night-prayer array.
        Session[] calmingArray = new Session[]{
                createStory(
                        "cnight_tomorrow_can_wait",
                        "Tomorrow Can Wait",
                        "For the night before a big day: park it until morning",
                        Narrator.CALM,
                        SceneTheme.NIGHT,
                        "\nWelcome. If tomorrow is on your mind tonight, let's set it down for a few hours. Get comfortable.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nYour mind is trying to help. It's rehearsing tomorrow so you'll be ready. But rehearsing at night only makes you tired.\n\n[PAUSE 8 SECONDS]\n\nName the thing you're thinking about. Just its name, in a word or two.\n\n[PAUSE 10 SECONDS]\n\nNow ask one question. Is there anything I can do about it right now, from this bed?\n\n[PAUSE 10 SECONDS]\n\nAlmost always, the answer is no. And that's good news. It means you're off duty.\n\n[PAUSE 8 SECONDS]\n\nPicture a notepad by the front door. Write tomorrow's thing on it. It will be right there when you leave in the morning.\n\n[PAUSE 12 SECONDS]\n\nYou'll handle it better rested than you ever could tired. Sleeping is the most useful thing you can do for tomorrow.\n\n[PAUSE 10 SECONDS]\n\nIf the thought comes back, say quietly, \"It's on the notepad,\" and return to your breath.\n\n[PAUSE 12 SECONDS]\n\nFeel the weight of your body on the bed. Your heels. Your hips. Your shoulders. The back of your head.\n\n[PAUSE 12 SECONDS]\n\nNothing is being asked of you now. The day is over, and the next one hasn't started.\n\n[PAUSE 14 SECONDS]\n\nLet your breath slow down on its own.\n\n[PAUSE 14 SECONDS]\n\nTomorrow can wait. Goodnight.\n"
                ),
                createStory(
                        "cnight_awake",
                        "Awake at 3 a.m.",
                        "For when you wake in the night and can't drift back",
                        Narrator.CALM,
                        SceneTheme.NIGHT,
                        "\nYou're awake in the middle of the night. That's all right. It happens to nearly everyone.\n\n[PAUSE 5 SECONDS]\n\nDon't check the time. It won't help. Stay where you are, and breathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nHere is something worth knowing. Lying still with your eyes closed still gives your body a break. You don't have to be asleep for this to count.\n\n[PAUSE 10 SECONDS]\n\nSo take the pressure off. You're not trying to sleep. You're just lying here, comfortable, in the dark.\n\n[PAUSE 10 SECONDS]\n\nThings look bigger at this hour than they are. Your mind is tired, and tired minds exaggerate. Whatever it's telling you can be looked at in daylight.\n\n[PAUSE 10 SECONDS]\n\nLet your thoughts pass like cars on a far-off road. You hear them. You don't have to follow them.\n\n[PAUSE 12 SECONDS]\n\nNow notice five places where your body touches the bed. Count them slowly.\n\n[PAUSE 14 SECONDS]\n\nNotice the sound farthest away from you. Then the sound closest to you.\n\n[PAUSE 14 SECONDS]\n\nUnclench your jaw. Let your tongue drop from the roof of your mouth. Let your forehead go smooth.\n\n[PAUSE 12 SECONDS]\n\nEach time you breathe out, let it be a little longer than the breath in.\n\n[PAUSE 14 SECONDS]\n\nHeavier. Slower. Nothing to solve.\n\n[PAUSE 16 SECONDS]\n\nStay right here. Sleep knows the way back.\n"
                ),
                createStory(
                        "cnight_unclench",
                        "Unclenching",
                        "Let go of the places you hold the day: jaw, shoulders, hands",
                        Narrator.CALM,
                        SceneTheme.NIGHT,
                        "\nWelcome. Your body has been holding today in a few tight places. Let's find them and let them go. Get comfortable.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nStart with your forehead. Lift your eyebrows high. Hold. And let them drop.\n\n[PAUSE 8 SECONDS]\n\nYour jaw. Press your teeth together gently. Hold. Now let your mouth fall slightly open.\n\n[PAUSE 8 SECONDS]\n\nYour shoulders. Pull them up toward your ears. Hold them there. And let them fall.\n\n[PAUSE 10 SECONDS]\n\nFeel the difference. That is how much you were carrying without knowing it.\n\n[PAUSE 8 SECONDS]\n\nYour hands. Make two fists. Squeeze. And open them, fingers soft, resting where they land.\n\n[PAUSE 10 SECONDS]\n\nYour stomach. Pull it in tight. Hold. And let it go completely, so your breath moves it.\n\n[PAUSE 10 SECONDS]\n\nYour legs. Press your knees together and point your toes. Hold. And let them roll outward.\n\n[PAUSE 10 SECONDS]\n\nNow go back over each place, and check that it's still soft. Forehead. Jaw. Shoulders. Hands. Stomach. Legs.\n\n[PAUSE 14 SECONDS]\n\nIf any of them tightened again, that's normal. Just let it go once more.\n\n[PAUSE 12 SECONDS]\n\nYour whole body is loose now, and the bed is holding all of it.\n\n[PAUSE 14 SECONDS]\n\nNothing left to hold. Goodnight.\n"
                ),
                createStory(
                        "cnight_slow_walk_home",
                        "The Slow Walk Home",
                        "Picture an easy evening walk that ends at your own door",
                        Narrator.NIGHT,
                        SceneTheme.DUSK,
                        "\nWelcome. Tonight we'll take a slow walk home in your mind. Get comfortable and close your eyes.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nPicture a quiet street at the end of the day. The sun has just gone down, and the sky is a soft, deep blue.\n\n[PAUSE 8 SECONDS]\n\nYou're walking home. There's no hurry. Nobody is waiting on you.\n\n[PAUSE 8 SECONDS]\n\nThe air is cool, and it smells like cut grass and someone's dinner cooking.\n\n[PAUSE 10 SECONDS]\n\nStreetlights come on one at a time ahead of you. Each one makes a warm circle on the sidewalk.\n\n[PAUSE 10 SECONDS]\n\nYou walk through one circle of light, and into the dim. Then the next circle. Then the dim.\n\n[PAUSE 12 SECONDS]\n\nWith each one, your steps get a little slower.\n\n[PAUSE 12 SECONDS]\n\nA dog barks once, far away. A screen door closes. Then it's quiet again.\n\n[PAUSE 12 SECONDS]\n\nYou turn onto your own street. You know every house. A lamp is on in your window.\n\n[PAUSE 12 SECONDS]\n\nUp the steps. The door opens easily. Inside, it's warm and still.\n\n[PAUSE 12 SECONDS]\n\nYou take off your shoes. You turn off the lamp. Your bed is exactly how you like it.\n\n[PAUSE 14 SECONDS]\n\nYou lie down, and the walk is over. You're home.\n\n[PAUSE 16 SECONDS]\n\nGoodnight.\n"
                )
        };
        // This is the last statement of the static block. Under Java's class-initialization rules,
        // other threads that touch the class wait until the block finishes, so they see all four
        // fields already assigned. Only code the block itself calls could observe one of the later
        // fields while it is still null.
        calmingStories = ListUtils.listOf(calmingArray);
    }
}
