package unnamed;

import com.fenlavex.network.entity.model.SubMessageCategoryModel;

/**
 * Delivers one SubMessageCategoryModel; the error method here is named onError3.
 */
public interface SubMessageCategoryCallback {

    void onLoaded(SubMessageCategoryModel model);

    void onError3(String message3);

}
