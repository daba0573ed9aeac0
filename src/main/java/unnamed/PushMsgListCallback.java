/*
 * Declares a callback that receives a list of PushMsgModel or an error message.
 */
package unnamed;

import com.fenlavex.network.entity.model.PushMsgModel;

import java.util.List;

public interface PushMsgListCallback {

	void onLoaded(List<PushMsgModel> data);
	void onError(String msg);

}
