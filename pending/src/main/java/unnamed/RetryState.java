/*
 * Represents a stateless retry result: all instances are equal to each other, they hash by class
 * name, print as Retry and report the shared InputData.INSTANCE.
 */
package unnamed;

public final class RetryState extends BenchmarkResultFactory {
    @Override // unnamed.BenchmarkResultFactory
    public final InputData getInputData() {
        return InputData.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj == null || RetryState.class != obj.getClass()) ? false : true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return RetryState.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
