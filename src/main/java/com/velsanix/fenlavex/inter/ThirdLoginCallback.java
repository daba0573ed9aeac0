/*
 * Reports how a third-party login ended: a user, cancellation, or failure.
 */
package com.velsanix.fenlavex.inter;

import com.velsanix.fenlavex.model.ThirdUser;

public interface ThirdLoginCallback {
    
    public void onSuccess(ThirdUser user);

    public void onCanceled();

    public void onFailure();
}
