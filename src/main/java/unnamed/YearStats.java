/*
 * Immutable summary of one year's activity counts, with equals, hashCode and toString covering all
 * fourteen fields. bestStepDay, answeredExample and verseToKeep may be null, as the null checks in
 * hashCode show.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class YearStats {
  public final int year;
  public final int prayerDays;
  public final long steps;
  public final double km;
  /**
   * A String paired with an Integer; may be null, and then counts as 0 in the hash.
   */
  public final Pair<String, Integer> bestStepDay;
  public final int prayersPlanted;
  public final int prayersAnswered;
  public final DailyLog answeredExample;
  public final int highlights;
  public final Highlight verseToKeep;
  public final int quizCorrect;
  public final int quizDays;
  public final int bibleDays;
  public final int adventDoors;

  public YearStats(int year, int prayerDays, long steps, double km, Pair bestStepDay, int prayersPlanted, int prayersAnswered, DailyLog answeredExample, int highlights, Highlight verseToKeep, int quizCorrect, int quizDays, int bibleDays, int adventDoors) {
    this.year = year;
    this.prayerDays = prayerDays;
    this.steps = steps;
    this.km = km;
    this.bestStepDay = bestStepDay;
    this.prayersPlanted = prayersPlanted;
    this.prayersAnswered = prayersAnswered;
    this.answeredExample = answeredExample;
    this.highlights = highlights;
    this.verseToKeep = verseToKeep;
    this.quizCorrect = quizCorrect;
    this.quizDays = quizDays;
    this.bibleDays = bibleDays;
    this.adventDoors = adventDoors;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof YearStats)) {
      return false;
    }
    YearStats that = (YearStats) other;
    // Fields are compared in declaration order, and the first difference returns false. km uses
    // Double.compare, so two NaN values count as equal while 0.0 and -0.0 do not. Object fields
    // use null-safe equality.
    if (this.year != that.year || this.prayerDays != that.prayerDays || this.steps != that.steps || Double.compare(this.km, that.km) != 0 || !Intrinsics.areEqual(this.bestStepDay, that.bestStepDay) || this.prayersPlanted != that.prayersPlanted || this.prayersAnswered != that.prayersAnswered || !Intrinsics.areEqual(this.answeredExample, that.answeredExample) || this.highlights != that.highlights || !Intrinsics.areEqual(this.verseToKeep, that.verseToKeep) || this.quizCorrect != that.quizCorrect || this.quizDays != that.quizDays || this.bibleDays != that.bibleDays) {
      return false;
    }
    return this.adventDoors == that.adventDoors;
  }

  @Override
  public final int hashCode() {
    // The hash is built field by field with the 31-multiplier scheme. Each nullable field adds 0
    // when null before the running value is multiplied by 31, so null and a value whose hash is 0
    // hash alike. Example: year 3 starts the value at 3 × 31 = 93.
    int result = Integer.hashCode(this.year) * 31;
    result = IntHasher.combine(this.prayerDays, result, 31);
    result = ComposeUtils.hashCombineLong(result, 31, this.steps);
    result = UiHelpers2.hashDouble(result, 31, this.km);
    Pair pair = this.bestStepDay;
    result = (result + (pair == null ? 0 : pair.hashCode())) * 31;
    result = IntHasher.combine(this.prayersPlanted, result, 31);
    result = IntHasher.combine(this.prayersAnswered, result, 31);
    DailyLog daily = this.answeredExample;
    result = (result + (daily == null ? 0 : daily.hashCode())) * 31;
    result = IntHasher.combine(this.highlights, result, 31);
    Highlight highlight = this.verseToKeep;
    result = (result + (highlight == null ? 0 : highlight.hashCode())) * 31;
    result = IntHasher.combine(this.quizCorrect, result, 31);
    result = IntHasher.combine(this.quizDays, result, 31);
    result = IntHasher.combine(this.bibleDays, result, 31);
    // The last field is added without a further multiplication by 31.
    return Integer.hashCode(this.adventDoors) + result;
  }

  @Override
  public final String toString() {
    // Renders every field in declaration order, in the form YearStats(year=…, …, adventDoors=…),
    // with null fields printed as null.
    StringBuilder sb = new StringBuilder();
    sb.append("YearStats(year=");
    sb.append(this.year);
    sb.append(", prayerDays=");
    sb.append(this.prayerDays);
    sb.append(", steps=");
    sb.append(this.steps);
    sb.append(", km=");
    sb.append(this.km);
    sb.append(", bestStepDay=");
    sb.append(this.bestStepDay);
    sb.append(", prayersPlanted=");
    sb.append(this.prayersPlanted);
    sb.append(", prayersAnswered=");
    sb.append(this.prayersAnswered);
    sb.append(", answeredExample=");
    sb.append(this.answeredExample);
    sb.append(", highlights=");
    sb.append(this.highlights);
    sb.append(", verseToKeep=");
    sb.append(this.verseToKeep);
    sb.append(", quizCorrect=");
    sb.append(this.quizCorrect);
    sb.append(", quizDays=");
    sb.append(this.quizDays);
    sb.append(", bibleDays=");
    sb.append(this.bibleDays);
    sb.append(", adventDoors=");
    return ComposeHelpers.appendIntString(sb, this.adventDoors, ")");
  }
}
