/*
 * Declares a callback that receives a list of HomeFindMessagesModel or an error message.
 */
package unnamed;

import com.fenlavex.network.entity.model.HomeFindMessagesModel;

import java.util.List;

public interface HomeFindMessagesCallback {
	
	void onError(String msg);
	void onLoaded(List<HomeFindMessagesModel> messages);
	
}
