/*
 * Callback interface over Android's IInterface that receives a Status together with either
 * AuthResultData or a BoolIntParcelable result.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface ResultCallbackListener extends IInterface {
    void onDataResult(Status status, AuthResultData authResultData);

    void onDetailResult(Status status, BoolIntParcelable boolIntParcelable);
}
