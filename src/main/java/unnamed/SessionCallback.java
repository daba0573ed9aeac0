/*
 * Declares an onDone that takes no arguments and an onError that takes a message string.
 */
package unnamed;

public interface SessionCallback{
	
	void onDone();
	void onError(String msg);
	
}
