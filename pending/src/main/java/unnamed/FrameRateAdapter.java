package unnamed;

public final class FrameRateAdapter extends FrameTiming {
    @Override
    public final void configure(int i, double d) {
        this.fps = 30.0;
        // i*30 is int math, then divided by d and truncated: i=5, d=2.0 gives 75. A large i
        // overflows first.
        this.frames = (int) (i * 30 / d);
    }
}
