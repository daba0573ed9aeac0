/*
 * Declares an abstract, empty subclass of MapActivity that later screens extend.
 */
package com.velsanix.fenlavex.activity;

public abstract class PoiSearchActivity extends MapActivity {
}
