// For the bundled copy of a library's Firebase-encoder logging (MetricResultEncoder): the record it encodes, which no served package has; only the fields the encoder reads.
package unnamed;

public final class MetricResult {
    public ErrorMetric metric;
    public Object result;
}
