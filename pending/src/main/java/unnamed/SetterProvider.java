/*
 * Interface that joins Ss0 and Ws0 and supplies an Ms0 through getSetter.
 */
package unnamed;

public interface SetterProvider extends Ss0, Ws0 {
    Ms0 getSetter();
}
