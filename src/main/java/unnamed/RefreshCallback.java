/*
 * Declares an onError that takes a message string and an onDone that takes no arguments.
 */
package unnamed;

public interface RefreshCallback {
	
	void onError(String message);
	void onDone();
	
}
