/*
 * Declares a callback that takes a list of MyFansModel in onLoaded and has three methods that each
 * take a message string.
 */
package unnamed;

import com.fenlavex.network.entity.model.MyFansModel;

import java.util.List;

public interface MyFansListCallback {
	
	void onLoaded(List<MyFansModel> one);
	void onError(String message);
	void onMessage(String msg);
	void onWarning(String message);
	
}
