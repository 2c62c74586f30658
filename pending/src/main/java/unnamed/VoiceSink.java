/*
 * Receives a voice selection and batches of SinkEvent, and reports readiness through isReady.
 */
package unnamed;

public interface VoiceSink {
    void setVoice(String str);

    void submitEvents(SinkEvent... input);

    boolean isReady();
}
