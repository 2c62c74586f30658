/*
 * Builds a frame record when provide is called, from a camera configuration, a timestamp, size
 * info, two plane sources and a captured image. The timestamp, size, default mode and two true
 * flags go into a details builder. That builder goes into a frame builder along with the converted
 * settings, both source reads and format details. The frame is then wrapped with a thickness type
 * into a CounterBuffer. The image's format code selects both the reported FrameFormat and how its
 * byte size is estimated.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.Image;

public final class ImageFrameBuilder implements UnsupportedSinkErrorHandler {
    public final CameraConfig config;
    public final long timestamp;
    public final SizeInfo sizeInfo;
    public final ImagePlaneSource firstSource;
    public final ImagePlaneSource secondSource;
    public final BenchmarkDataFile image;

    public ImageFrameBuilder(CameraConfig cameraConfig, long j, SizeInfo sizeInfo, ImagePlaneSource imagePlaneSource, ImagePlaneSource imagePlaneSource2, BenchmarkDataFile benchmarkDataFile) {
        this.config = cameraConfig;
        this.timestamp = j;
        this.sizeInfo = sizeInfo;
        this.firstSource = imagePlaneSource;
        this.secondSource = imagePlaneSource2;
        this.image = benchmarkDataFile;
    }

    @Override // unnamed.UnsupportedSinkErrorHandler
    public final CounterBuffer provide() {
        CameraConfig cameraConfig = this.config;
        BenchmarkDataFile benchmarkDataFile = this.image;
        FieldBuilder frameBuilder = new FieldBuilder(28, false);
        FieldBuilder detailsBuilder = new FieldBuilder(27, false);
        // Masking with Long.MAX_VALUE clears the sign bit, so the stored value is never negative;
        // for example, -1 becomes 0x7fffffffffffffff.
        detailsBuilder.first = this.timestamp & 0x7fffffffffffffffL;
        detailsBuilder.second = this.sizeInfo;
        detailsBuilder.third = CameraConfig.DEFAULT_MODE;
        detailsBuilder.fifth = detailsBuilder.fourth = Boolean.TRUE;
        frameBuilder.first = new FrameDetails(detailsBuilder);
        frameBuilder.second = Conversions.convert(cameraConfig.settings);
        // Each source is read once per provide call, first then second.
        frameBuilder.third = this.firstSource.read();
        frameBuilder.fourth = this.secondSource.read();
        int format = benchmarkDataFile.format;
        int allocationByteCount;
        // Format -1 marks a bitmap image, and its size is taken from the bitmap's allocation byte
        // count.
        if (format == -1) {
            Bitmap bitmap = benchmarkDataFile.bitmap;
            Checks.notNull(bitmap);
            allocationByteCount = bitmap.getAllocationByteCount();
        } else {
            if (format == 17 || format == 842094169) {
                Checks.notNull(null);
                throw null;
            }
            // Apart from the bitmap case, only format 35 (YUV_420_888 in the mapping below) gets a
            // computed size; other formats report 0.
            if (format != 35) {
                allocationByteCount = 0;
            } else {
                Image.Plane[] planes = benchmarkDataFile.getPlanes();
                Checks.notNull(planes);
                // Integer math multiplies before dividing, so a first-plane buffer limit of 640000
                // gives 960000.
                allocationByteCount = planes[0].getBuffer().limit() * 3 / 2;
            }
        }
        InfoBuilder formatBuilder = new InfoBuilder(22);
        // Maps the raw format code: -1 to BITMAP, 35 to YUV_420_888, 842094169 to YV12, 16 to
        // NV16, 17 to NV21, and anything else to UNKNOWN_FORMAT.
        formatBuilder.first = format != -1
                ? format != 35 ? format != 842094169 ? format != 16 ? format != 17 ? FrameFormat.UNKNOWN_FORMAT : FrameFormat.NV21 : FrameFormat.NV16 : FrameFormat.YV12
                : FrameFormat.YUV_420_888 : FrameFormat.BITMAP;
        // Clearing the int sign bit keeps the stored size non-negative.
        formatBuilder.second = 0x7fffffff & allocationByteCount;
        frameBuilder.fifth = new FormatDetails(formatBuilder);
        ResultBuilder resultBuilder = new ResultBuilder();
        // The config's thickMode flag alone picks the thick or thin type.
        resultBuilder.type = cameraConfig.thickMode ? ThicknessType.TYPE_THICK : ThicknessType.TYPE_THIN;
        resultBuilder.record = new FrameRecord(frameBuilder);
        return new CounterBuffer(resultBuilder, 0);
    }
}
