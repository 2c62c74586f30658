/*
 * Adds content to a raw list. A PrebuiltContent contributes its stored item, a DeferredContent
 * ends in a thrown NullPointerException, and any other NoOpEventListener is wrapped in a
 * ContentWrapper.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ContentItemAdder {
    public static void addItem(NoOpEventListener pushContent, ArrayList items) {
        if (!(pushContent instanceof DeferredContent)) {
            if (!(pushContent instanceof PrebuiltContent)) {
                items.add(new ContentWrapper(pushContent));
                return;
            } else {
                items.add(((PrebuiltContent) pushContent).item);
                return;
            }
        }
        throw null;
    }
}
