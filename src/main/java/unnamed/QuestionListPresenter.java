/*
 * Loads the common questions in a single fixed request and passes the outcome to the list
 * callback: the question list on success, the server message on refusal. There is no paging, so
 * every call asks for the same first batch.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.QuestionModel;
import com.fenlavex.network.entity.network.BaseResult;

import java.util.List;

/**
 * The common questions.
 */
public class QuestionListPresenter {

    private QuestionListCallback view;

    private Context context;

    public QuestionListPresenter(QuestionListCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * The first 10 top questions: fetchQuestions hands its two numbers on as size, page.
     */
    public void loadQuestions() {
        ApiManager.getInstance().fetchQuestions(10, 0, new ApiSubscriber<>(
                new ApiCallback<BaseResult<List<QuestionModel>>>() {
                    @Override
                    public void onResult(BaseResult<List<QuestionModel>> baseResult) {
                        // isSucc alone picks the route, and the data is handed to onLoaded as it
                        // arrived.
                        if (baseResult.isSucc()) {
                            view.onLoaded(baseResult.data);
                        } else {
                            view.onError(baseResult.message);
                        }
                    }
                }, context));
    }
}
