// What PoseAnalyzer does when the pose detector fails on a frame: it logs the failure (the frame is closed by CloseOnCompleteListener).
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class PoseFailureListener implements OnFailureListener {
    public final PoseAnalyzer analyzer;

    public PoseFailureListener(PoseAnalyzer analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("PoseAnalyzer", "Pose detection failed (" + analyzer.mode + ")", e);
    }
}
