/*
 * Fixed list of three Step suggestions built once at class load, each with a title, two ints and a
 * description.
 */
package unnamed;

import java.util.List;

public abstract class GroupSuggestions {
    public static final List groupSuggestions = ListUtils.listOf(new Step[]{new Step("Join a group", 1, 14, "A circle, a reading group, or a walking group in the season."), new Step("Find a walking partner", 2, 30, "Someone to walk with, or a care buddy your church pairs you with."), new Step("Start serving", 4, 60, "Greeting, kids, music, food: ask a leader where to begin.")});
}
