/*
 * Pairs an int kind with an untyped target, and the kind decides what the target holds. The
 * one-argument constructor builds targets for a few kinds (a main-looper async Handler,
 * concurrent, plain or access-ordered maps, two camera quirk lookups, an AtomicLong) and leaves
 * the target null for every other kind. The two-argument constructor wraps an object it is given.
 * Each method casts the target to the type it expects, so calling one on a holder of another kind
 * throws ClassCastException.
 */
package unnamed;

import android.media.Image;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;

import androidx.core.os.HandlerCompat;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import kotlinx.coroutines.CompletableDeferred;

public class ValueHolder4 {
   public final int kind;
   public Object target;

    public static ValueHolder4 instance;

    /**
     * The flag is ignored and the target stays null.
     */
    public ValueHolder4(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Builds the target for the given kind.
     */
    public ValueHolder4(int i) {
        this.kind = i;
        switch (i) {
            case 12:
                this.target = HandlerCompat.createAsync(Looper.getMainLooper());
                return;
            case 13:
                this.target = new ConcurrentHashMap<>(16);
                return;
            case 14:
                this.target = new HashMap<>();
                return;
            case 16:
                this.target = (ExtraSupportedSurfaceCombinationsQuirk) DeviceQuirks
                        .get(ExtraSupportedSurfaceCombinationsQuirk.class);
                return;
            case 19:
                // Access order is on (the third argument), so iteration runs from the least
                // recently accessed entry to the most recent.
                this.target = new LinkedHashMap<>(0, 0.75f, true);
                return;
            case 20: {
                ExtraCroppingQuirk quirk = (ExtraCroppingQuirk) DeviceQuirks.get(ExtraCroppingQuirk.class);
                this.target = quirk;
                return;
            }
            case 26:
                this.target = new AtomicLong();
                return;
        }
    }

    public ValueHolder4(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Synchronized, so threads racing on the first call still share a single instance, whose kind
     * is 0 and whose target is null.
     */
    public static synchronized ValueHolder4 getInstance() {
        if (instance == null) {
            instance = new ValueHolder4(0, false);
        }
        return instance;
    }

    public ByteBuffer getBuffer2() {
        return ((Image.Plane) this.target).getBuffer();
    }

    public int getPixelStride2() {
        return ((Image.Plane) this.target).getPixelStride();
    }

    public int getRowStride2() {
        return ((Image.Plane) this.target).getRowStride();
    }

    public void hideKeyboard() {
        View view = (View) this.target;
        // A null view means there is no keyboard to hide, so nothing happens.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Completes the deferred held as the target with a PurchasesResult of the status and
     * purchases; if it has already completed, complete returns false and the new result is
     * ignored.
     */
    public void completeWith(com.android.billingclient.api.BillingResult status, List purchases) {
        com.android.billingclient.api.PurchasesResult result = new com.android.billingclient.api.PurchasesResult(status, purchases);
        ((CompletableDeferred) this.target).complete(result);
    }
}
