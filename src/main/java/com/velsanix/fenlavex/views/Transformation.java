/*
 * Declares an empty public class with no fields or methods.
 */
package com.velsanix.fenlavex.views;

public class Transformation {
}
