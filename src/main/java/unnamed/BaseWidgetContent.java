package unnamed;

import androidx.navigation.NavType;

import java.util.List;

/**
 * The boolean is passed unchanged to the NavType constructor.
 */
public abstract class BaseWidgetContent extends NavType {
    public abstract List buildItems(Object context);

    public abstract Object getContent();

    public BaseWidgetContent(boolean z) {
        super(z);
    }
}
