package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.fenlavex.network.exception.ApiException;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Hands every decoded body to the callback. A request that fails before a body arrives is shown
 * as a toast: the server's message for ApiException, a network or server notice otherwise.
 */
public class ApiSubscriber<T> extends Subscriber<T> {
    protected ApiCallback<T> callback;
    protected Context context;

    public ApiSubscriber(ApiCallback<T> callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onNext(T t) {
        callback.onResult(t);
    }

    @Override
    public void onError(Throwable e) {
        Logger.logError("request failed: " + e);
        String message;
        if (e instanceof ApiException) {
            message = e.getMessage();
        } else if (e instanceof IOException) {
            message = "网络连接异常，请检查网络";
        } else if (e instanceof HttpException) {
            message = "服务器异常";
        } else {
            message = "请求失败";
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompleted() {
    }
}
