package unnamed;

import android.content.Context;

/**
 * The subscriber of the payment order requests.
 */
public class PaymentApiSubscriber<T> extends ProgressSubscriber<T> {

    public PaymentApiSubscriber(ApiCallback<T> callback, Context context) {
        super(callback, context);
    }
}
