/*
 * Builds a fixed catalog of guided bedtime audio sessions once, when the class is first
 * initialized, and exposes them as five public static lists grouped by audience and style. The
 * static initializer writes each script out in full and passes it, with its id, title, subtitle,
 * goal, narrator and scene theme, to createSession. createSession normalizes the script text,
 * derives the breathing pattern from the goal and builds the Session. The five lists are filled in
 * declaration order, and nothing changes them after initialization. A failure in any createSession
 * call therefore stops the whole class from loading, not just one list.
 */
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * Declared abstract and given only static members, so the catalog is used through the class itself
 * and never through an instance. Reading any of the five fields or calling createSession triggers
 * the static initializer. That single run builds all seventeen sessions, even if the caller needs
 * only one list. Because the JVM runs a class initializer once, the Session objects in these lists
 * are shared by every caller.
 */
public abstract class SessionCatalog4 {
    /**
     * Holds the five Bible bedtime stories for young children, all built with Goal.KIDS, so each
     * gets BreathPattern.CALM. The list type is raw, so element types are not checked at compile
     * time and callers must cast elements to Session.
     */
    public static final List kidsSessions;
    /**
     * Holds the three night prayer sessions (night_psalm4, night_let_go_worry and night_review).
     * All three use Goal.SLEEP and so BreathPattern.SLEEP, and each script opens with a [BREATHE
     * SLEEP 3] marker.
     */
    public static final List nightSessions;
    /**
     * Holds the four longer sleep stories whose ids begin with cstory_. All four use Goal.SLEEP.
     * Each script starts by inviting the listener to drift off at any point, then moves on to its
     * scene.
     */
    public static final List storySessions;
    /**
     * Holds three more children's stories with ids beginning ckids_. They use Goal.KIDS like
     * kidsSessions but are kept in a separate list. A caller that wants every children's session
     * must read both lists.
     */
    public static final List childSessions;
    /**
     * Holds the two shorter non-prayer wind-down sessions whose ids begin cnight_. Both use
     * Goal.SLEEP. Nothing in the class checks that ids are unique across the five lists. All
     * seventeen shown ids are distinct today, and a new entry needs an id that none of the lists
     * already uses.
     */
    public static final List shortSleepSessions;

    static {
        // Declared at the top of the initializer and assigned just before nightSessions is built.
        // The Psalm 4 script is then passed by this name to the night_psalm4 entry, not written
        // inline like the other scripts. It is read only once.
        String prayNoLong;

        /// Creating Premade kids session in an array
        Session[] kidSessions = new Session[] {
                createSession(
                        "kids_noah_boat",
                        "Noah's Big Boat Goes to Sleep",
                        "All the animals settle down for the night",
                        Goal.KIDS,
                        Narrator.RAIN_VOICE, SceneTheme.RAIN,
                        "\nHello, little one. It's time to snuggle down. Let's take two big, slow breaths together. Breathe in, and breathe out.\n\n[BREATHE CALM 2]\n\nGood job. Now let's go to Noah's big boat.\n\n[PAUSE 4 SECONDS]\n\nNoah built a great big boat, called an ark. It was as long as a whole row of houses, and it had a roof, and windows, and a great big door.\n\n[PAUSE 5 SECONDS]\n\nAnd then the animals came. Two elephants, stomp, stomp. Two giraffes, with long, long necks. Two lions, two lambs, two little mice, and two sleepy owls. They all walked up the ramp, and into the boat.\n\n[PAUSE 6 SECONDS]\n\nThen the rain began. Pitter, patter, pitter, patter, on the roof of the ark. Can you hear it?\n\n[PAUSE 6 SECONDS]\n\nInside, the boat was warm and dry. Noah lit little lamps, and the light was soft and golden.\n\n[PAUSE 6 SECONDS]\n\nNoah walked down the long row with his lamp, to say goodnight. \"Goodnight, elephants.\" And the elephants swayed, and closed their big eyes.\n\n[PAUSE 6 SECONDS]\n\n\"Goodnight, giraffes.\" And the giraffes folded their long legs, and laid their heads down on the soft hay.\n\n[PAUSE 6 SECONDS]\n\n\"Goodnight, lions.\" The lions yawned a great big yawn, and curled up like big, sleepy cats.\n\n[PAUSE 6 SECONDS]\n\n\"Goodnight, little lambs.\" The lambs snuggled close together, warm and woolly.\n\n[PAUSE 6 SECONDS]\n\n\"Goodnight, little mice.\" The mice tucked their tiny tails around their tiny noses.\n\n[PAUSE 8 SECONDS]\n\nThe boat rocked, gently, gently, side to side, like a cradle. And the rain went pitter, patter, on the roof.\n\n[PAUSE 8 SECONDS]\n\nGod was taking care of Noah, and his family, and every single animal. And God is taking care of you, too, all night long.\n\n[PAUSE 10 SECONDS]\n\nNow it's your turn. Goodnight, little one. Close your eyes. Rock, gently, gently, like the big boat on the water.\n\n[PAUSE 12 SECONDS]\n\nPitter, patter. Pitter, patter. Sleep tight.\n\n[PAUSE 15 SECONDS]\n\nGoodnight.\n"
                ),
                createSession(
                        "kids_baby_moses",
                        "Baby Moses in the Little Basket",
                        "A tiny basket, a gentle river and a big sister keeping watch",
                        Goal.KIDS,
                        Narrator.STREAM_VOICE, SceneTheme.STREAM,
                        "\nHello, little one. Let's get cozy. Wiggle your toes, and then let them be still. Now let's breathe in, slowly, and breathe out.\n\n[BREATHE CALM 2]\n\nLovely. Let's go down to the river.\n\n[PAUSE 4 SECONDS]\n\nOnce upon a time, there was a little baby boy. His mommy loved him very, very much, and she wanted to keep him safe.\n\n[PAUSE 6 SECONDS]\n\nSo she made him a little basket out of tall river reeds. She wove it carefully, round and round, and she made it snug, so no water could get in.\n\n[PAUSE 6 SECONDS]\n\nShe wrapped the baby in a soft blanket, and laid him in the basket. She kissed his little head. And she set the basket in the tall green grass, right at the edge of the river.\n\n[PAUSE 8 SECONDS]\n\nThe basket floated, ever so gently. The water went swish, swish, against the sides. The reeds whispered in the breeze.\n\n[PAUSE 8 SECONDS]\n\nAnd the baby's big sister, Miriam, hid nearby, watching. She didn't take her eyes off him, not even for a minute.\n\n[PAUSE 8 SECONDS]\n\nDragonflies zipped over the water. A little frog said ribbit, ribbit. The sun was warm, and the baby slept, rocking softly in his basket.\n\n[PAUSE 8 SECONDS]\n\nThen a kind princess came down to the river. She saw the little basket, and she peeked inside. \"Oh,\" she said softly. \"What a beautiful baby.\"\n\n[PAUSE 8 SECONDS]\n\nShe picked him up and held him close. And she named him Moses. And Miriam ran to get their mommy, so she could take care of him.\n\n[PAUSE 8 SECONDS]\n\nGod was watching over baby Moses the whole time, every single minute. And God is watching over you, too.\n\n[PAUSE 10 SECONDS]\n\nYou're snug in your bed, like Moses in his little basket. Warm, and safe, and loved.\n\n[PAUSE 10 SECONDS]\n\nListen to the river. Swish, swish. Close your eyes, and let it rock you to sleep.\n\n[PAUSE 15 SECONDS]\n\nGoodnight, little one.\n"
                ),
                createSession(
                        "kids_david_sheep",
                        "David Tucks In His Sheep",
                        "A shepherd boy says goodnight to his flock",
                        Goal.KIDS,
                        Narrator.NIGHT_VOICE, SceneTheme.NIGHT,
                        "\nHello, little one. It's nearly time to sleep. Let's take a big breath in, like smelling a flower, and blow it out slowly, like a candle.\n\n[BREATHE CALM 2]\n\nGood. Let's go to the hills, where a boy named David took care of his sheep.\n\n[PAUSE 4 SECONDS]\n\nDavid was a shepherd. That means he took care of sheep. Lots and lots of fluffy, woolly sheep.\n\n[PAUSE 6 SECONDS]\n\nAll day long, he walked with them to find the yummiest green grass and the coolest water to drink.\n\n[PAUSE 6 SECONDS]\n\nWhen the sun went down and the sky turned pink and orange, David said, \"Come on, sheep. Time for bed.\"\n\n[PAUSE 6 SECONDS]\n\nHe counted them as they walked into the sheep pen. One sheep. Two sheep. Three sheep. Four sheep. Five sheep. Let's count slowly together. Six. Seven. Eight. Nine. Ten.\n\n[PAUSE 8 SECONDS]\n\nUh oh. One little lamb was missing! David went looking. He looked behind the rocks. He looked under the bushes. And there was the little lamb, stuck in a prickly bush, saying baa.\n\n[PAUSE 8 SECONDS]\n\nDavid picked up the little lamb, very gently, and carried it home on his shoulders. \"There you go,\" he said. \"You're safe now.\"\n\n[PAUSE 8 SECONDS]\n\nThen David sat by the gate and played soft music on his harp. Plink, plink, plink. The sheep closed their eyes, one by one.\n\n[PAUSE 8 SECONDS]\n\nThe stars came out, twinkle, twinkle. David looked up and said, \"Thank you, God, for taking care of me, just like I take care of my sheep.\"\n\n[PAUSE 10 SECONDS]\n\nGod takes care of you like that too. He knows your name. And if you ever feel lost, He'll come and find you.\n\n[PAUSE 10 SECONDS]\n\nNow the sheep are sleeping. The stars are twinkling. And it's time for you to sleep, too.\n\n[PAUSE 12 SECONDS]\n\nSnuggle in, little lamb. Goodnight.\n\n[PAUSE 15 SECONDS]\n\nGoodnight.\n"
                ),
                createSession(
                        "kids_jesus_children",
                        "Jesus Loves the Little Children",
                        "The day Jesus said, let the children come to me",
                        Goal.KIDS,
                        Narrator.DUSK_VOICE, SceneTheme.MEADOW,
                        "\nHello, little one. Let's get all comfy. Put your head on your pillow, and breathe in, and breathe out.\n\n[BREATHE CALM 2]\n\nNow let me tell you about a very special day.\n\n[PAUSE 4 SECONDS]\n\nOne sunny afternoon, Jesus was sitting under a big shady tree, talking with grown-ups about God.\n\n[PAUSE 6 SECONDS]\n\nSome mommies and daddies wanted their children to meet Jesus. So they brought them along. Little boys and little girls, and even tiny babies in their arms.\n\n[PAUSE 6 SECONDS]\n\nBut some of Jesus' friends said, \"Shh! Not now. Jesus is too busy for children.\"\n\n[PAUSE 6 SECONDS]\n\nBut Jesus said, \"No, no! Let the little children come to me. Don't stop them.\"\n\n[PAUSE 8 SECONDS]\n\nSo the children ran to Jesus. He smiled a great big smile. He picked them up, and gave them hugs, and put His hands on their heads and blessed them.\n\n[PAUSE 8 SECONDS]\n\nHe laughed with them. He listened to them. He told them how much God loved them.\n\n[PAUSE 8 SECONDS]\n\nJesus is never too busy for you. Not in the morning, not in the afternoon, and not now, at bedtime.\n\n[PAUSE 8 SECONDS]\n\nYou can tell Him anything. Something happy from today. Something that made you sad. He wants to hear it all.\n\n[PAUSE 10 SECONDS]\n\nLet's say a little prayer together. Thank you, Jesus, for loving me. Please watch over me tonight, and everyone I love. Amen.\n\n[PAUSE 10 SECONDS]\n\nNow close your eyes. Imagine Jesus smiling at you, just like He smiled at those children.\n\n[PAUSE 12 SECONDS]\n\nYou are loved so, so much. Sleep tight.\n\n[PAUSE 15 SECONDS]\n\nGoodnight.\n"
                ),
                createSession(
                        "kids_lost_sheep",
                        "The Little Lost Sheep",
                        "A shepherd who looks and looks until he finds the one",
                        Goal.KIDS,
                        Narrator.NIGHT_VOICE, SceneTheme.MEADOW,
                        "\nHello, little one. Let's wiggle into bed and get cozy. Breathe in slowly, and breathe out slowly.\n\n[BREATHE CALM 2]\n\nJesus once told a story about a sheep. Let's hear it.\n\n[PAUSE 4 SECONDS]\n\nThere was once a shepherd who had one hundred sheep. That's a lot of sheep! Big ones, little ones, fluffy ones, and one very small lamb with a little black spot on its nose.\n\n[PAUSE 6 SECONDS]\n\nEvery night, the shepherd counted them. Ninety-seven, ninety-eight, ninety-nine.\n\n[PAUSE 6 SECONDS]\n\nNinety-nine? Oh no. One was missing. It was the little lamb with the black spot on its nose.\n\n[PAUSE 6 SECONDS]\n\nThe shepherd didn't say, \"Oh well, I still have lots of sheep.\" No! He said, \"I have to find my little lamb.\"\n\n[PAUSE 6 SECONDS]\n\nSo he took his lantern, and he went out into the dark. Over the hills. Through the long grass. Across the bubbly stream.\n\n[PAUSE 8 SECONDS]\n\n\"Little lamb!\" he called. \"Where are you?\"\n\n[PAUSE 6 SECONDS]\n\nAnd then, very softly, he heard it. Baa. Baa.\n\n[PAUSE 6 SECONDS]\n\nThere was the little lamb, all alone and a bit scared, next to a big rock.\n\n[PAUSE 6 SECONDS]\n\nThe shepherd scooped it up and held it close. \"I found you!\" he said. He was so happy. He carried it all the way home on his shoulders.\n\n[PAUSE 8 SECONDS]\n\nJesus said God is just like that shepherd. He loves every single one of us. If one is missing, He goes looking, until He finds them.\n\n[PAUSE 10 SECONDS]\n\nThat means you are precious to God. You are never too small, and never forgotten.\n\n[PAUSE 10 SECONDS]\n\nThe little lamb is home now, warm and sleepy with all the others. And you are home too, safe in your bed.\n\n[PAUSE 12 SECONDS]\n\nClose your eyes, little lamb. Goodnight.\n\n[PAUSE 15 SECONDS]\n\nGoodnight.\n"
                )
        };

        // The array is built first and then handed to ListUtils.listOf, so the list's order
        // follows the array literal. That order runs from kids_noah_boat to kids_lost_sheep. Any
        // code that picks a session by position depends on it. Each element comes from
        // createSession, so each script here has already been through trimIndent and scalePauses
        // before the list exists.
        kidsSessions = ListUtils.listOf(kidSessions);

        //// Creating Night and prayer Sessions in an array

        prayNoLong = "\nWelcome. Let's end the day with God. Lie down comfortably, and let your whole body rest.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nThere's a short verse that people have prayed at bedtime for three thousand years. It comes from Psalm four. \"In peace I will both lay myself down and sleep, for you alone make me live in safety.\"\n\n[PAUSE 10 SECONDS]\n\nLet's pray it slowly, one part at a time.\n\n[PAUSE 4 SECONDS]\n\nIn peace. Not in worry, or in rushing, or in replaying the day. In peace. Breathe that in.\n\n[PAUSE 12 SECONDS]\n\nI will lie down. You're lying down now. You've stopped. You don't need to carry anything else tonight.\n\n[PAUSE 12 SECONDS]\n\nAnd sleep. Sleep is a gift. It's God's way of saying, I've got this. You can let go now.\n\n[PAUSE 12 SECONDS]\n\nFor you alone. Not my locks, not my plans, not my phone. You alone, Lord.\n\n[PAUSE 12 SECONDS]\n\nMake me live in safety. You are watching over this room, this home, and the people I love.\n\n[PAUSE 15 SECONDS]\n\nLord, I give You the people on my heart tonight. Name them quietly, one by one, and leave each one in His hands.\n\n[PAUSE 20 SECONDS]\n\nI give You what I didn't finish today. It can wait for the morning, and so can I.\n\n[PAUSE 15 SECONDS]\n\nI give You my body, tired as it is. Restore it while I sleep.\n\n[PAUSE 15 SECONDS]\n\nLet's pray the verse once more, slowly. In peace I will both lay myself down and sleep, for you alone make me live in safety.\n\n[PAUSE 20 SECONDS]\n\nIn peace. I will lie down. And sleep.\n\n[PAUSE 25 SECONDS]\n\nAmen. Goodnight.\n";
        // The array literal is passed straight to ListUtils.listOf here, with no local variable in
        // between. By this point prayNoLong has been assigned, so night_psalm4 receives the full
        // prayer text. The three entries pair a Goal.SLEEP setting with a [BREATHE SLEEP 3] marker
        // at the start of each script. That matches the SLEEP pattern createSession derives for a
        // non-KIDS goal.
        nightSessions = ListUtils.listOf(new Session[]{
                createSession(
                        "night_psalm4",
                        "In Peace I Will Lie Down",
                        "A night prayer with Psalm 4:8",
                        Goal.SLEEP,
                        Narrator.NIGHT_VOICE, SceneTheme.NIGHT,
                        prayNoLong
                ),
                createSession(
                        "night_let_go_worry",
                        "Letting Go of Worry",
                        "Handing God what keeps you awake",
                        Goal.SLEEP,
                        Narrator.RAIN_VOICE, SceneTheme.RAIN,
                        "\nWelcome. If your mind is busy tonight, you're in the right place. Let's hand some of it over.\n\n[PAUSE 5 SECONDS]\n\nLet your body lie heavy. Breathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nThe Bible says, \"Cast all your worries on Him, because He cares for you.\" Cast. Like throwing a heavy bag off your shoulders.\n\n[PAUSE 10 SECONDS]\n\nWhat's on your mind right now? Don't push it away. Just notice it. Maybe it's a person. Maybe money, or work, or your health, or tomorrow.\n\n[PAUSE 12 SECONDS]\n\nNow imagine holding that worry in your hands, like a stone. Feel how heavy it is.\n\n[PAUSE 10 SECONDS]\n\nAnd now, slowly, open your hands. Give it to God. Say, in your heart, \"Lord, this is Yours tonight.\"\n\n[PAUSE 15 SECONDS]\n\nIf another worry comes, that's alright. Do the same thing. Notice it, hold it, and give it to Him. He has big hands.\n\n[PAUSE 20 SECONDS]\n\nJesus said, \"Don't worry about tomorrow, for tomorrow will worry about itself.\" Tomorrow will come with its own grace, and you'll meet it when it comes. But not tonight.\n\n[PAUSE 15 SECONDS]\n\nTonight, all you need to do is breathe, and rest.\n\n[PAUSE 12 SECONDS]\n\nLet's breathe out the worry. Breathe in, slowly. And as you breathe out, let your shoulders drop, and let it go.\n\n[PAUSE 12 SECONDS]\n\nBreathe in God's peace. Breathe out the weight.\n\n[PAUSE 15 SECONDS]\n\nLord, You never sleep. You keep watch all night. So I don't have to. I trust You with everything I've handed You.\n\n[PAUSE 20 SECONDS]\n\nListen to the rain. Each drop falling, and letting go. Letting go. Letting go.\n\n[PAUSE 25 SECONDS]\n\nAmen. Sleep well.\n"
                ),
                createSession(
                        "night_review",
                        "Looking Back on Today",
                        "A gentle review of the day: thanks, sorry and rest",
                        Goal.SLEEP,
                        Narrator.DUSK_VOICE, SceneTheme.DUSK,
                        "\nWelcome. Before you sleep, let's walk back through today with God, gently, without judging yourself.\n\n[PAUSE 5 SECONDS]\n\nSettle in. Breathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nLord, You were with me all day, even when I didn't notice. Show me where You were.\n\n[PAUSE 10 SECONDS]\n\nThink back to the morning. How did today begin? Just let a picture come.\n\n[PAUSE 12 SECONDS]\n\nNow, what was one good thing today? It doesn't have to be big. A kind word. A meal. A moment of sunlight. Hold it for a moment, and say thank you.\n\n[PAUSE 15 SECONDS]\n\nWas there a moment when you felt close to God, or felt loved? Thank Him for that too.\n\n[PAUSE 15 SECONDS]\n\nNow, gently, was there a moment you wish had gone differently? Something you said, or didn't say. Something you did, or didn't do.\n\n[PAUSE 12 SECONDS]\n\nYou don't need to hide it, or beat yourself up. Just bring it to Him. Lord, I'm sorry for this. Thank You for Your forgiveness.\n\n[PAUSE 15 SECONDS]\n\nThe Bible says His mercies are new every morning. Tomorrow is a fresh start. You don't have to carry today's mistakes into tomorrow.\n\n[PAUSE 12 SECONDS]\n\nIs there anyone you need to forgive tonight? You can begin, just by asking God to help you.\n\n[PAUSE 15 SECONDS]\n\nNow, think of tomorrow. Is there one thing you'd like God's help with? Ask Him, simply.\n\n[PAUSE 15 SECONDS]\n\nAnd now, let the whole day go. The good, the hard, the unfinished. It's in God's hands.\n\n[PAUSE 15 SECONDS]\n\nThank You, Lord, for this day. Thank You for this night. Watch over me while I sleep.\n\n[PAUSE 25 SECONDS]\n\nAmen. Goodnight.\n"
                )
        });

//  Creating Story Sessions in an array

        storySessions = ListUtils.listOf(new Session[]
                {
                        createSession(
                                "cstory_lighthouse",
                                "The Lighthouse Keeper's Night",
                                "A small island, a turning light and the sea at peace",
                                Goal.SLEEP,
                                Narrator.OCEAN_VOICE, SceneTheme.OCEAN,
                                "\nWelcome. This is a story for falling asleep. You don't need to follow every word. Wherever you drift off is the right place.\n\n[PAUSE 5 SECONDS]\n\nLet your head sink into the pillow. Let your shoulders soften. Breathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nNow let your breathing find its own slow rhythm, like waves arriving on a shore.\n\n[PAUSE 8 SECONDS]\n\nOn a small island, far from the mainland, there stands an old white lighthouse. And in the cottage at its foot lives the lighthouse keeper, an old woman named Maren.\n\n[PAUSE 8 SECONDS]\n\nEvery evening, just before sunset, she climbs the spiral stairs to the top. One hundred and twelve steps. She knows each one by heart, and she climbs them slowly, one hand on the cool iron rail.\n\n[PAUSE 10 SECONDS]\n\nAt the top, the glass room is warm with the last of the sun. She polishes the great lens with a soft cloth, round and round, until it gleams.\n\n[PAUSE 10 SECONDS]\n\nThen, as the sun touches the sea, she lights the lamp. The great lens begins to turn, slowly, and a long beam of golden light sweeps out across the water. Around, and around, and around.\n\n[PAUSE 12 SECONDS]\n\nOut on the darkening sea, a fishing boat sees the light and turns for home. A sailor on a far ship sees it and knows exactly where she is. The light doesn't hurry. It simply turns, and keeps turning, all night long.\n\n[PAUSE 12 SECONDS]\n\nMaren sits in her old chair by the window with a cup of warm tea between her hands. Below her, the waves roll in against the rocks, and pull back, and roll in again.\n\n[PAUSE 12 SECONDS]\n\nThe sky is turning deep blue. One star appears above the horizon, then another, then a whole scattering of them, faint and silver.\n\n[PAUSE 12 SECONDS]\n\nShe writes in her logbook, in small, neat letters. Wind, light, from the west. Sea, calm. Two boats passed. All well.\n\n[PAUSE 15 SECONDS]\n\nAll well. She likes writing those words. Some nights the wind howls and the waves crash and she doesn't sleep at all. But tonight, the sea is gentle, and all is well.\n\n[PAUSE 15 SECONDS]\n\nDown the stairs she goes, one hundred and twelve steps, slowly, to her little cottage. A fire glows low in the stove. The kettle is quiet. Her cat is curled on the windowsill, purring.\n\n[PAUSE 15 SECONDS]\n\nShe lies down in her narrow bed, under a thick wool blanket. Through the small window she can see the beam of the lighthouse passing over the sea. Around, and around, and around.\n\n[PAUSE 18 SECONDS]\n\nShe doesn't need to watch it. The light keeps turning on its own. The night is being kept.\n\n[PAUSE 18 SECONDS]\n\nYou can rest like that too. You don't need to keep watch tonight. Whatever needs doing will still be there in the morning, and you'll be rested enough to meet it.\n\n[PAUSE 18 SECONDS]\n\nThe waves roll in, and pull back. Roll in, and pull back.\n\n[PAUSE 20 SECONDS]\n\nThe light sweeps gently across the dark water, over and over, steady and kind.\n\n[PAUSE 22 SECONDS]\n\nAll is well. Sleep now.\n\n[PAUSE 25 SECONDS]\n\nGoodnight.\n"
                        ),
                        createSession(
                                "cstory_cabin_snow",
                                "A Cabin in the Snow",
                                "Snow falling outside, a fire inside and nowhere else to be",
                                Goal.SLEEP,
                                Narrator.NIGHT_VOICE, SceneTheme.NIGHT,
                                "\nWelcome. Tonight, let's go somewhere warm and quiet, while the snow falls outside. Let yourself settle in.\n\n[PAUSE 5 SECONDS]\n\nLet your body grow heavy. Breathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nNow let your breathing be slow and easy.\n\n[PAUSE 8 SECONDS]\n\nImagine a small wooden cabin in the mountains, at the edge of a pine forest. It's late afternoon in winter, and the snow has been falling softly all day.\n\n[PAUSE 10 SECONDS]\n\nYou've just come in from a walk through the woods. Your cheeks are cold and pink. You stamp the snow off your boots at the door, and step inside.\n\n[PAUSE 10 SECONDS]\n\nThe cabin smells of pine and wood smoke. A fire is burning in the old stone fireplace, crackling softly, throwing warm, dancing light across the room.\n\n[PAUSE 12 SECONDS]\n\nYou hang your coat on a hook. You pull off your boots and set them by the fire to dry. You slip on a pair of thick wool socks, and your feet begin to warm.\n\n[PAUSE 12 SECONDS]\n\nThere's a deep armchair by the window, with a soft blanket folded over the arm. You sit down and pull the blanket over your knees.\n\n[PAUSE 12 SECONDS]\n\nOutside, the snow keeps falling. Big, slow flakes, drifting down past the window in the fading light. The pine trees are wearing white coats now. The path you walked is already disappearing under fresh snow.\n\n[PAUSE 15 SECONDS]\n\nThere's nowhere you need to go. No one is expecting you. The road down the mountain is covered, and that's alright. Tonight, the whole world has slowed down.\n\n[PAUSE 15 SECONDS]\n\nYou hold a warm mug of cocoa in both hands. You feel the heat through the clay. You take a slow sip. Sweet, and warm, and comforting.\n\n[PAUSE 15 SECONDS]\n\nThe fire settles with a soft pop and a small shower of sparks. The logs glow orange and red.\n\n[PAUSE 15 SECONDS]\n\nThe light outside fades from gray to deep blue. The snow seems to glow softly in the dark. Everything is muffled and hushed. No traffic, no voices. Just the fire, and your breathing.\n\n[PAUSE 18 SECONDS]\n\nYour eyes are getting heavy. You set the mug down on the little table. You pull the blanket up to your chin.\n\n[PAUSE 18 SECONDS]\n\nOutside, the snow keeps falling, covering everything in soft, quiet white.\n\n[PAUSE 20 SECONDS]\n\nThe fire glows. The cabin is warm. You are exactly where you need to be.\n\n[PAUSE 22 SECONDS]\n\nLet the snow fall. Let the fire glow. Sleep now.\n\n[PAUSE 25 SECONDS]\n\nGoodnight.\n"
                        ),
                        createSession(
                                "cstory_night_train",
                                "The Night Train",
                                "A sleeper car, rain on the window and mountains passing in the dark",
                                Goal.SLEEP,
                                Narrator.RAIN_VOICE, SceneTheme.RAIN,
                                "\nWelcome. Tonight we're taking a journey, the kind where you don't have to do anything at all. Someone else is driving. You can simply rest.\n\n[PAUSE 5 SECONDS]\n\nLet your body settle. Breathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nLet the breath slow down now, all on its own.\n\n[PAUSE 8 SECONDS]\n\nIt's evening at an old railway station. The platform lamps are glowing, and a long blue train is waiting, with warm light in every window.\n\n[PAUSE 10 SECONDS]\n\nYou step aboard with a small bag. A kind attendant shows you to your compartment. It's small and cozy, with wood paneling, a little lamp, and a bed made up with crisp white sheets and a thick blanket.\n\n[PAUSE 12 SECONDS]\n\nA whistle blows somewhere down the platform. The train gives a gentle jolt, and then begins to move. Slowly at first. Then a little faster.\n\n[PAUSE 12 SECONDS]\n\nThe station lights slide past the window and fall away behind. The town thins out into fields, and the fields into dark hills.\n\n[PAUSE 12 SECONDS]\n\nIt begins to rain. Drops gather on the window and run sideways in little streams, catching the light from your lamp.\n\n[PAUSE 12 SECONDS]\n\nThe wheels have found their rhythm now. A steady, gentle clatter, over and over, rocking the carriage softly from side to side.\n\n[PAUSE 15 SECONDS]\n\nYou change into something comfortable and climb into the bed. The sheets are cool at first, and then warm. You turn off the lamp.\n\n[PAUSE 15 SECONDS]\n\nIn the dark, you can see the shapes of mountains passing outside, black against a deep blue sky. Now and then a village goes by, a few lights in windows, and then it's gone.\n\n[PAUSE 15 SECONDS]\n\nYou don't need to know exactly where you are. The train knows the way. All you need to do is lie here, and be carried.\n\n[PAUSE 18 SECONDS]\n\nThe rain taps on the glass. The wheels hum along the rails. The carriage sways, gently, gently.\n\n[PAUSE 18 SECONDS]\n\nThe train goes into a long tunnel, and the sound grows soft and round, and then it comes out again into the rain and the dark hills.\n\n[PAUSE 20 SECONDS]\n\nSomewhere far ahead, morning is waiting, in a new place, with new light. But that's a long way off. For now, there's only the night, and the rain, and the gentle rocking.\n\n[PAUSE 22 SECONDS]\n\nLet yourself be carried. Sleep now.\n\n[PAUSE 25 SECONDS]\n\nGoodnight.\n"
                        ),
                        createSession(
                                "cstory_lavender",
                                "The Lavender Fields at Dusk",
                                "A slow walk through purple fields as the day cools",
                                Goal.SLEEP,
                                Narrator.STREAM_VOICE, SceneTheme.MEADOW,
                                "\nWelcome. Let's take a slow walk through a quiet place at the end of the day. There's no destination. Only the walk, and then rest.\n\n[PAUSE 5 SECONDS]\n\nLet your body soften into the bed. Breathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nNow breathe easily, in your own time.\n\n[PAUSE 8 SECONDS]\n\nImagine a narrow dirt path running between long rows of lavender, stretching away across gentle hills. It's early evening in summer, and the heat of the day is just beginning to fade.\n\n[PAUSE 10 SECONDS]\n\nThe lavender is in full bloom. Row after row of soft purple, humming with the last of the bees. As you walk, you brush the flowers with your hands, and the air fills with their sweet, calming scent.\n\n[PAUSE 12 SECONDS]\n\nBreathe it in. Lavender, warm earth, and the cooling air.\n\n[PAUSE 12 SECONDS]\n\nYour footsteps are slow and unhurried on the dusty path. There's nowhere you need to be. The day's work is finished.\n\n[PAUSE 12 SECONDS]\n\nThe sun is low now, resting on the hills. It turns the sky to apricot and rose, and lays a golden light across the tops of the flowers.\n\n[PAUSE 15 SECONDS]\n\nAt the bottom of the field, a small stream runs between the willows. You can hear it before you see it, a soft, steady murmur over the stones.\n\n[PAUSE 15 SECONDS]\n\nYou sit down on the grassy bank under a willow tree. Its long branches sway gently in the breeze, brushing the water.\n\n[PAUSE 15 SECONDS]\n\nThe bees have gone home. The swallows are making their last loops over the field. Somewhere in a farmhouse across the hill, a window glows yellow.\n\n[PAUSE 15 SECONDS]\n\nThe colors fade, slowly, slowly. Rose to violet. Violet to deep blue. The lavender turns gray-blue in the dusk, and the first star appears, low over the hills.\n\n[PAUSE 18 SECONDS]\n\nThe air is cool now, and soft. Crickets begin to sing in the grass, one, then many, a gentle, endless chorus.\n\n[PAUSE 18 SECONDS]\n\nYou lie back on the grass. It's warm from the day. Above you, the willow leaves move against the darkening sky.\n\n[PAUSE 20 SECONDS]\n\nThe stream murmurs on. The crickets sing. The scent of lavender drifts over you in the cool night air.\n\n[PAUSE 22 SECONDS]\n\nThere's nothing left to do. Let the evening hold you. Sleep now.\n\n[PAUSE 25 SECONDS]\n\nGoodnight.\n"
                        )
                });

//      Creating 3 more kids sessions

        childSessions = ListUtils.listOf(new Session[]
                {
                        createSession(
                                "ckids_owl",
                                "Little Owl Says Goodnight",
                                "A sleepy owl says goodnight to the whole forest",
                                Goal.KIDS,
                                Narrator.NIGHT_VOICE, SceneTheme.FOREST,
                                "\nHello, little one. It's time to get cozy. Let's take two slow breaths. Breathe in, and breathe out.\n\n[BREATHE CALM 2]\n\nLovely. Let's go to the forest, where Little Owl lives.\n\n[PAUSE 4 SECONDS]\n\nHigh up in a big oak tree, in a round little hole, lived Little Owl. She had soft brown feathers and big round eyes.\n\n[PAUSE 6 SECONDS]\n\nOwls usually stay up late. But tonight, Little Owl was sleepy. So she decided to say goodnight to everyone in the forest.\n\n[PAUSE 6 SECONDS]\n\nShe flew, very quietly, down to the pond. \"Goodnight, frogs,\" she said. And the frogs said, \"Ribbit,\" and closed their eyes.\n\n[PAUSE 6 SECONDS]\n\nShe flew to the meadow. \"Goodnight, bunnies.\" And the bunnies wiggled their noses, and snuggled into their burrow.\n\n[PAUSE 6 SECONDS]\n\nShe flew to the big rock. \"Goodnight, fox.\" And the fox curled her bushy tail around her nose, and went to sleep.\n\n[PAUSE 6 SECONDS]\n\nShe flew past the bushes. \"Goodnight, hedgehog.\" And the hedgehog rolled into a little round ball.\n\n[PAUSE 8 SECONDS]\n\nThen Little Owl looked up at the sky. \"Goodnight, moon,\" she said softly. \"Goodnight, stars.\" And the moon glowed, and the stars twinkled.\n\n[PAUSE 8 SECONDS]\n\nLittle Owl flew home to her oak tree. She fluffed up her feathers. She tucked her head under her wing.\n\n[PAUSE 8 SECONDS]\n\nThe forest was quiet now. The wind whispered in the leaves, shh, shh, shh.\n\n[PAUSE 10 SECONDS]\n\nNow it's your turn. Goodnight, little one. Close your big round eyes, just like Little Owl.\n\n[PAUSE 12 SECONDS]\n\nShh, shh, shh. Sleep tight.\n\n[PAUSE 15 SECONDS]\n\nGoodnight.\n"
                        ),
                        createSession(
                                "ckids_sea_turtle",
                                "The Sleepy Sea Turtle",
                                "A gentle swim home through the moonlit sea",
                                Goal.KIDS,
                                Narrator.OCEAN_VOICE, SceneTheme.OCEAN,
                                "\nHello, little one. Let's snuggle down. Breathe in, nice and slow, and breathe out, like a gentle wave.\n\n[BREATHE CALM 2]\n\nGood. Let's dive into the sea.\n\n[PAUSE 4 SECONDS]\n\nDeep in the warm blue sea lived a little sea turtle named Tilly. She had a smooth green shell and four flippers that went paddle, paddle, paddle.\n\n[PAUSE 6 SECONDS]\n\nAll day, Tilly played. She swam through the coral, red and yellow and orange. She raced the little silver fish. She waved to the crabs on the sandy floor.\n\n[PAUSE 6 SECONDS]\n\nBut now the sun was going down, and the water was turning dark blue. It was time to go home to sleep.\n\n[PAUSE 6 SECONDS]\n\nTilly swam slowly, slowly, paddle, paddle, past the swaying seaweed.\n\n[PAUSE 6 SECONDS]\n\n\"Goodnight, seahorse,\" she whispered. And the seahorse curled his tail around the seaweed and closed his eyes.\n\n[PAUSE 6 SECONDS]\n\n\"Goodnight, starfish.\" And the starfish stretched out on the warm sand.\n\n[PAUSE 6 SECONDS]\n\nUp above, the moon came out, and made a silver path on top of the water. The waves rocked gently, up and down, up and down.\n\n[PAUSE 8 SECONDS]\n\nTilly found her favorite spot, under a big, smooth rock, where the sand was soft. Her mommy was there, waiting for her.\n\n[PAUSE 8 SECONDS]\n\nTilly snuggled close to her mommy. She tucked in her flippers. She gave a big, sleepy yawn.\n\n[PAUSE 8 SECONDS]\n\nThe sea rocked them gently, like a cradle. Swish, swish, swish.\n\n[PAUSE 10 SECONDS]\n\nYou're safe in your bed, just like Tilly is safe under her rock. Warm, and snug, and loved.\n\n[PAUSE 12 SECONDS]\n\nClose your eyes, and let the waves rock you to sleep. Swish, swish.\n\n[PAUSE 15 SECONDS]\n\nGoodnight.\n"
                        ),
                        createSession(
                                "ckids_bear_den",
                                "Bear's Cozy Winter Den",
                                "Little Bear gets ready for a long, warm sleep",
                                Goal.KIDS,
                                Narrator.NIGHT_VOICE, SceneTheme.NIGHT,
                                "\nHello, little one. Let's get warm and cozy, like a little bear. Breathe in, slowly, and breathe out, slowly.\n\n[BREATHE CALM 2]\n\nGood. Let's go to the snowy woods.\n\n[PAUSE 4 SECONDS]\n\nAt the edge of the woods, under a big hill, Little Bear and his mama had a den. A cozy, round cave, lined with soft leaves and moss.\n\n[PAUSE 6 SECONDS]\n\nWinter was coming. The leaves had fallen. The air was cold. And the first snowflakes were drifting down from the sky.\n\n[PAUSE 6 SECONDS]\n\n\"It's time for our long winter sleep,\" said Mama Bear.\n\n[PAUSE 6 SECONDS]\n\nLittle Bear gathered more soft leaves, crunch, crunch, and piled them into a big, fluffy bed.\n\n[PAUSE 6 SECONDS]\n\nHe looked outside one more time. He saw the snow falling, so soft and white. \"Goodnight, snow,\" he said. \"Goodnight, trees.\"\n\n[PAUSE 8 SECONDS]\n\nThen he waddled inside, and curled up next to his mama. Her fur was so warm and fuzzy.\n\n[PAUSE 8 SECONDS]\n\nOutside, the snow fell and fell, covering the hill like a big white blanket. Inside, it was dark, and quiet, and warm.\n\n[PAUSE 8 SECONDS]\n\nLittle Bear gave a great big yawn. Mama Bear gave a great big yawn. Can you yawn like a bear?\n\n[PAUSE 8 SECONDS]\n\n\"Sleep tight, Little Bear,\" said Mama. \"I'll be right here, all winter long.\"\n\n[PAUSE 10 SECONDS]\n\nAnd Little Bear closed his eyes, and dreamed of spring, with sunshine and berries and honey.\n\n[PAUSE 12 SECONDS]\n\nNow it's your turn. Snuggle into your cozy den. Close your eyes, little bear.\n\n[PAUSE 15 SECONDS]\n\nGoodnight.\n"
                        )
                });

//      Creating 2 short Night sessions

        Session[] sessToAdd = new Session[] {
                createSession(
                        "cnight_let_go",
                        "Letting the Day Go",
                        "Set down what's keeping you awake",
                        Goal.SLEEP,
                        Narrator.RAIN_VOICE, SceneTheme.RAIN,
                        "\nWelcome. If your mind is busy tonight, that's alright. Let's slow it down together.\n\n[PAUSE 5 SECONDS]\n\nLet your body lie heavy. Breathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nWhat's on your mind right now? Don't push it away. Just notice it. A person, a task, money, tomorrow.\n\n[PAUSE 12 SECONDS]\n\nImagine writing it on a small piece of paper. Fold it up, and set it on a table by the door. It will be there in the morning. You don't need to hold it tonight.\n\n[PAUSE 15 SECONDS]\n\nIf something else comes up, do the same. Notice it. Write it. Set it down by the door.\n\n[PAUSE 20 SECONDS]\n\nNow bring your attention to your body. Start with your feet. Let them be heavy and warm.\n\n[PAUSE 10 SECONDS]\n\nLet that heaviness rise into your legs. Your knees. Your hips. Sinking into the bed.\n\n[PAUSE 12 SECONDS]\n\nLet your belly soften. Let your chest rise and fall on its own.\n\n[PAUSE 12 SECONDS]\n\nLet your shoulders drop away from your ears. Let your arms grow heavy. Your hands open.\n\n[PAUSE 12 SECONDS]\n\nSoften your jaw. Let your tongue rest. Let the little muscles around your eyes relax.\n\n[PAUSE 15 SECONDS]\n\nTomorrow will come with its own energy, and you'll meet it when it comes. Right now, there's only this breath, and this bed, and this quiet.\n\n[PAUSE 15 SECONDS]\n\nListen to the rain. Each drop falling, and letting go. Letting go. Letting go.\n\n[PAUSE 25 SECONDS]\n\nSleep well.\n"
                ),
                createSession(
                        "cnight_three_good",
                        "Three Good Things",
                        "A gentle look back on the day before sleep",
                        Goal.SLEEP,
                        Narrator.DUSK_VOICE, SceneTheme.DUSK,
                        "\nWelcome. Before you sleep, let's look back on today, gently, and find what was good in it.\n\n[PAUSE 5 SECONDS]\n\nSettle in. Breathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nThink back to this morning. How did today begin? Just let a picture come, without judging it.\n\n[PAUSE 12 SECONDS]\n\nNow find one good thing from today. It can be very small. A warm drink. A kind message. A moment of sunlight. Hold it in your mind, and let yourself enjoy it again.\n\n[PAUSE 15 SECONDS]\n\nNow a second good thing. Something you did, or something someone did for you. Notice how it felt.\n\n[PAUSE 15 SECONDS]\n\nAnd a third. Maybe something you're proud of, even something tiny. You got through the day. That counts.\n\n[PAUSE 15 SECONDS]\n\nWas there a moment that was hard today? You don't have to fix it now. Just notice it, and be kind to yourself about it. Tomorrow is a fresh start.\n\n[PAUSE 15 SECONDS]\n\nIs there one thing you'd like to go well tomorrow? Picture it going well, just for a moment.\n\n[PAUSE 15 SECONDS]\n\nNow let the whole day go. The good, the hard, the unfinished. It's done. You did enough.\n\n[PAUSE 15 SECONDS]\n\nThree good things. Hold them close as you drift off.\n\n[PAUSE 25 SECONDS]\n\nGoodnight.\n"
                )
        };
        // Last assignment in the initializer. Once it finishes, all five static final fields are
        // set and the class is fully initialized. If any earlier createSession call threw, control
        // never reaches this line. The JVM then reports the failure as an
        // ExceptionInInitializerError, and later attempts to use the class fail with
        // NoClassDefFoundError.
        shortSleepSessions = ListUtils.listOf(sessToAdd);
    }

    // Kids sessions use the calm breathing pattern, all others the sleep one.
    public static final Session createSession(String id, String title, String subtitle, Goal goal, Narrator narrator, SceneTheme theme, String script) {
        // Only the goal decides the breath pattern. The narrator, theme and script text play no
        // part in it. The markers inside the script are plain text, so they are not checked
        // against the chosen pattern. For example, kids_noah_boat has Goal.KIDS and so gets
        // BreathPattern.CALM, and its script happens to say [BREATHE CALM 2]. Changing its goal to
        // SLEEP would switch the pattern to SLEEP but leave the CALM marker in the text. Every
        // shown entry keeps the goal and the marker in agreement.
        Session session;
        // Holds null, not a list, despite its name. It is passed as the last constructor argument.
        List emptyList = null;
        // The script goes through two steps before it is stored. First, Kotlin's trimIndent
        // removes the common indentation of the non-blank lines, then drops the first and last
        // lines if they are blank. The catalog scripts have no indentation, so the first rule
        // changes nothing. The second rule removes the empty line made by the leading newline and
        // the one after the final newline. So "\nHello, little one...\n\nGoodnight.\n" becomes
        // "Hello, little one...\n\nGoodnight.". Second, that trimmed text goes to
        // BedtimeStories2.scalePauses, and the value it returns, not the trimmed text, becomes the
        // script. The arguments follow the constructor's order: the script comes fifth, between
        // goal and narrator, not last as in createSession's own parameter list. The trailing
        // false, two null strings and emptyList are the same for every session built here.
        session = new Session(
                id,
                title,
                subtitle,
                goal,
                BedtimeStories2.scalePauses(
                        StringsKt.trimIndent(script)
                ),
                narrator,
                theme,
                goal == Goal.KIDS ? BreathPattern.CALM : BreathPattern.SLEEP,
                false,
                (String) null, (String) null, emptyList
        );
        // Each call builds a new Session. Because the initializer calls this once per entry and
        // stores the results in static final lists, every catalog session exists as exactly one
        // instance. A caller that invokes createSession directly with the same id gets a separate
        // object, not the one already in the lists.
        return session;
    }
}
