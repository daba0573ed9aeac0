/*
 * Id and attribute string pair, package-private with no accessors.
 */
package com.velsanix.fenlavex.model;

public class Attrs {
    String id;
    String attr;
}
