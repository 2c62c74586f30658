// For the bundled copy of CameraX's state observable; the library keeps its error wrapper private.
package unnamed;

public abstract class ErrorWrapper {
    public abstract Throwable getError();
}
