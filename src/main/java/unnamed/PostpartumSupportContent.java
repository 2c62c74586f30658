/*
 * Holds fixed content for a postpartum mental-health feature: screening questions, answer labels,
 * condition descriptions, warning signs, tips for each audience, helplines, and verses and prayers
 * keyed by ParentRole. The only logic is parseScreeningEntries. It splits a saved string into
 * records, checks each record's shape, role and digits, has isValidAnswers confirm the answer
 * counts and range, and returns the accepted entries sorted by date. The question lists also set
 * the length rules for saved answers, so editing them changes which stored records are accepted.
 * Static fields are set in declaration order, and the role maps and resources are filled in the
 * static block.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Result.Failure;
import kotlin.Pair;

/** Postpartum mental-health content, screening questions and the parser for saved screenings. */
public abstract class PostpartumSupportContent {

  /**
   * Four labels; the answers isValidAnswers accepts are likewise limited to the four values 0 to
   * 3.
   */
  public static final List<String> frequencyOptions =
      ListFactory.listOf(
          new String[] {
            "Not at all",
            "Several days",
            "More than half the days",
            "Nearly every day"
          });

  /**
   * Nine questions. isValidAnswers uses this size as the required PHQ-9 answer count, so each
   * saved record must carry exactly nine digits in that field.
   */
  public static final List<String> phq9Questions =
      ListFactory.listOf(
          new String[] {
            "Little interest or pleasure in doing things",
            "Feeling down, depressed, or hopeless",
            "Trouble falling or staying asleep, or sleeping too much",
            "Feeling tired or having little energy",
            "Poor appetite or overeating",
            "Feeling bad about yourself, or that you are a failure or have let yourself or your family down",
            "Trouble concentrating on things, such as reading or watching television",
            "Moving or speaking so slowly that other people could have noticed, or the opposite: being so fidgety or restless that you have been moving around a lot more than usual",
            "Thoughts that you would be better off dead, or of hurting yourself in some way"
          });

  /**
   * Two questions; this size is the required GAD-2 digit count in a saved record.
   */
  public static final List<String> gad2Questions =
      ListFactory.listOf(
          new String[] {
            "Feeling nervous, anxious, or on edge",
            "Not being able to stop or control worrying"
          });

  /**
   * Each topic pairs a title, a symbol written as UTF-16 escapes and a description.
   */
  public static final List<ConditionInfo> supportTopics =
      ListFactory.listOf(
          new ConditionInfo[] {
            new ConditionInfo(
                "Baby blues",
                "\ud83c\udf27\ufe0f",
                "Up to 4 in 5 new mothers have tearful, moody, overwhelmed days in the "
                    + "first two weeks. It passes on its own with rest and support. If it lasts longer "
                    + "than two weeks, or gets heavier, it may be postpartum depression."),
            new ConditionInfo(
                "Postpartum depression",
                "\ud83c\udf2b\ufe0f",
                "About 1 in 7 mothers, any time in the first year. Sadness or emptiness "
                    + "most days, losing interest, feeling like a bad parent, pulling away, trouble bonding, "
                    + "or feeling numb. It's a medical condition, not weakness or a lack of faith, and "
                    + "therapy, support and sometimes medicine treat it well."),
            new ConditionInfo(
                "Postpartum anxiety and OCD",
                "\ud83c\udf00",
                "Racing thoughts, constant worry, dread, panic, or unwanted scary "
                    + "thoughts about the baby being hurt, with checking and avoiding. Having these thoughts "
                    + "doesn't mean you want them to happen. It's common and very treatable."),
            new ConditionInfo(
                "Depression in fathers and partners",
                "\ud83e\uddf1",
                "About 1 in 10 new fathers, often 3 to 6 months after the birth, and "
                    + "more likely when the mother is depressed. It often looks like anger or irritability, "
                    + "working longer, withdrawing, drinking more, or numbness rather than sadness."),
            new ConditionInfo(
                "Postpartum psychosis: an emergency",
                "\ud83d\udea8",
                "Rare (1 or 2 in 1,000 births), usually in the first weeks. Confusion, "
                    + "seeing or hearing things that aren't there, paranoid or strange beliefs, not sleeping "
                    + "for days without feeling tired, or very fast mood swings. Call 911 or go to the "
                    + "emergency room. Don't leave her alone with the baby. It's treatable, and recovery is "
                    + "the rule.")
          });

  /**
   * Returns the same list object on every call, not a copy.
   */
  public static final List<String> getUrgentSigns() {
    return urgentSigns;
  }

  /**
   * The last of the nine entries is guidance rather than a symptom, but it sits in the same list.
   */
  public static final List<String> urgentSigns =
      ListFactory.listOf(
          new String[] {
            "Heavy bleeding that soaks through one or more pads in an hour, clots bigger "
                + "than an egg, or foul-smelling discharge",
            "A headache that won't go away or gets worse, dizziness or fainting, or vision "
                + "changes",
            "A fever of 100.4\u00b0F or higher",
            "Trouble breathing, chest pain, or a fast or irregular heartbeat: call 911",
            "Swelling, redness, pain or warmth in one leg or arm",
            "Extreme swelling of your hands or face",
            "Severe belly pain that doesn't go away, or severe nausea and vomiting",
            "Overwhelming tiredness, or thoughts of harming yourself or your baby",
            "These can happen up to a year after birth. Get care right away and say \"I had a "
                + "baby in the last year.\""
          });

  public static final List<FreedomHelpline> getResources() {
    return resources;
  }

  /**
   * Declared without a value and assigned at the end of the static block. Until then it is null,
   * and nothing in this class's initializers reads it.
   */
  public static final List<FreedomHelpline> resources;

  public static final List<String> getMomTips() {
    return momTips;
  }

  /**
   * Advice written for the mother; the two lists that follow address a partner and other
   * supporters.
   */
  public static final List<String> momTips =
      ListFactory.listOf(
          new String[] {
            "Sleep is treatment. Hand off one night feed (pumped milk or formula is fine) so you get one 4 to 5 hour stretch.",
            "Eat every few hours: keep easy food where you feed the baby, like nuts, cheese, yogurt, fruit and a water bottle.",
            "Get daylight. A 10-minute walk with the stroller counts, and it's on your step plan.",
            "Say yes to help, and be specific: \"Can you bring dinner Tuesday?\" or \"Can you hold her while I shower?\"",
            "Lower the bar. A fed baby and a rested mom matter more than a clean house or thank-you notes.",
            "Tell one person the truth about how you feel. Saying it out loud takes away some of its power.",
            "Bring it up at your checkups. Your OB, midwife and your baby's pediatrician all screen new mothers and want to hear it.",
            "Limit the scroll. Other people's highlight reels aren't real life with a newborn."
          });

  public static final List<String> getPartnerTips() {
    return partnerTips;
  }

  public static final List<String> partnerTips =
      ListFactory.listOf(
          new String[] {
            "Know her warning signs: crying most days after two weeks, not sleeping when she could, saying she's a bad mother, pulling away from the baby or from you.",
            "Take a night shift. Protecting one long stretch of her sleep is the most useful thing you can do.",
            "Do the work without being asked: dishes, laundry, diapers, bottles, meals.",
            "Be the gatekeeper. Keep visitors short, and send home anyone who stays too long or brings advice instead of help.",
            "Go with her to appointments, and if she's struggling, help her make the call.",
            "Look after yourself too. Fathers get postpartum depression; irritability, anger, working late, drinking more or numbness are signs.",
            "Bond with the baby your way: skin to skin, bath time, walks and the late-night feed.",
            "Talk to another dad, a friend or your pastor. You don't have to be the strong one alone."
          });

  public static final List<String> getSupporterTips() {
    return supporterTips;
  }

  public static final List<String> supporterTips =
      ListFactory.listOf(
          new String[] {
            "Bring food, not just visits. Set up a meal train with your church, small group or friends.",
            "Offer something specific: \"I'll come Thursday 2 to 5 so you can nap\" beats \"Let me know if you need anything.\"",
            "Hold the baby so she can shower, sleep or eat, and then leave when you said you would.",
            "Do one chore every time you visit: dishes, a load of laundry, taking out the trash.",
            "Listen more than you advise. \"That sounds really hard\" helps more than \"In my day\u2026\"",
            "Ask the dad or partner how he's doing too, and offer him a break.",
            "Keep checking in after the first month, when the meals stop and the visits slow down. Postpartum depression often shows up later.",
            "If you see warning signs, say it gently: \"You don't seem like yourself. Can I help you call your doctor?\""
          });

  /**
   * Suggested questions for supporters, each already wrapped in quotation marks; the last one adds
   * a note after the quoted question.
   */
  public static final List<String> conversationPrompts =
      ListFactory.listOf(
          new String[] {
            "\"How are you really doing, not the baby, you?\"",
            "\"What's been the hardest part this week?\"",
            "\"Have you been able to sleep when you get the chance?\"",
            "\"Have you had any scary or dark thoughts?\" Asking doesn't put the idea in "
                + "someone's head; it lets them answer honestly."
          });

  /**
   * Signs written for someone watching a new mother; the last entry includes the numbers to call.
   */
  public static final List<String> warningSigns =
      ListFactory.listOf(
          new String[] {
            "Sad, empty or crying most days for more than two weeks",
            "Can't sleep even when the baby sleeps, or sleeps all the time",
            "Says she's a bad mother, or that the family would be better off without her",
            "Pulls away from the baby, family or friends",
            "Constant worry, panic, or scary thoughts she can't shake",
            "Talks about hurting herself or the baby: get help now, call 988 or 911"
          });

  public static final List<String> getWarningSigns() {
    return warningSigns;
  }

  /**
   * Declared as Object, but it holds the result of MapFactory.mapOf over
   * ParentRole-to-VerseReference pairs, so readers must cast it.
   */
  public static final Object verseByRole;

  /**
   * One verse tied to no role, unlike verseByRole.
   */
  public static final VerseReference featuredVerse;

  public static final Object prayerByRole;

  static {
    // Keyed by the three ParentRole constants MOM, PARTNER and SUPPORTER; each value pairs the
    // verse text with its reference.
    verseByRole =
        MapFactory.mapOf(
            new Pair[] {
              new Pair(
                  ParentRole.MOM,
                  new VerseReference(
                      "He will feed his flock like a shepherd. He will gather the lambs in his arm, and carry them in his bosom. He will gently lead those who have their young.",
                      "Isaiah 40:11")),
              new Pair(
                  ParentRole.PARTNER,
                  new VerseReference(
                      "Come to me, all you who labor and are heavily burdened, and I will give you rest.",
                      "Matthew 11:28")),
              new Pair(
                  ParentRole.SUPPORTER,
                  new VerseReference(
                      "Bear one another\u2019s burdens, and so fulfill the law of Christ.",
                      "Galatians 6:2"))
            });

    featuredVerse =
        new VerseReference(
            "The LORD is near to those who have a broken heart, and saves those who have a crushed spirit.",
            "Psalm 34:18");

    // Uses the same three role keys as verseByRole, but the values are plain prayer strings.
    prayerByRole =
        MapFactory.mapOf(
            new Pair[] {
              new Pair(
                  ParentRole.MOM,
                  "Lord, I'm tired in ways I didn't know were possible. Hold me the way I hold this baby. When I feel like I'm failing, remind me that you are gentle with those who have their young. Give me rest, give me people who help, and give me the courage to ask for it. Amen."),
              new Pair(
                  ParentRole.PARTNER,
                  "Lord, help me carry this season well. Give me patience in the night, eyes to see when my partner is struggling, and the humility to ask for help when I am too. Make our home a place of rest. Amen."),
              new Pair(
                  ParentRole.SUPPORTER,
                  "Lord, show me how to love this new family in practical ways. Let me bring help, not advice, and notice what they need before they have to ask. Watch over them in the long nights. Amen.")
            });

    // Two helplines are defined here, followed by two shared entries read from RecoveryData.
    // Reading those fields triggers RecoveryData's own initialization if it has not run yet.
    resources =
        ListFactory.listOf(
            new FreedomHelpline[] {
              new FreedomHelpline(
                  "National Maternal Mental Health Hotline",
                  "1-833-TLC-MAMA (1-833-852-6262). Free, confidential, 24/7 for pregnant and new moms and their families. English, Spanish and 60 more languages.",
                  "18338526262",
                  "18338526262",
                  "https://mchb.hrsa.gov/national-maternal-mental-health-hotline"),
              new FreedomHelpline(
                  "Postpartum Support International",
                  "1-800-944-4773. Information, support and local specialists for moms, dads and partners, plus free online support groups. Not a crisis line.",
                  "18009444773",
                  "18009444773",
                  "https://www.postpartum.net"),
              RecoveryData.suicideLine,
              RecoveryData.samhsaLine
            });
  }

  /**
   * Parses saved screenings. Records are separated by '|', fields by '~': a 10-character date, the
   * role name, then the PHQ-9 and GAD-2 answers as one digit each. Invalid records are skipped.
   */
  public static List parseScreeningEntries(String encoded) {
    // Null input is split as an empty string instead of failing.
    Iterable records =
        (Iterable) StringUtils.split(encoded == null ? "" : encoded, new String[] {"|"}, 0, 6);
    ArrayList entries = new ArrayList<>();
    // Each record is parsed on its own, so one bad record does not stop the rest from being read.
    for (String record : (Iterable<String>) records) {
      // Fields within a record are split on '~', and a valid record has exactly four of them.
      List fields = StringUtils.split(record, new String[] {"~"}, 0, 6);
      int size = fields.size();
      // Stays null unless every check below passes; break parse jumps out with it still null,
      // which drops the record.
      ScreeningEntry entry = null;
      parse:
      {
        // Requires exactly four fields and a first field of exactly ten characters. The date's
        // contents are not checked beyond that, so any ten characters pass.
        if (size == 4 && ((String) fields.get(0)).length() == 10) {
          Object roleResult;
          // valueOf matches the enum constant name exactly, case included, so "MOM" is accepted
          // but "mom" throws. The exception is captured instead of propagating.
          try {
            roleResult = ParentRole.valueOf((String) fields.get(1));
          } catch (Throwable e) {
            roleResult = new Failure(e);
          }
          // A captured failure becomes null, so an unknown role skips this record rather than
          // aborting the whole parse.
          if (roleResult instanceof Failure) {
            roleResult = null;
          }
          // Any result left at this point came from valueOf, so it is a ParentRole or null.
          ParentRole role = (ParentRole) roleResult;
          if (role != null) {
            CharSequence phq9Digits = (CharSequence) fields.get(2);
            // Each character is one answer: "012301230" gives the nine answers 0,1,2,3,0,1,2,3,0.
            ArrayList<Integer> phq9Answers = new ArrayList<>(phq9Digits.length());
            for (int i = 0; i < phq9Digits.length(); i++) {
              Integer answer = CharUtils.decimalDigitOrNull(phq9Digits.charAt(i));
              // A character the digit helper rejects abandons the whole record, not just this
              // answer.
              if (answer == null) {
                break parse;
              }
              phq9Answers.add(answer);
            }
            // Parsed the same way as the PHQ-9 field, with the same all-or-nothing rule.
            CharSequence gad2Digits = (CharSequence) fields.get(3);
            ArrayList<Integer> gad2Answers = new ArrayList<>(gad2Digits.length());
            for (int i = 0; i < gad2Digits.length(); i++) {
              Integer answer = CharUtils.decimalDigitOrNull(gad2Digits.charAt(i));
              if (answer == null) {
                break parse;
              }
              gad2Answers.add(answer);
            }
            // Digits 4 to 9 survive the character parse but are rejected here, and so are wrong
            // counts. For example, a PHQ-9 field "012301234" or a GAD-2 field "123" drops the
            // record.
            if (isValidAnswers(phq9Answers, gad2Answers)) {
              entry = new ScreeningEntry((String) fields.get(0), role, phq9Answers, gad2Answers);
            }
          }
        }
      }
      // Only fully valid records are kept; records that are dropped are not reported anywhere.
      if (entry != null) {
        entries.add(entry);
      }
    }
    // Sorting compares the ten-character date fields as strings, so the order is character by
    // character rather than by parsed date.
    return ListOps.sortedWith(entries, java.util.Comparator.comparing((ScreeningEntry entry) -> entry.date));
  }

  /** True when both answer lists have the expected length and every answer is between 0 and 3. */
  public static boolean isValidAnswers(List phq9, List gad2) {
    // Both counts come from the question lists: 9 PHQ-9 answers and 2 GAD-2 answers. Changing
    // either list changes the required count, so records saved under the old count fail here and
    // parseScreeningEntries drops them.
    if (phq9.size() == phq9Questions.size() && gad2.size() == gad2Questions.size()) {
      // The two lists are joined only so the range can be checked in one loop; their order does
      // not matter.
      ArrayList combined = ListOps.plus(gad2, phq9);
      if (!combined.isEmpty()) {
        for (Number number : (ArrayList<Number>) combined) {
          int value = number.intValue();
          // Valid answers are 0 to 3, and the first value outside that range, such as 4 or -1,
          // returns false at once.
          if (value >= 0 && value < 4) {
            continue;
          }
          return false;
        }
      }
      return true;
    }
    return false;
  }
}
