package unnamed;

/**
 * A reply of the safety API: OkResult with the reply's fields, RetryResult when the action must be
 * tried again later, SafetyApiError for any other refusal.
 */
public abstract class ResultBase {
}
