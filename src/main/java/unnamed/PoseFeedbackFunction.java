/*
 * Runs per-frame pose analysis for exercise feedback. For each detector result it picks the
 * better-seen body side, measures the angle at the middle landmark and smooths it with a median of
 * the last five angles. It then checks that the body is in frame and drives a two-stage
 * down-and-up state machine kept on the shared PoseAnalyzer. Most exits send the analyzer's
 * listener a PoseFeedback carrying frameCount, missedFrames and a cue. Frames must arrive in
 * order, because the angle history, stage, timestamp and depth values persist on the analyzer
 * between calls.
 */
package unnamed;

import android.graphics.PointF;
import android.os.SystemClock;

import androidx.compose.runtime.DisposableEffectScope;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.ArrayDeque;

/**
 * Only selector 0 is handled; any other methodToInvoke falls through to the IllegalStateException
 * at the end of invoke.
 */
public final class PoseFeedbackFunction implements Function1 {
    public final int methodToInvoke;
    public final PoseAnalyzer tree;

    public PoseFeedbackFunction(PoseAnalyzer poseAnalyzer, int i) {
        this.methodToInvoke = i;
        this.tree = poseAnalyzer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.methodToInvoke) {
            case 0: {
                DetectorHandle detectorHandle = (DetectorHandle) obj;
                PoseMode actionChoice = this.tree.mode;
                // Two candidate landmark triples (one per body side) whose middle point is the joint.
                Pair candidates;
                // Mode ordinals 0 and 2 share one pair of triples, 1 and 3 share another, and 4
                // has its own; any other ordinal throws.
                switch (actionChoice.ordinal()) {
                    case 0:
                    case 2:
                        candidates = new Pair(new Triple(23, 25, 27), new Triple(24, 26, 28));
                        break;
                    case 1:
                    case 3:
                        candidates = new Pair(new Triple(11, 13, 15), new Triple(12, 14, 16));
                        break;
                    case 4:
                        candidates = new Pair(new Triple(11, 23, 25), new Triple(12, 24, 26));
                        break;
                    default:
                        throw new IllegalStateFailure(false);
                }
                Triple dateOptionA = (Triple) candidates.getFirst();
                Triple dateOptionB = (Triple) candidates.getSecond();
                // The side whose triple has the higher minimum confidence wins, and a tie picks
                // the first triple.
                Triple chosen = PoseAnalyzer.minimumConfidence(detectorHandle, dateOptionA) >= PoseAnalyzer.minimumConfidence(detectorHandle, dateOptionB) ? dateOptionA : dateOptionB;
                int i = ((Number) chosen.getFirst()).intValue();
                int iIntValue2 = ((Number) chosen.getSecond()).intValue();
                int iIntValue3 = ((Number) chosen.getThird()).intValue();
                Landmark firstLandmark = detectorHandle.landmarkAt(i);
                PointF firstPoint;
                if (firstLandmark != null) {
                    // A landmark counts only above 0.7 confidence, so at exactly 0.7 its point is
                    // treated as missing and no angle is produced.
                    firstLandmark = firstLandmark.confidence > 0.7f ? firstLandmark : null;
                    firstPoint = firstLandmark != null ? firstLandmark.point : null;
                } else {
                    firstPoint = null;
                }
                Landmark middleLandmark = detectorHandle.landmarkAt(iIntValue2);
                PointF middlePoint;
                if (middleLandmark != null) {
                    middleLandmark = middleLandmark.confidence > 0.7f ? middleLandmark : null;
                    middlePoint = middleLandmark != null ? middleLandmark.point : null;
                } else {
                    middlePoint = null;
                }
                Landmark lastLandmark = detectorHandle.landmarkAt(iIntValue3);
                PointF lastPoint;
                if (lastLandmark != null) {
                    lastLandmark = lastLandmark.confidence > 0.7f ? lastLandmark : null;
                    lastPoint = lastLandmark != null ? lastLandmark.point : null;
                } else {
                    lastPoint = null;
                }
                Integer angle;
                if (firstPoint == null || middlePoint == null || lastPoint == null) {
                    angle = null;
                } else {
                    // Measures the angle between the rays from the middle point to the last and
                    // first points, folded into 0 to 180 degrees. Example: first at (0,-1), middle
                    // at (0,0), last at (1,0) gives 0 and -90 degrees, so the angle is 90; a raw
                    // 270 would fold to 90.
                    double dAtan2 = Math.atan2(lastPoint.y - middlePoint.y, lastPoint.x - middlePoint.x);
                    double dAtan22 = Math.atan2(firstPoint.y - middlePoint.y, firstPoint.x - middlePoint.x);
                    double dAbs = Math.abs(Math.toDegrees(dAtan2 - dAtan22));
                    if (dAbs > 180.0d) {
                        dAbs = 360.0d - dAbs;
                    }
                    // The int cast truncates, so 89.9 degrees becomes 89.
                    angle = Integer.valueOf((int) dAbs);
                }
                PoseAnalyzer poseAnalyzer = this.tree;
                AnalysisListener listener = poseAnalyzer.listener;
                ArrayDeque angleHistory = poseAnalyzer.tracker;
                // repCount counts consecutive frames without an angle. Earlier frames return with
                // no feedback, and from the 15th on, each such frame clears the history, drops
                // ready and sends the step-back cue.
                if (angle == null) {
                    int i2 = poseAnalyzer.repCount + 1;
                    poseAnalyzer.repCount = i2;
                    if (i2 >= 15) {
                        angleHistory.clear();
                        poseAnalyzer.ready = false;
                        listener.invoke(new PoseFeedback(poseAnalyzer.frameCount, poseAnalyzer.missedFrames, "Step back so your full body is in frame"));
                    }
                    return Unit.INSTANCE;
                }
                // A valid angle ends the streak of missing frames.
                poseAnalyzer.repCount = 0;
                angleHistory.addLast(angle);
                // The history keeps only the five newest angles, dropping the oldest first.
                while (angleHistory.size() > 5) {
                    angleHistory.removeFirst();
                }
                // Indexing the sorted copy at size/2 gives the median for odd sizes and the upper
                // middle for even ones. Example: 150, 90, 170, 160 sorts to 90, 150, 160, 170, and
                // index 2 yields 160.
                int medianAngle = ((Number) ListUtils.sortedCopy(angleHistory).get(angleHistory.size() / 2)).intValue();
                List trackedLandmarks;
                switch (actionChoice.ordinal()) {
                    case 0:
                    case 2:
                        trackedLandmarks = CollectionUtils.asList(new Integer[]{11, 12, 23, 24, 25, 26, 27, 28});
                        break;
                    case 1:
                    case 4:
                        trackedLandmarks = CollectionUtils.asList(new Integer[]{11, 12, 23, 24});
                        break;
                    case 3:
                        trackedLandmarks = CollectionUtils.asList(new Integer[]{11, 12, 0});
                        break;
                    default:
                        throw new IllegalStateFailure(false);
                }
                // Groups the tracked indices two at a time, and the loop below tests each group.
                ArrayList landmarkPairs = ListUtils.chunked((Iterable) trackedLandmarks, 2, 2);
                // Every pair of landmarks needs at least one confidently detected point.
                boolean inFrame = true;
                for (Object pair : landmarkPairs) {
                    boolean pairVisible = false;
                    for (Object index : (Iterable) pair) {
                        Landmark landmark = detectorHandle.landmarkAt(((Number) index).intValue());
                        // A missing landmark counts as zero confidence. The 0.85 bar here is
                        // stricter than the 0.7 used for the angle.
                        if ((landmark != null ? landmark.confidence : 0.0f) >= 0.85f) {
                            pairVisible = true;
                            break;
                        }
                    }
                    if (!pairVisible) {
                        inFrame = false;
                        break;
                    }
                }
                // Squat and lunge modes also need a visible ankle. An imageHeight of 0 or less
                // skips this check and leaves inFrame as the pair test set it.
                if (inFrame && poseAnalyzer.isSquatOrLunge() && poseAnalyzer.imageHeight > 0) {
                    // At least one ankle must be visible inside the image.
                    boolean feetVisible = false;
                    for (Object index : (Iterable) CollectionUtils.asList(new Integer[]{27, 28})) {
                        Landmark landmark = detectorHandle.landmarkAt(((Number) index).intValue());
                        if (landmark != null && landmark.confidence >= 0.85f) {
                            PointF point = landmark.point;
                            if (point != null) {
                                // The bottom 3% of the image is excluded. With imageHeight 1000,
                                // an ankle at y 980 fails while one at y 960 passes.
                                float f = poseAnalyzer.imageHeight * 0.97f;
                                if (0.0f <= point.y && point.y <= f && 0.0f <= point.x && point.x <= poseAnalyzer.imageWidth) {
                                    feetVisible = true;
                                    break;
                                }
                            }
                        }
                    }
                    inFrame = feetVisible;
                }
                // Squat and lunge modes ask for the feet to be in frame as well; other modes get
                // the general cue.
                if (!inFrame) {
                    String frameCue = poseAnalyzer.isSquatOrLunge() ? "Step back so your whole body, feet included, is in frame" : "Step back so your full body is in frame";
                    listener.invoke(new PoseFeedback(poseAnalyzer.frameCount, poseAnalyzer.missedFrames, frameCue));
                    return Unit.INSTANCE;
                }
                // Ratio of the thigh drop to the torso length, measured from the shoulders.
                Float depthRatio;
                if (poseAnalyzer.isSquatOrLunge()) {
                    // Shoulder height is the mean of whichever shoulder y values exist, and with
                    // none there is no depth ratio.
                    ArrayList shoulderYs = ListUtils.filterNotNull(ListUtils.asList(new Float[]{PoseAnalyzer.landmarkY(detectorHandle, 11), PoseAnalyzer.landmarkY(detectorHandle, 12)}));
                    if (!shoulderYs.isEmpty()) {
                        float shoulderY = (float) ListUtils.average(shoulderYs);
                        Iterable legPairs = (Iterable) CollectionUtils.asList(new Pair[]{new Pair(23, 25), new Pair(24, 26)});
                        ArrayList ratios = new ArrayList();
                        for (Object item : legPairs) {
                            Pair legPair = (Pair) item;
                            Float hipY = PoseAnalyzer.landmarkY(detectorHandle, ((Number) legPair.getFirst()).intValue());
                            Float kneeY = PoseAnalyzer.landmarkY(detectorHandle, ((Number) legPair.getSecond()).intValue());
                            Float ratio;
                            if (hipY != null && kneeY != null) {
                                float torso = hipY - shoulderY;
                                // A hip at or above the shoulder line gives no ratio for that leg.
                                // Example: shoulder y 200, hip y 400 and knee y 500 give
                                // (500-400)/200 = 0.5, and a knee above the hip clamps to 0.
                                if (!(torso <= 0.0f)) {
                                    ratio = MathUtils.coerceAtLeast((kneeY - hipY) / torso, 0.0f);
                                } else {
                                    ratio = null;
                                }
                            } else {
                                ratio = null;
                            }
                            if (ratio != null) {
                                ratios.add(ratio);
                            }
                        }
                        // The smaller of the two leg ratios is kept, and it is null when neither
                        // leg yields one.
                        depthRatio = (Float) ListUtils.minOrNull(ratios);
                    } else {
                        depthRatio = null;
                    }
                } else {
                    depthRatio = null;
                }
                // Squat and lunge modes cannot judge depth without a ratio, so the frame ends with
                // the step-back cue.
                if (poseAnalyzer.isSquatOrLunge() && depthRatio == null) {
                    listener.invoke(new PoseFeedback(poseAnalyzer.frameCount, poseAnalyzer.missedFrames, "Step back so your whole body, feet included, is in frame"));
                    return Unit.INSTANCE;
                }
                RepThresholds thresholds = poseAnalyzer.thresholds;
                // Until ready, a frame is accepted only once the history holds five angles and the
                // median has reached upAngle; until then the mode's start cue is shown. The first
                // frame that qualifies seeds startAngle from the depth ratio.
                if (!poseAnalyzer.ready) {
                    if (angleHistory.size() < 5 || medianAngle < thresholds.upAngle) {
                        String startCue;
                        switch (actionChoice.ordinal()) {
                            case 0:
                            case 2:
                                startCue = "Stand up tall to start";
                                break;
                            case 1:
                                startCue = "Start at the top, arms straight";
                                break;
                            case 3:
                                startCue = "Let your arm hang straight to start";
                                break;
                            case 4:
                                startCue = "Lie back flat to start";
                                break;
                            default:
                                throw new IllegalStateFailure(false);
                        }
                        listener.invoke(new PoseFeedback(poseAnalyzer.frameCount, poseAnalyzer.missedFrames, medianAngle, startCue, true));
                        return Unit.INSTANCE;
                    }
                    poseAnalyzer.ready = true;
                    if (depthRatio != null) {
                        poseAnalyzer.startAngle = depthRatio.floatValue();
                    }
                }
                // maxAngle holds the lowest median seen in the current cycle, and it is reset to
                // 180 whenever a cycle ends.
                if (medianAngle < poseAnalyzer.maxAngle) {
                    poseAnalyzer.maxAngle = medianAngle;
                }
                if (depthRatio != null) {
                    float fFloatValue = depthRatio.floatValue();
                    // At the top in stage 1, startAngle follows the depth ratio as a running
                    // average. Example: an old value of 0.5 and a new one of 0.6 give 0.5*0.8 +
                    // 0.6*0.2 = 0.52.
                    if (poseAnalyzer.stage == 1 && medianAngle >= thresholds.upAngle) {
                        poseAnalyzer.startAngle = Float.isNaN(poseAnalyzer.startAngle) ? fFloatValue : (poseAnalyzer.startAngle * 0.8f) + (fFloatValue * 0.2f);
                    }
                    // In stage 2, endAngle keeps the smallest depth ratio seen.
                    if (poseAnalyzer.stage == 2 && (Float.isNaN(poseAnalyzer.endAngle) || fFloatValue < poseAnalyzer.endAngle)) {
                        poseAnalyzer.endAngle = fFloatValue;
                    }
                }
                // This default is the cue for ordinal 2, which the first-phase switch leaves
                // unchanged, and for other modes that the no-depth branch does not override.
                String cue = "Step forward and bend your front knee";
                // Case 0 is the branch that can move stage to 2, and case 1 the branch that
                // returns it to 1.
                switch (ActionMapper.phaseIndex(poseAnalyzer.stage)) {
                    case 0:
                        // Reaching downAngle starts the bottom phase. It records the time,
                        // restarts maxAngle from this median and seeds endAngle from the current
                        // ratio, or NaN if there is none.
                        if (medianAngle <= thresholds.downAngle) {
                            poseAnalyzer.stage = 2;
                            poseAnalyzer.maxAngle = medianAngle;
                            poseAnalyzer.timestamp = SystemClock.elapsedRealtime();
                            poseAnalyzer.endAngle = depthRatio != null ? depthRatio.floatValue() : Float.NaN;
                        }
                        switch (actionChoice.ordinal()) {
                            case 0:
                                cue = "Bend your knees \u2014 lower into the squat";
                                break;
                            case 1:
                                cue = "Lower your chest toward the floor";
                                break;
                            case 2:
                                break;
                            case 3:
                                cue = "Curl up \u2014 squeeze at the top";
                                break;
                            case 4:
                                cue = "Curl up toward your knees";
                                break;
                            default:
                                throw new IllegalStateFailure(false);
                        }
                        break;
                    case 1:
                        // Rising back to upAngle within 600 ms of the descent counts as too fast,
                        // and the cycle resets without counting.
                        if (medianAngle >= thresholds.upAngle && SystemClock.elapsedRealtime() - poseAnalyzer.timestamp < 600L) {
                            poseAnalyzer.stage = 1;
                            poseAnalyzer.maxAngle = 180;
                            cue = "Slow and controlled: all the way down, then up";
                        } else if (medianAngle >= thresholds.upAngle && poseAnalyzer.isSquatOrLunge() && (Float.isNaN(poseAnalyzer.startAngle) || Float.isNaN(poseAnalyzer.endAngle) || !(poseAnalyzer.startAngle > 0.3f) || !(poseAnalyzer.endAngle <= poseAnalyzer.startAngle * 0.6f))) {
                            // Back at the top without enough depth: the rep does not count.
                            poseAnalyzer.stage = 1;
                            // Depth passes only when startAngle exceeds 0.3 and endAngle is at
                            // most 60% of it. A start of 0.5 needs an end of 0.3 or less, and NaN
                            // in either value fails.
                            poseAnalyzer.maxAngle = 180;
                            poseAnalyzer.endAngle = Float.NaN;
                            // Only PoseMode.SQUAT switches to the squat cue here; other
                            // squat-or-lunge modes keep the current cue.
                            if (actionChoice == PoseMode.SQUAT) {
                                cue = "Bend your knees \u2014 lower into the squat";
                            }
                        } else if (medianAngle < thresholds.upAngle) {
                            switch (actionChoice.ordinal()) {
                                case 0:
                                    cue = "Hold it, then drive back up";
                                    break;
                                case 1:
                                    cue = "Push back up";
                                    break;
                                case 2:
                                    cue = "Hold it, then step back up";
                                    break;
                                case 3:
                                case 4:
                                    cue = "Lower back down with control";
                                    break;
                                default:
                                    throw new IllegalStateFailure(false);
                            }
                        } else {
                            // Otherwise the cycle completes. frameCount is incremented and its new
                            // value appears in the cue, and missedFrames is incremented only when
                            // the lowest median reached goodDepth or below.
                            poseAnalyzer.endAngle = Float.NaN;
                            int repNumber = poseAnalyzer.frameCount + 1;
                            poseAnalyzer.frameCount = repNumber;
                            boolean goodDepth = poseAnalyzer.maxAngle <= thresholds.goodDepth;
                            if (goodDepth) {
                                poseAnalyzer.missedFrames++;
                            }
                            // The praise word is squeeze for PoseMode.BICEP_CURL and depth for
                            // every other mode.
                            String focus = actionChoice == PoseMode.BICEP_CURL ? "squeeze" : "depth";
                            cue = goodDepth ? StringHelpers.concat(repNumber, "", " \u2014 nice ", focus, "!") : PluralFormatter.format(repNumber, "", " \u2014 try going a little further next time");
                            poseAnalyzer.stage = 1;
                            poseAnalyzer.maxAngle = 180;
                        }
                        break;
                    default:
                        throw new IllegalStateFailure(false);
                }
                // Every frame that gets this far reports the current median angle with the chosen
                // cue.
                listener.invoke(new PoseFeedback(poseAnalyzer.frameCount, poseAnalyzer.missedFrames, medianAngle, cue, true));
                return Unit.INSTANCE;
            }
        }
        throw new IllegalStateException("PoseFeedbackFunction kind " + this.methodToInvoke + " stands in PoseFeedbackFunctionUnreached.java");
    }
}
