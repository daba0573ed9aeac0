/*
 * Declares a callback that takes a BankInfoModel in onLoaded and has three methods that each take
 * a message string.
 */
package unnamed;

import com.fenlavex.network.entity.model.BankInfoModel;

public interface BankInfoCallback {
	
	void onLoaded(BankInfoModel item);
	void onError(String message);
	void onMessage(String message);
	void onWarning(String message);
	
}
