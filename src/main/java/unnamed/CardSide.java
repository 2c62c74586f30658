/*
 * Names the two faces of a card, front and back.
 */
package unnamed;

public enum CardSide {
    FRONT, BACK
}
