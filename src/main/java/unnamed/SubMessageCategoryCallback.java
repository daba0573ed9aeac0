package unnamed;

import com.fenlavex.network.entity.model.SubMessageCategoryModel;

/**
 * Delivers one SubMessageCategoryModel; the error method here is named onMatchError.
 */
public interface SubMessageCategoryCallback {

    void onLoaded(SubMessageCategoryModel model);

    void onMatchError(String message3);

}
