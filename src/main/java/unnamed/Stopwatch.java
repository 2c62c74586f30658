/*
 * Measures elapsed time with System.nanoTime. The no-argument constructor makes a stopped kind-1
 * watch: start() begins it, and its toString shows the elapsed time in one scaled unit. The
 * two-argument constructor makes a kind-0 watch with a given start and running flag, and its
 * toString is Object's. Elapsed time reads as zero whenever the watch is not running.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class Stopwatch {
    public final int kind;
    public boolean running;
    public long startNanos;

    public Stopwatch() {
        this.kind = 1;
    }

    public long elapsed(TimeUnit timeUnit) {
        // convert truncates toward zero, so 1,999,999 ns read in MILLISECONDS gives 1. A watch
        // that is not running always gives 0.
        return timeUnit.convert(this.running ? System.nanoTime() - this.startNanos : 0, TimeUnit.NANOSECONDS);
    }

    public void start() {
        // The check runs before any field changes, so if it rejects a second start, the first
        // startNanos is kept.
        Preconditions6.checkState("This stopwatch is already running.", !this.running);
        this.running = true;
        this.startNanos = System.nanoTime();
    }

    public String toString() {
        switch (this.kind) {
            case 1: {
                // As in elapsed, a stopped watch reads 0 ns. That value converts to 0 in every
                // larger unit, so NANOSECONDS is chosen.
                long nanos = this.running ? System.nanoTime() - this.startNanos : 0L;
                // Largest unit in which the elapsed time is at least one.
                TimeUnit unit = TimeUnit.DAYS;
                TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
                // Example: 90 s is 90,000,000,000 ns. DAYS and HOURS convert that to 0 and MINUTES
                // to 1, so MINUTES is picked.
                if (unit.convert(nanos, nanoseconds) <= 0L) {
                    unit = TimeUnit.HOURS;
                    if (unit.convert(nanos, nanoseconds) <= 0L) {
                        unit = TimeUnit.MINUTES;
                        if (unit.convert(nanos, nanoseconds) <= 0L) {
                            unit = TimeUnit.SECONDS;
                            if (unit.convert(nanos, nanoseconds) <= 0L) {
                                unit = TimeUnit.MILLISECONDS;
                                if (unit.convert(nanos, nanoseconds) <= 0L) {
                                    unit = TimeUnit.MICROSECONDS;
                                    if (unit.convert(nanos, nanoseconds) <= 0L) {
                                        unit = nanoseconds;
                                    }
                                }
                            }
                        }
                    }
                }
                Object[] args = new Object[1];
                // Divides by the number of nanoseconds in one chosen unit. For the 90 s example
                // that is 90e9 / 60e9 = 1.5.
                double value = (double) nanos / nanoseconds.convert(1L, unit);
                StringBuilder builder = new StringBuilder();
                Locale locale = Locale.ROOT;
                args[0] = value;
                StringBuilder result = builder.append(String.format(locale, "", args)).append(" ");
                String abbreviation;
                // Each TimeUnit gets a suffix appended after the space. An enum value outside
                // these seven raises AssertionError.
                switch (unit) {
                    case NANOSECONDS:
                        abbreviation = "";
                        break;
                    case MICROSECONDS:
                        abbreviation = "";
                        break;
                    case MILLISECONDS:
                        abbreviation = "";
                        break;
                    case SECONDS:
                        abbreviation = "";
                        break;
                    case MINUTES:
                        abbreviation = "min";
                        break;
                    case HOURS:
                        abbreviation = "";
                        break;
                    case DAYS:
                        abbreviation = "";
                        break;
                    default:
                        throw new AssertionError();
                }
                return result.append(abbreviation).toString();
            }
            default:
                return super.toString();
        }
    }

    public Stopwatch(long startNanos, boolean running) {
        // Kind 0 makes toString fall back to Object's form, while elapsed still counts from the
        // given start whenever running is true.
        this.kind = 0;
        this.running = running;
        this.startNanos = startNanos;
    }
}
