/*
 * Wraps one EGL10 context so it can be passed around as an EglContextRef; the reference is fixed
 * at construction.
 */
package unnamed;

import javax.microedition.khronos.egl.EGLContext;

// Holds an EGL10 context.
public final class EglContextHolder implements EglContextRef {
    public final EGLContext eglContext;

    public EglContextHolder(EGLContext eglContext) {
        this.eglContext = eglContext;
    }

}
