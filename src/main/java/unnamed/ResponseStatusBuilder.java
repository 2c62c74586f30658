// Play Billing's BillingResult.Builder (its fields are private): holds the response code and debug message the ResponseStatus copy sets.
package unnamed;

public final class ResponseStatusBuilder {
    public int responseCode;
    public String debugMessage;

    public ResponseStatusBuilder(int kind) {
    }
}
