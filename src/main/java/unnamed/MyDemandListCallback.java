/*
 * Declares a callback that receives a list of MyDemandModel or an error message.
 */
package unnamed;

import com.fenlavex.network.entity.model.MyDemandModel;

import java.util.List;

public interface MyDemandListCallback {
	
	void onLoaded(List<MyDemandModel> one);
	void onError(String message);
	
}
