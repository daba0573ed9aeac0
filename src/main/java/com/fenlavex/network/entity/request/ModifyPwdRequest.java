/*
 * Serializable password change payload: mobile, password and content strings.
 */
package com.fenlavex.network.entity.request;

import java.io.Serializable;

public class ModifyPwdRequest implements Serializable{
    public String mobile;
    public String password;
    public String content;
}
