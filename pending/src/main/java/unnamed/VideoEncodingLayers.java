package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import livekit.LivekitModels.VideoQuality;
import livekit.org.webrtc.RtpParameters;
import com.google.protobuf.GeneratedMessageLite;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;

public abstract class VideoEncodingLayers {
    public static final String[] LABELS = {"", "", ""};
    public static final List FRAME_RATE_PRESETS = CollectionUtils.listOf(new FrameRatePreset[]{FrameRatePreset.H360_FPS3, FrameRatePreset.H720_FPS5, FrameRatePreset.H720_FPS15, FrameRatePreset.H1080_FPS15, FrameRatePreset.H1080_FPS30});
    public static final List RESOLUTION_PRESETS;
    public static final List HEIGHT_PRESETS;
    public static final List DEFAULT_RESOLUTION_PRESETS;
    public static final List DEFAULT_HEIGHT_PRESETS;

    static {
        RESOLUTION_PRESETS = CollectionUtils.listOf(new ResolutionPreset[]{ResolutionPreset.H90, ResolutionPreset.H180, ResolutionPreset.H216, ResolutionPreset.H360, ResolutionPreset.H540, ResolutionPreset.H720, ResolutionPreset.H1080, ResolutionPreset.H1440, ResolutionPreset.H2160});
        HEIGHT_PRESETS = CollectionUtils.listOf(new HeightPreset[]{HeightPreset.H120, HeightPreset.H180, HeightPreset.H240, HeightPreset.H360, HeightPreset.H480, HeightPreset.H540, HeightPreset.H720, HeightPreset.H1080, HeightPreset.H1440});
        DEFAULT_RESOLUTION_PRESETS = CollectionUtils.listOf(new ResolutionPreset[]{ResolutionPreset.H180, ResolutionPreset.H360});
        DEFAULT_HEIGHT_PRESETS = CollectionUtils.listOf(new HeightPreset[]{HeightPreset.H180, HeightPreset.H360});
    }

    public static List buildEncodings(int width, int height, List list, boolean scalable) {
        if (list.isEmpty()) {
            GeneratedMessageLite.Builder delegateNewBuilder = EncodingMessage.newBuilder();
            delegateNewBuilder.ensureMutable();
            EncodingMessage.setWidth((EncodingMessage) delegateNewBuilder.message, width);
            delegateNewBuilder.ensureMutable();
            EncodingMessage.setHeight((EncodingMessage) delegateNewBuilder.message, height);
            delegateNewBuilder.ensureMutable();
            EncodingMessage.setQuality((EncodingMessage) delegateNewBuilder.message, VideoQuality.HIGH);
            delegateNewBuilder.ensureMutable();
            EncodingMessage.setMaxBitrate((EncodingMessage) delegateNewBuilder.message, 0);
            delegateNewBuilder.ensureMutable();
            EncodingMessage.seal((EncodingMessage) delegateNewBuilder.message);
            return Collections.singletonList(delegateNewBuilder.build());
        }
        if (!scalable) {
            VideoQuality quality = VideoQuality.HIGH;
            Iterable iterable = (Iterable) list;
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
            for (RtpParameters.Encoding encoding : (Iterable<RtpParameters.Encoding>) iterable) {
                Number number = encoding.scaleResolutionDownBy;
                if (number == null) {
                    number = Double.valueOf(1.0d);
                }
                double dDoubleValue = number.doubleValue();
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
                GeneratedMessageLite.Builder delegateNewBuilder2 = EncodingMessage.newBuilder();
                delegateNewBuilder2.ensureMutable();
                EncodingMessage.setWidth((EncodingMessage) delegateNewBuilder2.message, (int) (width / dDoubleValue));
                delegateNewBuilder2.ensureMutable();
                EncodingMessage.setHeight((EncodingMessage) delegateNewBuilder2.message, (int) (height / dDoubleValue));
                delegateNewBuilder2.ensureMutable();
                EncodingMessage.setQuality((EncodingMessage) delegateNewBuilder2.message, quality2);
                Integer num = encoding.maxBitrateBps;
                delegateNewBuilder2.ensureMutable();
                EncodingMessage.setMaxBitrate((EncodingMessage) delegateNewBuilder2.message, num != null ? num.intValue() : 0);
                delegateNewBuilder2.ensureMutable();
                EncodingMessage.seal((EncodingMessage) delegateNewBuilder2.message);
                arrayList.add(delegateNewBuilder2.build());
            }
            return arrayList;
        }
        String scalabilityMode = ((RtpParameters.Encoding) ListUtils.last(list)).scalabilityMode;
        MatchOutcome matchOutcomeMatch = ScalabilityModeParser.parser.match(scalabilityMode);
        if (matchOutcomeMatch == null) {
            throw new IllegalArgumentException("can't parse scalability mode: ".concat(scalabilityMode));
        }
        String firstGroup = (String) ((MatchGroups) matchOutcomeMatch.groups()).get(1);
        String secondGroup = (String) ((MatchGroups) matchOutcomeMatch.groups()).get(2);
        String thirdGroup = (String) ((MatchGroups) matchOutcomeMatch.groups()).get(3);
        Object scalabilityModeParser = ScalabilityModeParser.parser;
        int layerCount = Integer.parseInt(firstGroup);
        Integer.parseInt(secondGroup);
        Number maxBitrate = ((RtpParameters.Encoding) ListUtils.last(list)).maxBitrateBps;
        if (maxBitrate == null) {
            maxBitrate = 0;
        }
        int iIntValue = maxBitrate.intValue();
        IntRange intRange = RangeUtils.range(0, layerCount);
        VideoQuality quality3 = VideoQuality.HIGH;
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(intRange, 10));
        IntIterator intSpanIterator = intRange.iterator();
        while (intSpanIterator.hasNext()) {
            int iNextInt = intSpanIterator.nextInt();
            GeneratedMessageLite.Builder delegateNewBuilder3 = EncodingMessage.newBuilder();
            delegateNewBuilder3.ensureMutable();
            EncodingMessage.setWidth((EncodingMessage) delegateNewBuilder3.message, MathUtil.roundToInt((float) Math.ceil((float) width / (float) Math.pow(2.0f, iNextInt))));
            delegateNewBuilder3.ensureMutable();
            EncodingMessage.setHeight((EncodingMessage) delegateNewBuilder3.message, MathUtil.roundToInt((float) Math.ceil((float) height / (float) Math.pow(2.0f, iNextInt))));
            VideoQuality qualityForNumber = VideoQuality.forNumber(quality3.getNumber() - iNextInt);
            delegateNewBuilder3.ensureMutable();
            EncodingMessage.setQuality((EncodingMessage) delegateNewBuilder3.message, qualityForNumber);
            delegateNewBuilder3.ensureMutable();
            EncodingMessage.setMaxBitrate((EncodingMessage) delegateNewBuilder3.message, MathUtil.roundToInt((float) Math.ceil((float) iIntValue / (float) Math.pow(3.0f, iNextInt))));
            delegateNewBuilder3.ensureMutable();
            EncodingMessage.seal((EncodingMessage) delegateNewBuilder3.message);
            arrayList2.add(delegateNewBuilder3.build());
        }
        return arrayList2;
    }
}
