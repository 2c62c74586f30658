package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Client for the module install service. The descriptor returned by k and the one used in c must
 * stay the same string.
 */
public final class ModuleInstallClient extends com.google.android.gms.common.internal.a {
  @Override
  public final int a() {
    return 17895000;
  }

  @Override
  public final IInterface c(IBinder binder) {
    // A null binder yields no interface.
    if (binder == null) {
      return null;
    }
    IInterface local = binder.queryLocalInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
    // An in-process proxy is reused. A remote binder gets a new proxy bound to the same
    // descriptor.
    if (local instanceof ModuleInstallServiceProxy) {
      return (ModuleInstallServiceProxy)local;
    }
    return new ModuleInstallServiceProxy(binder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService", 1);
  }

  @Override
  public final Feature[] f() {
    return FeatureList.FEATURES;
  }

  @Override
  public final String k() {
    return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
  }

  @Override
  public final String l() {
    return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
  }

  @Override
  public final boolean m() {
    return true;
  }

  public ModuleInstallClient(Context context, Looper looper, int i, ActionSet actionSet, FlashListener flashListener, FailureListener failureListener) {
    super(context, looper, i, actionSet, flashListener, failureListener);
  }
}
