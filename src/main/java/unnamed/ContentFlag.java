/*
 * Value object that pairs a numeric content flag with a boolean and compares instances by both
 * fields.
 */
package unnamed;

public final class ContentFlag implements BlockAction {
    public final int flag;
    public final boolean value;

    public ContentFlag(int flag, boolean value) {
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentFlag)) {
            return false;
        }
        ContentFlag contentFlag = (ContentFlag) obj;
        return this.flag == contentFlag.flag && this.value == contentFlag.value;
    }

    @Override
    public final int hashCode() {
        // The hash uses StringFormats.ordinalOf of the flag rather than the raw flag, multiplied
        // by 31, plus the boolean's hash.
        return Boolean.hashCode(this.value) + (StringFormats.ordinalOf(this.flag) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Flag(flag=");
        int flag = this.flag;
        // Codes 1 to 5 print their names. Any other code, such as 0 or 6, prints the text null.
        String name = flag == 1 ? "ADULT" : flag == 2 ? "GAMBLING" : flag == 3 ? "SAFE_SEARCH" : flag == 4 ? "YOUTUBE" : flag == 5 ? "LOOPHOLES" : "null";
        return VectorPathHelpers.appendFlagAndText(builder.append(name).append(""), this.value, ")");
    }
}
