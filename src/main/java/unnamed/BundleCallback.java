// The library's four-method Bundle callback behind a Play binder stub (codes 2 to 5, one Bundle each),
// the interface its stub implements: written from BundleCallbackStub, its caller.
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback extends IInterface {
    void handleCode2(Bundle bundle);

    void handleCode3(Bundle bundle);

    void handleCode4(Bundle bundle);

    void handleCode5(Bundle bundle);
}
