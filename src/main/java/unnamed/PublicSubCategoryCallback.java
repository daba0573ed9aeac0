/*
 * Declares onLoaded for a list of PublicSubCategoryDetailResponse and three methods that each take
 * a message string.
 */
package unnamed;

import com.fenlavex.network.entity.response.PublicSubCategoryDetailResponse;

import java.util.List;

public interface PublicSubCategoryCallback {
	
	void onLoaded(List<PublicSubCategoryDetailResponse> details);
	void onError(String errMsg);
	void onMessage(String message);
	void onWarning(String message);
	
}
