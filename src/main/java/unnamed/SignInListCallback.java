/*
 * Declares a callback that receives a list of SignInRespModel or an error message.
 */
package unnamed;

import com.fenlavex.network.entity.model.SignInRespModel;

import java.util.List;

public interface SignInListCallback {
	
	void onLoaded(List<SignInRespModel> list);
	void onError(String message);
	
}
