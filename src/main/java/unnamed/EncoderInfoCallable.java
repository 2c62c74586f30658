/*
 * Makes one call on the wrapped encoder, chosen by kind, so that the call can be submitted to an
 * executor and its result read from the future. Kinds 0 to 4 query scaling settings,
 * implementation name, bitrate limits, encoder info and the hardware flag. Any other kind releases
 * the encoder.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class EncoderInfoCallable implements Callable {
    public final int kind;
    public final StreamEncoderWrapper encoder;

    public EncoderInfoCallable(StreamEncoderWrapper owner, int i) {
        this.kind = i;
        this.encoder = owner;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws InterruptedException, ExecutionException {
        switch (this.kind) {
            case 0:
                return this.encoder.encoder.getScalingSettings();
            case 1:
                return this.encoder.encoder.getImplementationName();
            case 2:
                return this.encoder.encoder.getResolutionBitrateLimits();
            case 3:
                return this.encoder.encoder.getEncoderInfo();
            case 4:
                // The primitive result is boxed because call returns Object.
                return Boolean.valueOf(this.encoder.encoder.isHardwareEncoder());
            default:
                return this.encoder.encoder.release();
        }
    }
}
