/*
 * Function that maps a Class to the result of a Structure static helper called with the held
 * structure. Kind 0 calls Structure.c and any other kind calls Structure.a.
 */
package unnamed;

import com.sun.jna.Structure;

import java.util.function.Function;

public final class StructureFunction implements Function {
    public final int kind;
    public final Structure structure;

    public StructureFunction(Structure structure, int kind) {
        this.kind = kind;
        this.structure = structure;
    }

    @Override
    public final Object apply(Object type) {
        switch (kind) {
            case 0:
                Structure structure = this.structure;
                return Structure.c((Class) type, structure);
            default:
                Structure structure2 = this.structure;
                return Structure.a((Class) type, structure2);
        }
    }
}
