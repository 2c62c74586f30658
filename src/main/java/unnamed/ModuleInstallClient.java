/*
 * Play services client for the module install service. It names the service descriptor and start
 * action, sets the minimum services version, and turns the service binder into a proxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class ModuleInstallClient extends GmsClient {
  @Override
  public final int getMinApkVersion() {
    return 17895000;
  }

  @Override
  public final IInterface createServiceInterface(IBinder binder) {
    // A null binder yields null. A proxy already living in the same process is reused; otherwise a
    // new proxy wraps the remote binder under the same descriptor string.
    if (binder == null) {
      return null;
    }
    IInterface local = binder.queryLocalInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
    if (local instanceof ModuleInstallServiceProxy) {
      return (ModuleInstallServiceProxy)local;
    }
    return new ModuleInstallServiceProxy(binder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService", 1);
  }

  @Override
  public final Feature[] getApiFeatures() {
    return com.google.android.gms.internal.base.zav.zab;
  }

  @Override
  public final String getServiceDescriptor() {
    return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
  }

  @Override
  public final String getStartServiceAction() {
    return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
  }

  @Override
  public final boolean getUseDynamicLookup() {
    return true;
  }

  /**
   * Passes every argument unchanged to GmsClient.
   */
  public ModuleInstallClient(Context context, Looper looper, int i, ClientSettings actionSet, ConnectionCallbacks flashListener, OnConnectionFailedListener failureListener) {
    super(context, looper, i, actionSet, flashListener, failureListener);
  }
}
