/*
 * Fetches one page of sign-in records through ApiManager. On success the list goes to
 * SignInListCallback.onLoaded, and otherwise the server's message goes to onError. pageIndex and
 * pageSize are passed through unchanged, so keeping track of which page comes next is left to the
 * caller.
 */
package unnamed;

import android.content.Context;

import com.fenlavex.network.ApiManager;
import com.fenlavex.network.entity.model.SignInRespModel;
import com.fenlavex.network.entity.network.BaseResult;

import java.util.List;

/**
 * The sign-in records, page by page.
 */
public class SignInPresenter {

    private SignInListCallback view;

    private Context context;

    public SignInPresenter(SignInListCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Each call is a separate request with its own subscriber; nothing here tracks earlier pages.
     */
    public void loadSignInRecords(int pageIndex, int pageSize) {
        ApiManager.getInstance().fetchSignInRecords(pageIndex, pageSize, new ApiSubscriber<>(
                new ApiCallback<BaseResult<List<SignInRespModel>>>() {
                    @Override
                    public void onResult(BaseResult<List<SignInRespModel>> baseResult) {
                        if (baseResult.isSucc()) {
                            view.onLoaded(baseResult.data);
                        } else {
                            view.onError(baseResult.message);
                        }
                    }
                }, context));
    }
}
