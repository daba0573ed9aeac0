/*
 * Declares a callback that takes a BankModel in onLoaded and has nine methods that each take a
 * message string, the last being onCancel.
 */
package unnamed;

import com.fenlavex.network.entity.model.BankModel;

/**
 * 银行卡回调
 */
public interface BankCardCallback {

	void onLoaded(BankModel item);
	void onError(String message);
	void onMessage(String message);
	void onWarning(String message);
	void onInfo(String message);
	void onTip(String message);
	void onNotice(String message);
	void onAlert(String message);
	void onConfirm(String message);
	void onCancel(String message);
	
}
