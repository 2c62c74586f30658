package unnamed

/** The safety API could not be reached, or answered with a 5xx; the action stays queued. */
object RetryResult : ResultBase()

/** A non-2xx, non-5xx reply of the safety API: its HTTP status, error code and message. */
class SafetyApiError(val status: Int, val code: String, val message: String) : ResultBase()

/** Outcome of an SOS send, carried by the alert's Done phase. */
abstract class TimerPhase

/** The SOS could not be sent yet; it stays in the outbox and is sent when the network allows. */
object Queued : TimerPhase()

/** The SOS was not sent because this user is in no safety circle. */
object NoCircle : TimerPhase()

/** The phase of the SOS alert screen. */
abstract class SosPhase

/** No SOS is being sent and no result is shown. */
object Idle : SosPhase()
