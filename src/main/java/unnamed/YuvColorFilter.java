/*
 * Shader uniform binder: bindLocations looks up the "xUnit" and "coeffs" uniforms, and
 * applyUniforms then uploads one four-float coefficient vector and a two-float xUnit value.
 * bindLocations must run on the program before applyUniforms, or the stored locations are not
 * valid.
 */
package unnamed;

import android.opengl.GLES20;

import livekit.org.webrtc.GlShader;

public final class YuvColorFilter implements UniformBinder {
    public static final float[] yCoefficients = {
            0.256788F, 0.504129F, 0.0979059F, 0.0627451F
    };
    public static final float[] uCoefficients = {
            -0.148223F, -0.290993F, 0.439216F, 0.501961F
    };
    public static final float[] vCoefficients = {
            0.439216F, -0.367788F, -0.0714274F, 0.501961F
    };
    public int coeffsLocation;
    /**
     * Must hold at least four floats, since glUniform4fv with count 1 reads four from offset 0.
     */
    public float[] coeffs;
    public int xUnitLocation;
    public float xUnitScale;

    @Override
    public final void bindLocations(GlShader program) {
        this.xUnitLocation = program.getUniformLocation("xUnit");
        this.coeffsLocation = program.getUniformLocation("coeffs");
    }

    @Override
    public final void applyUniforms(int width, float[] matrix) {
        GLES20.glUniform4fv(this.coeffsLocation, 1, this.coeffs, 0);
        // Each component is xUnitScale times a matrix entry divided by width; scale 1, matrix[0] =
        // 1, matrix[1] = 0 and width 640 give (1/640, 0).
        GLES20.glUniform2f(this.xUnitLocation, (this.xUnitScale * matrix[0]) / width, (this.xUnitScale * matrix[1]) / width);
    }
}
