/*
 * Declares a callback that takes a list of MySkillModel in onLoaded and has three methods that
 * each take a message string.
 */
package unnamed;

import com.fenlavex.network.entity.model.MySkillModel;

import java.util.List;

public interface MySkillListCallback {
	
	void onLoaded(List<MySkillModel> one);
	void onError(String message);
	void onMessage(String msg);
	void onWarning(String message);
	
}
