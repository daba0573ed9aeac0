/*
 * Declares a callback that receives a list of CompanyModel or an error message.
 */
package unnamed;

import com.fenlavex.network.entity.model.CompanyModel;

import java.util.List;

public interface CompanyListCallback {
	
	void onLoaded(List<CompanyModel> companys);
	void onError(String message);
	
}
