/*
 * Declares a callback that receives a list of MessageCategoryModel or an error message.
 */
package unnamed;

import com.fenlavex.network.entity.model.MessageCategoryModel;

import java.util.List;

public interface MessageCategoryCallback {

	void onLoaded(List<MessageCategoryModel> list);

	void onError(String message2);

}
