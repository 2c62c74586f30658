/*
 * An SDP object that encodes as its type argument's encoding, wrapped as name<...> when a name is
 * set. Cloning gives the copy a cloned argument of its own.
 */
package unnamed;

import android.gov.nist.core.GenericObject;
import android.gov.nist.javax.sdp.fields.Email;
import android.gov.nist.javax.sdp.fields.SDPObject;

public final class GenericType extends SDPObject {
    public String name;
    public Email typeArgument;

    @Override
    public String encode() {
        // With name "List" and an argument that encodes as "x", this builds "List<x", and the ">"
        // is added below. typeArgument must be non-null, since its encode() is called
        // unconditionally.
        String signature = UiHelpers2.newBuilderWith(this.name != null ? ComposeHelpers.appendTwoStrings(new StringBuilder(), this.name, "<") : "")
                .append(this.typeArgument.encode()).toString();
        if (this.name != null) {
            return IconPathBuilders.concat(signature, ">");
        }
        return signature;
    }

    @Override
    public Object clone() {
        GenericType genericType = (GenericType) super.clone();
        GenericObject node = this.typeArgument;
        if (node != null) {
            genericType.typeArgument = (Email) node.clone();
        }
        return genericType;
    }
}
