// For the bundled copy of a library's logging records: the base type that PayloadRecord extends and AppHelpersLibraryParts registers an encoder for, which no served package has; PayloadRecord needs no member of it.
package unnamed;

public abstract class PayloadRecordBase {
}
