// A verse card of the body-energy screens (InsightEngine2.verses): its reference and its text.
package unnamed;

public final class CardText {
    public final String reference;
    public final String text;

    public CardText(String reference, String text) {
        this.reference = reference;
        this.text = text;
    }
}
