/*
 * Declares onLoaded for a UserModel, four methods that each take a message string, and onDone,
 * which takes no arguments.
 */
package unnamed;

import com.fenlavex.network.entity.model.UserModel;

public interface UserProfileCallback {
	
	void onLoaded(UserModel user);
	void onError(String message);
	void onMessage(String message);
	void onWarning(String message);
	void onInfo(String message);
	
	void onDone();
	
}
