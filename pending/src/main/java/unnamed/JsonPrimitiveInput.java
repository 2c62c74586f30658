/*
 * Decodes a single JSON primitive as if it were a structure with one element, exposed under the
 * fixed tag "primitive" that the constructor pushes onto tagStack.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonPrimitiveInput extends JsonTreeInput {
    public final kotlinx.serialization.json.b primitive;

    public JsonPrimitiveInput(JsonFormat jsonFormat, kotlinx.serialization.json.b primitive, String discriminator) {
        super(jsonFormat, discriminator);
        this.primitive = primitive;
        tagStack.add("primitive");
    }

    @Override // unnamed.JsonTreeInput
    public final int decodeElementIndex(SerialDescriptor serialDescriptor) {
        // Always 0, because the primitive is the only element.
        return 0;
    }

    @Override // unnamed.JsonTreeInput
    public final kotlinx.serialization.json.b getCurrentElement() {
        return this.primitive;
    }

    @Override // unnamed.JsonTreeInput
    public final kotlinx.serialization.json.b getValueForTag(String str) {
        // == compares identity, so the tag must be the same interned literal the constructor
        // pushed; any other string throws.
        if (str == "primitive") {
            return this.primitive;
        }
        throw new IllegalArgumentException("This input can only handle primitives with 'primitive' tag");
    }
}
