/*
 * Name and value string pair, passed unchanged to StringPairBase.
 */
package unnamed;

public class NamedValuePair extends StringPairBase {

    public NamedValuePair(String name, String value) {
        super(name, value);
    }

}
