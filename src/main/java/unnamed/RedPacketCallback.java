package unnamed;

import com.fenlavex.network.entity.model.RedPacketModel;

/**
 * onOpenRedPacket takes no arguments, onCount receives an int, and the rest take a model or message.
 */
public interface RedPacketCallback {

	void onOpenRedPacket();

	void onLoaded(RedPacketModel model);

	void onError(String message);

	void onCount(int count);

	void onMessage(String message);

	void onWarning(String message);

	void onInfo(String message);

}
