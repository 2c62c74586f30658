/*
 * Builds the video layer descriptions for a published track from its width, height and RTP
 * encodings, and holds ordered preset tables for screen share, 16:9 and 4:3 video. buildEncodings
 * takes one of three branches: an empty list gives one full-size layer, non-scalable encodings
 * give one layer each, and a scalable encoding gives a pyramid of layers derived from its
 * scalability mode string. Every layer it builds has ssrc 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.livekit.android.room.track.ScreenSharePresets;
import io.livekit.android.room.track.VideoPreset169;
import io.livekit.android.room.track.VideoPreset43;
import kotlin.text.MatchResult;
import livekit.LivekitModels.VideoLayer;
import livekit.LivekitModels.VideoQuality;
import livekit.org.webrtc.RtpParameters;
import com.google.protobuf.GeneratedMessageLite;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;

public abstract class VideoEncodingLayers {
    public static final String[] LABELS = {"", "", ""};
    /**
     * Screen share presets in ascending order of height and frame rate.
     */
    public static final List FRAME_RATE_PRESETS = CollectionUtils.listOf(new ScreenSharePresets[]{ScreenSharePresets.H360_FPS3, ScreenSharePresets.H720_FPS5, ScreenSharePresets.H720_FPS15, ScreenSharePresets.H1080_FPS15, ScreenSharePresets.H1080_FPS30});
    public static final List RESOLUTION_PRESETS;
    public static final List HEIGHT_PRESETS;
    public static final List DEFAULT_RESOLUTION_PRESETS;
    public static final List DEFAULT_HEIGHT_PRESETS;

    static {
        // 16:9 presets ordered from smallest to largest height, with a two-entry default subset
        // two lines below.
        RESOLUTION_PRESETS = CollectionUtils.listOf(new VideoPreset169[]{VideoPreset169.H90, VideoPreset169.H180, VideoPreset169.H216, VideoPreset169.H360, VideoPreset169.H540, VideoPreset169.H720, VideoPreset169.H1080, VideoPreset169.H1440, VideoPreset169.H2160});
        // The same ordering for 4:3 presets.
        HEIGHT_PRESETS = CollectionUtils.listOf(new VideoPreset43[]{VideoPreset43.H120, VideoPreset43.H180, VideoPreset43.H240, VideoPreset43.H360, VideoPreset43.H480, VideoPreset43.H540, VideoPreset43.H720, VideoPreset43.H1080, VideoPreset43.H1440});
        DEFAULT_RESOLUTION_PRESETS = CollectionUtils.listOf(new VideoPreset169[]{VideoPreset169.H180, VideoPreset169.H360});
        DEFAULT_HEIGHT_PRESETS = CollectionUtils.listOf(new VideoPreset43[]{VideoPreset43.H180, VideoPreset43.H360});
    }

    public static List buildEncodings(int width, int height, List list, boolean scalable) {
        // An empty list still yields one HIGH layer at the full size with bitrate 0.
        if (list.isEmpty()) {
            VideoLayer.Builder delegateNewBuilder = VideoLayer.newBuilder();
            delegateNewBuilder.setWidth(width);
            delegateNewBuilder.setHeight(height);
            delegateNewBuilder.setQuality(VideoQuality.HIGH);
            delegateNewBuilder.setBitrate(0);
            delegateNewBuilder.setSsrc(0);
            return Collections.singletonList(delegateNewBuilder.build());
        }
        if (!scalable) {
            VideoQuality quality = VideoQuality.HIGH;
            Iterable iterable = (Iterable) list;
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
            for (RtpParameters.Encoding encoding : (Iterable<RtpParameters.Encoding>) iterable) {
                // A missing scale factor means no downscaling.
                Number number = encoding.scaleResolutionDownBy;
                if (number == null) {
                    number = Double.valueOf(1.0d);
                }
                double dDoubleValue = number.doubleValue();
                // A null rid is replaced before the id is matched to LOW, MEDIUM or HIGH; ids that
                // match none become UNRECOGNIZED.
                String str = encoding.rid;
                if (str == null) {
                    str = "";
                }
                int iHashCode = str.hashCode();
                VideoQuality unrecognized = VideoQuality.UNRECOGNIZED;
                VideoQuality quality2;
                if (iHashCode != 102) {
                    if (iHashCode != 104) {
                        if (iHashCode == 113 && str.equals("")) {
                            quality2 = VideoQuality.LOW;
                        } else {
                            quality2 = unrecognized;
                        }
                    } else if (str.equals("")) {
                        quality2 = VideoQuality.MEDIUM;
                    } else {
                        quality2 = unrecognized;
                    }
                } else if (str.equals("")) {
                    quality2 = quality;
                } else {
                    quality2 = unrecognized;
                }
                // A single layer without a known id is treated as the top layer
                if (quality2 == unrecognized && list.size() == 1) {
                    quality2 = quality;
                }
                VideoLayer.Builder delegateNewBuilder2 = VideoLayer.newBuilder();
                // The cast truncates: 1280 by 720 scaled down by 3 gives 426 by 240.
                delegateNewBuilder2.setWidth((int) (width / dDoubleValue));
                delegateNewBuilder2.setHeight((int) (height / dDoubleValue));
                delegateNewBuilder2.setQuality(quality2);
                Integer num = encoding.maxBitrateBps;
                // A missing maxBitrateBps becomes 0.
                delegateNewBuilder2.setBitrate(num != null ? num.intValue() : 0);
                delegateNewBuilder2.setSsrc(0);
                arrayList.add(delegateNewBuilder2.build());
            }
            return arrayList;
        }
        // Only the last encoding is read in the scalable case: its scalability mode supplies the
        // layer count and its max bitrate the top-layer bitrate.
        String scalabilityMode = ((RtpParameters.Encoding) ListUtils.last(list)).scalabilityMode;
        MatchResult matchOutcomeMatch = ScalabilityModeParser.parser.matchEntire(scalabilityMode);
        if (matchOutcomeMatch == null) {
            // A mode string the parser cannot match in full ends the call with
            // IllegalArgumentException.
            throw new IllegalArgumentException("can't parse scalability mode: ".concat(scalabilityMode));
        }
        String firstGroup = (String) ((List) matchOutcomeMatch.getGroupValues()).get(1);
        String secondGroup = (String) ((List) matchOutcomeMatch.getGroupValues()).get(2);
        String thirdGroup = (String) ((List) matchOutcomeMatch.getGroupValues()).get(3);
        Object scalabilityModeParser = ScalabilityModeParser.parser;
        // The first captured group is the layer count; a non-numeric group throws
        // NumberFormatException.
        int layerCount = Integer.parseInt(firstGroup);
        Integer.parseInt(secondGroup);
        Number maxBitrate = ((RtpParameters.Encoding) ListUtils.last(list)).maxBitrateBps;
        if (maxBitrate == null) {
            maxBitrate = 0;
        }
        int iIntValue = maxBitrate.intValue();
        // One layer is built per index in this range, starting at 0 for the full-size layer.
        IntRange intRange = RangeUtils.range(0, layerCount);
        VideoQuality quality3 = VideoQuality.HIGH;
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(intRange, 10));
        IntIterator intSpanIterator = intRange.iterator();
        while (intSpanIterator.hasNext()) {
            int iNextInt = intSpanIterator.nextInt();
            VideoLayer.Builder delegateNewBuilder3 = VideoLayer.newBuilder();
            // Each step halves width and height, rounding up: 1281 by 721 gives 641 by 361 at
            // index 1.
            delegateNewBuilder3.setWidth(MathUtil.roundToInt((float) Math.ceil((float) width / (float) Math.pow(2.0f, iNextInt))));
            delegateNewBuilder3.setHeight(MathUtil.roundToInt((float) Math.ceil((float) height / (float) Math.pow(2.0f, iNextInt))));
            // The quality number drops by one for each layer below HIGH.
            VideoQuality qualityForNumber = VideoQuality.forNumber(quality3.getNumber() - iNextInt);
            delegateNewBuilder3.setQuality(qualityForNumber);
            // Bitrate divides by 3 per step, rounding up: a top bitrate of 3,000,000 gives
            // 1,000,000 at index 1 and 333,334 at index 2, and a missing bitrate gives 0
            // everywhere.
            delegateNewBuilder3.setBitrate(MathUtil.roundToInt((float) Math.ceil((float) iIntValue / (float) Math.pow(3.0f, iNextInt))));
            delegateNewBuilder3.setSsrc(0);
            arrayList2.add(delegateNewBuilder3.build());
        }
        return arrayList2;
    }
}
