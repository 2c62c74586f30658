/*
 * A no-argument callback that, on each invoke, passes one fixed value chosen by index to the
 * navigator function and returns Unit. Several indices share a value: 3, 5 and 22 all pass
 * "new_parents", and 6 and 7 both pass "profile". The navigator's own return value is discarded.
 */
package unnamed;

public final class WalkAction implements kotlin.jvm.functions.Function0 {

  /**
   * Fixed at construction, it selects the single value each invoke passes.
   */
  public final int index;

  public final kotlin.jvm.functions.Function1 navigator;

  public WalkAction(kotlin.jvm.functions.Function1 navigator, int index) {
    this.index = index;
    this.navigator = navigator;
  }

  @Override
  public final Object invoke() {
    switch (index) {
      case 0:
        navigator.invoke("walk_session");
        break;
      case 1:
        // This is the only case passing a Boolean rather than a string, so the navigator must
        // accept non-string arguments.
        navigator.invoke(Boolean.TRUE);
        break;
      case 2:
        navigator.invoke("body");
        break;
      case 3:
        navigator.invoke("new_parents");
        break;
      case 4:
        navigator.invoke("preg_tools");
        break;
      case 5:
        navigator.invoke("new_parents");
        break;
      case 6:
        navigator.invoke("profile");
        break;
      case 7:
        navigator.invoke("profile");
        break;
      case 8:
        navigator.invoke("coach");
        break;
      case 9:
        navigator.invoke("skin_journal");
        break;
      case 10:
        navigator.invoke("cycle_headaches");
        break;
      case 11:
        navigator.invoke("symptom_severity");
        break;
      case 12:
        navigator.invoke("cycle_log");
        break;
      case 13:
        navigator.invoke("health_helper");
        break;
      case 14:
        navigator.invoke("women_care");
        break;
      case 15:
        navigator.invoke("blood_pressure");
        break;
      case 16:
        navigator.invoke("numbers");
        break;
      case 17:
        navigator.invoke("food_water");
        break;
      case 18:
        navigator.invoke("habits");
        break;
      case 19:
        navigator.invoke("partner_coaching");
        break;
      case 20:
        navigator.invoke("cycle_circles");
        break;
      case 21:
        navigator.invoke("mind_tracks");
        break;
      case 22:
        navigator.invoke("new_parents");
        break;
      case 23:
        navigator.invoke("prayer_garden");
        break;
      case 24:
        navigator.invoke("tradition_practice");
        break;
      case 25:
        navigator.invoke("pray_about");
        break;
      case 26:
        navigator.invoke("prayer_list");
        break;
      case 27:
        navigator.invoke("prayer_walk");
        break;
      case 28:
        // This is the only value with a query part, and it is passed whole as one string.
        navigator.invoke("walk_live?venue=outdoor&prayer=1");
        break;
      default:
        // Reached for index 29 and above and for any negative index, so an out-of-range index
        // still navigates somewhere.
        navigator.invoke("fasting");
    }
    return kotlin.Unit.INSTANCE;
  }
}
