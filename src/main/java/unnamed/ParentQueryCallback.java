/*
 * Declares a callback that takes a QueryMyParentResponse in onLoaded and has three methods that
 * each take a message string.
 */
package unnamed;

import com.fenlavex.network.entity.response.QueryMyParentResponse;

public interface ParentQueryCallback {
	
	void onLoaded(QueryMyParentResponse item);
	void onError(String message);
	void onMessage(String msg);
	void onWarning(String message);

}
