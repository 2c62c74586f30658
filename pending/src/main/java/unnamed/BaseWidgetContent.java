package unnamed;

import java.util.List;

/**
 * The boolean is passed unchanged to the ComposeDefaults constructor.
 */
public abstract class BaseWidgetContent extends ComposeDefaults {
    public abstract List buildItems(Object context);

    public abstract Object getContent();

    public BaseWidgetContent(boolean z) {
        super(z);
    }
}
