package com.velsanix.fenlavex.views.adtextview;

/**
 * An advert of the text ticker; the app keeps only lists of them.
 */
public class AdEntity {
}
