/*
 * Callback contract receiving a FrameSize on start and OutputRequests on commit.
 */
package unnamed;

public interface BackStackCallback {
    void onStart(FrameSize frameSize);

    void onCommit(OutputRequest outputRequest);

    void release();

}
