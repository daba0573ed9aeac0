/*
 * Declares onLoaded for a list of NewsListModel, two message methods and onDone, which takes no
 * arguments.
 */
package unnamed;

import com.fenlavex.network.entity.model.NewsListModel;

import java.util.List;

public interface NewsListCallback {
	
	void onLoaded(List<NewsListModel> one);
	void onError(String msg);
	void onMessage(String msg);
	void onDone();

}
