/*
 * Holds the wake-up message texts as four static tables and resolves which wake style applies for
 * a saved name. Each table is a list of scripts, and each script is an ordered list of short
 * sentences that read as one message from greeting to closing. Two fixed rotations list the styles
 * offered in each content mode. findCategory matches a saved style name against the enum and the
 * mode, falling back to the first entry of the mode's rotation.
 */
package unnamed;

import java.util.List;

/**
 * Abstract with only static members, so it cannot be instantiated itself. Every table and inner
 * script is built with List.of, which makes them unmodifiable and rejects nulls, so content
 * changes mean editing these literals. Prayer scripts have five lines, ending in a closing amen.
 * Scripture, motivational and calm scripts have four. A scripture script runs greeting, verse
 * text, reference spelled out in words, then a one-line reflection, and the same verse recurs in
 * more than one script with a different greeting and reflection. The tables are raw List, so their
 * elements come out as Object and need a cast to a list of strings.
 */
public abstract class MessageCatalog {
    // Morning prayers

	public static final List morningPrayers = List.of(
    List.of(
        "Good morning. Let's begin this day with the Lord.",
        "Father, thank You for waking me up and for the breath in my lungs.",
        "Your mercies are new this morning, and I receive them.",
        "Guide my steps, guard my words, and help me love the people I meet today.",
        "In Jesus' name, amen."
    ),
    List.of(
        "Rise and shine. Let's pray together before the day begins.",
        "Lord, before the noise of the day, I give You the first moment.",
        "Give me strength for what is ahead, and peace for what I cannot control.",
        "Let my work today honor You.",
        "Amen."
    ),
    List.of(
        "Good morning, child of God.",
        "Lord, this is the day You have made. I will rejoice and be glad in it.",
        "Fill me with Your Spirit, so I walk in patience, kindness and joy.",
        "Where I am weak, be my strength.",
        "In Jesus' name, amen."
    ),
    List.of(
        "It's a new morning. Let's start it with prayer.",
        "Father, I lay my plans before You. Order my steps.",
        "Help me hear Your voice above every other voice today.",
        "Keep my family safe and draw them close to You.",
        "Amen."
    ),
    List.of(
        "Good morning. Take a slow breath, and let's pray.",
        "Lord, I thank You for rest through the night and for a fresh start.",
        "Calm every worry I woke up with. I trust You with all of it.",
        "Make me a blessing to someone today.",
        "In Jesus' name, amen."
    ),
    List.of(
        "Wake up, and greet the Lord with me.",
        "Jesus, You are my shepherd. I lack nothing I truly need.",
        "Lead me beside still waters, even on a busy day.",
        "Restore my soul and keep me close to You.",
        "Amen."
    ),
    List.of(
        "Good morning. Before your feet touch the floor, let's pray.",
        "Lord, I surrender this day to You, the meetings, the errands, and the quiet moments.",
        "Give me wisdom when I must choose, and grace when I must forgive.",
        "Let Your joy be my strength.",
        "In Jesus' name, amen."
    ),
    List.of(
        "A new day is here. Let's give it to God.",
        "Father, thank You that nothing today will surprise You.",
        "Protect my mind from fear, and my heart from bitterness.",
        "Help me take care of the body You gave me.",
        "Amen."
    ),
    List.of(
        "Good morning. Let's pray for the day ahead.",
        "Lord, open my eyes to the good You have placed in front of me.",
        "Give me courage to do the hard thing, and humility to ask for help.",
        "Let everything I do today be done in love.",
        "In Jesus' name, amen."
    ),
    List.of(
        "Rise up. Your Father is with you this morning.",
        "God, I am grateful for this life, and for Your love that never lets go.",
        "Strengthen my faith, steady my steps, and lift my eyes to You.",
        "I am ready for today, because You go before me.",
        "Amen."
    ),
    List.of(
        "Good morning. Let's open this day with God.",
        "Lord, thank You for keeping me through the night.",
        "Give me a clear mind, a kind heart, and steady hands for today's work.",
        "Let everything I do today point back to You.",
        "Amen."
    ),
    List.of(
        "Wake up, beloved. Let's pray.",
        "Father, I don't know everything today will bring, but You do.",
        "Go before me, walk beside me, and stand behind me.",
        "Help me trust You with what I can't see.",
        "In Jesus' name, amen."
    ),
    List.of(
        "Good morning. Breathe in, and let's talk to God.",
        "Lord, fill this house with Your peace today.",
        "Bless everyone who lives here, and everyone we'll meet.",
        "Make us patient with each other and quick to forgive.",
        "Amen."
    ),
    List.of(
        "It's morning. Let's begin with thanks.",
        "Thank You, Lord, for a new day I didn't earn and couldn't make.",
        "Help me use it well, and not waste it on worry.",
        "Show me one person I can encourage today.",
        "Amen."
    ),
    List.of(
        "Rise and pray with me.",
        "Jesus, You are the light of the world. Shine through me today.",
        "Where there's darkness in my thoughts, bring light. Where there's fear, bring courage.",
        "Keep my eyes on You.",
        "In Your name, amen."
    ),
    List.of(
        "Good morning, friend. Before anything else, let's pray.",
        "Lord, I give You my body, my mind, my time and my words today.",
        "Use them for good.",
        "Thank You that Your love for me doesn't depend on how this day goes.",
        "Amen."
    )
	);

	// Morning scripture readings

	public static final List scriptureVerses = List.of(
    List.of(
        "Good morning. Here is your word for today.",
        "It is of the LORD's mercies that we are not consumed, because his compassions fail not. They are new every morning: great is thy faithfulness.",
        "Lamentations, chapter three.",
        "Whatever yesterday held, this morning is new. Get up and walk in it."
    ),
    List.of(
        "Good morning. Listen to this.",
        "This is the day which the LORD hath made; we will rejoice and be glad in it.",
        "Psalm one hundred eighteen.",
        "You have been given this day on purpose. Make it count."
    ),
    List.of(
        "Rise and shine. Here is today's verse.",
        "They that wait upon the LORD shall renew their strength; they shall mount up with wings as eagles; they shall run, and not be weary.",
        "Isaiah forty.",
        "If you feel tired, borrow His strength. It doesn't run out."
    ),
    List.of(
        "Good morning. A word to carry with you.",
        "Trust in the LORD with all thine heart; and lean not unto thine own understanding.",
        "Proverbs three.",
        "You don't have to figure it all out before breakfast. Trust Him with it."
    ),
    List.of(
        "Wake up. Here is your verse.",
        "I can do all things through Christ which strengtheneth me.",
        "Philippians four.",
        "Whatever is waiting for you today, you will not face it alone."
    ),
    List.of(
        "Good morning. Hear this.",
        "Be strong and of a good courage; be not afraid, for the LORD thy God is with thee whithersoever thou goest.",
        "Joshua one.",
        "Everywhere you go today, He is already there."
    ),
    List.of(
        "Good morning. Today's word.",
        "My voice shalt thou hear in the morning, O LORD; in the morning will I direct my prayer unto thee, and will look up.",
        "Psalm five.",
        "Start this morning by looking up. He hears you."
    ),
    List.of(
        "Rise up. A verse for your morning.",
        "Come unto me, all ye that labour and are heavy laden, and I will give you rest.",
        "Matthew eleven.",
        "If you woke up heavy, hand it to Him before you get going."
    ),
    List.of(
        "Good morning. Here is your scripture.",
        "Cast thy burden upon the LORD, and he shall sustain thee.",
        "Psalm fifty five.",
        "Let Him carry what is too heavy for you today."
    ),
    List.of(
        "Good morning. Take this with you today.",
        "The LORD is my light and my salvation; whom shall I fear?",
        "Psalm twenty seven.",
        "Walk into today with your head up. You are not afraid."
    ),
    List.of(
        "Good morning. Here is your word for today.",
        "Trust in the LORD with all thine heart; and lean not unto thine own understanding. In all thy ways acknowledge him, and he shall direct thy paths.",
        "Proverbs three.",
        "You don't have to figure everything out today. Trust Him with the path."
    ),
    List.of(
        "Rise and shine. Listen to this.",
        "Be strong and of a good courage; be not afraid, neither be thou dismayed: for the LORD thy God is with thee whithersoever thou goest.",
        "Joshua one.",
        "Wherever you go today, you won't go alone."
    ),
    List.of(
        "Good morning. Here is today's verse.",
        "The LORD is my shepherd; I shall not want.",
        "Psalm twenty-three.",
        "Whatever you need today, He knows it already."
    ),
    List.of(
        "Wake up and hear this.",
        "I can do all things through Christ which strengtheneth me.",
        "Philippians four.",
        "Whatever's in front of you today, you have the strength you need."
    ),
    List.of(
        "Good morning. Your word for today.",
        "Cast thy burden upon the LORD, and he shall sustain thee.",
        "Psalm fifty-five.",
        "Put down the heavy thing before you even get out of bed."
    ),
    List.of(
        "Rise up. Here is today's word.",
        "Weeping may endure for a night, but joy cometh in the morning.",
        "Psalm thirty.",
        "Whatever last night felt like, this is the morning. Let joy find you."
    )
);

	// Morning motivational messages

	public static final List motivationalMessages = List.of(
    List.of(
        "Good morning! It's time to get up.",
        "You don't need to feel ready. You just need to start.",
        "Sit up, put your feet on the floor, and take one deep breath.",
        "Small steps today build the life you want. Let's go."
    ),
    List.of(
        "Rise and shine! A brand new day is waiting.",
        "Yesterday is done. Today is a clean page.",
        "Pick one thing that matters most, and give it your best.",
        "You've got this."
    ),
    List.of(
        "Wake up, champion.",
        "The hardest part of the day is the first minute. You're already doing it.",
        "Stretch, drink some water, and let the light in.",
        "Momentum starts now."
    ),
    List.of(
        "Good morning! Time to move.",
        "Every great day starts with a simple choice to get up.",
        "Your goals don't need perfect conditions. They need you, showing up.",
        "Up you get. Let's make today a good one."
    ),
    List.of(
        "Hey, it's morning. Let's do this.",
        "You are stronger than the snooze button.",
        "Think of one person you'll help today, and one step you'll take for yourself.",
        "Now get up and go meet your day."
    ),
    List.of(
        "Good morning! Open your eyes and take a big breath.",
        "Discipline is just remembering what you want most.",
        "Get moving, even for five minutes. Your body will thank you.",
        "Today is yours."
    ),
    List.of(
        "Rise up! The day is starting with or without you.",
        "Let's make it with you.",
        "Make your bed, wash your face, and win the first small battle of the day.",
        "Wins stack up. Start stacking."
    ),
    List.of(
        "Good morning! You made it to a new day.",
        "Progress, not perfection. That's the goal today.",
        "Do the thing you've been putting off, even just a little.",
        "Let's get after it."
    ),
    List.of(
        "Wake up. Today is a gift.",
        "Don't count the days. Make the days count.",
        "Breathe in, roll your shoulders back, and stand up tall.",
        "Go be great."
    ),
    List.of(
        "Good morning! It's go time.",
        "You've been through hard days before, and you came out stronger.",
        "Whatever today brings, you can handle it one step at a time.",
        "Up and at it."
    ),
    List.of(
        "Good morning! Up you get.",
        "Today is a chance to do one thing better than yesterday.",
        "Not everything. Just one thing.",
        "Find it, and go after it."
    ),
    List.of(
        "Rise and shine! The day is waiting for you.",
        "Open the curtains and let the light hit your face.",
        "Your body wakes up faster when it sees the sun.",
        "Let's go."
    ),
    List.of(
        "Wake up, friend.",
        "You made it through every hard day so far.",
        "Today is just one more you'll get through.",
        "And maybe this one will surprise you."
    ),
    List.of(
        "Good morning! Time to move.",
        "Drink a glass of water before anything else.",
        "Then stretch tall, and take three deep breaths.",
        "You're ready."
    ),
    List.of(
        "Up and at it!",
        "Discipline is remembering what you want most.",
        "Remember it now, and take the first small step.",
        "Momentum will do the rest."
    ),
    List.of(
        "Good morning, superstar.",
        "Somebody out there is glad you exist. Probably more than one somebody.",
        "Go be the kind of person who makes their day better.",
        "Let's go."
    )
);

	// Calm, gentle morning messages

	public static final List calmMessages = List.of(
    List.of(
        "Good morning. There's no rush.",
        "Take a slow breath in, and let it out gently.",
        "Notice the light in the room, and the weight of your body resting.",
        "When you're ready, sit up slowly and greet the day."
    ),
    List.of(
        "Good morning. Let's wake up gently.",
        "Breathe in through your nose, and out through your mouth.",
        "Wiggle your fingers and toes, and stretch whatever feels tight.",
        "Today can be steady and kind. Start with yourself."
    ),
    List.of(
        "Good morning. You slept, and now a new day begins.",
        "Before you reach for your phone, take three quiet breaths.",
        "Set one simple intention for today.",
        "Then rise, softly and on purpose."
    ),
    List.of(
        "Good morning. Let the day come to you.",
        "Roll your shoulders, loosen your jaw, and breathe.",
        "You don't have to do everything today. Just the next good thing.",
        "Whenever you're ready, get up and begin."
    ),
    List.of(
        "Good morning. Notice how you feel, without judging it.",
        "Breathe in calm, and breathe out tension.",
        "A glass of water and some daylight will help you wake.",
        "Have a gentle, good day."
    ),
    List.of(
        "Good morning. Welcome to a fresh start.",
        "Think of one thing you're grateful for this morning.",
        "Hold it for a moment, and let it warm you.",
        "Now let's get up and carry that feeling into the day."
    ),
    List.of(
        "Good morning. Slowly come back to the room.",
        "Breathe in for four, and out for six.",
        "Again. In for four, and out for six.",
        "You're awake, and you're ready."
    ),
    List.of(
        "Good morning. Today is a new page.",
        "Let go of anything from yesterday that you don't need to carry.",
        "Stretch your arms up high, and let them fall.",
        "Rise gently, and go well."
    ),
    List.of(
        "Good morning. Take your time.",
        "Before you move, notice three slow breaths.",
        "Feel the warmth of the blanket and the weight of your body.",
        "Then rise, slowly, when you're ready."
    ),
    List.of(
        "Good morning. The day can wait a moment.",
        "Stretch your arms above your head, and point your toes.",
        "Let your body wake up at its own pace.",
        "Today, try to move a little slower than usual."
    ),
    List.of(
        "Good morning. Welcome back.",
        "You rested, and your body did its quiet work through the night.",
        "Thank it with a long, gentle stretch.",
        "Then sit up, and begin."
    ),
    List.of(
        "Good morning. Let's start softly.",
        "Breathe in, and imagine fresh air filling you up.",
        "Breathe out, and let the last of sleep drift away.",
        "Begin the day kindly."
    ),
    List.of(
        "Good morning. Notice the quiet.",
        "There's no rush yet. The world can wait one more minute.",
        "Pick one thing you're looking forward to today.",
        "Hold onto it as you get up."
    ),
    List.of(
        "Good morning. You're here, and that's enough.",
        "Drink some water and open a window if you can.",
        "Let the morning light in.",
        "Take today one step at a time."
    )
);
	
    // morning types

	public static final List<WakeStyle> defaultTypes = List.of(
        WakeStyle.PRAYER,
        WakeStyle.SCRIPTURE,
        WakeStyle.MOTIVATION);

    /**
     * Rotation for gentle mode; findCategory uses it when gentle is true. MOTIVATION comes first,
     * so it is the fallback there. The faith-mode rotation above it is PRAYER, SCRIPTURE,
     * MOTIVATION, with PRAYER as its fallback. findCategory reads only index 0 of either list, so
     * reordering a rotation changes that mode's fallback style.
     */
    public static final List<WakeStyle> alternateTypes = List.of(
        WakeStyle.MOTIVATION,
        WakeStyle.CALM);

    /**
     * The wake style stored under name, for the content mode. The wellness mode (gentle) offers
     * no faith style (readAloud) and the faith mode no wellness-only one (WakeStyle.gentle); a
     * style the mode does not offer, or a missing or unknown name, gives the first style of the
     * mode's rotation.
     */
    public static WakeStyle findCategory(String name, boolean gentle) {
        // The rotation is chosen up front because both the rejected-style path and the not-found
        // path return its first entry.
        List<WakeStyle> rotation = gentle ? alternateTypes : defaultTypes;
        // Scans the constants in declaration order and compares the exact constant name,
        // case-sensitively. Enum names are unique, so at most one constant matches, and the scan
        // returns as soon as it finds it.
        for (WakeStyle style : WakeStyle.values()) {
            // equals is called on the constant's name rather than on the argument, so a null name
            // just fails every comparison instead of throwing.
            if (style.name().equals(name)) {
                // The flag tested depends on the mode: gentle mode turns away a style whose
                // readAloud is set, and faith mode turns away one whose gentle is set. Only that
                // flag decides the result. The matched style is not looked up in rotation, so a
                // style with the tested flag clear is returned as it is.
                return (gentle ? style.readAloud : style.gentle) ? rotation.get(0) : style;
            }
        }
        // Reached when no constant's name matches, null included. For example, findCategory(null,
        // true) gives MOTIVATION and findCategory(null, false) gives PRAYER.
        return rotation.get(0);
    }
}
