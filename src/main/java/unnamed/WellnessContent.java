/*
 * Provides fixed content lists for the wellness screens, filled once by the static initializer at
 * the end, plus helpers that read an AppState to classify the user and build display text. The
 * classification helpers build on each other: isCycleEligible feeds isCycleTracked,
 * isPerimenopause and isPostmenopause feed isPastReproductiveAge and describeCycleStatus, and
 * getPhaseType with isPastReproductiveAge decides which onboarding paths getVisiblePhases returns.
 * getSymptomAdvice and resolveSelection turn a selected label into advice text or an icon and
 * title. None of the helpers assigns a field; describeCycleStatus and isPastReproductiveAge also
 * read the current calendar, so their results depend on when they run.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Static wellness content (symptom lists, health topics, tips, reflections)
 * and helpers that derive labels and visibility from the app state.
 */
public abstract class WellnessContent {
   /**
    * Each of these nine lists is assigned exactly once, in the static block at the end of the
    * class.
    */
   public static final List menopauseSymptoms;
   public static final List perimenopauseSymptoms;
   /**
    * Holds HealthPillar objects rather than strings.
    */
   public static final List healthTopics;
   public static final List nutritionTips;
   /**
    * Holds ReflectionPrompt objects rather than strings.
    */
   public static final List devotions;
   public static final List partnerSupportTips;
   public static final List partnerDailyTips;
   public static final List cycleSymptoms;
   public static final List energySymptoms;
   /** The faith journaling questions (DateUtil.journalPrompts), offered by the journal in faith mode. */
   public static final List<String> journalPrompts = DateUtil.journalPrompts;
   /** The verses to memorize (DateUtil.memoryVerses), which the Verse Memory screen teaches. */
   public static final List<VerseEntry> memoryVerses = DateUtil.memoryVerses;

   /**
    * True only for a female user whose menopause stage is anything but POSTMENOPAUSE,
    * PERIMENOPAUSE included; state.user is read directly, so it must not be null.
    */
   public static final boolean isCycleEligible(AppState state) {
      UserProfile user = state.user;
      return user.gender == Gender.FEMALE && user.menopauseStage != MenopauseStage.POSTMENOPAUSE;
   }

   /**
    * Needs eligibility and a lastPeriodStart that StringChecks.isBlank rejects; an eligible user
    * without a logged start date is not tracked.
    */
   public static final boolean isCycleTracked(AppState state) {
      return isCycleEligible(state) && !StringChecks.isBlank(state.user.lastPeriodStart);
   }

   // Maps a Calendar.DAY_OF_WEEK value to a workout day index
   public static final int toWeekdayIndex(int dayOfWeek) {
      int index;
      // Traced: MONDAY (2) gives 1, TUESDAY (3) gives 2, WEDNESDAY (4) gives 3, FRIDAY (6) gives 4
      // and SATURDAY (7) gives 5; SUNDAY (1) and any value outside 1..7 take the default, 6.
      switch (dayOfWeek) {
         case 2:
         case 5:
            index = 1;
            break;
         case 3:
            index = 2;
            break;
         case 4:
            index = 3;
            break;
         // The default sits among the cases but ends in break, so its position changes nothing;
         // the last case needs no break because the switch ends there.
         default:
            index = 6;
            break;
         case 6:
            index = 4;
            break;
         case 7:
            index = 5;
      }

      return index;
   }

   /**
    * Requires a female user, so a non-female user returns false whatever stage is stored.
    */
   public static final boolean isPerimenopause(AppState state) {
      UserProfile user = state.user;
      return user.gender == Gender.FEMALE && user.menopauseStage == MenopauseStage.PERIMENOPAUSE;
   }

   /**
    * Like isPerimenopause, false for any non-female user even if the stored stage is
    * POSTMENOPAUSE.
    */
   public static final boolean isPostmenopause(AppState state) {
      UserProfile user = state.user;
      return user.gender == Gender.FEMALE && user.menopauseStage == MenopauseStage.POSTMENOPAUSE;
   }

   /**
    * Branches in priority order: male users get the men's phase title, postmenopausal women get a
    * weekday label, then the paused loss-support flag overrides the rest, then a tracked cycle,
    * then the two fallbacks.
    */
   public static final String describeCycleStatus(AppState state) {
      String status;
      if (state.user.gender == Gender.MALE) {
         // For a title T the result is T followed by " (weekly energy rhythm)"; no cycle or
         // menopause data is consulted for male users.
         status = state.mensPhase.title.concat(" (weekly energy rhythm)");
      } else {
         String prefix;
         if (isPostmenopause(state)) {
            prefix = "Post-menopause \u2014 ";
            // Calendar field 7 is DAY_OF_WEEK; toWeekdayIndex turns it into the index passed to
            // getWorkoutDayName, and the next line wraps the name as "Post-menopause — <name>
            // day".
            status = UiHelpers2.getWorkoutDayName(toWeekdayIndex(Calendar.getInstance().get(7)));
            status = prefix + status + " day";
         } else {
            MutableStateFlow lossState = LossSupportState.messageFlow;
            // Checked before isCycleTracked, so while paused the cycle-day text is hidden even
            // when a period start is logged.
            if (LossSupportState.paused) {
               status = "Cycle tracking paused \u2014 keep today gentle";
            } else if (isCycleTracked(state)) {
               StringBuilder builder = new StringBuilder();
               prefix = state.cyclePhase.label;
               // With phase label L and currentCycleDay 14 the text reads "L phase, cycle day 14";
               // for perimenopause the irregular-cycles note is then appended.
               builder.append(prefix + " phase, cycle day " + state.currentCycleDay);
               if (isPerimenopause(state)) {
                  builder.append(" (perimenopause \u2014 cycles may be irregular)");
               }

               status = builder.toString();
            } else if (state.user.gender == Gender.FEMALE) {
               status = "Cycle not logged yet";
            } else {
               status = "Not set";
            }
         }
      }

      return status;
   }

   /**
    * Tests select against each keyword in a fixed order through StringChecks.contains and returns
    * the text of the first keyword found, so order settles overlaps: a label carrying both "Hot
    * flashes" and "Night sweats" gets the hot-flash advice. Labels with none of the keywords, such
    * as "Headache", "Irritable" or "Feeling good", get null.
    */
   public static final String getSymptomAdvice(String select, boolean hasSanctuary) {
      String advice;
      if (StringChecks.contains(select, "Bleeding", false)) {
         advice = "Any bleeding after menopause should be checked by a doctor \u2014 it's usually something simple, but it always needs a look. Please call your doctor's office this week.";
      } else if (StringChecks.contains(select, "Hot flashes", false)) {
         advice = "Dress in layers, keep cold water nearby, and notice triggers (alcohol, caffeine, spicy food, hot drinks, stress). Slow breathing \u2014 about 6 breaths a minute \u2014 can take the edge off. If they're disrupting life, ask your doctor about treatment options.";
      } else if (StringChecks.contains(select, "Night sweats", false)) {
         advice = "Keep the bedroom cool, use breathable sheets, and have a change of nightclothes ready. Skipping alcohol in the evening often helps.";
      } else if (StringChecks.contains(select, "Poor sleep", false)) {
         // hasSanctuary only picks which screen name goes into the sleep advice; no other branch
         // reads it.
         advice = "Same wake time every day, daylight early, caffeine before noon only, and a cool dark room. Try the Night Sweats Sleep Reset in " + (hasSanctuary ? "Sanctuary" : "Calm Sessions") + " tonight.";
      } else if (StringChecks.contains(select, "Joint aches", false)) {
         advice = "Gentle movement usually helps more than rest \u2014 try today's mobility or a warm shower first. See your doctor if a joint is swollen, red, or hot.";
      } else if (StringChecks.contains(select, "Brain fog", false)) {
         advice = "Very common in this transition and often improves. Sleep, movement, and writing things down help. Talk to your doctor if it's getting steadily worse.";
      } else if (StringChecks.contains(select, "Racing heart", false)) {
         advice = "Palpitations can come with hot flashes, but get new or frequent ones checked. Chest pain, fainting, or shortness of breath means call 911.";
      } else if (StringChecks.contains(select, "Bladder leaks", false)) {
         advice = "Very common and very treatable: daily pelvic floor exercises help most women within a few months. A pelvic floor physical therapist can make a big difference.";
      } else if (StringChecks.contains(select, "Dryness", false)) {
         advice = "Common, and nothing to be embarrassed about \u2014 over-the-counter moisturizers help, and your doctor has effective treatments.";
      } else if (!StringChecks.contains(select, "Low mood", false) && !StringChecks.contains(select, "Anxious", false)) {
         if (StringChecks.contains(select, "Fatigue", false)) {
            advice = "Short daylight walks and protein at breakfast help steady energy. Fatigue that doesn't lift with rest is worth a check-up (thyroid and iron are easy tests).";
         } else if (StringChecks.contains(select, "Weight changes", false)) {
            advice = "Muscle loss slows metabolism in this season \u2014 strength training twice a week and protein at every meal are the two biggest levers.";
         } else {
            // Null, not an empty string, is the no-advice result, so callers must handle it.
            advice = null;
         }
      } else {
         advice = "Hormone shifts can affect mood. Reach out to someone you trust and get outside today. If it lasts two weeks or more, talk to your doctor \u2014 and if you ever feel unsafe, call or text 988.";
      }

      return advice;
   }

   /**
    * Resolves a key in three stages, CyclePhase by name(), then EnergyPhase by name(), then a day
    * whose category name equals select; the first hit wins, so a key naming both a cycle and an
    * energy phase resolves to the cycle phase.
    */
   public static final IconLabel resolveSelection(String select) {
      CyclePhase[] phases = CyclePhase.values();
      CyclePhase cyclePhase = null;
      for (CyclePhase phase : phases) {
         if (NullSafeEquals.areEqual(phase.name(), select)) {
            cyclePhase = phase;
            break;
         }
      }

      if (cyclePhase != null) {
         // A cycle phase with label L yields that phase's emoji and the title "L phase".
         return new IconLabel(cyclePhase.emoji, cyclePhase.label.concat(" phase"));
      }

      EnergyPhase energyPhase = null;
      for (EnergyPhase phase : EnergyPhase.values()) {
         if (NullSafeEquals.areEqual(phase.name(), select)) {
            energyPhase = phase;
            break;
         }
      }

      if (energyPhase != null) {
         return new IconLabel(energyPhase.emoji, energyPhase.title);
      }

      // 0 doubles as the not-found marker, so a match on candidate 0, if the range yields it,
      // counts as no match.
      int day = 0;
      for (int candidate : StringFormats.range(6)) {
         if (UiHelpers2.toCategoryName(candidate).equals(select)) {
            day = candidate;
            break;
         }
      }

      if (day != 0) {
         // A matched day gets its secondary label as the icon and "<day name> day" as the title.
         return new IconLabel(UiHelpers2.toSecondaryLabel(day), UiHelpers2.getWorkoutDayName(day).concat(" day"));
      }
      // Any key left unmatched falls back to a bullet icon with the raw key as the title.
      return new IconLabel("\u2022", select);
   }

   /**
    * Returns the list instance held in the field, not a copy.
    */
   public static final List getEnergySymptoms() {
      return energySymptoms;
   }

   /**
    * The menopause stage takes priority over cycleGoal: a postmenopausal user maps to MENOPAUSE
    * whatever her goal, and cycleGoal is consulted only when the stage is neither POSTMENOPAUSE
    * nor PERIMENOPAUSE; a null or unlisted goal yields PERIODS.
    */
   public static final OnboardingPath getPhaseType(AppState state) {
      UserProfile user = state.user;
      MenopauseStage stage = user.menopauseStage;
      OnboardingPath path;
      if (stage == MenopauseStage.POSTMENOPAUSE) {
         path = OnboardingPath.MENOPAUSE;
      } else if (stage == MenopauseStage.PERIMENOPAUSE) {
         path = OnboardingPath.PERIMENOPAUSE;
      } else {
         CycleGoal mode = user.cycleGoal;
         if (mode == CycleGoal.CONCEIVE) {
            path = OnboardingPath.CONCEIVE;
         } else if (mode == CycleGoal.PREGNANT) {
            path = OnboardingPath.PREGNANT;
         } else if (mode == CycleGoal.POSTPARTUM) {
            path = OnboardingPath.POSTPARTUM;
         } else {
            path = OnboardingPath.PERIODS;
         }
      }

      return path;
   }

   /**
    * Keeps OnboardingPath declaration order and includes a path when its cycleStage is CYCLING,
    * when the user is past reproductive age (which admits every path), or when it is the user's
    * own phase type, so each user's own path is always in the result.
    */
   public static final ArrayList getVisiblePhases(AppState state) {
      OnboardingPath[] paths = OnboardingPath.values();
      ArrayList visible = new ArrayList();

      for (OnboardingPath path : paths) {
         MenopauseStage cycling = MenopauseStage.CYCLING;
         // isPastReproductiveAge and getPhaseType are evaluated again for each path rather than
         // once before the loop.
         if (path.cycleStage == cycling || isPastReproductiveAge(state) || getPhaseType(state) == path) {
            visible.add(path);
         }
      }

      return visible;
   }

   /**
    * Starts from true and turns false only for a user who is neither peri- nor postmenopausal, has
    * a birthYear above 1900 and is under 35; a male user can therefore get false.
    */
   public static final boolean isPastReproductiveAge(AppState state) {
      UserProfile user = state.user;
      boolean pastReproductiveAge = true;
      if (!isPerimenopause(state) && !isPostmenopause(state)) {
         int birthYear = user.birthYear;
         Integer age = null;
         // Birth years up to 1900 are treated as not entered
         if (birthYear > 1900) {
            // Calendar field 1 is YEAR, so age is the plain year difference and birthdays are
            // ignored: a difference of 34 makes the method return false, 35 makes it return true.
            age = Calendar.getInstance().get(1) - birthYear;
         }

         // With no usable birth year, age stays null and the method answers true, treating the
         // user as past reproductive age.
         if (age != null && age < 35) {
            pastReproductiveAge = false;
         }
      }

      return pastReproductiveAge;
   }

   public static final List getHealthTopics() {
      return healthTopics;
   }

   /**
    * Like the other getters, hands out the same list instance held in the field.
    */
   public static final List getDevotions() {
      return devotions;
   }

   static {
      // Runs once at class initialization and fills the nine final lists; symptom labels carry an
      // emoji prefix before the text, and menopause labels such as "Dryness / discomfort" contain
      // the keywords getSymptomAdvice checks for.
      menopauseSymptoms = ListFactory.listOf(new String[]{"\ud83d\udd25 Hot flashes", "\ud83d\udca6 Night sweats", "\ud83c\udf19 Poor sleep", "\ud83e\uddb4 Joint aches", "\ud83c\udf2b\ufe0f Brain fog", "\ud83d\ude30 Anxious", "\ud83d\ude22 Low mood", "\ud83d\ude24 Irritable", "\ud83d\ude34 Fatigue", "\ud83e\udd15 Headache", "\ud83d\udc93 Racing heart", "\ud83d\udebb Bladder leaks", "\ud83c\udf35 Dryness / discomfort", "\u2696\ufe0f Weight changes", "\u2728 Feeling good", "\ud83d\ude0a Calm & steady"});
      // The two period entries here contain none of getSymptomAdvice's keywords, so that method
      // returns null for them.
      perimenopauseSymptoms = ListFactory.listOf(new String[]{"\ud83d\udd25 Hot flashes", "\ud83d\udca6 Night sweats", "\ud83c\udf2b\ufe0f Brain fog", "\ud83e\uddb4 Joint aches", "\ud83e\ude78 Heavier or longer period", "\ud83d\udd35 Skipped or late period"});
      // Five HealthPillar entries, each built from a title, an emoji string, a summary paragraph
      // and its own list of tip strings.
      healthTopics = ListFactory.listOf(new HealthPillar[]{new HealthPillar("Bone strength", "\ud83e\uddb4", "Bone loss speeds up in the years around menopause as estrogen falls. Loading your bones is how you push back.", ListFactory.listOf(new String[]{"Strength-train twice a week \u2014 your bones respond to load, not just movement.", "Weight-bearing beats seated: walking, stairs, and step-ups all count.", "Calcium from food first \u2014 yogurt, milk, sardines, tofu, leafy greens.", "Vitamin D matters for absorbing calcium \u2014 ask your doctor whether you need a test.", "Protein at every meal helps protect the muscle that protects your bones.", "Ask your doctor if a bone density scan (DEXA) is right for you."})), new HealthPillar("Heart health", "\u2764\ufe0f", "Heart disease risk rises after menopause. Regular moderate activity is one of the most protective habits there is.", ListFactory.listOf(new String[]{"Aim for 150 minutes of brisk activity a week \u2014 30 minutes, 5 days, or whatever fits.", "Brisk means you can talk but not sing.", "Know your numbers: blood pressure, cholesterol, and blood sugar.", "Fill half your plate with vegetables and fruit.", "Swap one salty snack for nuts or fruit today."})), new HealthPillar("Balance & mobility", "\ud83e\udda9", "Balance is a skill that fades without practice \u2014 and practicing it is one of the best ways to prevent falls.", ListFactory.listOf(new String[]{"Stand on one foot while brushing your teeth (hold the counter).", "Walk heel-to-toe down the hallway once a day.", "Rise from a chair without using your hands \u2014 slowly.", "Keep floors clear and add night lights on the path to the bathroom.", "Ankle circles and calf raises keep the base of your balance strong."})), new HealthPillar("Sleep", "\ud83c\udf19", "Night sweats and early waking are common. A few habits make a real difference.", ListFactory.listOf(new String[]{"Keep the bedroom cool \u2014 around 65\u00b0F is a good starting point.", "Same wake-up time every day, even after a rough night.", "Get daylight within an hour of waking.", "Caffeine before noon only; skip alcohol in the evening.", "Can't sleep after 20 minutes? Get up, read something calm, and try again."})), new HealthPillar("Mind & purpose", "\ud83e\udde0", "This season brings wisdom worth sharing. Purpose and connection are good for the brain and the heart.", ListFactory.listOf(new String[]{"Learn something new this week \u2014 a language, an instrument, a recipe.", "Call a friend instead of texting.", "Who could you encourage or mentor this month?", "Write down one thing you know now that you wish you'd known at 30.", "Volunteer an hour \u2014 service is good medicine."}))});
      nutritionTips = ListFactory.listOf(new String[]{"Protein at breakfast \u2014 eggs, Greek yogurt, or cottage cheese \u2014 steadies energy all morning.", "Add a calcium food to lunch: yogurt, cheese, tofu, or a glass of milk.", "Salmon or sardines twice a week give you protein, omega-3s, and vitamin D.", "Beans and lentils: fiber, protein, and they keep blood sugar steady.", "A handful of nuts beats chips \u2014 heart-healthy fats and protein.", "Leafy greens tonight \u2014 kale, collards, or bok choy bring calcium too.", "Drink water through the day; hot flashes and night sweats use up fluid.", "Go easy on alcohol \u2014 it worsens hot flashes and sleep for many women."});
      // Eight ReflectionPrompt entries, each given a boolean, a passage reference, the passage
      // text, a short reflection and a closing question; the boolean is false for the first six
      // and true for the last two.
      devotions = ListFactory.listOf(new ReflectionPrompt[]{new ReflectionPrompt(false, "Psalm 92:14", "They will still produce fruit in old age. They will be full of sap and green,", "God does not retire you. The fruit of this season \u2014 patience, perspective, a steady faith tested by years \u2014 is fruit younger believers are hungry for.", "What fruit is God growing in me in this season?"), new ReflectionPrompt(false, "Isaiah 46:4", "Even to old age I am he, and even to gray hairs I will carry you. I have made, and I will bear. Yes, I will carry, and will deliver.", "The God who carried you through every earlier season has not changed His grip. Your body is changing; His faithfulness isn't.", "Where has God carried me that I can thank Him for today?"), new ReflectionPrompt(false, "Psalm 71:18", "Yes, even when I am old and gray-haired, God, don't forsake me, until I have declared your strength to the next generation, your might to everyone who is to come.", "Your story of God's faithfulness is meant to be passed on. Someone younger needs to hear how you got through.", "Who in the next generation could I share my story with this week?"), new ReflectionPrompt(false, "Proverbs 31:25", "Strength and dignity are her clothing. She laughs at the time to come.", "Not fear of the future \u2014 laughter. Strength and dignity aren't about a younger body; they're what you wear when you trust God with what's ahead.", "What about the future can I hand to God today so I can laugh instead of worry?"), new ReflectionPrompt(false, "2 Corinthians 4:16", "Therefore we don't faint, but though our outward person is decaying, yet our inward person is renewed day by day.", "Paul is honest that the body ages. He's just as honest that the inner life can grow stronger every single day.", "How has my inner life grown even as my body has changed?"), new ReflectionPrompt(false, "Ecclesiastes 3:1", "For everything there is a season, and a time for every purpose under heaven:", "This season has its own purposes \u2014 not a lesser version of the last one. Ask God what this one is for.", "What might God's purpose be for this particular season of my life?"), new ReflectionPrompt(true, "Titus 2:3\u20135", "Older women are called to teach what is good and to encourage the younger women.", "Scripture gives the women of this season a calling: to encourage and train the next generation. Your experience is a ministry.", "Is there a younger woman I could encourage, pray for, or invite for coffee?"), new ReflectionPrompt(true, "Luke 2:36\u201338", "Anna, a prophetess of great age, never left the temple, serving God with fasting and prayer night and day.", "Anna was among the first to recognize Jesus \u2014 after decades of faithful prayer. Long faithfulness sees what others miss.", "What have I been faithfully praying about for years \u2014 and can I keep going?")});
      // No getter here returns the partner lists or nutritionTips; the public fields are the only
      // access this class offers.
      partnerSupportTips = ListFactory.listOf(new String[]{"Sleep can be rough in this season \u2014 let her sleep in when you can, and keep the bedroom cool.", "If she seems warm or flushed, a fan or a cold glass of water says \"I see you\" without a word.", "Ask her to join you for a walk \u2014 movement helps mood and sleep, and the company helps more.", "Strength training matters a lot for her bones now. Offer to be her workout partner this week.", "Mood can swing with hormone changes. Listening without fixing is the most helpful thing today.", "Plan something to look forward to together \u2014 a trip, a class, a new restaurant.", "Tell her one specific thing you admire about who she's become. It lands more than you'd think."});
      partnerDailyTips = ListFactory.listOf(new String[]{"Ask her how her day is really going \u2014 and put your phone down while she answers.", "Take one thing off her plate today without being asked.", "Suggest a short walk together after dinner.", "Pray for her by name today, and tell her you did.", "Notice something she did well this week and say it out loud."});
      // cycleSymptoms and energySymptoms share several labels, such as Tired, Headache and Poor
      // sleep, but only energySymptoms has a getter.
      cycleSymptoms = ListFactory.listOf(new String[]{"\ud83d\ude23 Cramps", "\ud83d\ude34 Tired", "\ud83c\udf0a Bloating", "\ud83e\udd15 Headache", "\ud83d\ude24 Irritable", "\ud83d\ude22 Low mood", "\ud83d\ude30 Anxious", "\ud83c\udf6b Cravings", "\ud83d\udca7 Acne", "\ud83c\udf38 Tender breasts", "\ud83d\udd19 Back pain", "\ud83d\ude35 Nausea", "\ud83c\udf19 Poor sleep", "\u2728 Energetic", "\ud83d\ude0a Happy", "\ud83d\udc97 High libido"});
      energySymptoms = ListFactory.listOf(new String[]{"\ud83d\ude34 Tired", "\ud83e\udd15 Headache", "\ud83d\udd19 Back pain", "\ud83d\udcaa Sore muscles", "\ud83d\ude30 Stressed", "\ud83d\ude24 Irritable", "\ud83c\udf19 Poor sleep", "\ud83e\udd12 Run down", "\u2728 Energetic", "\ud83d\ude0a Happy"});
   }
}
