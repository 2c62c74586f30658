// For the bundled copy of compose ui's Choreographer frame callbacks (FrameCallbackDispatcher): the served TextInputServiceAndroid_androidKt keeps its asExecutor frame lambda private.
package unnamed;

public final class TextInputServiceAndroid_androidKt {
    private TextInputServiceAndroid_androidKt() {
    }

    /** The frame callback of Choreographer.asExecutor(): runs the posted command. */
    public static void runOnFrame(Runnable command, long frameTimeNanos) {
        command.run();
    }
}
