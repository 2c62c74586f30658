package unnamed

import android.net.VpnService
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's side of a VPN under Robolectric, which has none: establish hands the service one end of a socket pair as its
 * tunnel, as the system hands it the TUN device; [peer] is the other end, where the packets it routes arrive.
 */
@Implements(VpnService.Builder::class)
class TunnelBuilder {
    @Implementation
    protected fun establish(): ParcelFileDescriptor = ParcelFileDescriptor.createSocketPair().let { (tunnel, other) -> peer = other; tunnel }

    companion object {
        @JvmStatic var peer: ParcelFileDescriptor? = null
    }
}
