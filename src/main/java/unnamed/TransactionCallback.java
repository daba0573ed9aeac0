/*
 * Declares onLoaded for a list of TransactionModel, onSummaryLoaded for a DealsumModel, and two
 * methods that each take a message string.
 */
package unnamed;

import com.fenlavex.network.entity.model.DealsumModel;
import com.fenlavex.network.entity.model.TransactionModel;

import java.util.List;

public interface TransactionCallback {
	
	void onError(String message);
	void onLoaded(List<TransactionModel> transaction);
	void onSummaryLoaded(DealsumModel item);
	void onMessage(String msg);

}
