/*
 * Collects thin static wrappers, each around a single Android framework call. They cover biometric
 * prompts, windows, render nodes, text paints, app ops, CoordinatorLayout attributes and VPN
 * builders. Most of them fix some arguments, so callers pass only the ones that vary.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.hardware.biometrics.BiometricPrompt;
import android.net.VpnService;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.alvalio.app.R;

public abstract class PlatformApiHelper {
    public static void allowDeviceCredential(BiometricPrompt.Builder builder) {
        builder.setDeviceCredentialAllowed(true);
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void enableCompositingLayer(RenderNode renderNode, Paint paint) {
        // Forces an offscreen layer for the node and applies the paint when that layer is
        // composited.
        renderNode.setUseCompositingLayer(true, paint);
    }

    public static void enforceNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static int findTextRunCursorDefault(TextPaint textPaint, CharSequence charSequence, int i, int i2) {
        // Uses 0 as context start and i as context end, and treats the text as left-to-right. i2
        // is the offset, and the final 0 asks for the cursor-after position.
        return textPaint.getTextRunCursor(charSequence, 0, i, false, i2, 0);
    }

    public static int findTextRunCursorForward(TextPaint textPaint, CharSequence charSequence, int i, int i2) {
        // Same as the method above, except that option 2 asks for the cursor-before position.
        return textPaint.getTextRunCursor(charSequence, 0, i, false, i2, 2);
    }

    public static int checkUsageStatsOp(AppOpsManager appOpsManager, int i, String str) {
        // Returns the app-ops mode of the usage-stats operation for uid i and package str,
        // reporting a mismatch as a mode instead of throwing.
        return appOpsManager.unsafeCheckOpNoThrow("android:get_usage_stats", i, str);
    }

    public static RenderNode createEdgeEffectNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void saveCoordinatorStyleable(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray) {
        // Fixes the default style attribute to coordinatorLayoutStyle and the default style
        // resource to 0, so callers supply only the parsed attribute data.
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, R.attr.coordinatorLayoutStyle, 0);
    }

    public static void setNodeAlpha(RenderNode renderNode, float f) {
        renderNode.setAlpha(f);
    }

    public static void setNodeClipToBounds(RenderNode renderNode, boolean z) {
        renderNode.setClipToBounds(z);
    }

    public static void setNodeClipToOutline(RenderNode renderNode, boolean z) {
        renderNode.setClipToOutline(z);
    }

    public static void setNodeOutline(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    public static void setNodeOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    public static void setNodePosition(RenderNode renderNode, int i, int i2) {
        // The bounds always start at 0,0, so i and i2 act as the node's width and height.
        renderNode.setPosition(0, 0, i, i2);
    }

    public static void setNodeScaleX(RenderNode renderNode, float f) {
        renderNode.setScaleX(f);
    }

    public static void setNotMetered(VpnService.Builder builder) {
        builder.setMetered(false);
    }
}
