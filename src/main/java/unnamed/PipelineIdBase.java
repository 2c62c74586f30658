// Abstract supertype of an on-device vision pipeline's id value (PoseDetectorId: library name and version).
package unnamed;

public abstract class PipelineIdBase {
}
