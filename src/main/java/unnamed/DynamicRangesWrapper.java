// For the bundled copy of CameraX's DynamicRangesCompat base impl (DefaultDynamicRange): the served DynamicRangesCompat takes an impl only through its package-private constructor.
package unnamed;

public final class DynamicRangesWrapper {
    public final DynamicRangeSupport impl;

    public DynamicRangesWrapper(DynamicRangeSupport impl) {
        this.impl = impl;
    }
}
