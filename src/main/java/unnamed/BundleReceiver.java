// The library's one-method Bundle callback behind a Play Core binder stub (as core's internal.ae,
// IInAppReviewServiceCallback, behind its stub internal.ad): written from BundleReceiverStub, its caller.
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleReceiver extends IInterface {
    void onBundleReceived(Bundle bundle);
}
