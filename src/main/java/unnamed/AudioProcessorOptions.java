/*
 * Value holder for two bypass flags, with value equality, hashing and a text form that also prints
 * two processor slots as null. The only constructor sets both flags to false.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AudioProcessorOptions {
    public final boolean capturePostBypass;
    public final boolean renderPreBypass;
    
    public AudioProcessorOptions() {
        capturePostBypass = false;
        renderPreBypass = false;
    }
    
    @Override
    public int hashCode() {
        // 961 is 31 squared. The null processor slots add zero, which leaves hash(capture)*961 +
        // hash(render); with both flags false that is 1237*961 + 1237 = 1189994.
        return Boolean.hashCode(capturePostBypass) * 961 + Boolean.hashCode(renderPreBypass);
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AudioProcessorOptions(capturePostProcessor=null, capturePostBypass=");
        builder.append(capturePostBypass);
        builder.append(", renderPreProcessor=null, renderPreBypass=");
        return StringBuilderUtil.appendWithSuffix(builder, renderPreBypass, ')');
    }
    
    @Override
    public boolean equals(Object param1) {
        if (this == param1) {
            return true;
        }
        if (!(param1 instanceof AudioProcessorOptions)) {
            return false;
        }
        AudioProcessorOptions other = (AudioProcessorOptions) param1;
        // This compares null with null, so this test and the one below always pass and only the
        // two flags decide equality.
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        if (capturePostBypass != other.capturePostBypass) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        return renderPreBypass == other.renderPreBypass;
    }
}
