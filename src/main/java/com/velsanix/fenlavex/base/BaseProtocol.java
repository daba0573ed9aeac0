/*
 * Empty class with no fields or methods.
 */
package com.velsanix.fenlavex.base;

public class BaseProtocol {
}
