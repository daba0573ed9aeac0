/*
 * Declares a callback that receives one DemandMessageDetailModel or an error message.
 */
package unnamed;

import com.fenlavex.network.entity.model.DemandMessageDetailModel;

public interface DemandDetailCallback {
	
	void onLoaded(DemandMessageDetailModel demandDetail);
	void onError(String message);
	
}
