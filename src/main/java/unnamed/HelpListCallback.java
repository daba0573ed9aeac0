/*
 * Declares a callback that receives a list of HelpModel or an error message.
 */
package unnamed;

import com.fenlavex.network.entity.model.HelpModel;

import java.util.List;

public interface HelpListCallback {
	
	void onError(String message);
	void onLoaded(List<HelpModel> one);
	
}
