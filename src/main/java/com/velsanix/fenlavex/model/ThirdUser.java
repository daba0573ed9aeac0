package com.velsanix.fenlavex.model;

/**
 * Profile of a third-party (WeChat/QQ) login, passed to the login callbacks.
 */
public class ThirdUser {
}
