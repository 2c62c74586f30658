/*
 * Holds two fixed lists of six sessions each, one per goal in the order morning, midday, evening,
 * anxious, strength and relationships. In programs every script quotes a scripture passage, while
 * widgetPrograms covers the same six goals without scripture. Every entry is built by
 * createProgram, and in all twelve the breathe marker names the same pattern as the session's
 * BreathPattern argument. Nothing here checks that ids are unique; the twelve ids given are all
 * different. Each script starts with a newline and ends with one, which trimIndent in
 * createProgram relies on to drop the blank edge lines.
 */
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * Guided meditation programs. Each script marks rests with `[PAUSE n SECONDS]`
 * and guided-breathing blocks with `[BREATHE PATTERN cycles]`.
 */
public abstract class MeditationPrograms {

    /** Scripture-based programs, one per goal. */
    public static final List programs = ListUtils.toList(new Session[] {

            // Morning
            createProgram("morning_daily_bread", "Daily Bread", "Ask for what today needs, and only today, with Matthew 6",
                    Goal.MORNING, Narrator.WARM, SceneTheme.DAWN, BreathPattern.CALM,
                    "\n"
                    + "Good morning. Before the day fills up, let's ask for what it needs.\n"
                    + "\n"
                    + "[PAUSE 3 SECONDS]\n"
                    + "\n"
                    + "Breathe in for four, and out for six.\n"
                    + "\n"
                    + "[BREATHE CALM 4]\n"
                    + "\n"
                    + "When Jesus taught His friends to pray, He gave them this line. \"Give us today our daily bread.\"\n"
                    + "\n"
                    + "[PAUSE 8 SECONDS]\n"
                    + "\n"
                    + "Not a month of bread. Not a plan for the year. Bread for today.\n"
                    + "\n"
                    + "[PAUSE 8 SECONDS]\n"
                    + "\n"
                    + "So what does today need? Think of one thing. Strength for a hard task. Patience with someone. Money for a bill. Wisdom for a choice.\n"
                    + "\n"
                    + "[PAUSE 12 SECONDS]\n"
                    + "\n"
                    + "Hold your hands open in your lap, as if you were about to be handed something.\n"
                    + "\n"
                    + "[PAUSE 8 SECONDS]\n"
                    + "\n"
                    + "Father, give me today what today needs. I don't have tomorrow's bread yet, and I don't need it yet. I trust You for this one day. Amen.\n"
                    + "\n"
                    + "[PAUSE 6 SECONDS]\n"
                    + "\n"
                    + "Now go and eat what He gives you, one piece at a time.\n"),

            // Midday
            createProgram("midday_one_thing", "One Thing Is Needed", "Set down the rush for three minutes, with Luke 10",
                    Goal.MIDDAY, Narrator.STEADY, SceneTheme.DAY, BreathPattern.CALM,
                    "\n"
                    + "Let's stop for a few minutes in the middle of everything you're doing.\n"
                    + "\n"
                    + "[PAUSE 3 SECONDS]\n"
                    + "\n"
                    + "Put down what's in your hands. Breathe in for four, and out for six.\n"
                    + "\n"
                    + "[BREATHE CALM 4]\n"
                    + "\n"
                    + "Jesus was once a guest in the home of two sisters. Martha was rushing around the kitchen. Mary sat down at His feet and listened.\n"
                    + "\n"
                    + "[PAUSE 8 SECONDS]\n"
                    + "\n"
                    + "Martha got upset, and Jesus answered her gently. \"Martha, Martha, you are anxious and troubled about many things, but one thing is needed.\"\n"
                    + "\n"
                    + "[PAUSE 10 SECONDS]\n"
                    + "\n"
                    + "He wasn't scolding her for working. He was inviting her to sit down for a minute, with Him.\n"
                    + "\n"
                    + "[PAUSE 8 SECONDS]\n"
                    + "\n"
                    + "So sit. Picture yourself in that room. The noise from the kitchen fades. He's glad you're here.\n"
                    + "\n"
                    + "[PAUSE 15 SECONDS]\n"
                    + "\n"
                    + "Lord, I've been anxious about many things today. For these few minutes, You're the one thing. Quiet me, and then send me back to my work with a lighter heart. Amen.\n"
                    + "\n"
                    + "[PAUSE 6 SECONDS]\n"
                    + "\n"
                    + "The work will still be there. Carry this quiet back into it.\n"),

            // Evening
            createProgram("evening_abide", "Abide in the Vine",
                    "End the day resting in Him instead of reviewing yourself, with John 15",
                    Goal.EVENING, Narrator.SOFT, SceneTheme.DUSK, BreathPattern.SLEEP,
                    "\n"
                    + "The day is nearly over. Let's end it by resting, not by grading ourselves.\n"
                    + "\n"
                    + "[PAUSE 3 SECONDS]\n"
                    + "\n"
                    + "Let your body settle. Breathe in for four, hold for seven, and out for eight.\n"
                    + "\n"
                    + "[BREATHE SLEEP 3]\n"
                    + "\n"
                    + "Jesus said, \"I am the vine. You are the branches. He who remains in me and I in him bears much fruit, for apart from me you can do nothing.\"\n"
                    + "\n"
                    + "[PAUSE 10 SECONDS]\n"
                    + "\n"
                    + "A branch doesn't strain to make fruit. It stays joined to the vine, and life flows into it.\n"
                    + "\n"
                    + "[PAUSE 8 SECONDS]\n"
                    + "\n"
                    + "Think back over today. Where did you feel close to Him? Thank Him for that.\n"
                    + "\n"
                    + "[PAUSE 12 SECONDS]\n"
                    + "\n"
                    + "Where did you run on your own strength, and wear yourself out? Don't argue with it. Just hand it over.\n"
                    + "\n"
                    + "[PAUSE 12 SECONDS]\n"
                    + "\n"
                    + "Lord, I'm a branch, and You're the vine. Whatever fruit came from today was Yours. Whatever I got wrong, forgive. Keep me joined to You while I sleep. Amen.\n"
                    + "\n"
                    + "[PAUSE 8 SECONDS]\n"
                    + "\n"
                    + "Stay close to Him tonight. That's all a branch has to do.\n"),

            // Anxious
            createProgram("anxious_peace_guard", "Peace Standing Guard", "Turn each worry into a request, with Philippians 4",
                    Goal.ANXIOUS, Narrator.CLEAR, SceneTheme.RAIN, BreathPattern.BOX,
                    "\n"
                    + "You're anxious right now. That's all right. Let's bring it to God together.\n"
                    + "\n"
                    + "[PAUSE 3 SECONDS]\n"
                    + "\n"
                    + "Breathe in for four, hold for four, out for four, hold for four.\n"
                    + "\n"
                    + "[BREATHE BOX 4]\n"
                    + "\n"
                    + "Paul wrote from a prison cell, \"In nothing be anxious, but in everything, by prayer and petition with thanksgiving, let your requests be made known to God.\"\n"
                    + "\n"
                    + "[PAUSE 8 SECONDS]\n"
                    + "\n"
                    + "In everything. So nothing is too small, and nothing is too big.\n"
                    + "\n"
                    + "[PAUSE 6 SECONDS]\n"
                    + "\n"
                    + "Name the first worry, and turn it into a request. Lord, this is what I'm afraid of. Please help.\n"
                    + "\n"
                    + "[PAUSE 12 SECONDS]\n"
                    + "\n"
                    + "Now the next one. Say it plainly, and hand it over.\n"
                    + "\n"
                    + "[PAUSE 12 SECONDS]\n"
                    + "\n"
                    + "Now one thing you can thank Him for. Even a small one.\n"
                    + "\n"
                    + "[PAUSE 10 SECONDS]\n"
                    + "\n"
                    + "And here is the promise. \"The peace of God, which surpasses all understanding, will guard your hearts and your thoughts in Christ Jesus.\"\n"
                    + "\n"
                    + "[PAUSE 8 SECONDS]\n"
                    + "\n"
                    + "Guard. Like a soldier at a door. His peace is standing watch over your mind right now.\n"
                    + "\n"
                    + "[PAUSE 10 SECONDS]\n"
                    + "\n"
                    + "Lord, You've heard every one. I leave them with You. Let Your peace stand guard over me. Amen.\n"),

            // Strength
            createProgram("strength_wait_renew", "Those Who Wait", "New strength for a tired body and heart, with Isaiah 40",
                    Goal.STRENGTH, Narrator.STEADY, SceneTheme.MOUNTAIN, BreathPattern.CALM,
                    "\n"
                    + "If you're worn out today, this is for you.\n"
                    + "\n"
                    + "[PAUSE 3 SECONDS]\n"
                    + "\n"
                    + "Let your shoulders drop. Breathe in for four, and out for six.\n"
                    + "\n"
                    + "[BREATHE CALM 4]\n"
                    + "\n"
                    + "Isaiah wrote, \"Even the youths faint and get weary, and the young men utterly fall. But those who wait for the Lord will renew their strength.\"\n"
                    + "\n"
                    + "[PAUSE 10 SECONDS]\n"
                    + "\n"
                    + "Even the young and strong run out. Being tired doesn't mean you've failed. It means you're human.\n"
                    + "\n"
                    + "[PAUSE 8 SECONDS]\n"
                    + "\n"
                    + "The promise is for those who wait. Not those who push harder. Those who stop, and look to Him.\n"
                    + "\n"
                    + "[PAUSE 8 SECONDS]\n"
                    + "\n"
                    + "So wait, right now. Nothing to do. Just be still before Him for a few breaths.\n"
                    + "\n"
                    + "[PAUSE 15 SECONDS]\n"
                    + "\n"
                    + "\"They will mount up with wings like eagles. They will run, and not be weary. They will walk, and not faint.\"\n"
                    + "\n"
                    + "[PAUSE 8 SECONDS]\n"
                    + "\n"
                    + "An eagle doesn't flap its way up. It spreads its wings, and the wind lifts it.\n"
                    + "\n"
                    + "[PAUSE 10 SECONDS]\n"
                    + "\n"
                    + "Lord, I've got nothing left. I'm waiting on You. Lift me the way the wind lifts an eagle, and give me strength for the next step. Amen.\n"
                    + "\n"
                    + "[PAUSE 6 SECONDS]\n"
                    + "\n"
                    + "Today, it may be enough to walk and not faint. That counts.\n"),

            // Relationships
            createProgram("relationships_carry_burdens", "Carry Each Other",
                    "Pray for someone who's struggling, with Galatians 6",
                    Goal.RELATIONSHIPS, Narrator.WARM, SceneTheme.DUSK, BreathPattern.CALM,
                    "\n"
                    + "Let's spend a few minutes on someone else today.\n"
                    + "\n"
                    + "[PAUSE 3 SECONDS]\n"
                    + "\n"
                    + "Breathe in for four, and out for six.\n"
                    + "\n"
                    + "[BREATHE CALM 3]\n"
                    + "\n"
                    + "Paul wrote, \"Bear one another's burdens, and so fulfill the law of Christ.\"\n"
                    + "\n"
                    + "[PAUSE 8 SECONDS]\n"
                    + "\n"
                    + "Think of one person you know who is carrying something heavy right now. Let their face come to mind.\n"
                    + "\n"
                    + "[PAUSE 12 SECONDS]\n"
                    + "\n"
                    + "What are they carrying? Illness. Grief. A child they worry about. Money. Loneliness. Name it before God.\n"
                    + "\n"
                    + "[PAUSE 12 SECONDS]\n"
                    + "\n"
                    + "Now picture yourself walking beside them, and taking one corner of the load.\n"
                    + "\n"
                    + "[PAUSE 10 SECONDS]\n"
                    + "\n"
                    + "Lord, You see my friend, and You know the weight better than I do. Give them strength today. Let them know they aren't alone. And show me one way to help carry it. Amen.\n"
                    + "\n"
                    + "[PAUSE 8 SECONDS]\n"
                    + "\n"
                    + "Before today ends, do one small thing. A message. A call. A meal. Carrying a burden usually starts with showing up.\n")
    });

    /** Programs without scripture, one per goal. */
    public static final List widgetPrograms = ListUtils.toList(new Session[] {

            // Morning
            createProgram("w_morning_enough_for_today", "Enough for Today",
                    "Plan for this one day, and leave the rest for later",
                    Goal.MORNING, Narrator.STEADY, SceneTheme.DAWN, BreathPattern.CALM,
                    "\n"
                    + "Good morning. You don't have to solve your whole life before breakfast.\n"
                    + "\n"
                    + "[PAUSE 3 SECONDS]\n"
                    + "\n"
                    + "Take a slow breath in for four, and let it out for six.\n"
                    + "\n"
                    + "[BREATHE CALM 4]\n"
                    + "\n"
                    + "Your mind may already be running ahead to next week, or next month. Gently bring it back to this one day.\n"
                    + "\n"
                    + "[PAUSE 8 SECONDS]\n"
                    + "\n"
                    + "Ask yourself a simple question. What does today actually need from me?\n"
                    + "\n"
                    + "[PAUSE 10 SECONDS]\n"
                    + "\n"
                    + "Pick the one thing that matters most. Picture yourself doing it, calmly, from start to finish.\n"
                    + "\n"
                    + "[PAUSE 12 SECONDS]\n"
                    + "\n"
                    + "Now think of one thing that can wait until tomorrow. Let yourself set it down.\n"
                    + "\n"
                    + "[PAUSE 10 SECONDS]\n"
                    + "\n"
                    + "Say quietly to yourself, I only have to do today.\n"
                    + "\n"
                    + "[PAUSE 6 SECONDS]\n"
                    + "\n"
                    + "One day is a size you can carry. Go and begin it.\n"),

            // Midday
            createProgram("w_midday_single_task", "Just This One Thing",
                    "Three minutes to stop juggling and do one thing well",
                    Goal.MIDDAY, Narrator.STEADY, SceneTheme.DAY, BreathPattern.CALM,
                    "\n"
                    + "Pause where you are. You've probably been doing several things at once.\n"
                    + "\n"
                    + "[PAUSE 3 SECONDS]\n"
                    + "\n"
                    + "Set down whatever you're holding. Breathe in for four, and out for six.\n"
                    + "\n"
                    + "[BREATHE CALM 4]\n"
                    + "\n"
                    + "When you switch between tasks all day, your attention gets worn thin. A short stop helps it recover.\n"
                    + "\n"
                    + "[PAUSE 8 SECONDS]\n"
                    + "\n"
                    + "For the next minute, do only one thing. Feel your breath going in and out. That's the whole task.\n"
                    + "\n"
                    + "[PAUSE 15 SECONDS]\n"
                    + "\n"
                    + "If your mind wanders off to your list, that's normal. Notice it, and come back to the breath.\n"
                    + "\n"
                    + "[PAUSE 12 SECONDS]\n"
                    + "\n"
                    + "Now choose the next single thing you'll do when this ends. Only one.\n"
                    + "\n"
                    + "[PAUSE 8 SECONDS]\n"
                    + "\n"
                    + "Close the other tabs in your head. They'll keep.\n"
                    + "\n"
                    + "[PAUSE 6 SECONDS]\n"
                    + "\n"
                    + "Go and do that one thing, all the way through.\n"),

            // Evening
            createProgram("w_evening_rooted", "Rooted for the Night",
                    "Let the day drain away and settle like a tree at dusk",
                    Goal.EVENING, Narrator.SOFT, SceneTheme.FOREST, BreathPattern.SLEEP,
                    "\n"
                    + "The day is winding down. You can stop holding it together now.\n"
                    + "\n"
                    + "[PAUSE 3 SECONDS]\n"
                    + "\n"
                    + "Find a comfortable position. Breathe in to a count of four, hold for seven, and let it out for eight.\n"
                    + "\n"
                    + "[BREATHE SLEEP 3]\n"
                    + "\n"
                    + "Picture a tall tree at the edge of a field, as the light fades. All day the wind has moved its branches.\n"
                    + "\n"
                    + "[PAUSE 10 SECONDS]\n"
                    + "\n"
                    + "Now the wind is dropping. The leaves go still, one branch at a time.\n"
                    + "\n"
                    + "[PAUSE 10 SECONDS]\n"
                    + "\n"
                    + "Feel the weight of your body, like the trunk of that tree. Heavy, steady, held up by the ground.\n"
                    + "\n"
                    + "[PAUSE 12 SECONDS]\n"
                    + "\n"
                    + "Think of one thing that went well today. It can be small. Let it sink down like water into roots.\n"
                    + "\n"
                    + "[PAUSE 12 SECONDS]\n"
                    + "\n"
                    + "Think of one thing that was hard. You don't need to fix it tonight. Let it fall like a leaf.\n"
                    + "\n"
                    + "[PAUSE 12 SECONDS]\n"
                    + "\n"
                    + "The tree doesn't do anything at night. It simply stands, and rests, and is ready by morning.\n"
                    + "\n"
                    + "[PAUSE 8 SECONDS]\n"
                    + "\n"
                    + "You can do the same. Goodnight.\n"),

            // Anxious
            createProgram("w_anxious_name_it", "Name It, Then Breathe",
                    "Put each worry into a few words and loosen its hold",
                    Goal.ANXIOUS, Narrator.CLEAR, SceneTheme.RAIN, BreathPattern.BOX,
                    "\n"
                    + "Something has you on edge. Let's slow it down together.\n"
                    + "\n"
                    + "[PAUSE 3 SECONDS]\n"
                    + "\n"
                    + "Breathe in for four, hold for four, breathe out for four, and hold again.\n"
                    + "\n"
                    + "[BREATHE BOX 4]\n"
                    + "\n"
                    + "Worry is loudest when it stays vague. Putting it into words makes it smaller.\n"
                    + "\n"
                    + "[PAUSE 6 SECONDS]\n"
                    + "\n"
                    + "Finish this sentence in your mind. Right now, I'm worried that.\n"
                    + "\n"
                    + "[PAUSE 12 SECONDS]\n"
                    + "\n"
                    + "Good. Now ask, is there one small step I can take about that today? If there is, note it. If there isn't, let it rest for now.\n"
                    + "\n"
                    + "[PAUSE 12 SECONDS]\n"
                    + "\n"
                    + "Is there a second worry? Give it a few plain words as well.\n"
                    + "\n"
                    + "[PAUSE 12 SECONDS]\n"
                    + "\n"
                    + "Now notice three things that are fine in this moment. The chair holding you. The air you're breathing. One person who cares about you.\n"
                    + "\n"
                    + "[PAUSE 12 SECONDS]\n"
                    + "\n"
                    + "Your worries have names now, and you're still here, breathing steadily.\n"
                    + "\n"
                    + "[PAUSE 6 SECONDS]\n"
                    + "\n"
                    + "Take one more slow breath, and carry on gently.\n"),

            // Strength
            createProgram("w_strength_rest_is_training", "Rest Is Part of Getting Stronger",
                    "For a tired day: stop pushing and let yourself recover",
                    Goal.STRENGTH, Narrator.STEADY, SceneTheme.MOUNTAIN, BreathPattern.CALM,
                    "\n"
                    + "If you're running low today, this one is for you.\n"
                    + "\n"
                    + "[PAUSE 3 SECONDS]\n"
                    + "\n"
                    + "Let your jaw and your hands relax. Breathe in for four, and out for six.\n"
                    + "\n"
                    + "[BREATHE CALM 4]\n"
                    + "\n"
                    + "Everybody runs out of energy sometimes, even people who look like they never do. Being tired is not a flaw.\n"
                    + "\n"
                    + "[PAUSE 8 SECONDS]\n"
                    + "\n"
                    + "Muscles don't grow during the workout. They grow afterward, during the rest. The same is true of the rest of you.\n"
                    + "\n"
                    + "[PAUSE 10 SECONDS]\n"
                    + "\n"
                    + "So for the next little while, stop pushing. There's nothing to achieve in this minute.\n"
                    + "\n"
                    + "[PAUSE 15 SECONDS]\n"
                    + "\n"
                    + "Picture a large bird riding the warm air above a hillside. It isn't flapping. It has opened its wings and is letting the air do the lifting.\n"
                    + "\n"
                    + "[PAUSE 12 SECONDS]\n"
                    + "\n"
                    + "Ask yourself, where am I flapping when I could be gliding? What could I do more slowly, or leave for another day?\n"
                    + "\n"
                    + "[PAUSE 12 SECONDS]\n"
                    + "\n"
                    + "Choose one small way to recover today. A walk. An early night. A real lunch.\n"
                    + "\n"
                    + "[PAUSE 6 SECONDS]\n"
                    + "\n"
                    + "Getting through today at a gentle pace still counts as progress.\n"),

            // Relationships
            createProgram("w_relationships_reach_out", "Reach Out to One Person",
                    "Think of someone having a hard time, and plan one kind act",
                    Goal.RELATIONSHIPS, Narrator.STEADY, SceneTheme.DUSK, BreathPattern.CALM,
                    "\n"
                    + "Let's turn your attention toward someone else for a few minutes.\n"
                    + "\n"
                    + "[PAUSE 3 SECONDS]\n"
                    + "\n"
                    + "Take a breath in for four, and a longer one out for six.\n"
                    + "\n"
                    + "[BREATHE CALM 3]\n"
                    + "\n"
                    + "Bring to mind one person in your life who's going through something difficult right now.\n"
                    + "\n"
                    + "[PAUSE 12 SECONDS]\n"
                    + "\n"
                    + "What do you think their days feel like at the moment? Try to imagine it from the inside.\n"
                    + "\n"
                    + "[PAUSE 12 SECONDS]\n"
                    + "\n"
                    + "Silently wish them well. May you have what you need today. May you know you're not on your own.\n"
                    + "\n"
                    + "[PAUSE 10 SECONDS]\n"
                    + "\n"
                    + "Now think of one small, practical thing you could do. Send a short message. Drop off some food. Ask a real question, and listen to the answer.\n"
                    + "\n"
                    + "[PAUSE 12 SECONDS]\n"
                    + "\n"
                    + "It doesn't have to be the perfect thing. Showing up imperfectly is better than waiting.\n"
                    + "\n"
                    + "[PAUSE 6 SECONDS]\n"
                    + "\n"
                    + "Decide when you'll do it. Then go and do it today.\n"),

            });

    /** Builds one program session from its script; the trailing options keep their defaults. */
    public static final Session createProgram(String id, String title, String subtitle, Goal goal, Narrator narrator, SceneTheme scene, BreathPattern breath, String body) {
        // The Session argument order differs from this method's: the trimmed body goes fifth,
        // before narrator, scene and breath. trimIndent removes the blank first and last lines
        // left by the leading and trailing newline of each script, and it removes the smallest
        // common indentation. No script line here is indented, so the rest of the text is kept as
        // written; an empty body yields an empty script. The last five arguments are always false,
        // three nulls and 3840, whatever the caller passes.
        return new Session(
                id,
                title,
                subtitle,
                goal,
                StringsKt.trimIndent(body),
                narrator,
                scene,
                breath,
                false,
                null,
                null,
                null,
                3840);
    }
}
