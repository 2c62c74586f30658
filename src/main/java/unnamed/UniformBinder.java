// For the bundled copy of WebRTC's YuvConverter shader callbacks (YuvColorFilter): the served livekit WebRTC
// keeps GlGenericDrawer, whose ShaderCallbacks the copy implements, package-private. Only the two calls the copy
// implements: bindLocations is onNewShader, applyUniforms is onPrepareShader with the frame width.
package unnamed;

import livekit.org.webrtc.GlShader;

public interface UniformBinder {
    void bindLocations(GlShader program);

    void applyUniforms(int width, float[] matrix);
}
