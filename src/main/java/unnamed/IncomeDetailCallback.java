/*
 * Declares a method that takes a list of IncomeDetailModel together with a todayAmount string,
 * plus three message methods.
 */
package unnamed;

import com.fenlavex.network.entity.model.IncomeDetailModel;

import java.util.List;

public interface IncomeDetailCallback {
	
	void onLoaded(List<IncomeDetailModel> detailList, String todayAmount);
	
	void onError(String msg);
	void onMessage(String msg);
	void onWarning(String message);
	
}
