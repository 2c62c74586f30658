/*
 * Binder-side stub for the ML Kit barcode scanner creator interface. asInterface turns an IBinder
 * into a zzbq, and zza decodes incoming transactions and hands them to newBarcodeScanner, which
 * subclasses implement.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzb;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzba;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzbn;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzbp;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzbq;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzc;

public abstract class BarcodeScannerCreatorStub extends zzb implements zzbq {
    public BarcodeScannerCreatorStub(String str) {
        super(str);
    }

    /**
     * A null binder yields null. A binder living in this process returns its local object
     * directly, and any other binder is wrapped in the zzbp proxy.
     */
    public static zzbq asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
        if (localInterface instanceof zzbq) {
            return (zzbq) localInterface;
        }
        return zzbp.asInterface(iBinder);
    }

    @Override
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Only transaction code 1 is handled. Any other code returns false, reporting the
        // transaction as not consumed here.
        if (i != 1) {
            return false;
        }
        // Arguments are read in wire order: first a strong binder for the wrapped object, then the
        // parcelable options.
        IObjectWrapper wrappedObject = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        zzba barcodeScannerOptions = (zzba) zzc.zza(parcel, zzba.CREATOR);
        zzc.zzb(parcel);
        zzbn scanner = newBarcodeScanner(wrappedObject, barcodeScannerOptions);
        // The reply starts with a no-exception header, then the scanner's binder, or a null binder
        // when no scanner was created.
        parcel2.writeNoException();
        if (scanner == null) {
            parcel2.writeStrongBinder(null);
        } else {
            parcel2.writeStrongBinder(((zzb) scanner).asBinder());
        }
        return true;
    }
}
