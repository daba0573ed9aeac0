/*
 * Declares a callback that receives one QrdownloadModel or an error message.
 */
package unnamed;

import com.fenlavex.network.entity.model.QrdownloadModel;

public interface QrDownloadCallback {
	
	void onError(String msg);
	void onLoaded(QrdownloadModel one);
	
}
