/*
 * Declares a callback that receives a list of HelpModel or an error message.
 */
package unnamed;

import com.fenlavex.network.entity.model.HelpModel;

import java.util.List;

public interface HelpPageCallback {
	
	void onLoaded(List<HelpModel> help);
	void onError(String msg);
	
}
