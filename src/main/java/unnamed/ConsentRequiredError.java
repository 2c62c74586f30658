/*
 * Stateless result that signals consent is required; every instance equals every other, so all
 * share hash 0 and the same text.
 */
package unnamed;

import androidx.health.connect.client.records.ExerciseRouteResult;

public final class ConsentRequiredError extends ExerciseRouteResult {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ConsentRequiredError;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "ConsentRequired";
    }

}
