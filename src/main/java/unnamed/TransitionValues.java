package unnamed;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * What a transition captured of one view at its start or end.
 */
public class TransitionValues {
    public View view;
    public final Map<String, Object> values = new HashMap<>();
}
