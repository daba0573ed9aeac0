// Stand-in for com.iflytek.cloud.SpeechError (iFlytek MSC speech SDK): the error a recognition
// or synthesis ends with.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    public SpeechError(int errorCode, String description) {
        super(errorCode + ": " + description);
    }
}
