package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Binder stub for the scanner-creator interface. Incoming calls are dispatched to
 * newBarcodeScanner, which subclasses implement.
 */
public abstract class BarcodeScannerCreatorStub extends BinderBase implements IBarcodeScannerCreator {
    public BarcodeScannerCreatorStub(String str) {
        super(str);
    }

    /**
     * Returns null for a null binder. In-process it returns the local object itself, otherwise a
     * proxy that marshals calls.
     */
    public static IBarcodeScannerCreator asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
        if (localInterface instanceof IBarcodeScannerCreator) {
            return (IBarcodeScannerCreator) localInterface;
        }
        return new BarcodeScannerCreatorProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            return false;
        }
        IObjectWrapper wrappedObject = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        BarcodeScannerOptions barcodeScannerOptions = (BarcodeScannerOptions) ParcelUtil.readTypedObject(parcel, BarcodeScannerOptions.CREATOR);
        ParcelUtil.enforceNoDataAvail(parcel);
        BarcodeScannerService scanner = newBarcodeScanner(wrappedObject, barcodeScannerOptions);
        parcel2.writeNoException();
        if (scanner == null) {
            parcel2.writeStrongBinder(null);
        } else {
            parcel2.writeStrongBinder(((BinderBase) scanner).asBinder());
        }
        return true;
    }
}
