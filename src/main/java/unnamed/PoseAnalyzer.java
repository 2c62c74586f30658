/*
 * Camera frame analyzer that runs a pose detector on each frame and sends the results to a
 * PoseFeedbackFunction and a failure listener. The constructor sets up the detector with bundled
 * person and landmark models and picks rep thresholds from the exercise mode. analyze records the
 * upright frame size, starts detection, and attaches the listeners. A completion listener closes
 * the frame, or analyze closes it at once when there is no image. The static helpers read landmark
 * confidence and y positions, and stop closes the detector.
 */
package unnamed;

import android.graphics.PointF;
import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function1;
import kotlin.Triple;
import kotlin.collections.ArrayDeque;

public final class PoseAnalyzer implements ImageAnalysis.Analyzer {
    public final PoseMode mode;
    public final AnalysisListener listener;
    public final Function1 repState;

    public final DetectorInitializer detector;
    public final RepThresholds thresholds;
    public final ArrayDeque tracker;

    public int stage;
    public int repCount;
    public int maxAngle;
    public float startAngle;
    public float endAngle;
    public long timestamp;
    public int frameCount;
    public int imageWidth;
    public int imageHeight;

    public boolean ready;
    public int missedFrames;

    public PoseAnalyzer(PoseMode mode, AnalysisListener listener) {
        this.mode = mode;
        this.listener = listener;
        this.repState = new SwitchingFunction(27);

        // Pose detector built from the bundled person and landmark models
        RegisterRequest optionsBuilder = new RegisterRequest(0);
        optionsBuilder.mode = 1;
        optionsBuilder.setModelPaths(
                "mlkit_pose/pose_person_detector_f16.tflite",
                "mlkit_pose/pose_landmark_detector_lite_f16_inf.tflite",
                true);

        DetectorOptions options = new DetectorOptions(optionsBuilder);
        this.detector = new DetectorInitializer(DetectorTaskExecutors.instance(), options);

        // Thresholds depend on the exercise
        switch (mode.ordinal()) {
            case 0:
                this.thresholds = new RepThresholds(140, 160, 110);
                break;
            case 1:
                this.thresholds = new RepThresholds(120, 155, 95);
                break;
            case 2:
                this.thresholds = new RepThresholds(135, 160, 100);
                break;
            case 3:
                this.thresholds = new RepThresholds(70, 150, 50);
                break;
            case 4:
                this.thresholds = new RepThresholds(130, 160, 95);
                break;
            default:
                // An ordinal above 4 throws here, so any new PoseMode value needs its own case
                // before it can be analyzed.
                throw new IllegalStateFailure(false);
        }

        this.stage = 1;
        this.tracker = new ArrayDeque();
        // Any comparison with NaN is false, so these angles match no threshold check until a real
        // value is stored.
        this.startAngle = Float.NaN;
        this.endAngle = Float.NaN;
        this.maxAngle = 180;
    }

    // Lowest confidence among the three given landmarks; a missing landmark counts as 0
    public static final float minimumConfidence(DetectorHandle pose, Triple joints) {
        // Builds a list of the three landmark ids and keeps the running Math.min of their
        // confidences; for example, 0.9, 0.7 and 0.95 give 0.7.
        Iterator it = ((Iterable) ListUtils.listOf(new Integer[]{(Integer) joints.getFirst(), (Integer) joints.getSecond(), (Integer) joints.getThird()})).iterator();
        if (it.hasNext()) {
            int intValue = ((Number) it.next()).intValue();
            Landmark landmark = pose.landmarkAt(intValue);
            float fallback = 0.0f;
            float minimum = landmark != null ? landmark.confidence : 0.0f;
            while (it.hasNext()) {
                Landmark next = pose.landmarkAt(((Number) it.next()).intValue());
                minimum = Math.min(minimum, next != null ? next.confidence : fallback);
            }
            return minimum;
        }
        // Reached only when the list of ids is empty.
        throw new NoSuchElementException();
    }

    public static final Float landmarkY(DetectorHandle pose, int landmarkType) {
        Landmark landmark = pose.landmarkAt(landmarkType);
        // Landmarks below 0.85 confidence are rejected. The negated >= test also rejects a NaN
        // confidence, so both 0.84 and NaN give null.
        if (landmark == null || !(landmark.confidence >= 0.85f)) {
            return null;
        }
        PointF position = landmark.point;
        // A landmark without a point also gives null, so callers must handle null in every case.
        return position != null ? position.y : null;
    }

    /** Frees the pose detector once the analyzer is no longer used. */
    public final void stop() {
        detector.close();
    }

    public final boolean isSquatOrLunge() {
        return mode == PoseMode.SQUAT || mode == PoseMode.LUNGE;
    }


    @Override
    public final void analyze(ImageProxy imageProxy) {
        Image mediaImage = imageProxy.getImage();
        // CameraX delivers no further frames until each proxy is closed, so this early exit has to
        // close it too.
        if (mediaImage == null) {
            imageProxy.close();
            return;
        }

        int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
        InputImage inputImage = InputImage.fromMediaImage(mediaImage, rotationDegrees);

        // At 90 or 270 degrees the frame lies sideways, so the size is stored swapped; for
        // example, a 640x480 input at 90 degrees is recorded as 480 wide and 640 high.
        if (rotationDegrees % 180 == 0) {
            imageWidth = inputImage.getWidth();
            imageHeight = inputImage.getHeight();
        } else {
            imageWidth = inputImage.getHeight();
            imageHeight = inputImage.getWidth();
        }

        // Detection runs asynchronously. The proxy is closed only in the complete listener, which
        // fires after either success or failure, so the frame stays open until detection ends.
        Task task = detector.process(inputImage);
        PoseFeedbackFunction onSuccess = new PoseFeedbackFunction(this, 0);
        task.addOnSuccessListener(new SuccessListenerAdapter(onSuccess, 19))
            .addOnFailureListener(new PoseFailureListener(this))
            .addOnCompleteListener(new CloseOnCompleteListener(imageProxy, 0));
    }
}
