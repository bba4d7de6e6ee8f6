/*
 * Callback that HViewState.notifyFinish calls with a status code, such as 10000 when HView closes.
 */
package com.drarivio;

public interface HViewListener {

	void onFinish(int statusCode);

}
