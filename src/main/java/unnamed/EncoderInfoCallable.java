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
                return this.encoder.a.getScalingSettings();
            case 1:
                return this.encoder.a.getImplementationName();
            case 2:
                return this.encoder.a.getResolutionBitrateLimits();
            case 3:
                return this.encoder.a.getEncoderInfo();
            case 4:
                return Boolean.valueOf(this.encoder.a.isHardwareEncoder());
            default:
                return this.encoder.a.release();
        }
    }
}
