/*
 * Declares permission name strings as constants in a nested permission class so other code can
 * refer to them by field.
 */
package com.velsanix.fenlavex;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.hyphenate.chatuidemo.permission.C2D_MESSAGE";

		/** 极光  */
		public static final String JPUSH_MESSAGE = "com.velsanix.fenlavex.permission.JPUSH_MESSAGE";

		/** Permission required to use Camera */
		public static final String CAMERA = "android.permission.CAMERA";
	}
}
