/*
 * Carries one boolean answer, false when unset.
 */
package com.fenlavex.network.entity.model;

public class RegisterIdModel {

    public boolean update; //true--可以更新极光注册id到服务器,false--不可以更新

}
