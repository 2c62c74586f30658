/*
 * Parcelable copy of a worker's parameters: id, input data, tags, runtime extras, run attempt
 * count and generation. writeToParcel writes the id, the input data via InputDataParcel, the tags,
 * the extras via ExtrasParcel, the run attempt count and the generation in that order. The Parcel
 * constructor reads them back in the same order, decoding the input data and extras inline, so
 * both sides must agree field by field.
 */
package unnamed;

import android.net.Network;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.work.WorkerParameters;
import androidx.work.Data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

public final class WorkRequestParcel implements Parcelable {
    public static final Parcelable.Creator<unnamed.WorkRequestParcel> CREATOR;
    public final UUID id;
    public final Data inputData;
    public final WorkerParameters.RuntimeExtras extras;
    public final int generation;
    public final int runAttemptCount;
    public final HashSet tags;

    static {
        unnamed.ParcelCreatorFactory cREATOR = new ParcelCreatorFactory(1);
        CREATOR = cREATOR;
    }

    public WorkRequestParcel(WorkerParameters workerParamUUID) {
        super();
        this.id = workerParamUUID.getId();
        this.inputData = workerParamUUID.getInputData();
        // The cast requires the tag set to be a HashSet; any other Set type throws
        // ClassCastException.
        this.tags = (HashSet) workerParamUUID.getTags();
        this.extras = workerParamUUID.getRuntimeExtras();
        this.runAttemptCount = workerParamUUID.getRunAttemptCount();
        this.generation = workerParamUUID.getGeneration();
    }

    public WorkRequestParcel(Parcel parcel) {
        super();
        // A malformed id string makes UUID.fromString throw IllegalArgumentException.
        this.id = UUID.fromString(parcel.readString());
        HashMap values = new HashMap();
        final int userEntries2 = parcel.readInt();
        // Each entry is written as a type tag, the value, then its key
        for (int i = 0; i < userEntries2; i++) {
            final byte readByte = parcel.readByte();
            Object userEntry = null;
            switch (readByte) {
                // Tag 0 means a null value, which is still stored under its key.
                case 0:
                    break;
                case 1:
                    // Only the int 1 reads as true; any other int reads as false.
                    userEntry = Boolean.valueOf(parcel.readInt() == 1);
                    break;
                case 2:
                    userEntry = Byte.valueOf(parcel.readByte());
                    break;
                case 3:
                    userEntry = Integer.valueOf(parcel.readInt());
                    break;
                case 4:
                    userEntry = Long.valueOf(parcel.readLong());
                    break;
                case 5:
                    userEntry = Float.valueOf(parcel.readFloat());
                    break;
                case 6:
                    userEntry = Double.valueOf(parcel.readDouble());
                    break;
                case 7:
                    userEntry = parcel.readString();
                    break;
                case 8:
                    // Primitive arrays pass through DataArrays.convertPrimitiveArray before
                    // storage; string arrays at tag 14 are kept as they are.
                    userEntry = DataArrays.convertPrimitiveArray(parcel.createBooleanArray());
                    break;
                case 9:
                    userEntry = DataArrays.convertPrimitiveArray(parcel.createByteArray());
                    break;
                case 10:
                    userEntry = DataArrays.convertPrimitiveArray(parcel.createIntArray());
                    break;
                case 11:
                    userEntry = DataArrays.convertPrimitiveArray(parcel.createLongArray());
                    break;
                case 12:
                    userEntry = DataArrays.convertPrimitiveArray(parcel.createFloatArray());
                    break;
                case 13:
                    userEntry = DataArrays.convertPrimitiveArray(parcel.createDoubleArray());
                    break;
                case 14:
                    userEntry = parcel.createStringArray();
                    break;
                default: {
                    // An unknown tag such as 15 aborts the whole read with IllegalStateException.
                    final String str6 = StringConcat.withPrefix(readByte, "Unsupported type ");
                    throw new IllegalStateException(str6);
                }
            }
            final String str = parcel.readString();
            // A repeated key overwrites the earlier value.
            values.put(str, userEntry);
        }
        this.inputData = new Data(values);
        final ArrayList stringArrayList = parcel.createStringArrayList();
        // Tags are copied into a HashSet, so repeated tags collapse into one.
        final HashSet set = new HashSet(stringArrayList);
        this.tags = set;
        // ExtrasParcel's class loader is used to unparcel the Network and Uri objects.
        final ClassLoader classLoader = ExtrasParcel.class.getClassLoader();
        // Each optional extra is preceded by an int presence flag; only 1 means a value follows.
        final Network network2 = parcel.readInt() == 1 ? (Network) parcel.readParcelable(classLoader) : null;
        ArrayList arrayList;
        if (parcel.readInt() == 1) {
            final Parcelable[] obj = parcel.readParcelableArray(classLoader);
            // Every array element is cast to Uri.
            arrayList = new ArrayList(obj.length);
            for (Parcelable parcelable : obj) {
                arrayList.add((Uri)parcelable);
            }
        } else {
            arrayList = null;
        }
        ArrayList list3 = null;
        if (parcel.readInt() == 1) {
            list3 = parcel.createStringArrayList();
        }
        WorkerParameters.RuntimeExtras backupRequest2 = new WorkerParameters.RuntimeExtras();
        // The network is read on every API level so the parcel position stays aligned, but it is
        // only applied from API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            backupRequest2.network = network2;
        }
        // Absent lists leave the RuntimeExtras defaults in place.
        if (arrayList != null) {
            backupRequest2.triggeredContentUris = arrayList;
        }
        if (list3 != null) {
            backupRequest2.triggeredContentAuthorities = list3;
        }
        this.extras = backupRequest2;
        // Run attempt count comes before generation, matching the write order.
        int readInt = parcel.readInt();
        this.runAttemptCount = readInt;
        this.generation = parcel.readInt();
    }

    @Override
    public final int describeContents() {
        // 0 reports no special objects such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id.toString());
        final unnamed.InputDataParcel inputDataParcel = new InputDataParcel(this.inputData);
        inputDataParcel.writeToParcel(dest, flags);
        // Tags are written in the set's iteration order.
        final ArrayList arrayList = new ArrayList(this.tags);
        dest.writeStringList(arrayList);
        final unnamed.ExtrasParcel extrasParcel2 = new ExtrasParcel();
        extrasParcel2.extras = this.extras;
        extrasParcel2.writeToParcel(dest, flags);
        dest.writeInt(this.runAttemptCount);
        dest.writeInt(this.generation);
    }
}
