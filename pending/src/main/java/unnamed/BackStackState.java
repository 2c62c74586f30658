/*
 * Flattens a BackStackTransaction's ops and titles into plain arrays and lists so the back-stack
 * entry can be written to a Parcel and rebuilt from one. The transaction constructor packs each op
 * into parallel structures. writeToParcel writes every field in a fixed order, and the Parcel
 * constructor reads them back in that same order, so the two sequences must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public final class BackStackState implements Parcelable {
    public static final Parcelable.Creator<BackStackState> CREATOR = new ParcelCreator(4);
    public final ArrayList fragmentNames;
    /**
     * Five ints per op, in the order command, enterAnim, exitAnim, popEnterAnim, popExitAnim. Op n
     * starts at index 5n, so op 1 sits at indices 5 to 9.
     */
    public final int[] opCodes;
    /**
     * opCommands holds the ordinal of each op's maxState and opStates the ordinal of its
     * currentState, one entry per op; reordering those enum constants changes what stored values
     * mean.
     */
    public final int[] opCommands;
    public final int[] opStates;
    public final int index;
    public final int breadCrumbTitleRes;
    public final int breadCrumbShortTitleRes;
    public final CharSequence breadCrumbTitle;
    public final int breadCrumbShortTitle;
    public final CharSequence breadCrumbShortTitleText;
    public final ArrayList sharedElementSourceNames;
    public final ArrayList sharedElementTargetNames;
    public final boolean reorderingAllowed;
    public final String name;

    public BackStackState(BackStackTransaction transaction) {
        int size = transaction.ops.size();
        this.opCodes = new int[size * 5];
        // Only transactions flagged addToBackStack can be captured; any other transaction throws
        // IllegalStateException.
        if (!transaction.addToBackStack) {
            throw new IllegalStateException("Not on back stack");
        }
        this.fragmentNames = new ArrayList(size);
        this.opCommands = new int[size];
        this.opStates = new int[size];
        // Write cursor into opCodes, advanced by five per op.
        int frag = 0;
        for (int opNum = 0; opNum < size; opNum++) {
            BackStackOp op = (BackStackOp) transaction.ops.get(opNum);
            int offset = frag + 1;
            this.opCodes[frag] = op.command;
            ArrayList arrayList = this.fragmentNames;
            androidx.fragment.app.a fragment = op.fragment;
            // fragmentNames stays index-aligned with ops: an op with no fragment adds null rather
            // than being skipped.
            arrayList.add(fragment != null ? fragment.e : null);
            int[] codes = this.opCodes;
            codes[offset] = op.enterAnim;
            codes[offset + 1] = op.exitAnim;
            codes[offset + 2] = op.popEnterAnim;
            codes[offset + 3] = op.popExitAnim;
            this.opCommands[opNum] = op.maxState.ordinal();
            this.opStates[opNum] = op.currentState.ordinal();
            frag = offset + 4;
        }
        this.index = transaction.index;
        this.name = transaction.name;
        this.breadCrumbTitleRes = transaction.breadCrumbTitleRes;
        this.breadCrumbShortTitleRes = transaction.breadCrumbShortTitleRes;
        this.breadCrumbTitle = transaction.breadCrumbTitle;
        this.breadCrumbShortTitle = transaction.breadCrumbShortTitle;
        this.breadCrumbShortTitleText = transaction.breadCrumbShortTitleText;
        // The two shared-element lists are the transaction's own instances, assigned by reference.
        this.sharedElementSourceNames = transaction.sharedElementSourceNames;
        this.sharedElementTargetNames = transaction.sharedElementTargetNames;
        this.reorderingAllowed = transaction.reorderingAllowed;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format; the Parcel constructor reads in exactly this
        // sequence.
        dest.writeIntArray(this.opCodes);
        dest.writeStringList(this.fragmentNames);
        dest.writeIntArray(this.opCommands);
        dest.writeIntArray(this.opStates);
        dest.writeInt(this.index);
        dest.writeString(this.name);
        dest.writeInt(this.breadCrumbTitleRes);
        dest.writeInt(this.breadCrumbShortTitleRes);
        // CharSequences go through TextUtils so styled text survives, and they are read back with
        // TextUtils.CHAR_SEQUENCE_CREATOR.
        TextUtils.writeToParcel(this.breadCrumbTitle, dest, 0);
        dest.writeInt(this.breadCrumbShortTitle);
        TextUtils.writeToParcel(this.breadCrumbShortTitleText, dest, 0);
        dest.writeStringList(this.sharedElementSourceNames);
        dest.writeStringList(this.sharedElementTargetNames);
        // The boolean is stored as 1 or 0 and read back as true for any non-zero int.
        dest.writeInt(this.reorderingAllowed ? 1 : 0);
    }

    public BackStackState(Parcel in) {
        this.opCodes = in.createIntArray();
        this.fragmentNames = in.createStringArrayList();
        this.opCommands = in.createIntArray();
        this.opStates = in.createIntArray();
        this.index = in.readInt();
        this.name = in.readString();
        this.breadCrumbTitleRes = in.readInt();
        this.breadCrumbShortTitleRes = in.readInt();
        Parcelable.Creator<CharSequence> creator = TextUtils.CHAR_SEQUENCE_CREATOR;
        this.breadCrumbTitle = creator.createFromParcel(in);
        this.breadCrumbShortTitle = in.readInt();
        this.breadCrumbShortTitleText = creator.createFromParcel(in);
        this.sharedElementSourceNames = in.createStringArrayList();
        this.sharedElementTargetNames = in.createStringArrayList();
        this.reorderingAllowed = in.readInt() != 0;
    }

}
