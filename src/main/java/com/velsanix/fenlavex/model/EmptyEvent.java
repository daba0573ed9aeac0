/*
 * A type with no fields, so only its class can tell instances apart.
 */
package com.velsanix.fenlavex.model;

public class EmptyEvent {
}
