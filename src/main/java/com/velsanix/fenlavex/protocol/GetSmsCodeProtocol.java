package com.velsanix.fenlavex.protocol;

import com.velsanix.fenlavex.inter.ResponseListener;
import com.velsanix.fenlavex.network.NetworkManager;

/**
 * Asks the server to send an SMS: json is {mobile, content (the text with the code),
 * mobileAvailable}.
 */
public final class GetSmsCodeProtocol {
    private GetSmsCodeProtocol() {
    }

    /**
     * The listener gets the server's answer text, or a failure code (see NetworkManager.post).
     */
    public static void getSmsCode(String json, ResponseListener<String> listener) {
        new NetworkManager<String>().post(json, "/user/sendSmsCode.do", String.class, listener);
    }
}
