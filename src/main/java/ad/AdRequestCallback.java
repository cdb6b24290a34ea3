/*
 * Receives the outcome of an ad request: either a ready response or the error that ended it.
 */
package ad;

import core.AdError;

import request.AdResponse;

public interface AdRequestCallback {
    void onSuccess(AdResponse adResponse);

    void onError(AdError errorType);
}
