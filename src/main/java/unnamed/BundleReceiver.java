// The library's one-method Bundle callback behind a Play binder stub (code 2; three served ones fit alike:
// integrity's internal.p and internal.r, review's internal.zzh); BundleReceiverStub calls it.
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleReceiver extends IInterface {
    void onBundleReceived(Bundle bundle);
}
