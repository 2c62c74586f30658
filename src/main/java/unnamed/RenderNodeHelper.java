/*
 * Static helpers over android.graphics.RenderNode. They create a node named "Compose", switch its
 * compositing layer on or off with a null paint, and shift its position horizontally or vertically
 * by a pixel offset.
 */
package unnamed;

import android.graphics.RenderNode;

public abstract class RenderNodeHelper {

    public static RenderNode createRenderNode() {
        return new RenderNode("Compose");
    }

    public static void enableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(true, null);
    }

    public static void disableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(false, null);
    }

    public static void offsetHorizontally(RenderNode renderNode, int offset) {
        renderNode.offsetLeftAndRight(offset);
    }

    public static void offsetVertically(RenderNode renderNode, int offset) {
        renderNode.offsetTopAndBottom(offset);
    }
}
