/*
 * Callback interface that receives a FrameEvent through onResult.
 */
package unnamed;

public interface ResultCallback {
  void onResult(FrameEvent result);
}
