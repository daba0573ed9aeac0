/*
 * Declares onDone, which takes no arguments, and an onError that takes a message string.
 */
package unnamed;

public interface PaymentStatusCallback {
	
	void onDone();
	void onError(String errorMsg);
	
}
