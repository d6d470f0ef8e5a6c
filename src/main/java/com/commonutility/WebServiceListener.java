/*
 * Receives a web call's body together with its postUrl, so one listener can tell its calls apart.
 */
package com.commonutility;

public interface WebServiceListener {
    void onWebServiceActionComplete(String responce, String url);
}
