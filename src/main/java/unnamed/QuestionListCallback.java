/*
 * Declares a callback that receives a list of QuestionModel or an error message.
 */
package unnamed;

import com.fenlavex.network.entity.model.QuestionModel;

import java.util.List;

public interface QuestionListCallback {
	
	void onError(String errorMessage);
	void onLoaded(List<QuestionModel> questions);
	
}
