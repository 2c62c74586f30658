package unnamed;

public final class GenericType extends EncodableObject {
    public String name;
    public AddressPart typeArgument;

    @Override
    public String toTypeSignature() {
        // Renders "name<arg>", or just the argument when name is null. For example, name "List"
        // with an argument rendering "X" gives "List<X>". typeArgument must be non-null here.
        String signature = UiHelpers2.newBuilderWith(this.name != null ? ComposeHelpers.appendTwoStrings(new StringBuilder(), this.name, "<") : "")
                .append(this.typeArgument.toTypeSignature()).toString();
        if (this.name != null) {
            return IconPathBuilders.concat(signature, ">");
        }
        return signature;
    }

    @Override
    public Object clone() {
        GenericType genericType = (GenericType) super.clone();
        CloneableNode node = this.typeArgument;
        // The argument is cloned rather than shared with the copy.
        if (node != null) {
            genericType.typeArgument = (AddressPart) node.clone();
        }
        return genericType;
    }
}
