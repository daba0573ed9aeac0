/*
 * Callbacks for third-party registration and phone login, each returning a boolean.
 */
package com.velsanix.fenlavex.inter;

import com.velsanix.fenlavex.model.ThirdUser;

import java.util.HashMap;

public interface OnLoginListener {
    boolean onRegister(ThirdUser user);

    boolean onLogin(String phone, HashMap<String, Object> map);
}
