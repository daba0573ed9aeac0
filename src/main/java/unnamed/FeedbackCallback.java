/*
 * Declares four methods that each take a message string and carry no result data.
 */
package unnamed;

public interface FeedbackCallback{
	
	void onError(String message);
	void onMessage(String message);
	void onWarning(String message);
	void onInfo(String message);
	
}
