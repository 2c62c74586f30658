/*
 * Builds, once, when the class is first initialised, two fixed catalogues of bedtime audio
 * sessions: a list of prayers and a list of wind-down meditations. Every entry goes through
 * createSession. That method fixes the goal and breath pattern to their SLEEP values, trims the
 * script's surrounding blank lines with Kotlin's trimIndent and passes the result to
 * BedtimeStories2.scalePauses before building the Session. The static block first creates each
 * session into a local variable, then wraps those locals into the two lists in declaration order.
 * Adding an entry therefore means both writing it and naming it in the matching array.
 */
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * Has only static members, and all of its data is built by the static initializer below. Being
 * abstract, it cannot be created directly with new.
 */
public abstract class SessionLibrary {

    /**
     * Raw-typed list of the 26 prayer sessions, assigned once at the end of the prayer half of the
     * static block. As a blank static final, it cannot be read by simple name above that
     * assignment; Java rejects such a read at compile time. Its contents come from an array
     * written in declaration order.
     */
    public static final List prayers;

    /**
     * Raw-typed list of the 27 meditation sessions, assigned by the last statement of the static
     * block, after every prayer exists. Because both fields are static final, Java requires each
     * to be assigned exactly once in the initializer. A second assignment, or a path that skips
     * one, will not compile.
     */
    public static final List meditations;

    /**
     * Turns one catalogue entry into a Session. Only the id, title, subtitle, narrator, scene and
     * script vary between calls. The goal, the breath pattern and the five trailing arguments are
     * the same for every session it makes. The method reads neither static list, which is why the
     * initializer can call it before prayers or meditations are assigned. It checks none of its
     * arguments. Being static and final, it cannot be hidden by a subclass.
     */
    public static final Session createSession(String id, String title, String subtitle, Narrator voice, SceneTheme backdrop, String script) {
        // The script is the fifth Session argument, placed between Goal.SLEEP and the narrator,
        // and the scene follows the narrator. trimIndent runs first: it removes the smallest
        // common indent of the non-blank lines, which is zero here because every script line
        // starts at column zero, and drops a blank first and last line. For example,
        // "\nWelcome.\n\n[PAUSE 5 SECONDS]\n" becomes "Welcome.\n\n[PAUSE 5 SECONDS]", and that
        // trimmed text is what scalePauses receives. The last five arguments, false, three nulls
        // and 0xf00, are passed unchanged for every session.
        return new Session(id,
                title,
                subtitle,
                Goal.SLEEP,
                BedtimeStories2.scalePauses(StringsKt.trimIndent(script)),
                voice,
                backdrop,
                BreathPattern.SLEEP,
                false,
                null,
                null,
                null,
                0xf00);
    }


    static {

        // First prayer, and the first element of the prayers array. It uses the standard narrator
        // over the night scene. Its script follows the layout most prayers share: a PAUSE 5 after
        // the welcome, one BREATHE SLEEP 3 marker after the four-seven-eight cue, then pauses of
        // 10, 10, 12, 10 and 12 seconds. As written, before scalePauses sees them, the PAUSE
        // markers add up to 5+10+10+12+10+12 = 59 seconds. The id string matches the variable
        // name, as it does for every entry below.
        Session night_surrender = SessionLibrary.createSession("night_surrender", "Surrendering This Day",
                "Whatever you held onto tonight — lay it down. It was never yours to carry alone", Narrator.STANDARD, SceneTheme.NIGHT, "\nWelcome. This is a prayer for letting go. Get comfortable.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nThink of the heaviest thing you carried today. The responsibility, the outcome, the person you were watching over.\n\n[PAUSE 10 SECONDS]\n\nThe Bible says, \"Cast your burden on the Lord, and he will sustain you.\" That is not a suggestion. It is a promise.\n\n[PAUSE 10 SECONDS]\n\nSo hold out your hands, and imagine setting it down. Not giving up — just giving it over.\n\n[PAUSE 12 SECONDS]\n\nLord, what I carried today was too much for me and not too much for You. I hand it to You now. Keep it tonight. I'll receive what I need in the morning.\n\n[PAUSE 10 SECONDS]\n\nAmen. Let your hands relax. You are not on duty anymore.\n\n[PAUSE 12 SECONDS]\n");
        // Pairs Narrator.COMFORT with the night scene. It is one of four prayers using that
        // narrator; the others are night_wisdom, night_comfort and night_praise. The pause markers
        // run 5, 10, 10, 12, 10, 12, for 59 seconds as written. The double quotes around the
        // quoted line are escaped with backslashes inside the single literal; an unescaped quote
        // would end the string early and the file would not compile.
        Session night_healing = SessionLibrary.createSession("night_healing", "A Prayer for Healing",
                "Bring whatever hurts — body, heart or mind. The same hands that made you can mend you", Narrator.COMFORT, SceneTheme.NIGHT, "\nWelcome. If something in you is hurting tonight, this prayer is for you.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nName what hurts. You don't have to describe it perfectly.\n\n[PAUSE 10 SECONDS]\n\nScripture says, \"He heals the broken in heart, and binds up their wounds.\" He is a healer by nature, not by exception.\n\n[PAUSE 10 SECONDS]\n\nYou may not wake up healed. But you will wake up held by the same God who made every cell in your body. That matters.\n\n[PAUSE 12 SECONDS]\n\nLord, You know what is broken in me. I bring it to You now and ask for Your touch — tonight, and in the days ahead. You are the God who heals.\n\n[PAUSE 10 SECONDS]\n\nAmen. Rest now. You are in good hands.\n\n[PAUSE 12 SECONDS]\n");
        // Standard narrator, night scene, and the same 59-second pause total as the first prayer.
        // Like every script here, it opens with a newline and ends with one. After trimIndent, the
        // text therefore starts at the welcome line and ends on the final PAUSE 12 marker rather
        // than on an empty line.
        Session night_protection = SessionLibrary.createSession("night_protection", "A Shield While You Sleep",
                "He neither sleeps nor slumbers. His watch over you begins now", Narrator.STANDARD, SceneTheme.NIGHT, "\nWelcome. This is a prayer of trust for the night.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nThere is a psalm that says, \"He who keeps you will not slumber.\" While you sleep, God does not.\n\n[PAUSE 10 SECONDS]\n\nWhatever you are afraid might happen in the night — bring it here.\n\n[PAUSE 10 SECONDS]\n\nHe watches the door. He watches those you love. He watches the morning and brings it on time.\n\n[PAUSE 12 SECONDS]\n\nLord, I commit this house, this night, the people I love, to Your keeping. Guard what I cannot guard. Watch what I cannot see. I trust You with all of it.\n\n[PAUSE 10 SECONDS]\n\nAmen. You can close your eyes now. Someone is watching.\n\n[PAUSE 12 SECONDS]\n");
        // Differs from the common prayer rhythm in one place: the pause after the naming step is
        // 15 seconds instead of 12. That gives markers of 5, 10, 10, 15, 10 and 12, or 62 seconds
        // as written. The narrator and scene are standard and night.
        Session night_family = SessionLibrary.createSession("night_family", "Praying for the Ones You Love",
                "Call them to mind, one by one. What you cannot do for them, God can", Narrator.STANDARD, SceneTheme.NIGHT, "\nWelcome. Tonight we bring the people you love to God. Get settled.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nThink of one person you love. Picture their face.\n\n[PAUSE 10 SECONDS]\n\nYou can't be everywhere they need you. But God can. The Bible says He is \"a father to the fatherless\" and watches over those who have no one.\n\n[PAUSE 10 SECONDS]\n\nOne by one, name them to God. You can pray for more tomorrow.\n\n[PAUSE 15 SECONDS]\n\nLord, the people I love are beyond my reach tonight. But they are not beyond Yours. Hold them in what I cannot see. Provide what I cannot give. Keep them until morning.\n\n[PAUSE 10 SECONDS]\n\nAmen. You have done the most powerful thing you can do for them.\n\n[PAUSE 12 SECONDS]\n");
        // One of two prayers that pair the rain narrator with the rain scene; night_anger is the
        // other. The pause layout is the common 5, 10, 10, 12, 10, 12, totalling 59 seconds.
        // Narrator and scene are independent arguments, so changing one leaves the other as it is.
        Session night_worry = SessionLibrary.createSession("night_worry", "Releasing Worry Before Sleep",
                "Anxiety adds nothing to tomorrow. Leave it here, in hands that have already seen it through", Narrator.RAIN, SceneTheme.RAIN, "\nWelcome. This prayer is for a mind that won't stop running.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nName the worry. The thing your mind keeps pulling you back to.\n\n[PAUSE 10 SECONDS]\n\nJesus said, \"Can any of you by worrying add a single hour to your life?\" Worry is not preparation. It is debt on a bill that may never come.\n\n[PAUSE 10 SECONDS]\n\nThe alternative He gave was not willpower. It was prayer. \"In nothing be anxious, but in everything, by prayer and petition, make your requests known to God.\"\n\n[PAUSE 12 SECONDS]\n\nLord, here is what I'm afraid of. I name it to You. I cannot solve it tonight. So I leave it with You — the only one who can. Guard my mind while I sleep.\n\n[PAUSE 10 SECONDS]\n\nAmen. Let your forehead soften. That is not your problem to solve right now.\n\n[PAUSE 12 SECONDS]\n");
        // Standard narrator over the night scene, with the common 59-second pause layout. The
        // subtitle is passed straight into Session. Only the script goes through trimIndent and
        // scalePauses, so markers or leading newlines placed in a title or subtitle would not be
        // processed.
        Session night_guidance = SessionLibrary.createSession("night_guidance", "Asking for Direction",
                "The path feels unclear. That's okay. Light for the next step is enough", Narrator.STANDARD, SceneTheme.NIGHT, "\nWelcome. This prayer is for a crossroads, a choice, or a fog.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nYou don't know what to do. Or maybe you do, but you're afraid to do it. Either way, bring it here.\n\n[PAUSE 10 SECONDS]\n\nThe psalm says, \"Your word is a lamp to my feet, and a light to my path.\" A lamp lights the next step, not the whole road.\n\n[PAUSE 10 SECONDS]\n\nYou may not wake up with a full plan. But you can wake up with one clear next step. That is usually enough.\n\n[PAUSE 12 SECONDS]\n\nLord, I don't know the way ahead. I bring my confusion to You tonight and ask for a lamp — just enough light to take the next step in the morning. I trust You with the rest.\n\n[PAUSE 10 SECONDS]\n\nAmen. Sleep. The way will be clearer in the morning.\n\n[PAUSE 12 SECONDS]\n");
        // Standard narrator, night scene, 59 seconds of pause markers. The escaped quotes around
        // the single quoted word pass through trimIndent untouched. That function only changes
        // indentation and a blank first or last line, never characters inside a line.
        Session night_provision = SessionLibrary.createSession("night_provision", "Thanking God for Today's Provision",
                "You were fed, clothed and kept today. That was not an accident", Narrator.STANDARD, SceneTheme.NIGHT, "\nWelcome. Tonight we count what God gave us today.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nThink of one thing you had today that you did not earn or buy. A moment of kindness, a meal, a person who showed up.\n\n[PAUSE 10 SECONDS]\n\nJesus taught His friends to pray, \"Give us today our daily bread.\" That prayer has been answered today. Something sustained you.\n\n[PAUSE 10 SECONDS]\n\nThe word \"daily\" is important. It is not weekly or annually. It is today. God thinks in terms of today.\n\n[PAUSE 12 SECONDS]\n\nLord, You provided for today. I didn't always notice — but looking back, You were there. Thank You. I trust You for tomorrow's daily bread as well.\n\n[PAUSE 10 SECONDS]\n\nAmen. You were cared for today. That is worth carrying to sleep.\n\n[PAUSE 12 SECONDS]\n");
        // Standard narrator, night scene, 59 seconds as written. Each bracketed marker stands on
        // its own line with a blank line on either side, a layout shared by every script in this
        // class. trimIndent keeps those inner blank lines and drops only the blank first and last
        // lines.
        Session night_strength = SessionLibrary.createSession("night_strength", "A Prayer for Renewed Strength",
                "You are more tired than you should be. Here is where the exchange happens", Narrator.STANDARD, SceneTheme.NIGHT, "\nWelcome. This prayer is for the deeply tired.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nThe prophet wrote, \"They who wait for the Lord shall renew their strength. They shall mount up with wings like eagles.\"\n\n[PAUSE 10 SECONDS]\n\nEagles don't flap to gain altitude. They wait for a thermal, a column of warm air rising. Then they spread their wings and ride it up.\n\n[PAUSE 10 SECONDS]\n\nWaiting on God is not passive. It is positioning yourself under a force that is stronger than your effort.\n\n[PAUSE 12 SECONDS]\n\nLord, I am tired. My own strength is not enough. Tonight I wait on You, and I ask You to renew what is worn out in me. Let me rise tomorrow.\n\n[PAUSE 10 SECONDS]\n\nAmen. Rest now. The renewal is already beginning.\n\n[PAUSE 12 SECONDS]\n");
        // The first of two prayers shown against SceneTheme.DAWN rather than NIGHT; night_renewal
        // is the other. The narrator is standard and the pause markers total the usual 59 seconds.
        Session night_joy = SessionLibrary.createSession("night_joy", "Finding Joy Before Sleep",
                "Joy is not happiness. It runs deeper. Let it find you tonight", Narrator.STANDARD, SceneTheme.DAWN, "\nWelcome. This is a prayer of joy — not the feeling, but the fact.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nThe psalm says, \"Weeping may stay for the night, but joy comes in the morning.\" Joy is coming. It may not be here yet. But it is coming.\n\n[PAUSE 10 SECONDS]\n\nJoy in the Bible is different from happiness. Happiness depends on what happened today. Joy is rooted in something that cannot be taken.\n\n[PAUSE 10 SECONDS]\n\nYou are loved by the God of the universe. That is not a small thing.\n\n[PAUSE 12 SECONDS]\n\nLord, let me rest tonight in something that doesn't change with my circumstances. You are the same yesterday, today, and tomorrow. That is my joy.\n\n[PAUSE 10 SECONDS]\n\nAmen. Joy is on its way. Sleep.\n\n[PAUSE 12 SECONDS]\n");
        // Uses Narrator.COMFORT with the night scene. Like every prayer here, the spoken part ends
        // on an "Amen." line followed by one final PAUSE marker. After trimming, that marker is
        // the last line of the script. The pauses total 59 seconds.
        Session night_wisdom = SessionLibrary.createSession("night_wisdom", "Asking for Wisdom",
                "You don't need to have it all figured out. Ask the One who does", Narrator.COMFORT, SceneTheme.NIGHT, "\nWelcome. This is a prayer for wisdom.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nJames wrote one of the most direct promises in the Bible. \"If any of you lacks wisdom, let him ask God, who gives generously to all, without finding fault.\"\n\n[PAUSE 10 SECONDS]\n\nNo conditions. No prerequisites. No finding fault. Just: ask.\n\n[PAUSE 10 SECONDS]\n\nThere is a decision in front of you, or a situation you don't know how to handle. Bring it here.\n\n[PAUSE 12 SECONDS]\n\nLord, I don't know how to handle what is in front of me. I need wisdom I don't have. You promised to give it generously to anyone who asks. I am asking now. Thank You that You are not stingy with wisdom.\n\n[PAUSE 10 SECONDS]\n\nAmen. Wisdom is on its way. Sleep.\n\n[PAUSE 12 SECONDS]\n");
        // Standard narrator, night scene, and the common 5, 10, 10, 12, 10, 12 pause layout of 59
        // seconds. The quoted proverb contains commas and periods only inside the escaped quotes,
        // so the literal needs no other escapes.
        Session night_trust = SessionLibrary.createSession("night_trust", "Learning to Trust",
                "You cannot see tomorrow. He already has. Rest in what He knows", Narrator.STANDARD, SceneTheme.NIGHT, "\nWelcome. This prayer is for a trusting heart.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nThe familiar proverb: \"Trust in the Lord with all your heart, and don't lean on your own understanding. In all your ways acknowledge him, and he will make straight your paths.\"\n\n[PAUSE 10 SECONDS]\n\nYour own understanding runs out. It has limited information. It cannot see what is coming.\n\n[PAUSE 10 SECONDS]\n\nTrust is not certainty. Trust is choosing to act as though God is reliable, even when you can't see the outcome.\n\n[PAUSE 12 SECONDS]\n\nLord, I choose to trust You tonight — not because I understand, but because You have been faithful. Straighten my path in the morning. I will follow.\n\n[PAUSE 10 SECONDS]\n\nAmen. You don't need to understand. Just trust. Sleep.\n\n[PAUSE 12 SECONDS]\n");
        // The second of the two dawn-scene prayers, with the standard narrator. Its pause markers
        // match the common layout, 59 seconds as written. Like the rest, it has a single BREATHE
        // SLEEP 3 marker placed directly after the breathing cue.
        Session night_renewal = SessionLibrary.createSession("night_renewal", "A Prayer for Spiritual Renewal",
                "Whatever has worn thin in you — bring it to the One who makes all things new", Narrator.STANDARD, SceneTheme.DAWN, "\nWelcome. This is a prayer for spiritual tiredness.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nThere are seasons when the spiritual disciplines feel empty. Prayer feels like talking to a wall. Worship feels flat. This is normal. It is not the end.\n\n[PAUSE 10 SECONDS]\n\nThe promise is there. \"Create in me a clean heart, God. Renew a right spirit within me.\"\n\n[PAUSE 10 SECONDS]\n\nRenewal is not a reward for trying harder. It is a gift for showing up and asking.\n\n[PAUSE 12 SECONDS]\n\nLord, whatever has grown thin or cold in me — renew it. I cannot manufacture this myself. I am here, in front of You, asking for a right spirit. Create it in me tonight.\n\n[PAUSE 10 SECONDS]\n\nAmen. Something has been planted. Watch for it in the morning.\n\n[PAUSE 12 SECONDS]\n");
        // Third prayer with Narrator.COMFORT, over the night scene. The pause markers total 59
        // seconds: an opening 5, then 10, 10, 12, 10 and a closing 12.
        Session night_comfort = SessionLibrary.createSession("night_comfort", "God's Comfort in Hard Times",
                "Grief doesn't have to be hidden. He is the Father of all comfort", Narrator.COMFORT, SceneTheme.NIGHT, "\nWelcome. If tonight is hard, this prayer is for you.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nThe letter Paul wrote says God is \"the Father of mercies and God of all comfort, who comforts us in all our affliction.\" All affliction — not just the socially acceptable kinds.\n\n[PAUSE 10 SECONDS]\n\nWhatever your hard thing is tonight: it is seen. The Father of comfort does not look away.\n\n[PAUSE 10 SECONDS]\n\nYou don't have to explain or justify why it hurts. He knows.\n\n[PAUSE 12 SECONDS]\n\nLord, comfort me tonight. I am not okay, and I am not pretending otherwise. Come close in the way only You can. Let me feel that I am not alone.\n\n[PAUSE 10 SECONDS]\n\nAmen. You are not alone in this. Rest.\n\n[PAUSE 12 SECONDS]\n");
        // The last of the four Narrator.COMFORT prayers in declaration order, shown over the night
        // scene. The pause markers follow the common 59-second layout. The long quoted psalm sits
        // in one line of the literal, so trimIndent treats it as a single line.
        Session night_praise = SessionLibrary.createSession("night_praise", "Praise Before You Sleep",
                "Let the last sound of your day be worship. Everything else can wait", Narrator.COMFORT, SceneTheme.NIGHT, "\nWelcome. Tonight we end the day with praise.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nThe psalm says, \"It is good to give thanks to the Lord, to sing praises to your name, O Most High — to declare your loving kindness in the morning and your faithfulness every night.\"\n\n[PAUSE 10 SECONDS]\n\nThe day may not have been good. But He was good in it.\n\n[PAUSE 10 SECONDS]\n\nThink of one thing that is true about God regardless of what happened today. His love. His faithfulness. His presence.\n\n[PAUSE 12 SECONDS]\n\nLord, whatever today was, You were still You. Faithful. Constant. Good. I praise You for that — not for the circumstances, but for who You are. You are worthy of praise in every kind of day.\n\n[PAUSE 10 SECONDS]\n\nAmen. Let that be your last word tonight.\n\n[PAUSE 12 SECONDS]\n");
        // Keeps the 59-second total but moves the longer pause earlier: after the opening 5, the
        // markers run 10, 12, 10, 10, 12 instead of 10, 10, 12, 10, 12. The narrator and scene are
        // standard and night.
        Session night_broken = SessionLibrary.createSession("night_broken", "Bringing Brokenness to God",
                "You don't have to be whole to come. That's the whole point", Narrator.STANDARD, SceneTheme.NIGHT, "\nWelcome. This prayer is for anyone feeling broken tonight.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nThe psalm says, \"The Lord is near to the broken-hearted, and saves those who are crushed in spirit.\" Near to the broken — not far, not waiting for you to recover first.\n\n[PAUSE 10 SECONDS]\n\nWhatever piece of you feels broken tonight, bring it.\n\n[PAUSE 12 SECONDS]\n\nThe same scripture that says \"a bruised reed He will not break\" means He handles the already-damaged with unusual care.\n\n[PAUSE 10 SECONDS]\n\nLord, I am not whole tonight. I am bringing You the pieces and asking You to do what only You can with them. Be near to me in my brokenness. I trust You with what I cannot fix.\n\n[PAUSE 10 SECONDS]\n\nAmen. You are safe here. Sleep.\n\n[PAUSE 12 SECONDS]\n");
        // Standard narrator, night scene, and the common 59-second pause layout. The text lists
        // several things a listener might be waiting for inside one line, so the line count, and
        // with it what trimIndent sees, matches the other prayers.
        Session night_waiting = SessionLibrary.createSession("night_waiting", "A Prayer While You Wait",
                "Waiting is not wasted time. It is faith given a shape", Narrator.STANDARD, SceneTheme.NIGHT, "\nWelcome. This prayer is for the season of waiting.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nYou are waiting for something. A job, a relationship, a child, a diagnosis, a breakthrough. It has taken longer than you expected.\n\n[PAUSE 10 SECONDS]\n\nThe psalm says, \"Be still before the Lord and wait patiently for him.\" Still and patient — both hard.\n\n[PAUSE 10 SECONDS]\n\nBut waiting is not nothing. It is an act of trust. It says: I believe You are working, even when I cannot see it.\n\n[PAUSE 12 SECONDS]\n\nLord, I am still waiting. I will not pretend it's easy. But I choose to trust that You have not forgotten, that Your timing is better than mine, and that what You are building is worth the wait.\n\n[PAUSE 10 SECONDS]\n\nAmen. Wait well. Sleep.\n\n[PAUSE 12 SECONDS]\n");
        // Standard narrator over the night scene. Pause markers of 5, 10, 10, 12, 10 and 12 give
        // 59 seconds as written.
        Session night_children = SessionLibrary.createSession("night_children", "Praying for Your Children",
                "They are His first. That means you are not praying into silence", Narrator.STANDARD, SceneTheme.NIGHT, "\nWelcome. This prayer is for every parent who worries about their children at night.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nCall your child to mind. Or someone you love like a child.\n\n[PAUSE 10 SECONDS]\n\nHe said, \"Let the little children come to me.\" He wanted them near. He still does.\n\n[PAUSE 10 SECONDS]\n\nYou cannot follow your children everywhere. You cannot undo every mistake or stop every hardship. You were not designed to. But you were designed to pray.\n\n[PAUSE 12 SECONDS]\n\nLord, I bring my children to You. Guard them tonight — in body, in spirit, in the choices they don't tell me about. You love them more than I do. I rest in that tonight.\n\n[PAUSE 10 SECONDS]\n\nAmen. They are watched over. Sleep.\n\n[PAUSE 12 SECONDS]\n");
        // Standard narrator, night scene, 59 seconds of pause markers in the common order. Like
        // all prayers, it has six PAUSE markers and one BREATHE marker, except night_still and
        // night_shepherd, which have seven PAUSE markers.
        Session night_work = SessionLibrary.createSession("night_work", "Consecrating Tomorrow's Work",
                "What you do tomorrow matters more than you know. Offer it before you begin", Narrator.STANDARD, SceneTheme.NIGHT, "\nWelcome. This prayer is for the work that waits for you tomorrow.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nPaul wrote, \"Whatever you do, work heartily, as for the Lord and not for men.\" Your work tomorrow is not just for a paycheck or a boss. It is an offering.\n\n[PAUSE 10 SECONDS]\n\nWhatever your work is — dignified or overlooked, creative or repetitive — it can be done for God.\n\n[PAUSE 10 SECONDS]\n\nThe smallest act done in love has weight in eternity.\n\n[PAUSE 12 SECONDS]\n\nLord, I offer tomorrow's work to You before it begins. Use my hands and my mind for Your purposes. Where I fall short, fill the gap. Let my work tomorrow be an act of worship.\n\n[PAUSE 10 SECONDS]\n\nAmen. Now rest. Tomorrow's work will be better for it.\n\n[PAUSE 12 SECONDS]\n");
        // The second rain-narrator, rain-scene prayer. Its pauses run 5, 10, 12, 10, 10, 12, the
        // same reordering used by night_broken, for 59 seconds in total.
        Session night_anger = SessionLibrary.createSession("night_anger", "A Prayer for Releasing Anger",
                "Don't let the sun go down on it. Let it go tonight", Narrator.RAIN, SceneTheme.RAIN, "\nWelcome. If you are going to bed angry, this prayer is for you.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nThe letter to the Ephesians says, \"Be angry, and don't sin. Don't let the sun go down on your wrath.\" Anger itself is not the problem. What we do with it is.\n\n[PAUSE 10 SECONDS]\n\nWho or what is the anger toward? You don't have to say it's not real. Just bring it here.\n\n[PAUSE 12 SECONDS]\n\nHolding onto anger is like carrying a coal. It burns you more than it burns the other person.\n\n[PAUSE 10 SECONDS]\n\nLord, I am still angry about something. I lay it down in front of You. I am not saying it was right. I am trusting You to be the judge. Take this from me tonight. Let me sleep free.\n\n[PAUSE 10 SECONDS]\n\nAmen. Set it down. Sleep.\n\n[PAUSE 12 SECONDS]\n");
        // Two consecutive 12-second pauses after the opening 5 and 10 give markers of 5, 10, 12,
        // 12, 10, 12, which is 61 seconds as written. The narrator and scene are standard and
        // night.
        Session night_grief = SessionLibrary.createSession("night_grief", "A Prayer in Grief",
                "He is close to the brokenhearted. He has not moved away from yours", Narrator.STANDARD, SceneTheme.NIGHT, "\nWelcome. This prayer is for grief. All kinds — recent or long carried.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nThere is a verse that is the shortest in the Bible. When a friend died and people wept, it says simply, \"Jesus wept.\" He did not give a speech. He stood at the grave and cried.\n\n[PAUSE 10 SECONDS]\n\nYour grief is not too much for Him. He walked into it then. He will walk into yours now.\n\n[PAUSE 12 SECONDS]\n\nWhatever you are grieving — a person, a dream, a version of your life that did not come to be — bring it here.\n\n[PAUSE 12 SECONDS]\n\nLord, I am grieving. I do not fully know how to carry this. Be with me in it. Sit with me the way You sat with Mary and Martha — close, present, unafraid of my grief.\n\n[PAUSE 10 SECONDS]\n\nAmen. You are not alone. Sleep.\n\n[PAUSE 12 SECONDS]\n");
        // Standard narrator, night scene, and the common 59-second pause layout. Several quoted
        // phrases sit inside escaped quotes on one line; they do not change how the line is
        // trimmed.
        Session night_loneliness = SessionLibrary.createSession("night_loneliness", "A Prayer for the Lonely Night",
                "You feel alone. But the same God who is everywhere is also here", Narrator.STANDARD, SceneTheme.NIGHT, "\nWelcome. If tonight feels lonely, this prayer is for you.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nThe promise is not \"you will always have people.\" The promise is \"I will never leave you nor forsake you.\"\n\n[PAUSE 10 SECONDS]\n\nThere is a difference between being alone and being abandoned. You may be one of those. You are not the other.\n\n[PAUSE 10 SECONDS]\n\nThe psalm says, \"Where shall I go from your Spirit? Or where shall I flee from your presence?\" There is no place. Including here. Including tonight.\n\n[PAUSE 12 SECONDS]\n\nLord, the room feels empty and I feel it. But You are here. The same presence that was with the disciples in the locked room is in this room now. Let me feel it.\n\n[PAUSE 10 SECONDS]\n\nAmen. You are not abandoned. Sleep.\n\n[PAUSE 12 SECONDS]\n");
        // Standard narrator over the night scene with 59 seconds of pause markers. The em dashes
        // in the text are ordinary characters in the Java string and are passed through unchanged
        // by trimIndent.
        Session night_doubt = SessionLibrary.createSession("night_doubt", "An Honest Prayer for the Doubter",
                "Doubt is not the opposite of faith. Pretending is. Be honest tonight", Narrator.STANDARD, SceneTheme.NIGHT, "\nWelcome. If faith is hard to find tonight, this prayer is for you.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nThe father of the sick boy in the Gospel cried out what may be the most honest prayer ever prayed. \"I believe — help my unbelief.\"\n\n[PAUSE 10 SECONDS]\n\nHe did not clean it up. He said both things at once. And Jesus did not send him away.\n\n[PAUSE 10 SECONDS]\n\nYour questions are not too much for God. He wrote a whole book of them — it's called Psalms.\n\n[PAUSE 12 SECONDS]\n\nLord, here is where I am tonight: I believe — and I also struggle to believe. I am bringing You the doubt along with the faith. I will not pretend. Meet me here, honestly, in both.\n\n[PAUSE 10 SECONDS]\n\nAmen. He welcomed the honest ones. Sleep.\n\n[PAUSE 12 SECONDS]\n");
        // Uses the reordered layout also seen in night_broken and night_anger: 5, 10, 12, 10, 10,
        // 12, for 59 seconds. The narrator and scene are standard and night.
        Session night_enemies = SessionLibrary.createSession("night_enemies", "Praying for Those Who Hurt You",
                "This is the hardest prayer. It is also the most freeing", Narrator.STANDARD, SceneTheme.NIGHT, "\nWelcome. This prayer may be the most difficult one in the library.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nJesus said, \"Love your enemies, and pray for those who persecute you.\" He did not say the person was right. He said to pray for them anyway.\n\n[PAUSE 10 SECONDS]\n\nCall the person to mind. The one who hurt you, betrayed you, wronged you.\n\n[PAUSE 12 SECONDS]\n\nYou don't have to feel warmth. You just have to say the words. The feeling may come later.\n\n[PAUSE 10 SECONDS]\n\nLord, I pray for the person who hurt me. I cannot do this on my own. I ask You to work in their life what only You can work. I leave the justice to You. Free me from carrying this tonight.\n\n[PAUSE 10 SECONDS]\n\nAmen. Something just changed. Sleep.\n\n[PAUSE 12 SECONDS]\n");
        // Standard narrator, night scene, 59 seconds of pause markers. It is the second-to-last of
        // the ordinary prayers before the two longer-paused entries that close the list.
        Session night_creation = SessionLibrary.createSession("night_creation", "Wonder at the World He Made",
                "The same God who flung the stars made you. Take a moment to remember that", Narrator.STANDARD, SceneTheme.NIGHT, "\nWelcome. Tonight we look up.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nThe psalm opens with awe. \"When I consider your heavens, the work of your fingers, the moon and the stars which you have ordained — what is man, that you think of him?\"\n\n[PAUSE 10 SECONDS]\n\nThere are more stars than grains of sand on every beach and desert on earth. And God calls them all by name.\n\n[PAUSE 10 SECONDS]\n\nHe also knows your name. And cares more about you than any of them.\n\n[PAUSE 12 SECONDS]\n\nLord, the world You made is extraordinary. And I am in it, known and loved by its maker. That is a staggering thing. Tonight I am simply grateful — to be alive, to be known, to be held in a universe You built.\n\n[PAUSE 10 SECONDS]\n\nAmen. You are small and deeply known. Sleep.\n\n[PAUSE 12 SECONDS]\n");
        // The most heavily paused prayer. After the opening 5 and 10, 10, four 15-second pauses
        // follow: 5+10+10+15+15+15+15 = 85 seconds as written, with seven PAUSE markers. It is
        // also the only prayer whose final marker is 15 rather than 12. The narrator and scene are
        // standard and night.
        Session night_still = SessionLibrary.createSession("night_still", "Be Still and Know",
                "Before sleep takes you, just be still. That's the whole assignment", Narrator.STANDARD, SceneTheme.NIGHT, "\nWelcome. Tonight we are simply being still.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\nThe psalm says, \"Be still and know that I am God.\" Not: be productive. Not: figure it out. Just — be still.\n\n[PAUSE 10 SECONDS]\n\nStillness is a practice. The body learns it slowly. Start with your hands.\n\n[PAUSE 10 SECONDS]\n\nLet your shoulders drop. Let your face relax. Let the room be quiet.\n\n[PAUSE 15 SECONDS]\n\nIn the stillness, He is there. You don't have to call for Him. He was here before you got still. You just couldn't hear Him.\n\n[PAUSE 15 SECONDS]\n\nLord, I am still. I am not asking for anything right now. I am just here, in the quiet, knowing that You are God and I am not. That is enough.\n\n[PAUSE 15 SECONDS]\n\nAmen. Stay still. Sleep.\n\n[PAUSE 15 SECONDS]\n");
        // The only prayer using Narrator.NATURE and SceneTheme.MEADOW, and the last element of the
        // prayers array. It has seven PAUSE markers: 5, 10, 10, 12, 12, 10, 12, which is 71
        // seconds as written. Its script opens with the quoted line itself, so the first escaped
        // quote begins a line.
        Session night_shepherd = SessionLibrary.createSession("night_shepherd", "The Lord Is My Shepherd",
                "You are one of His. He has counted, and everyone is here", Narrator.NATURE, SceneTheme.MEADOW, "\nWelcome. Tonight we rest in the oldest shepherd's prayer.\n\n[PAUSE 5 SECONDS]\n\nBreathe in for four, hold for seven, and out for eight.\n\n[BREATHE SLEEP 3]\n\n\"The Lord is my shepherd. I shall lack nothing.\"\n\n[PAUSE 10 SECONDS]\n\nA shepherd knows every sheep by name. The good shepherd said, \"I know my own, and my own know me.\"\n\n[PAUSE 10 SECONDS]\n\nYou are known by name. Not by number. Not by category.\n\n[PAUSE 12 SECONDS]\n\nThe shepherd checks the fold before sleeping. He knows who is there, who is tired, who is hurt. He sees you tonight exactly as you are.\n\n[PAUSE 12 SECONDS]\n\nLord, You are my shepherd. I am not lost, even when I feel like I am. You know where I am. Lead me in the morning. Keep me tonight. Let me lack nothing that I truly need.\n\n[PAUSE 10 SECONDS]\n\nAmen. You are found. Sleep.\n\n[PAUSE 12 SECONDS]\n");
        // The array lists all 26 prayer locals in the order they were declared, and that order is
        // what fills prayers. A session created above but left out of this array would still be
        // built, yet would never appear in the list. After this line, code later in the block may
        // read prayers by name.
        prayers = ListUtils.toList(new Session[]{night_surrender, night_healing, night_protection, night_family, night_worry, night_guidance, night_provision, night_strength, night_joy, night_wisdom, night_trust, night_renewal, night_comfort, night_praise, night_broken, night_waiting, night_children, night_work, night_anger, night_grief, night_loneliness, night_doubt, night_enemies, night_creation, night_still, night_shepherd});

        // First meditation, also built through createSession. The script is assembled with + from
        // one literal per line, each ending in "\n", and the final "" adds nothing. The joined
        // string therefore has the same shape as the single-literal prayer scripts and trims the
        // same way. After the opening 5, a 5 and an 8, the countdown pauses grow as the count
        // falls: 8, 8, 10, 10, 12, 12, 15, 15, 15, 20. The total is 143 seconds as written.
        Session cnight_breath_count  = createSession("cnight_breath_count",
                "Counting Breaths",
                "No thoughts needed. Just count — and let counting do the work",
                Narrator.STANDARD, SceneTheme.NIGHT,
                "\n" +
                "Welcome. All you need tonight is to count your breaths.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "We'll count your out-breaths from ten down to one. When you lose count, that's fine. Start again from ten.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Let your eyes close. Breathe naturally now — just notice each exhale.\n" +
                "\n" +
                "[PAUSE 8 SECONDS]\n" +
                "\n" +
                "Ten.\n" +
                "\n" +
                "[PAUSE 8 SECONDS]\n" +
                "\n" +
                "Nine.\n" +
                "\n" +
                "[PAUSE 8 SECONDS]\n" +
                "\n" +
                "Eight.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "Seven.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "Six.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "Five.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "Four.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "Three.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "Two.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "One.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
        );

        // Walks from the top of the head to the feet in eight steps, and the pauses lengthen with
        // the descent: 10, 10, 10, 12, 12, 12, 15, 20. With the opening 5, that is 106 seconds as
        // written. The narrator and scene are standard and night. As in every meditation, the
        // script ends on a "Goodnight." line after a PAUSE 20 marker; once trimIndent drops the
        // trailing newline, "Goodnight." is the last line.
        Session cnight_body_scan  = createSession("cnight_body_scan",
                "Full Body Scan",
                "Head to toe, one part at a time. Notice and release",
                Narrator.STANDARD, SceneTheme.NIGHT,
                "\n" +
                "Welcome. We'll move slowly through your whole body tonight.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "Start at the top of your head. Notice any tension there, and let it soften.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "Your forehead. The space between your eyebrows. Let them smooth out.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "Your jaw. Many people hold the whole day here. Let it drop very slightly.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "Your neck and shoulders. No need to lift them — just let them sink toward the bed.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "Your hands and arms. Open your fingers a little. Let the weight of your arms rest completely.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "Your belly. Let it rise and fall without trying to control it.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "Your legs. Heavy, warm, sinking.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "Your feet. Even your toes. Let go.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
        );

        // Uses the pause ladder that many meditations share: an opening 5, then 10, 12, 12, 15,
        // 15, 20, for 89 seconds as written. The narrator and scene are standard and night. It has
        // one BREATHE SLEEP 3 marker, placed after the four-seven-eight cue, as in every script in
        // this class.
        Session cnight_heavy_blanket  = createSession("cnight_heavy_blanket",
                "The Heavy Blanket",
                "Imagine a weight that settles and holds you. You are going nowhere",
                Narrator.STANDARD, SceneTheme.NIGHT,
                "\n" +
                "Welcome. Tonight we'll use a simple image to help your body let go.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "Imagine the heaviest, softest blanket you've ever felt. It's being laid over you now, from your feet up to your chin.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "Feel the weight across your legs. Not uncomfortable — reassuring. Telling your legs they can stop now.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "The weight moves up over your stomach and chest. Your breathing stays easy, but everything underneath grows still.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "Your arms, heavy under the blanket. Your shoulders, pressed gently down. The bed rising up to meet you.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "There is nowhere to go. The blanket is holding you.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "Your eyelids, heavy. The whole weight of the day, settling.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
        );

        // One of two meditations using Narrator.NATURE, and the only session here with
        // SceneTheme.FOREST. Its pauses follow the shared 5, 10, 12, 12, 15, 15, 20 ladder, 89
        // seconds in total.
        Session cnight_forest_path  = createSession("cnight_forest_path",
                "Walking the Forest Path",
                "A path through tall trees, all the way to quiet",
                Narrator.NATURE, SceneTheme.FOREST,
                "\n" +
                "Welcome. We're going for a slow walk tonight.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "Picture a path in a forest. The trees are tall enough that their canopies meet overhead, letting in bars of soft light.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "The ground is soft underfoot — a mix of fallen leaves and moss. Each step is quiet.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "The air here is cooler than outside, and smells of earth and green things.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "You walk slowly. There is no destination. Just the path, turning gently ahead of you.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "A small stream runs alongside the path. You can hear it — steady, unhurried.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "The light is low now. The trees are going quiet for the night. And so are you.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
        );
        // The only session pairing Narrator.OCEAN with SceneTheme.OCEAN. Three 8-second pauses
        // match the alternating in and out cues, and then the pauses widen. The markers run 5, 10,
        // 8, 8, 8, 10, 10, 15, 20, which is 94 seconds as written.
        Session cnight_wave_breath  = createSession("cnight_wave_breath",
                "Wave Breathing",
                "Breathe with the ocean. In slow, out slow, again and again",
                Narrator.OCEAN, SceneTheme.OCEAN,
                "\n" +
                "Welcome. Tonight your breath will move like the sea.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "Picture a wide beach. The tide is in, coming gently toward the shore and pulling back.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "As the wave rolls in, breathe in. Let it fill you slowly.\n" +
                "\n" +
                "[PAUSE 8 SECONDS]\n" +
                "\n" +
                "As it pulls back, breathe out. Long and smooth.\n" +
                "\n" +
                "[PAUSE 8 SECONDS]\n" +
                "\n" +
                "Again. Wave in — breathe in.\n" +
                "\n" +
                "[PAUSE 8 SECONDS]\n" +
                "\n" +
                "Wave out — breathe out.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "The ocean doesn't rush. It has been doing this for thousands of years.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "Your breath and the tide. Rising and falling together.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "There is no end to the ocean. And there is no hurry in you.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
        );

        // The only session using Narrator.WARM, shown over the night scene. Its pause markers
        // follow the 89-second ladder of 5, 10, 12, 12, 15, 15, 20.
        Session cnight_warm_cup  = createSession("cnight_warm_cup",
                "Holding Something Warm",
                "Cup your hands around warmth, and let it move through you",
                Narrator.WARM, SceneTheme.NIGHT,
                "\n" +
                "Welcome. We'll use a simple, warm image tonight.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "Imagine you are holding a warm cup in both hands. It doesn't matter what's in it — just the warmth.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "Feel the heat moving from the cup into your palms. Into your fingers. Up through your wrists.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "The warmth moves slowly up your arms, into your shoulders. Everything it touches softens.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "It reaches your chest and spreads outward. A quiet, even warmth.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "You can set the cup down now. The warmth stays with you.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "There is nothing else to hold onto tonight. Set it all down, one thing at a time.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
        );

        // The only meditation with the rain narrator and rain scene, matching the two rain
        // prayers. Its pauses form the 89-second ladder. The closing parenthesis is indented
        // differently from its neighbours, which has no effect on the code.
        Session cnight_rain_window  = createSession("cnight_rain_window",
                "Rain on a Window",
                "Watch the rain without going out in it. Let it carry your thoughts away",
                Narrator.RAIN, SceneTheme.RAIN,
                "\n" +
                "Welcome. Tonight we'll listen to rain.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "Picture yourself in a dry, warm room. Outside, it is raining. You can hear it on the roof and the window.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "The rain is not on you. You are inside, safe and dry, watching it.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "A drop hits the glass and runs sideways. Then another. The pattern keeps changing.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "If a thought comes, give it to the rain. Let it slide down the glass and go.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "The sound continues — steady and low. Outside is busy with rain. Inside, everything is still.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "Just the rain. Just the dark. Just your breath.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
            );

        // Five tense-and-release rounds. Each hold cue is followed by a 2-second pause, and each
        // release by a longer one of 8, 10, 10, 12 and finally 20. With the opening 5 and 5, the
        // markers total 5+5+2+8+2+10+2+10+2+12+2+20 = 80 seconds as written. The narrator and
        // scene are standard and night.
        Session cnight_muscle_melt  = createSession("cnight_muscle_melt",
                "Muscle Melt",
                "Tighten and release, one group at a time. Your body knows how to let go",
                Narrator.STANDARD, SceneTheme.NIGHT,
                "\n" +
                "Welcome. We're going to help your muscles release tonight.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "We'll go slowly through each part of the body. Tighten for five, then release.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Curl your toes tightly. Hold. One, two, three, four, five.\n" +
                "\n" +
                "[PAUSE 2 SECONDS]\n" +
                "\n" +
                "Release. Feel the difference.\n" +
                "\n" +
                "[PAUSE 8 SECONDS]\n" +
                "\n" +
                "Squeeze your calves and thighs. Hold. One, two, three, four, five.\n" +
                "\n" +
                "[PAUSE 2 SECONDS]\n" +
                "\n" +
                "Release. Let them go soft and heavy.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "Squeeze your stomach. Hold. One, two, three, four, five.\n" +
                "\n" +
                "[PAUSE 2 SECONDS]\n" +
                "\n" +
                "Release.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "Pull your shoulders up toward your ears. Hold. One, two, three, four, five.\n" +
                "\n" +
                "[PAUSE 2 SECONDS]\n" +
                "\n" +
                "Release. Let them drop completely.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "Clench your jaw, your hands, your eyes. Hold. One, two, three, four, five.\n" +
                "\n" +
                "[PAUSE 2 SECONDS]\n" +
                "\n" +
                "Release. Everything.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
        );

        // Standard narrator over the night scene, with the shared 89-second pause ladder: 5, 10,
        // 12, 12, 15, 15, 20. Its closing line before "Goodnight." is a short sentence followed by
        // the 20-second marker.
        Session cnight_still_lake  = createSession("cnight_still_lake",
                "The Still Lake",
                "No wind tonight. The water is perfectly flat. And so are you",
                Narrator.STANDARD, SceneTheme.NIGHT,
                "\n" +
                "Welcome. Tonight we're going somewhere very quiet.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "Picture a lake at night, far from any town. The air is completely still.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "The surface of the water is flat as glass. It reflects the stars so perfectly you can barely tell where the water ends and the sky begins.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "You are sitting at the edge, on a smooth rock. The air smells clean.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "Nothing is moving. The trees are still. The water is still.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "Your thoughts are ripples. You watch them form, and then — without chasing them — you watch them settle.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "The lake goes flat again.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
        );

        // The id and variable use one_thought while the title speaks of letting thoughts pass.
        // Only the id ties the session to code, and it matches the variable name. The pauses form
        // the 89-second ladder, and the narrator and scene are standard and night.
        Session cnight_one_thought  = createSession("cnight_one_thought",
                "Letting Thoughts Pass",
                "Don't chase them. Just watch them go by, like clouds",
                Narrator.STANDARD, SceneTheme.NIGHT,
                "\n" +
                "Welcome. Tonight we practice letting thoughts go.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "Picture a quiet road. You are sitting beside it in a chair. Thoughts come and go like cars passing.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "You don't have to get in any car. You don't have to follow any thought. You just watch it arrive, and then watch it go.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "A thought comes. Notice it. And now it passes.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "Another. Notice it. Let it go.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "You are not in the road. You are on the side. Things can pass without taking you with them.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "The road is emptying now.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
        );

        // Standard narrator, night scene, and the 89-second ladder of 5, 10, 12, 12, 15, 15, 20.
        // The script keeps the same blank-line layout around each marker as the others, so
        // trimming leaves its inner structure intact.
        Session cnight_soft_landing  = createSession("cnight_soft_landing",
                "A Soft Landing",
                "The day is over. This is you, touching down gently",
                Narrator.STANDARD, SceneTheme.NIGHT,
                "\n" +
                "Welcome. This is the moment when the day is officially over.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "Think of your day like a flight. It had a takeoff this morning. It had turbulence, altitude, and noise.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "Right now, the wheels have touched down. The engines are slowing. You are taxiing to the gate.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "There is nothing more to navigate tonight. The landing is complete.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "Passengers who don't fly again until tomorrow are asked to remain seated and relax.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "Unbuckle. Let your body sink into the seat. The ground is solid underneath you.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "You have landed. You are safe. You can stop flying now.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
        );

        // Opens with three 10-second pauses for the noticing steps, then 12, 12, 15 and 20. With
        // the opening 5, the markers total 94 seconds as written. The narrator and scene are
        // standard and night.
        Session cnight_tension_map  = createSession("cnight_tension_map",
                "Mapping Your Tension",
                "Find it, name it, and let it go. Your body has been trying to tell you something",
                Narrator.STANDARD, SceneTheme.NIGHT,
                "\n" +
                "Welcome. We're going to find the tension your body is holding tonight.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "Don't try to relax yet. First just notice. Where is the tension in your body right now?\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "Neck? Jaw? Behind the eyes? In your chest or your stomach?\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "Just name it, the way you'd name a place on a map.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "Now breathe toward that spot. As if the breath could reach it and loosen it.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "It doesn't have to disappear completely. Just a little less than it was.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "One more breath toward it.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "The map is known. The tension is acknowledged. You can set it down now.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
        );

        // The first pause after the breathing marker is 8 seconds, then 10, 10, 12, 12, 15, 20.
        // With the opening 5, that gives 92 seconds as written. The narrator and scene are
        // standard and night.
        Session cnight_cool_air  = createSession("cnight_cool_air",
                "Noticing Cool Air",
                "There is cool air here. Let it be the only thing for a moment",
                Narrator.STANDARD, SceneTheme.NIGHT,
                "\n" +
                "Welcome. We're going to use something very simple tonight.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "Notice the air as it enters your nose. It is slightly cooler than your body temperature.\n" +
                "\n" +
                "[PAUSE 8 SECONDS]\n" +
                "\n" +
                "Breathe in again. Feel that cool air at the edges of your nostrils.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "As it moves deeper, it warms. By the time you breathe out, it carries the warmth of you.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "Cool in. Warm out. Cool in. Warm out.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "You don't need to control it. Just follow it, as an observer.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "The cool air is arriving without being asked. The warmth is leaving. The cycle continues on its own.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "You have nothing to do but notice.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
        );

        // Four in-and-out rounds. Each "in for four" cue is followed by a 5-second pause, and the
        // "out for eight" cues by 10, 12, 12 and finally 20. With the opening 5 and the 5 after
        // the explanation, the markers total 84 seconds as written. The narrator and scene are
        // standard and night.
        Session cnight_slow_exhale  = createSession("cnight_slow_exhale",
                "The Long Exhale",
                "A longer out-breath slows everything down. Try it",
                Narrator.STANDARD, SceneTheme.NIGHT,
                "\n" +
                "Welcome. Tonight we'll work with the most calming part of your breath.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "A long exhale activates the part of your nervous system that says rest. We're going to lean into that.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for a count of four.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe out for a count of eight. Twice as long. Slow and even.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "Again. In for four.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Out for eight.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "Again. In for four.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Out for eight. Imagine you're fogging a cold mirror.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "One more. In for four.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Out for eight. Let your body sink with it.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
        );

        // Standard narrator shown over the night scene. Its pauses follow the 89-second ladder of
        // 5, 10, 12, 12, 15, 15, 20.
        Session cnight_cloud_watch  = createSession("cnight_cloud_watch",
                "Watching Clouds",
                "Lie back in the grass and watch them pass. All you have to do is look up",
                Narrator.STANDARD, SceneTheme.NIGHT,
                "\n" +
                "Welcome. Tonight we're lying in a field and looking up.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "Picture a wide open meadow. The grass is dry and warm under you. The sky above is enormous.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "There are clouds moving across it. High and slow. They have no urgency.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "One drifts across. Take any thought that's there, place it on that cloud, and watch it move.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "Another cloud comes. Another thought, if there is one.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "They move without effort. The sky handles them.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "The clouds grow thinner toward the horizon, and the sky behind them deepens.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
        );

        // Its first three pauses after the breathing marker are all 12 seconds rather than
        // starting at 10, followed by 15, 15 and 20. With the opening 5, that is 91 seconds as
        // written. The narrator and scene are standard and night.
        Session cnight_one_good = createSession("cnight_one_good",
                "One Good Thing",
                "Before you sleep, name just one thing that was good today",
                Narrator.STANDARD, SceneTheme.NIGHT,
                "\n" +
                "Welcome. We only need one thing tonight.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "Think back over your day. You don't have to list everything. Just find one thing that was good.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "It doesn't have to be significant. A cup of coffee that was exactly right. A moment of quiet. A message from someone you like.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "Hold that one thing. Let it get a little bigger in your mind.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "The day also had hard things. We know. But just for now, we're giving the last space to the one good thing.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "That thing happened today. It was real.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "That is enough to carry to sleep.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
        );

        // The pauses run 5, 8, 10, 10, 12, 12, 15, 20, or 92 seconds as written, the same layout
        // used by cnight_cool_air, cnight_palms_open and cnight_dim_the_day. The narrator and
        // scene are standard and night.
        Session cnight_name_the_room = createSession("cnight_name_the_room",
                "Naming What You Notice",
                "Look around, feel around. Name five things. That's all",
                Narrator.STANDARD, SceneTheme.NIGHT,
                "\n" +
                "Welcome. Tonight we're using your senses to arrive in the room.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "Without opening your eyes, notice what you can sense in this room right now.\n" +
                "\n" +
                "[PAUSE 8 SECONDS]\n" +
                "\n" +
                "What can you feel against your skin? The sheets, a pillow, the air.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "What can you hear? The quiet of the building. Perhaps a distant sound outside.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "What do you notice in your body? Weight against the bed. The rise and fall of your chest.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "You are here. In this room. In this bed. The day is outside the door.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "Name one more thing you notice. And let it anchor you here.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "This is where you are. This is enough.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
        );

        // The pauses do not rise steadily: after 10, 12, 12 comes 15, then a shorter 12 before the
        // closing 20. With the opening 5, that is 86 seconds as written. The narrator and scene
        // are standard and night.
        Session cnight_weight_release = createSession("cnight_weight_release",
                "Weight Melting Down",
                "Imagine the weight of everything — melting down through the bed and into the earth",
                Narrator.STANDARD, SceneTheme.NIGHT,
                "\n" +
                "Welcome. We're going to let gravity do the work tonight.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "Feel the weight of your body against the bed. The whole mass of you, being held.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "Now imagine that weight becoming liquid — slowly melting downward.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "Your legs go first. Heavier, then heavier still. Then as if melting through the mattress.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "Your back, your hips. The same melting. The earth is pulling gently and you are letting go.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "Your arms, your chest.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "The weight of the day, the tension you've been holding — it all flows downward, out of you, into the ground.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
        );

        // One 10-second pause per sense, five in a row, after a 5-second lead-in. With the opening
        // 5 and the closing 20, that gives 5+5+50+20 = 80 seconds as written. The narrator and
        // scene are standard and night.
        Session cnight_five_senses = createSession("cnight_five_senses",
                "Five Senses Grounding",
                "One sense at a time. All the way into the present",
                Narrator.STANDARD, SceneTheme.NIGHT,
                "\n" +
                "Welcome. We'll use all five senses to bring you fully into this moment.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "We'll go slowly through each sense. No need to look — just notice what's already there.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "What do you feel against your skin right now? Name it in your mind.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "What do you hear? The quietest sound in the room.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "What can you smell? The sheets, the air, the room.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "What taste is in your mouth right now?\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "If you open your eyes just slightly: what do you see? Then close them again.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "You are fully here. In this room. In this moment.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
        );

        // Four consecutive 10-second pauses cover the shelving steps, followed by 12, 15 and 20.
        // With the opening 5, that is 92 seconds as written. The narrator and scene are standard
        // and night.
        Session cnight_shelf_it = createSession("cnight_shelf_it",
                "Shelving Tomorrow's List",
                "Every item goes on the shelf. Tomorrow can retrieve them",
                Narrator.STANDARD, SceneTheme.NIGHT,
                "\n" +
                "Welcome. We're putting tomorrow away tonight.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "Picture a shelf — a solid, reliable shelf. Tomorrow's tasks are sitting in your head right now. We're going to move them.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "Take the first thing you're thinking about for tomorrow. Hold it in your mind. And place it on the shelf.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "Take the next one. Place it.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "One more.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "The shelf holds them. They haven't disappeared. They'll be there in the morning, exactly where you put them.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "The shelf is closed for the night. And so is the planning part of your mind.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "Nothing is lost. Everything is waiting.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
        );

        // Three 10-second pauses, then 12, 12, 15 and the closing 20. With the opening 5, that is
        // 94 seconds as written. Its final spoken lines are split across two short steps before
        // "Goodnight.", which adds a marker compared with the 89-second ladder.
        Session cnight_permission = createSession("cnight_permission",
                "Permission to Rest",
                "You are allowed to stop. Consider this your official permission slip",
                Narrator.STANDARD, SceneTheme.NIGHT,
                "\n" +
                "Welcome. This one is short, because you don't need much.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "You are allowed to stop now.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "The list is not done. It never is. That is not a reason to stay awake.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "You were productive enough today. Even if it doesn't feel that way.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "Your body has been asking for this for hours. You can say yes now.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "Rest is not a reward for finishing. Rest is part of how finishing gets done tomorrow.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "You have permission.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "Take it.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
        );

        // The pauses run 5, 10, 10, 12, 12, 15, 20, which is 84 seconds as written, with seven
        // PAUSE markers in total. The narrator and scene are standard and night.
        Session cnight_safe_room = createSession("cnight_safe_room",
                "Feeling Safe in the Room",
                "You are in a safe place. Let your body take that in slowly",
                Narrator.STANDARD, SceneTheme.NIGHT,
                "\n" +
                "Welcome. This is a simple practice of feeling safe.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "Notice the room around you. The walls. The ceiling. The floor.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "The walls are solid. The door is closed. The room is holding you.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "Your nervous system sometimes forgets that you are safe right now — not in the past, not in the future. Right now.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "There is nothing threatening you in this room, in this moment.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "Let that move through your body slowly. Down from your shoulders. Through your stomach. Into your legs.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "Safe. Here. Now.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
        );

        // Follows the 92-second layout of 5, 8, 10, 10, 12, 12, 15, 20. The narrator and scene are
        // standard and night. The em dash inside one line is an ordinary character and does not
        // affect trimming.
        Session cnight_palms_open = createSession("cnight_palms_open",
                "Open Palms",
                "Turn your hands face-up. Something changes when you stop gripping",
                Narrator.STANDARD, SceneTheme.NIGHT,
                "\n" +
                "Welcome. We're going to use a small gesture tonight.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "Let your arms rest alongside your body, and gently turn your palms to face upward.\n" +
                "\n" +
                "[PAUSE 8 SECONDS]\n" +
                "\n" +
                "There is something different about an open hand versus a closed one. Notice it now.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "A closed fist holds. An open hand receives.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "Whatever you have been gripping today — a worry, an outcome, a conversation — let your open hands say: I am not holding this anymore.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "Your hands are open. Your shoulders are following.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "You have handed it over. You don't have to carry it in your sleep.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "Palms open. Everything else, soft.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
        );

        // The second Narrator.NATURE meditation, after cnight_forest_path, and the only session
        // here with SceneTheme.STREAM. Its pauses follow the 89-second ladder of 5, 10, 12, 12,
        // 15, 15, 20.
        Session cnight_slow_river = createSession("cnight_slow_river",
                "The Slow River",
                "Find the river. Lie beside it. Let it carry what you don't need",
                Narrator.NATURE, SceneTheme.STREAM,
                "\n" +
                "Welcome. We're going to a river tonight.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "Picture a wide, slow river. The water is clear and moving gently — not fast, just steady.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "You are on the bank, lying in long grass. The ground is warm beneath you.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "If a thought comes, picture it as a leaf. Set it on the water and watch it float away downstream.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "Another leaf, another thought. Set it down. Watch it go.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "The river handles them without effort.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "The sound of the water continues. Constant and low.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
        );

        // The only meditation shown over SceneTheme.MEADOW, which it otherwise shares only with
        // night_shepherd; here the narrator is standard instead of nature. Its pauses form the
        // 89-second ladder.
        Session cnight_meadow_night = createSession("cnight_meadow_night",
                "The Night Meadow",
                "Open sky, tall grass, stars. No one needs anything from you here",
                Narrator.STANDARD, SceneTheme.MEADOW,
                "\n" +
                "Welcome. We're going somewhere open tonight.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "Picture a meadow at night. The grass reaches your waist. The air is cool and still.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "You are lying down in the middle of it. The ground is firm and dry. The stars are above you.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "Nothing is demanding anything of you here. The meadow doesn't need you to do anything.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "The stars are moving almost imperceptibly overhead — following the arc of the night.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "Your breath is slowing. The grass rustles very slightly, once.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "There is nothing to do here. Only to be.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
        );

        // Uses the 92-second layout: 5, 8, 10, 10, 12, 12, 15, 20. The narrator and scene are
        // standard and night.
        Session cnight_dim_the_day = createSession("cnight_dim_the_day",
                "Dimming the Day",
                "The volume of everything that happened — turn it down, slowly",
                Narrator.STANDARD, SceneTheme.NIGHT,
                "\n" +
                "Welcome. Tonight we're going to turn down the volume on the day.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "Picture a dial. The day is loud in your head right now. That dial controls the volume.\n" +
                "\n" +
                "[PAUSE 8 SECONDS]\n" +
                "\n" +
                "Turn it down slowly. The events of today, the conversations, the unfinished things — all of them, slightly quieter.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "A little more.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "The day is not erased. It's just quieter. It can stay in the background where it belongs.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "The room is filling the space instead. The soft dark. The quiet.\n" +
                "\n" +
                "[PAUSE 12 SECONDS]\n" +
                "\n" +
                "One more turn. Almost silent now.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "Nothing but your breathing.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
        );

        // The last meditation declared. Its pauses dip back to 8 for the single "In." step before
        // 10, 15 and 20, giving 5+8+10+10+8+10+15+20 = 86 seconds as written. The narrator and
        // scene are standard and night.
        Session cnight_anchor_breath = createSession("cnight_anchor_breath",
                "The Anchor Breath",
                "Every time your mind drifts, one breath brings you back",
                Narrator.STANDARD, SceneTheme.NIGHT,
                "\n" +
                "Welcome. Tonight we practice coming back.\n" +
                "\n" +
                "[PAUSE 5 SECONDS]\n" +
                "\n" +
                "Breathe in for four, hold for seven, and out for eight.\n" +
                "\n" +
                "[BREATHE SLEEP 3]\n" +
                "\n" +
                "Your breath is an anchor. When thoughts pull you out to sea, the breath brings you back to shore.\n" +
                "\n" +
                "[PAUSE 8 SECONDS]\n" +
                "\n" +
                "Notice your next breath. The air coming in. The slight rise of your chest. The air going out.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "If a thought comes and carries you away, don't fight it. Just notice you've drifted, and return.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "One breath. In.\n" +
                "\n" +
                "[PAUSE 8 SECONDS]\n" +
                "\n" +
                "Out.\n" +
                "\n" +
                "[PAUSE 10 SECONDS]\n" +
                "\n" +
                "Just this breath. And this one.\n" +
                "\n" +
                "[PAUSE 15 SECONDS]\n" +
                "\n" +
                "The anchor holds. You don't have to swim anywhere.\n" +
                "\n" +
                "[PAUSE 20 SECONDS]\n" +
                "\n" +
                "Goodnight.\n" +
                ""
        );

        // The array lists all 27 meditation locals in declaration order and fills meditations from
        // them. This is the final statement of the static block, so only after it are both lists
        // assigned. A meditation created above but missing from this array would be built and then
        // never appear in the list.
        meditations = ListUtils.toList(new Session[]{cnight_breath_count, cnight_body_scan, cnight_heavy_blanket, cnight_forest_path, cnight_wave_breath, cnight_warm_cup, cnight_rain_window, cnight_muscle_melt, cnight_still_lake, cnight_one_thought, cnight_soft_landing, cnight_tension_map, cnight_cool_air, cnight_slow_exhale, cnight_cloud_watch, cnight_one_good, cnight_name_the_room, cnight_weight_release, cnight_five_senses, cnight_shelf_it, cnight_permission, cnight_safe_room, cnight_palms_open, cnight_slow_river, cnight_meadow_night, cnight_dim_the_day, cnight_anchor_breath});
    }
}
