/*
 * Declares onLoaded for a list of PublicSubCategoryDetailResponse, six methods that each take a
 * message string, and onOrderLoaded for a DoWxOrderEntity.
 */
package unnamed;

import com.fenlavex.network.entity.model.DoWxOrderEntity;
import com.fenlavex.network.entity.response.PublicSubCategoryDetailResponse;

import java.util.List;

public interface PublicCategoryCallback {
	
	void onLoaded(List<PublicSubCategoryDetailResponse> details);
	void onError(String message);
	void onMessage(String message);
	void onWarning(String message);
	void onInfo(String message);

	void onTip(String message);

	void onNotice(String message);

	/**
	 * The only method that takes a different model from onLoaded.
	 */
	void onOrderLoaded(DoWxOrderEntity order);

}
