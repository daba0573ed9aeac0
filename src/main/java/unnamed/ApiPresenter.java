package unnamed;

import android.content.Context;

/**
 * Holds the screen that receives results and its context; the add-bank screen makes one.
 */
public class ApiPresenter {

    private ApiCallback view;

    private Context context;

    public ApiPresenter(ApiCallback view, Context context) {
        this.view = view;
        this.context = context;
    }
}
