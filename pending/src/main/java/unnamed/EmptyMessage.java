/*
 * Declares a SessionRequest subtype that adds no fields or behavior.
 */
package unnamed;

public final class EmptyMessage extends SessionRequest {
}
