// Names sendSosTask (LoadChartDataTask.kt) uses for the phases of the SOS alert it sets.
package unnamed

/** An SOS send is running (requestSos starts a new one only from Idle or Done). */
object SosSending : SosPhase()

/** The phase sendSosTask sets before it sends. */
object Initial {
    val Loading: SosPhase get() = SosSending
}

/** The phase sendSosTask sets when the send is over: its outcome and the position sent, if any. */
object Success {
    fun Done(locationText: TimerPhase, latitude: Double?, longitude: Double?): SosPhase =
        unnamed.Done(locationText, latitude, longitude)
}
