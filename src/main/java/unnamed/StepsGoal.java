/*
 * A completion goal of a fixed step count, equal to another goal only when the step counts match.
 */
package unnamed;

import androidx.health.connect.client.records.ExerciseCompletionGoal;

public final class StepsGoal extends ExerciseCompletionGoal {
  public final int steps;

  public StepsGoal(int steps) {
    this.steps = steps;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Only another StepsGoal can be equal, and only with the same steps.
    if (!(other instanceof unnamed.StepsGoal)) {
      return false;
    }
    unnamed.StepsGoal that = (unnamed.StepsGoal) other;
    return this.steps == that.steps;
  }

  @Override
  public int hashCode() {
    // An Integer's hash is its int value, so a goal of 5000 steps hashes to 5000.
    return Integer.valueOf(steps).hashCode();
  }

  @Override
  public String toString() {
    return ComposeHelpers.appendIntChar(new StringBuilder("StepsGoal(steps="),
            steps, ')');
  }
}
