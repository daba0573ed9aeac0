/*
 * Serves one news screen. loadNewsList fetches a page of the list and reports every outcome to the
 * callback, including transport failures. loadNewsDetail fetches one item, ignores its content,
 * and reports only success through onDone or the server's refusal through onMessage.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.NewsListModel;
import com.fenlavex.network.entity.model.NewsModel;
import com.fenlavex.network.entity.network.BaseResult;

import java.util.List;

/**
 * The news list, and marking a news item read when it is opened.
 */
public class NewsPresenter {

    private NewsListCallback view;

    private Context context;

    public NewsPresenter(NewsListCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadNewsList(int page, int pageSize) {
        // The subscriber is an anonymous subclass so that network failures, not only refusals,
        // reach the view.
        ApiManager.getInstance().fetchNewsList(page, pageSize, new ApiSubscriber<BaseResult<List<NewsListModel>>>(
                new ApiCallback<BaseResult<List<NewsListModel>>>() {
                    @Override
                    public void onResult(BaseResult<List<NewsListModel>> baseResult) {
                        if (baseResult.isSucc()) {
                            view.onLoaded(baseResult.data);
                        } else {
                            view.onError(baseResult.message);
                        }
                    }
                }, context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e); // the toast says why
                // The view's onError gets null on this path and must cope with a null message,
                // unlike the refusal path, which passes the server's text.
                view.onError(null); // the list ends its refresh or load
            }
        });
    }

    public void loadNewsDetail(String newsId) {
        ApiManager.getInstance().fetchNews(newsId, new ApiSubscriber<>(
                new ApiCallback<BaseResult<NewsModel>>() {
                    @Override
                    public void onResult(BaseResult<NewsModel> baseResult) {
                        if (baseResult.isSucc()) {
                            // The fetched NewsModel is discarded; only the fact that the call
                            // succeeded is reported.
                            view.onDone();
                        } else {
                            view.onMessage(baseResult.message);
                        }
                    }
                }, context));
    }
}
