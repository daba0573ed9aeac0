package com.velsanix.fenlavex.protocol;

import com.velsanix.fenlavex.inter.ResponseListener;
import com.velsanix.fenlavex.network.NetworkManager;

/**
 * Registers an account: json is {mobile, password}.
 */
public final class RegisterProtocol {
    private RegisterProtocol() {
    }

    /**
     * The listener gets the server's answer text, or a failure code (see NetworkManager.post).
     */
    public static void psot(String json, ResponseListener<String> listener) {
        new NetworkManager<String>().post(json, "/user/register.do", String.class, listener);
    }
}
