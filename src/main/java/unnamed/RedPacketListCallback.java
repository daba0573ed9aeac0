/*
 * Declares a callback that receives a list of RedPacketModel or an error message.
 */
package unnamed;

import com.fenlavex.network.entity.model.RedPacketModel;

import java.util.List;

public interface RedPacketListCallback {

	void onLoaded(List<RedPacketModel> list);

	void onError(String message);

}
