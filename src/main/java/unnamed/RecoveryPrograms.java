/*
 * Holds four fixed recovery plans of thirty lessons each and hands callers a plan map chosen by
 * journey mode. Each lesson list is built during class initialization through newLesson, which
 * wraps five texts in a DevotionalDay with an empty second field. The static block at the end then
 * wraps each list in a FreedomPlan and keys the four plans by id into the programs map.
 * selectPrograms is the read path: it returns PlanCatalog.plans when the mode reports faith, and
 * this class's own programs map otherwise. No field is reassigned after class initialization, and
 * initialization order matters because the plan map is assembled from lists declared above it.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.Pair;

/**
 * Abstract and holding only static members, so it cannot be created with new and every member is
 * reached through the class name. Static members initialize in textual order. programs is declared
 * first but holds null until the static block at the bottom runs, and that block runs only after
 * all four lesson lists have been built. Any new static field that reads programs in its
 * initializer must therefore be placed after that block.
 */
public abstract class RecoveryPrograms {
    /**
     * Declared as Object rather than Map, so selectPrograms has to cast it before returning it. It
     * is a blank final assigned exactly once, in the static block, to a map from plan id to
     * FreedomPlan with four entries: pure_in_heart, content, sober_mind and free_indeed. Code that
     * reads it during a circular class initialization, before the block has run, would see null.
     */
    public static final Object programs;

    /**
     * Chooses which plan map a caller gets for a journey mode. The result is a raw Map, so callers
     * cast keys and values themselves. On the non-faith branch the keys are the id strings and the
     * values are FreedomPlan objects. A null mode throws NullPointerException at the isFaith call,
     * because nothing checks it first. Calling this static method initializes the class if it is
     * not yet initialized, so programs is already filled when the non-faith branch reads it,
     * except during a circular initialization.
     */
    public static final Map selectPrograms(JourneyMode mode) {
        // Example: a mode whose isFaith returns true gets PlanCatalog.plans and never reads
        // programs, while any other mode gets the four plans built below. Both branches go through
        // a Map cast, so a value of another type fails here with ClassCastException rather than
        // later at the caller. The two maps are separate objects, and nothing here merges them or
        // falls back from one to the other.
        return mode.isFaith()
                ? (Map) PlanCatalog.plans
                : (Map) programs;
    }

    /**
     * Builds one day of a plan from five texts in this order: a short heading, a one-line summary,
     * a longer reading, a first-person affirmation, and a concrete task. All 120 lessons in the
     * four lists below are built through here, so changing how arguments map to DevotionalDay
     * changes every lesson at once. Nothing checks the arguments, so a null text is passed
     * straight on to DevotionalDay.
     */
    public static final DevotionalDay newLesson(String title, String summary, String reading, String affirmation, String task) {
        // The second DevotionalDay argument is always the empty string, so no lesson built here
        // sets it, and the caller's summary moves to the third slot. All six arguments are
        // strings, so the compiler cannot catch a reordering. Swapping two of them would silently
        // put text in the wrong fields.
        return new DevotionalDay(title, "", summary, reading, affirmation, task);
    }

    /**
     * Thirty lessons for the plan keyed pure_in_heart, laid out in day order. The seventh,
     * fourteenth and twenty-first entries are the weekly look-backs ("Rest and look back", "Two
     * weeks in", "Three weeks: count the wins"). The twenty-fifth is "If you slip" and the
     * thirtieth is the closing lesson, which has the same title, summary, affirmation and task in
     * all four lists, with only its reading changed. Inserting or removing an entry shifts those
     * lessons off their week boundaries, so text that talks about a week count would no longer
     * match its position. The static block reads this field, so it must stay declared above that
     * block.
     */
    public static final List pornographyLessons = CollectionUtils.listOf(new DevotionalDay[]{newLesson(
            "Say it plainly",
            "What you name clearly, you can start to change.",
            "Secrets grow in the dark. The moment you describe this habit honestly, in plain words, it stops being a vague cloud and becomes a problem you can work on. You are not here because you are weaker than other people. You are here because you want your time, attention and relationships back.",
            "I am done hiding this from myself. I can look at it honestly and still respect who I am.",
            "Write one sentence: what you want freedom from, and why."
    ), newLesson(
            "Shame is not a strategy",
            "Hating yourself has never once been the way out.",
            "Shame says, \"You are what you have done.\" It feels like accountability but works like fuel: it makes you feel awful, and feeling awful is exactly when the urge to escape is strongest. Change comes from clear decisions, not from punishment.",
            "I can take this seriously without tearing myself down.",
            "When a wave of shame comes today, answer it out loud: \"I'm working on this, and that's enough for now.\""
    ), newLesson(
            "Guilt is not shame",
            "Guilt says I did something I regret. Shame says I am something wrong.",
            "Guilt can be useful, because it points at the gap between what you did and what you value. Shame has no use at all. It only makes people hide. Keep the first and let go of the second, and you will be able to look honestly at your habits instead of flinching from them.",
            "I keep the lesson and drop the self-attack.",
            "Name one lie that shame tells you, and write a truer sentence next to it."
    ), newLesson(
            "Remember why",
            "The urge talks about the next five minutes. Your reasons are about the next five years.",
            "Freedom needs a reason bigger than the craving: a current or future relationship, your focus at work, your energy, your self-respect, the person you want to be. When the urge arrives it will argue only for the short term. Your reason has to be written down before that moment, so it is waiting for you.",
            "My reasons are bigger than one urge.",
            "Update your \"why\" in Freedom so it is waiting for you in hard moments."
    ), newLesson(
            "Decide before the moment",
            "Most battles are won before they start.",
            "The decision you make at 11 pm, tired and alone with a screen, is rarely the one you would make at noon. So make the decision at noon. Set up your devices, your routines and your rules while your head is clear, and let your future tired self simply follow the plan.",
            "I make the decision now so I do not have to win the argument later.",
            "Turn on content filters and safe search on every device you use."
    ), newLesson(
            "Take the exit",
            "Every urge has a door. Use it early.",
            "The easiest moment to leave is the first one: the first glance, the first thought, the first tab. By the time the pull is strong, leaving feels impossible. Practice an exit that is physical and simple: stand up, walk to another room, put the phone down, call someone.",
            "At the first sign, I move.",
            "Decide now exactly what you will do the moment an urge starts, and write it in Freedom."
    ), newLesson(
            "Rest and look back",
            "A week is long enough to learn something.",
            "You have finished your first week. Whatever it held, whether clean days, hard days or a slip, there is information in it. Look at it the way a coach looks at game film: what worked, what did not, what to change. Progress is built from honest weeks, not perfect ones.",
            "I learn from this week without judging it.",
            "Write down one thing that helped this week, and one thing to change."
    ), newLesson(
            "Know your triggers",
            "You cannot avoid what you cannot see coming.",
            "Triggers are rarely random. They cluster around certain times, places, moods and devices. Each urge you log is a clue, and a few weeks of clues will show a pattern you can plan around. This is detective work, not self-criticism.",
            "Every urge teaches me something about what sets it off.",
            "Log your next urge in Freedom, including what was going on just before."
    ), newLesson(
            "What you are really hungry for",
            "Often the urge is not about desire at all.",
            "Tired, lonely, stressed, angry and bored are the five moods that most often sit underneath a craving. The habit works because it offers fast relief from them. If you can name the real need, you can meet it in a way that does not leave you feeling worse afterward.",
            "I can ask what I actually need before I decide what to do.",
            "At your next urge, ask: am I tired, lonely, stressed, angry or bored? Then meet that need first."
    ), newLesson(
            "The lie of \"just once\"",
            "\"Just once\" is how every long streak ends.",
            "The urge is a skilled negotiator. It makes the request small, temporary and harmless, and it is very persuasive in the moment. Look back honestly: has \"just once\" ever stayed once? A rule that you do not negotiate is easier to keep than a rule you re-argue every night.",
            "I do not negotiate with an urge.",
            "Write down what \"just once\" has really cost you in time, sleep and mood."
    ), newLesson(
            "Leave, do not bargain",
            "Distance beats willpower.",
            "Willpower is a limited resource, and it runs lowest late at night. Distance does not run out. Put physical and digital space between you and the habit: a different room, a charger outside the bedroom, a locked-down browser. Make the wrong choice slow and the right choice easy.",
            "I use distance, not just willpower.",
            "Plan where your phone will sleep tonight, and where you will go if an urge hits late."
    ), newLesson(
            "Habits are learned, so they can be unlearned",
            "A habit is a loop, and loops can be rebuilt.",
            "Your brain learned to connect a cue, a routine and a reward. The same learning system can build a new loop: same cue, different routine. It takes repetition, and it feels awkward at first, but each time you choose the new response the old one gets a little weaker.",
            "Every repetition of the new habit makes it easier.",
            "Replace one late-night screen habit with something else tonight, such as stretching, a shower or a book."
    ), newLesson(
            "Never enough",
            "The thing that promises satisfaction is built to make you want more.",
            "Endless novelty is designed to keep you searching. Notice that it does not leave you full: it leaves you slightly emptier and wanting the next one. Seeing that pattern clearly takes some of its power away, because you stop expecting the next click to be the one that feels like enough.",
            "I see the loop for what it is.",
            "When the urge comes today, tell yourself: \"It is never enough, and it never will be.\""
    ), newLesson(
            "Two weeks in",
            "Look at the data, not the mood.",
            "Fourteen days is long enough to see something real. Maybe your sleep is better, maybe your mornings are clearer, maybe the urges are shorter. Or maybe it has been rough, and that is useful to know too. Either way, you are now someone who has data about this habit.",
            "I can read my own progress honestly.",
            "Look over your Freedom log and note one pattern you can see."
    ), newLesson(
            "People are not content",
            "Behind every image is a real person with a real life.",
            "It is easy to forget that the people in the content you consume are human beings with families, bad days and futures. Remembering that does not need to make you feel guilty. It simply restores something the habit works to numb: your ability to see people as people.",
            "I choose to see people as whole human beings.",
            "Do one small, kind thing for a real person today, such as sending a genuine compliment or a thank-you."
    ), newLesson(
            "Guard the gates",
            "You get more of whatever you keep feeding.",
            "Your feeds learn what you linger on and serve you more of it. Cleaning up what comes in is not about being fragile. It is about not letting an algorithm do your temptation planning for you. Every account you mute is one less trigger waiting in your pocket.",
            "I decide what gets access to my attention.",
            "Unfollow or mute three accounts, shows or channels that stir up temptation."
    ), newLesson(
            "Interrupt the thought",
            "You do not have to follow every thought to its end.",
            "A tempting thought arrives on its own. What you do in the first ten seconds decides whether it grows. You can notice it, name it, and change what you are doing: \"Not today.\" A thought is an event in your head, not an instruction.",
            "A thought is not an order.",
            "When a tempting thought comes today, say \"Not today\" and change what you are doing right away."
    ), newLesson(
            "Fill the space",
            "An empty gap is where the old habit moves back in.",
            "If you remove a habit and leave the time empty, the time will eventually pull you back. Replace the habit, not just stop it. Plan something specific and appealing for the hours you are most at risk: a workout, a call, a project, a game with a friend.",
            "I have somewhere better to put that time.",
            "Plan one good thing for the time of day you are most tempted, and put it in your calendar."
    ), newLesson(
            "You were not meant to do this alone",
            "Secrets keep habits alive. People weaken them.",
            "Isolation is the habit's best friend. Telling even one trusted person changes the odds, because now there is someone who knows, who can check in, and who can remind you of your reasons on a bad night. Choose someone steady and kind, not someone who will lecture.",
            "Asking for support is a strength.",
            "Add a trusted person in Freedom, or reach out to one today."
    ), newLesson(
            "Say it to a safe person",
            "Saying it out loud takes away a lot of its weight.",
            "The conversation you are dreading is almost always easier than the dread. A safe person is someone who listens without flinching, keeps confidences and wants good things for you. If there is no one like that yet, a counselor or a recovery group can be that person.",
            "I deserve to be heard without judgment.",
            "Decide who your safe person is, write their name down, and choose when you will talk to them."
    ), newLesson(
            "Three weeks: count the wins",
            "Progress is easy to forget when you are inside it.",
            "Three weeks ago this felt much harder to imagine. Take the time to count what is better: days without, urges survived, tools you now use, things you have learned about yourself. You are building evidence that you can do this, and that evidence will matter on hard days.",
            "I have proof that I can keep going.",
            "Write down three wins from the past three weeks."
    ), newLesson(
            "Who you are becoming",
            "Every choice is a vote for the person you are becoming.",
            "You do not need to feel like a changed person to act like one. Each time you choose the new response, you cast a vote for the identity you want: someone steady, honest, present. Enough votes and the identity becomes the default.",
            "I am becoming someone I respect.",
            "Write \"I am someone who...\" and finish it three different ways."
    ), newLesson(
            "Your body matters",
            "Sleep, movement and food are part of recovery.",
            "A tired, under-fed, sedentary body has far less capacity to resist an urge. Looking after the basics is not a side project. It is the foundation that makes every other tool work better, and it also helps your mood, which removes one of the biggest triggers.",
            "I look after my body because it carries me through everything.",
            "Do one thing to care for your body today: sleep earlier, exercise or eat a real meal."
    ), newLesson(
            "Intimacy gives, the habit takes",
            "Real connection asks something of you. That is what makes it real.",
            "The habit offers the feeling of closeness with none of the risk, effort or mutual care. Over time it can make real intimacy feel harder, not easier. The way back is practice: patience, honesty and generosity with real people, in small doses.",
            "I choose connection over consumption.",
            "Do one patient, unselfish thing for someone you care about today."
    ), newLesson(
            "If you slip",
            "A slip is a data point, not a verdict.",
            "If you slipped, the most important minute is the one right after. Shame says give up. A coach says: what happened, what was the trigger, what will we change? Restart quickly, tell someone if you can, and change one thing about the setup. The streak matters, but the return matters more.",
            "I get back up the same day.",
            "If you slipped recently, use Freedom's restart and choose one thing to change."
    ), newLesson(
            "Strength for the long road",
            "Good sleep is the best craving control there is.",
            "Late nights are when most relapses begin. A reliable bedtime, a dark room and no phone in bed protect you from the hour you are weakest. It is the least glamorous tool in this plan and one of the most effective.",
            "I protect my nights.",
            "Plan an early, phone-free bedtime tonight, with the charger across the room."
    ), newLesson(
            "Use the energy to give",
            "Attention you take back can be spent on something that matters.",
            "A lot of time and energy has been freed up. Spending some of it on other people is one of the most reliable ways to feel good about yourself without any shortcut. Help someone move, teach a skill, show up for a friend. It rebuilds self-respect from the outside in.",
            "I put my reclaimed time to good use.",
            "Help someone today in a way that costs you some time."
    ), newLesson(
            "Pause points",
            "Short, regular pauses keep small cravings from turning into big ones.",
            "Three one-minute pauses spread through the day are enough to check in on your mood, your body and your plan. They catch stress early, before it turns into an urge. Pair them with something you already do, like a coffee or a walk between meetings.",
            "I check in with myself before things build.",
            "Set three times today to stop for one minute and breathe slowly. Notice how you feel."
    ), newLesson(
            "Notice your freedom",
            "Gratitude makes progress easier to see.",
            "It is worth stopping to notice what has changed: more time, clearer thinking, less secrecy, a quieter mind. Naming it out loud makes it real, and it makes the next hard day easier to face, because you remember what you are protecting.",
            "I notice and appreciate what is better.",
            "Say out loud three things that are better now than a month ago."
    ), newLesson(
            "You can finish what you started",
            "Thirty days is a beginning, not an ending.",
            "You have built tools, learned your triggers and started to rebuild your habits. What happens next is a choice. Some people repeat the plan, some set a longer goal, some move on to maintaining what they built. Any of those is fine, as long as you choose deliberately.",
            "I decide what comes next, and I keep going.",
            "Choose what is next: start this plan again, or set a goal for the next 30 days."
    )});

    /**
     * Thirty lessons for the plan keyed content, in day order, using the same five-text layout as
     * the other lists. "A fresh start" at position seven looks back over the first week. "Count
     * the days" at position fourteen speaks of two weeks without gambling, so it depends on where
     * it sits. The twenty-fourth lesson's reading points the reader to emergency services or a
     * crisis line if worry becomes overwhelming or thoughts of self-harm appear, and any edit to
     * it should keep that guidance. As in the other lists, the twenty-fifth entry is "If you slip"
     * and the thirtieth is the shared closing lesson.
     */
    public static final List gamblingLessons = CollectionUtils.listOf(new DevotionalDay[]{newLesson(
            "Name it honestly",
            "You cannot fix a number you refuse to look at.",
            "Gambling hides well because the losses are easy to blur and the wins are easy to remember. Today is about writing the real numbers down: money, hours and trust. It will not feel good, but it is the foundation everything else rests on.",
            "I am willing to look at the real picture.",
            "Write down honestly what gambling has cost you in money, time and trust."
    ), newLesson(
            "You are more than this",
            "A habit you are ashamed of is not the whole of who you are.",
            "Many people who gamble are generous, hard-working and funny, and are quietly carrying a lot of shame. Shame keeps the habit secret, and secrecy keeps it alive. You can take the problem seriously without deciding that you are the problem.",
            "I can be honest about this and still respect myself.",
            "Tell yourself, or someone you trust, one thing you have been too ashamed to admit."
    ), newLesson(
            "The win that never satisfies",
            "The big win is the hook, and it is also the trap.",
            "Gambling is designed so that occasional wins keep you playing through many losses. Think of your biggest win. Where did that money go? For most people it went back in, and then some. The win did not end the habit. It fed it.",
            "A win does not make a plan.",
            "Think of your biggest win, and write down where that money ended up."
    ), newLesson(
            "Chasing losses",
            "Money that is gone is gone. Chasing it only makes the hole bigger.",
            "The urge to win it back is one of the strongest forces in gambling, and one of the most reliable ways to lose more. Each new bet feels like a fix for the last one. The only way to stop the cycle is to accept the loss and stop adding to it.",
            "That money is gone, and I am done chasing it.",
            "Say it out loud: \"That money is gone, and I'm done chasing it.\""
    ), newLesson(
            "Close the doors",
            "Make it hard to place a bet, especially on your worst night.",
            "The fewer ways you have to gamble, the fewer chances the urge gets. Betting apps, saved cards and one-tap deposits are built to remove every pause. Put the pauses back. Self-exclusion programs exist for exactly this, and using one is a smart, practical step.",
            "I make it hard on purpose.",
            "Delete every betting app, and self-exclude from at least one gambling account or site today."
    ), newLesson(
            "Tell the truth at home",
            "Trust comes back through honesty, not through promises.",
            "If people close to you do not know the full picture, you are carrying a secret and they are making decisions with missing information. Telling the truth is frightening, and it is also the first real step toward repairing trust. Pick a calm time and keep it simple and factual.",
            "Honesty is the way back.",
            "Plan when and how you will tell someone close to you the truth."
    ), newLesson(
            "A fresh start",
            "A week of data tells you where to focus.",
            "Look back over the week. What helped you stay away from gambling? What made it hard? Which times, places and feelings were the riskiest? That is the map for the weeks ahead. You do not need a perfect week to learn from it.",
            "I use what I learn.",
            "Write down what helped this week and what made it hard."
    ), newLesson(
            "Enough is learned",
            "Contentment is a skill, and it can be practiced.",
            "Gambling sells the idea that more is always just one bet away. Practicing gratitude pushes back on that by training your attention toward what you already have. It sounds simple, and with practice it genuinely changes how you feel about money and about yourself.",
            "I already have things worth protecting.",
            "List ten things you are grateful for that money cannot buy."
    ), newLesson(
            "Know your real needs",
            "Separate what you need from what you are chasing.",
            "Money problems create a pull toward a fast fix, and gambling is the fast fix that rarely works. Write down what you truly need this month: rent, food, bills, transport. Seeing the real list makes the problem concrete, and concrete problems have practical solutions.",
            "I focus on what I truly need.",
            "Write down your real needs for this month, with an amount next to each."
    ), newLesson(
            "A plan for today",
            "A small plan beats a big intention.",
            "Big money goals are hard to keep at 9 pm on a bad day. A simple plan for today is not. Decide how much you will spend, on what, and how you will pay. Keep it small enough to follow without thinking.",
            "I know what I am spending today.",
            "Make a simple plan for today's spending, and stick to it."
    ), newLesson(
            "Slow money",
            "Wealth is built slowly, and slowly is fine.",
            "Gambling trains you to expect fast results. Saving does the opposite: tiny, boring and reliable. Even a few dollars set aside automatically starts to retrain your sense of how money works, and it gives you something real to protect.",
            "Small and steady is enough.",
            "Set up one small automatic savings transfer, even a few dollars."
    ), newLesson(
            "Fun without a bet",
            "The time you gamble has to be filled with something.",
            "Part of what you miss is the excitement and the way it fills an evening. You can have both without a wager. Choose something fun that costs little or nothing, and plan it for the exact time you would normally gamble.",
            "I can enjoy myself without a bet.",
            "Plan something fun and free for the time you usually gamble."
    ), newLesson(
            "Know your numbers",
            "Clarity about money lowers the pull of a quick fix.",
            "When you do not know exactly what comes in and goes out, it is easier to imagine one big win solving everything. When you do know, the picture is clearer and usually less frightening than the fog. Facts give you somewhere to start.",
            "I look at my real numbers.",
            "Write down your monthly income and your fixed bills."
    ), newLesson(
            "Count the days",
            "Every day without a bet is a day of progress.",
            "Two weeks without gambling is real. Look at the counter in Freedom. Those days are money kept, evenings reclaimed and arguments avoided. Acknowledge them honestly, without pretending the work is finished.",
            "These days count.",
            "Count your gambling-free days, and say out loud what each has given you back."
    ), newLesson(
            "Let others help",
            "Handing over control for a while is smart, not weak.",
            "While the urge is still strong, it helps to remove your own easy access to money. Ask someone you trust to hold your spare cards, co-sign a budget or check your accounts weekly. Many people also benefit from a bank block on gambling transactions.",
            "I accept help with my money.",
            "Ask someone you trust to help you manage your money for the next month, or ask your bank about a gambling block."
    ), newLesson(
            "Making it right",
            "A repayment plan turns a weight into a task.",
            "Debts and broken promises feel enormous when they are vague. List them, and they become a set of steps. Contact creditors early, ask for realistic terms, and consider free debt advice services. Most people find the dread is worse than the work.",
            "I turn the problem into steps.",
            "List the debts and promises you need to repay, and start one small step on the first."
    ), newLesson(
            "Trust is rebuilt in small things",
            "Small, repeated honesty beats one dramatic gesture.",
            "People do not rebuild trust because of a speech. They rebuild it because day after day your words and actions match. Keep a small promise today. Share your spending openly. The pattern is what convinces people, including you.",
            "I rebuild trust one small promise at a time.",
            "Keep one small promise today, and be open about your money with someone."
    ), newLesson(
            "Generosity breaks the grip",
            "Giving reminds you that money is a tool, not a score.",
            "Gambling turns money into a number to chase. A small gift to someone who needs it shifts the picture: money buys something real for another person. Keep it small and within your budget. The point is the shift in how you think about it.",
            "Money can do good, not just keep score.",
            "Give a small amount, or your time, to someone in need today."
    ), newLesson(
            "Plan your money",
            "A budget is a plan for your freedom.",
            "A budget is not a punishment. It is permission to spend without guilt on the things that matter, because you already decided how much. If you have a budget, review it. If not, a simple one with four lines is enough: income, essentials, savings, spending.",
            "My money has a plan.",
            "Make a simple monthly budget, or review the one you have."
    ), newLesson(
            "When the urge says \"one more\"",
            "Know your riskiest moments before they arrive.",
            "Most people have three or four situations that carry most of the risk: payday, a bad day, a big game, a lonely night. Name them. For each one, decide in advance what you will do instead, because that decision is far harder to make in the moment.",
            "I already know what I will do.",
            "Write down your three riskiest moments, and an exit plan for each."
    ), newLesson(
            "What lasts",
            "Relationships are the one investment that pays back for decades.",
            "Gambling takes time and attention from the people who matter, and it is easy to let those relationships drift. Giving them time now is a direct way to rebuild what you value most, and it also leaves less room for the old habit.",
            "I invest in people.",
            "Spend real time today on a relationship that matters to you, with your phone away."
    ), newLesson(
            "Take pride in your work",
            "Skill and effort give a satisfaction that luck never does.",
            "Gambling offers a feeling of being chosen by luck. Good work offers something steadier: the quiet pride of having done something well. Pick one task today and give it your full attention. Notice how different the reward feels.",
            "I can be proud of effort, not luck.",
            "Do one task today with extra care, and notice how it feels to finish it well."
    ), newLesson(
            "Enjoy without betting",
            "You can watch, play and compete without money on it.",
            "Sports, cards and games can still be enjoyable without wagering. If they are a trigger for you right now, step back and return later. If they are not, practice enjoying them with nothing at stake. Learn how it feels.",
            "I can enjoy this without a bet.",
            "Watch or play something today with no money involved, or skip it if it is a trigger."
    ), newLesson(
            "Peace about money",
            "Worry shrinks when you write it down.",
            "Money worry can feel like a constant background hum. Putting your biggest worry on paper, with the facts and the next small step beside it, takes some of the weight off. If worry becomes overwhelming, or you ever have thoughts of harming yourself, contact local emergency services or a crisis line such as 988 in the US.",
            "I face one worry at a time.",
            "Write down your biggest money worry, and the one small step you could take about it."
    ), newLesson(
            "If you slip",
            "A slip needs honesty and a plan, not a spiral.",
            "If you gambled, stop the losses now. Tell your trusted person today, close the door you used, and look at what led to it. The worst move is to chase the loss. Restart in Freedom, change one thing, and keep going.",
            "I stop, tell someone and restart.",
            "If you slipped, tell your trusted person today and close the door you used."
    ), newLesson(
            "A legacy for your family",
            "What you do now shapes how the people around you remember this time.",
            "Your recovery is also something you give to people who love you: stability, honesty and a different example. Think about what you want them to say about this stretch of your life, and let that guide the next choice.",
            "My freedom is a gift to the people I love.",
            "Think of one way your freedom will help your family, and tell them."
    ), newLesson(
            "Free from the chase",
            "Commitments are easier to keep when you say them plainly.",
            "A short, clear commitment is easier to remember than a long list of rules. Choose one sentence that captures your decision, and make it the thing you say whenever the urge shows up. Repetition turns it into a reflex.",
            "I am done chasing.",
            "Write your own one-sentence commitment and save it where you will see it every day."
    ), newLesson(
            "Having enough",
            "Enough is a place you can arrive at.",
            "Gambling lives on the feeling that you do not have enough. Practicing the opposite, noticing what you do have, is a direct counter. It is not about pretending money problems are not real. It is about refusing to let the chase define your worth.",
            "I have enough to start from.",
            "Say out loud three things you have that you are glad of."
    ), newLesson(
            "Quiet",
            "Calm is a skill that makes every urge easier.",
            "Ten quiet minutes with no phone helps your nervous system settle, and a calmer you has a weaker urge to chase excitement. Sit, walk or breathe slowly. You are teaching yourself that you can be still without needing a bet.",
            "I can be still.",
            "Spend ten quiet minutes today without your phone, or try a Calm Session."
    ), newLesson(
            "You can finish what you started",
            "Thirty days is a beginning, not an ending.",
            "You have closed doors, told the truth, looked at your numbers and built habits. What comes next is up to you. Many people repeat the plan, set a longer goal, or move into maintenance. Whatever you choose, choose it on purpose.",
            "I decide what comes next, and I keep going.",
            "Choose what is next: start this plan again, or set a goal for the next 30 days."
    )});

    /**
     * Thirty lessons for the plan keyed sober_mind, in day order. The second lesson advises
     * talking to a doctor before stopping daily use and repeats the same helpline referral in both
     * its reading and its task, so a change to one string should be matched in the other. The
     * twenty-fifth lesson warns that tolerance is lower after a period of abstinence. Positions
     * seven, fourteen and twenty-one mark one, two and three weeks, and their text depends on
     * staying in those slots. The thirtieth entry is the closing lesson shared with the other
     * plans.
     */
    public static final List substanceLessons = CollectionUtils.listOf(new DevotionalDay[]{newLesson(
            "The first honest step",
            "Honesty about the amount is where change begins.",
            "Most people underestimate how much and how often they use. Writing it down, without excuses, gives you a starting point you can measure from. This is not a confession. It is a baseline, the same way you would record your weight before starting a training plan.",
            "I am willing to look at the real picture.",
            "Write down honestly how much and how often you have been using."
    ), newLesson(
            "Get help for your body",
            "Stopping safely matters more than stopping fast.",
            "If you drink heavily or use certain drugs every day, stopping suddenly can be medically dangerous, and with alcohol or sedatives it can be life-threatening. Please talk to a doctor first. If you are in the US, the free, confidential SAMHSA National Helpline (1-800-662-4357) is open 24 hours a day and can point you to help nearby.",
            "I protect my body while I change.",
            "If you have been using daily, talk to a doctor or call the SAMHSA helpline (1-800-662-4357) before you stop."
    ), newLesson(
            "Leave the shame out",
            "You can take this seriously without punishing yourself.",
            "Shame is common in recovery, and it is a poor motivator. It makes people feel worthless, and feeling worthless is when the urge to numb shows up. Treat yourself the way you would treat a friend in the same position: honestly, firmly and with kindness.",
            "I can be honest and kind to myself at the same time.",
            "When shame shows up today, answer it out loud: \"I'm doing something about this.\""
    ), newLesson(
            "One day at a time",
            "You only ever have to get through today.",
            "Never drinking or using again is an overwhelming thought. Not doing it today is a manageable one. Plan the day in simple terms: where you will be, who you will be with, and what you will do when evening comes. Then do the same tomorrow.",
            "I only have to do today.",
            "Make a simple plan for today: where you will be, and who you will be with."
    ), newLesson(
            "Clear the house",
            "Do not make it a test of willpower to walk past it.",
            "Having alcohol or drugs within reach turns every weak moment into a negotiation. Remove them, along with the things you use them with. It is one of the most effective steps there is, because it adds a pause between the urge and the act.",
            "I make the easy choice the right one.",
            "Remove all alcohol or drugs, and anything you use them with, from your home today."
    ), newLesson(
            "Fill the gap with something good",
            "A habit leaves a hole. Put something worth having in it.",
            "Part of what you are missing is a reliable moment of relief or pleasure. Build a small replacement ritual: music you love, a hot shower, a favorite drink that is not alcohol, a few stretches. It will not feel the same, and it does not need to. It needs to be good enough to carry you through.",
            "I have my own ways to feel better.",
            "Choose a five-minute ritual you enjoy and do it today, ideally at the time you would normally use."
    ), newLesson(
            "One week",
            "Notice and mark what you have done.",
            "A week is a real milestone. Your body is already adjusting, even if sleep and mood are bumpy. Celebrate it in a way that supports your recovery, not undermines it: a good meal, a day out, a call with someone who is glad you are doing this.",
            "A week is worth marking.",
            "Celebrate one sober week in a healthy way."
    ), newLesson(
            "What it numbs",
            "Substances often cover something. Find out what.",
            "For many people, using is a way of managing something painful: stress, grief, anxiety, loneliness, old hurts. As the numbing stops, those feelings can come up. That is normal, and it is a sign your system is working. A counselor can help you handle what surfaces.",
            "I can face what is underneath.",
            "Name one thing you have been numbing, and consider talking to a counselor about it."
    ), newLesson(
            "Cravings pass",
            "A craving is a wave. It rises, peaks and falls.",
            "Most cravings peak within about 15 to 30 minutes and then fade, whether or not you act on them. Your job is not to fight the wave but to ride it out doing something else. Each craving you wait out teaches your brain that it can be survived.",
            "This will pass, and I can wait.",
            "At the next craving, set a 15-minute timer and do something else until it rings."
    ), newLesson(
            "Evenings without it",
            "The hours after work are where most habits live.",
            "If using has been part of your evening, that block of time now feels empty. Plan it from the moment you get home to bedtime: dinner, a walk, a call, a show, a project. A plan removes the question \"what do I do now?\" which is exactly when the old habit speaks up.",
            "I know what I am doing tonight.",
            "Plan tonight from dinner to bedtime, hour by hour."
    ), newLesson(
            "People and places",
            "Your surroundings are stronger than your intentions.",
            "Certain people, bars, parties and routes carry a strong pull. For now, it is smart to avoid them. This is not forever, and it is not a weakness. It is giving yourself the best chance while the new habits are still fragile.",
            "I choose my surroundings carefully.",
            "Name one person or place to avoid for now, and one healthy connection to spend more time on."
    ), newLesson(
            "Plan for the hard moments",
            "You know your danger zones. Prepare for them.",
            "Most people have three or four situations that carry most of the risk: a stressful day, a celebration, an argument, payday. Name yours, and decide ahead of time what you will do in each. A plan made calmly beats improvising under pressure.",
            "I have a plan for the hard moments.",
            "Write down your three highest-risk moments, and a plan for each."
    ), newLesson(
            "The morning after",
            "Remember the whole story, not just the first hour.",
            "The urge replays the first drink or first hit and leaves out the rest: the poor sleep, the anxiety, the regret, the lost day. Write down how using usually leaves you feeling the next day, and keep it where you will see it. It is the other half of the picture.",
            "I remember how it really ends.",
            "Write down how using usually makes you feel the next day."
    ), newLesson(
            "Notice what has changed",
            "Small changes are the evidence that this is working.",
            "Two weeks in, you may notice better sleep, steadier mood, clearer mornings, more money or more energy. Or you may notice it is hard, and that you are still here. Either is worth writing down. These notes will help you on a bad day.",
            "I can see the difference.",
            "Write down one change you have noticed since you stopped."
    ), newLesson(
            "Move your body",
            "Exercise is one of the best natural mood tools you have.",
            "Movement lifts mood, reduces stress and helps sleep, all things that substances used to do for you. A 20-minute walk is plenty. It also gives you somewhere to put the restless energy that often shows up in early recovery.",
            "Moving helps me feel better.",
            "Take a 20-minute walk today, outdoors if you can."
    ), newLesson(
            "Rest and eat",
            "Hungry, tired and thirsty make every craving stronger.",
            "Early recovery is physically demanding, and basic needs are easy to neglect. Regular meals, water and decent sleep make cravings much less intense. If you are only going to do three things, do those three.",
            "I take care of the basics.",
            "Eat three real meals today, drink plenty of water and go to bed early."
    ), newLesson(
            "Feelings are not orders",
            "You can feel something strongly without acting on it.",
            "A strong feeling can seem to demand a response. It does not. Name it, notice where it sits in your body, and let it move through. Over time you learn that feelings, even intense ones, rise and fall on their own.",
            "I can feel it without acting on it.",
            "When a strong feeling comes, name it out loud: \"This is anger,\" or \"This is loneliness,\" and wait it out."
    ), newLesson(
            "Stress without it",
            "You need a reliable way to come down.",
            "Stress is the most common trigger, so having a quick, dependable way to reduce it matters. Slow breathing, with a long exhale, is simple and works within a minute or two. Practice it when you are calm so it is available when you are not.",
            "I can calm myself down.",
            "When stress rises today, do a two-minute breathing session in Calm Sessions."
    ), newLesson(
            "A sober community",
            "Other people who have done this are the best guides.",
            "Recovery groups work, in part, because someone else knows exactly what you mean. There are many kinds, with different styles, and you can try a few. Many meet online and are free. Going once does not commit you to anything.",
            "I do not have to find my own way.",
            "Find one recovery group or meeting, near you or online, and note the next date."
    ), newLesson(
            "Say it to someone",
            "Regular honesty with one person is protective.",
            "A short, honest update to someone you trust, even one sentence, keeps things from building up in private. It does not have to be dramatic: \"Today was hard, but I stayed on track.\" The habit of telling the truth supports the habit of staying sober.",
            "I do not carry this alone.",
            "Share one honest update with a trusted person today."
    ), newLesson(
            "Count your days",
            "Every day is a real thing you did.",
            "Look at the counter in Freedom. Three weeks of days are three weeks of mornings without a hangover, of money kept, of keeping your word to yourself. Give that its due before you move on.",
            "These days count.",
            "Look at your Freedom counter, and say out loud what these days have given you."
    ), newLesson(
            "Make it right",
            "Repairing what you can is part of moving forward.",
            "Using often hurts other people, and many people find recovery gets lighter when they begin to make things right. This is not about long speeches. Start by listing who you may owe an honest apology or a repair. You do not have to act on the list today.",
            "I can start repairing what I can.",
            "Write down the names of people you may need to make amends with."
    ), newLesson(
            "A sober celebration",
            "You are allowed to enjoy this.",
            "Recovery is not only about avoiding things. It is about building a life you actually want. Plan a celebration of your progress that has nothing to do with using: a trip, a meal, a game, a day with people you care about. Let yourself have it.",
            "I can have a good time sober.",
            "Plan a sober celebration of your progress, and put a date on it."
    ), newLesson(
            "Train the muscle",
            "Self-control grows with use, like a muscle.",
            "Every time you wait out a craving, say no, or choose the harder option, you strengthen the part of you that makes those choices. It will not feel strong yet. Do small reps often, and the strength shows up quietly.",
            "Each choice makes the next one easier.",
            "Do one small thing today that is slightly uncomfortable but good for you, and notice that you did it."
    ), newLesson(
            "If you slip",
            "A slip is information, and what you do next matters most.",
            "If you used, stay calm and stay safe, especially if you have been abstinent for a while, because your tolerance is lower than it was. Tell your trusted person, use Freedom's restart, and look at what led to it. Many people slip on the way to lasting change.",
            "I tell someone, stay safe and restart.",
            "If you slipped, tell your trusted person and use Freedom's restart."
    ), newLesson(
            "Strength renewed",
            "Rest is part of the work.",
            "Recovery takes real energy, and it is normal to feel tired or flat in places. Keep your routines going, and rest when you need to. Rest is not giving up. It is how you keep going.",
            "I rest so I can keep going.",
            "Keep your recovery routines today, and rest when you need to."
    ), newLesson(
            "Who you are now",
            "A month changes more than you notice from inside.",
            "Think back to the first day of this plan. What is different about how you think, sleep, spend your time or treat other people? You are not the same person, and you do not have to wait to feel like it. Write it down so you can see it.",
            "I have changed, and I can see it.",
            "Write down one way you are different from who you were a month ago."
    ), newLesson(
            "Help someone else",
            "Supporting others is one of the strongest supports for yourself.",
            "People in recovery often say that helping someone else keeps them steady. You do not need to have it all figured out. A kind message, a listening ear or a ride to a meeting can matter a great deal to someone who is struggling.",
            "My experience can help someone else.",
            "Encourage someone who is struggling today, with a message or a call."
    ), newLesson(
            "Notice your freedom",
            "Gratitude turns progress into momentum.",
            "Take a few minutes to feel what has actually changed: mornings, relationships, money, your sense of being in control. Saying it out loud makes it more real, and it will be there for you on a harder day.",
            "I notice and value how far I have come.",
            "Say out loud three things you are grateful for in your recovery."
    ), newLesson(
            "You can finish what you started",
            "Thirty days is a beginning, not an ending.",
            "You have built a foundation: routines, tools, people and a clearer head. What comes next is your choice. Many people repeat the plan, set a longer goal or join a group for ongoing support. Choose on purpose, and keep going.",
            "I decide what comes next, and I keep going.",
            "Choose what is next: start this plan again, or set a goal for the next 30 days."
    )});

    /**
     * Thirty lessons for the plan keyed free_indeed, written for any habit rather than a single
     * one, in day order. The twenty-eighth lesson, "Mindful pauses", says the reader tried
     * reminders earlier, which points back to "Set reminders to pause" at position nineteen.
     * Reordering the list so that lesson comes later would make that sentence false. The first
     * task is word for word the same as the pure_in_heart plan's first task. As in every list,
     * position twenty-five is "If you slip" and position thirty is the shared closing lesson.
     */
    public static final List habitLessons = CollectionUtils.listOf(new DevotionalDay[]{newLesson(
            "Start where you are",
            "You do not need a perfect plan. You need an honest start.",
            "Whether it is scrolling, vaping, sugar, shopping, gaming or something else, the first step is the same: say what it is and why you want to change. A clear reason in your own words is worth more than any rule.",
            "I start from where I actually am.",
            "Write one sentence: what you want freedom from, and why."
    ), newLesson(
            "Notice the autopilot",
            "A habit runs on autopilot until you watch it.",
            "Most habits happen without a decision. Your hand is on the phone, or the pack, or the fridge before you have thought about it. Today, your only job is to notice. Watching without judging is the first step toward choosing.",
            "I can notice before I act.",
            "Notice today how often you reach for it without thinking, and tally it in a note."
    ), newLesson(
            "Guilt without shame",
            "Feeling bad about a habit is not the same as being bad.",
            "Some guilt is helpful, because it tells you the habit does not match your values. Shame goes further and says you are the problem. Keep the first, drop the second, and you will have the energy to actually change.",
            "I can care about this without attacking myself.",
            "When you feel guilty today, remind yourself: \"I'm working on this, and that's what counts.\""
    ), newLesson(
            "Remember why",
            "Your reason matters most on the days you do not feel like it.",
            "In the moment, the habit offers instant relief and your reason feels far away. Write it where you will see it: better sleep, more money, more focus, healthier lungs, less guilt. A good reason is specific and personal.",
            "My reason is stronger than my impulse.",
            "Update your \"why\" in Freedom so it is there in hard moments."
    ), newLesson(
            "Make it harder to reach",
            "Friction is the cheapest form of self-control.",
            "Every extra step between you and a habit makes it less likely. Move the app off your home screen, put the snacks out of sight, keep the vape in another room, log out of the shop. You are not being weak. You are using design.",
            "I make the habit harder and the alternative easier.",
            "Make one change today that puts distance between you and the habit."
    ), newLesson(
            "Plan your way out",
            "Decide your escape route before the urge shows up.",
            "When the urge arrives, your thinking gets narrower and quicker. A plan you already made lets you act without having to think. Choose a specific action for the moment it starts: stand up, drink water, step outside, text someone.",
            "I already know what I will do.",
            "Decide your way out now, and write it in Freedom, before the next urge."
    ), newLesson(
            "A week of lessons",
            "A week is enough to learn something real.",
            "Look back over the week with curiosity. When did the habit show up? What was going on? What helped? You are gathering information, not grading yourself. Every honest note makes the next week easier.",
            "I learn from every week.",
            "Write down one lesson from this week."
    ), newLesson(
            "Know your triggers",
            "A trigger you recognize is half defused.",
            "Habits are cued by times, places, people and feelings. Once you know yours, you can plan around them, remove them or prepare for them. Logging each urge, even briefly, builds the picture faster than memory will.",
            "I can see what sets it off.",
            "Log your next urge in Freedom, with what was going on."
    ), newLesson(
            "Pause before you act",
            "A one-minute pause changes a lot of decisions.",
            "Urges feel urgent but they are rarely emergencies. Stop for a full minute and breathe. Notice what you are feeling and what you actually want. Often the urge fades, and when it does not, you are at least choosing rather than reacting.",
            "I can pause before I decide.",
            "Next time you feel the pull, wait one full minute, breathing slowly, before you do anything."
    ), newLesson(
            "One small different choice",
            "Change is built from small, repeatable choices.",
            "You do not need to overhaul your life today. Make one choice that is slightly different from the usual pattern and notice how it feels. Small wins build confidence, and confidence makes the next change possible.",
            "Small choices add up.",
            "Make one small, different choice today and write down what happened."
    ), newLesson(
            "Replace, do not just remove",
            "The habit meets a need. Find another way to meet it.",
            "If a habit gives you relief, stimulation, company or a break, taking it away leaves a gap. Find a replacement that meets the same need in a healthier way: a walk instead of a scroll, a call instead of a snack, a stretch instead of a smoke.",
            "I give myself something better.",
            "Replace the habit with one new activity today, and note whether it met the need."
    ), newLesson(
            "Fill the space",
            "Empty time is where old habits return.",
            "Plan the specific hours you are most at risk. A plan with a start time, a place and a first step is much more likely to happen than a vague intention. Make it something you actually look forward to.",
            "I have something good planned.",
            "Plan one good activity for the time of day you usually give to the habit."
    ), newLesson(
            "Check the clock",
            "What you measure, you can change.",
            "Many habits quietly take far more time than we think. Look at your actual numbers: screen time, spending, cigarettes, snacks. Seeing the real figure is often the strongest motivation there is. Then set one limit you can keep.",
            "I look at the real numbers.",
            "Check your screen time or habit total for today, and set one limit."
    ), newLesson(
            "What has changed",
            "Two weeks of effort has already changed something.",
            "Look for the small signs: you reach for it a little less, you wait a bit longer, you notice sooner. Progress in the early weeks is often quiet. Writing it down makes it visible, and visible progress is motivating.",
            "I can see my progress.",
            "Write down three changes you have noticed in the last two weeks."
    ), newLesson(
            "You are not alone",
            "Almost everyone is working on something.",
            "Telling one person what you are doing makes it more real and gives you someone who can check in. Pick someone who is encouraging, not someone who will criticize. The simple act of saying it out loud lightens the load.",
            "I do not have to do this in secret.",
            "Tell one person what you are working on."
    ), newLesson(
            "Ask for support",
            "Support works best when you say exactly what you want.",
            "People want to help but often do not know how. Be specific: \"Can you text me on Friday night?\" or \"Will you walk with me after work?\" A clear request is much easier to say yes to than a vague one.",
            "I can ask for exactly what helps.",
            "Ask someone for one specific kind of support this week."
    ), newLesson(
            "Look after your body",
            "A rested, fed, moving body is much harder to push around.",
            "Poor sleep, hunger and long stretches of sitting all increase cravings and lower your resistance. Looking after the basics is not separate from this work. It is a big part of it.",
            "I support myself with the basics.",
            "Do one healthy thing for your body today: a walk, a real meal or an early night."
    ), newLesson(
            "Calm instead of escape",
            "Quiet is a skill, and it gets easier.",
            "Many habits are a way to avoid sitting with a feeling. Practicing being still for a few minutes, with nothing to do, teaches you that you can tolerate the feeling and that it passes. It is uncomfortable at first and then quietly powerful.",
            "I can sit with how I feel.",
            "When you would normally reach for the habit, spend five quiet minutes with a Calm Session or a slow walk."
    ), newLesson(
            "Set reminders to pause",
            "Small check-ins prevent big slides.",
            "Three short pauses across the day are enough to notice your mood, your body and your plan before a craving takes over. Pair them with something you already do. They take thirty seconds each and work better than they sound.",
            "I check in before things build.",
            "Set three reminders today to pause, breathe and check in with yourself."
    ), newLesson(
            "Not today",
            "Two small words can break a long chain.",
            "The thought \"just one\" arrives sounding reasonable. You do not have to argue with it. Say \"Not today\" and move on to something else. It is not a vow about forever. It is only about today, which is the only day you ever have to manage.",
            "Not today.",
            "When the \"just one\" thought comes, say \"Not today\" and change what you are doing."
    ), newLesson(
            "Count what is good",
            "Gratitude trains your attention toward what is working.",
            "Habits feed on the feeling that something is missing. Noticing what is already good turns down that feeling. Take a few minutes to list what is going well, even small things. It becomes easier the more you do it.",
            "I see what is going well.",
            "Write down five good things from this week."
    ), newLesson(
            "Who you are becoming",
            "Every choice is a vote for the person you want to be.",
            "You do not have to feel different to act differently. Each time you choose the new pattern, you cast a vote for a different identity: someone who keeps their word to themselves. Enough votes and it stops feeling like effort.",
            "I act like the person I want to be.",
            "Write \"I am someone who...\" and finish it three different ways."
    ), newLesson(
            "Build one skill",
            "Choose a tool and practice it until it is automatic.",
            "You have tried several tools by now: pausing, replacing, planning, reaching out. Pick the one that has helped most and make it your default. A skill you practice daily is available in a moment of need, and one you only read about is not.",
            "I practice what works for me.",
            "Choose your most useful tool so far, and practice it three times today."
    ), newLesson(
            "Present in real life",
            "Attention is the most valuable thing you can give someone.",
            "A habit often competes with the people around you for your attention. Spending an hour fully present, with phones away, reminds you what you are protecting. Notice how much more you hear, see and enjoy.",
            "I can be fully here.",
            "Spend an hour fully present with someone, with no screens."
    ), newLesson(
            "If you slip",
            "A slip is a moment, not a verdict.",
            "If you slipped, resist the urge to say \"I have blown it.\" That story makes the next slip more likely. Look at what happened, change one thing, and return to your plan right away. Use Freedom's restart so your record reflects the whole journey.",
            "I get back to my plan right away.",
            "If you slipped, use Freedom's restart and choose one change."
    ), newLesson(
            "Rest well",
            "Sleep is the quiet foundation of self-control.",
            "Most people find their habit is strongest when they are tired. Protecting your sleep protects your decisions. Aim for a regular bedtime and a screen-free last half hour, and see how different tomorrow's cravings feel.",
            "I protect my sleep.",
            "Rest well tonight: a regular bedtime and no screens for the last 30 minutes."
    ), newLesson(
            "Use the time well",
            "Time you get back is worth spending on purpose.",
            "As the habit shrinks, hours open up. Left unplanned, they can drift back to the old pattern. Decide on purpose how you will spend some of them, and include something that helps another person. It gives the new habits somewhere meaningful to live.",
            "I spend my reclaimed time on purpose.",
            "Help someone today with time you have reclaimed."
    ), newLesson(
            "Mindful pauses",
            "Three deliberate pauses can steady an entire day.",
            "You tried reminders earlier. Do them again, this time noticing what changes: your breathing, your shoulders, your thoughts. A few mindful pauses repeated daily make calm more available when you need it.",
            "I give myself small moments of calm.",
            "Pause three times today for one minute, breathe slowly and notice how you feel."
    ), newLesson(
            "Notice your progress",
            "Progress that goes unnoticed is progress you may undo.",
            "Spend a few minutes looking at how far you have come in a month. Not how far you have left to go. It is a fact of the effort you have put in, and it deserves acknowledgment. Say it out loud so it lands.",
            "I have come a long way.",
            "Say out loud three things you are proud of from this month."
    ), newLesson(
            "You can finish what you started",
            "Thirty days is a beginning, not an ending.",
            "You now know your triggers, your tools and your reasons. What comes next is your choice. Many people repeat the plan, set a longer target or move into keeping the habits they built. Choose deliberately, and keep going.",
            "I decide what comes next, and I keep going.",
            "Choose what is next: start this plan again, or set a goal for the next 30 days."
    )});

    static {
        // One slot for each of the four plans. The array length has to match the number of pairs
        // filled below, because an unfilled slot would stay null and be passed to mapOf that way.
        // This block runs after the four lesson-list initializers because static initializers
        // execute in textual order, so each list handed to FreedomPlan here is already built.
        Pair[] pairs = new Pair[4];
        // Wraps pornographyLessons with its id and two descriptive strings. The id string
        // pure_in_heart is written again as the map key on the next line, and the two copies are
        // not tied together. Renaming only one would make the map key and the plan's own id
        // disagree.
        FreedomPlan pornPlan = new FreedomPlan(
                "pure_in_heart",
                "Clear Mind",
                "30 days to freedom from pornography",
                pornographyLessons
        );
        // Slot zero maps the id string to the plan object; every pair in this block follows the
        // same pattern of id as key and FreedomPlan as value.
        pairs[0] = new Pair("pure_in_heart", pornPlan);
        // Wraps gamblingLessons under the id content. That string is repeated as the key on the
        // next line and must be changed together with it.
        FreedomPlan gamblingPlan = new FreedomPlan(
                "content",
                "Enough",
                "30 days to freedom from gambling",
                gamblingLessons
        );
        // Slot one; this key is the same string as the gambling plan's id.
        pairs[1] = new Pair("content", gamblingPlan);
        // Wraps substanceLessons under the id sober_mind. As with the other plans, the id and the
        // key written below it are separate literals that have to stay equal.
        FreedomPlan substancePlan = new FreedomPlan(
                "sober_mind",
                "Sober Mind",
                "30 days to freedom from alcohol and drugs",
                substanceLessons
        );
        // Slot two; this key is the same string as the substance plan's id.
        pairs[2] = new Pair("sober_mind", substancePlan);
        // Wraps habitLessons under the id free_indeed, the general-habit plan, and is the last of
        // the four plans to be built.
        FreedomPlan habitPlan = new FreedomPlan(
                "free_indeed",
                "Free to Choose",
                "30 days to break free from what holds you",
                habitLessons
        );
        // Fills the last slot, so every array entry is set before mapOf reads the array. The four
        // keys pure_in_heart, content, sober_mind and free_indeed are all distinct, so each plan
        // gets its own entry. Adding a fifth plan means enlarging the array and filling the new
        // slot in the same way.
        pairs[3] = new Pair("free_indeed", habitPlan);
        // Plans keyed by their id
        programs = MapCapacity.mapOf(pairs);
    }
}
