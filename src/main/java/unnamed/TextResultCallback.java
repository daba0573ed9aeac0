/*
 * Declares two methods that each take one string: onSuccess and onError.
 */
package unnamed;

public interface TextResultCallback {
	
	void onSuccess(String msg);
	void onError(String message);
	
}
