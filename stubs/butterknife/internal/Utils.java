// Stand-in for butterknife.internal.Utils (runtime of com.jakewharton:butterknife 8), the view
// lookups the generated X_ViewBinding classes call.
package butterknife.internal;

import android.view.View;

public final class Utils {
    private Utils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            // This message names only the numeric id; ButterKnife's also names the resource entry
            // and suggests @Nullable or @Optional.
            throw new IllegalStateException("View with ID " + id + " for " + who + " was not found.");
        }
        return view;
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View with ID " + id + " for " + who + " is a "
                    + view.getClass().getName() + ", not a " + cls.getName() + ".", e);
        }
    }
}
