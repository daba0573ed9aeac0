/*
 * Money amount and score as strings, with a status flag and message.
 */
package com.velsanix.fenlavex.model;

public class Money {
    public String message;
    public String money;
    public boolean status;
    public String score;
}
