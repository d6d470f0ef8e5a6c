/*
 * The full address is built once from the base_url string. The loop then runs on a background
 * thread, and the first try that gets a body ends it, while a failed try is only logged and
 * repeated. An AsyncTask runs only once, so callers build a new task per request and call execute.
 */
package com.commonutility;

import android.content.Context;
import android.os.AsyncTask;

import com.galtelin.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * POSTs the parameters as a form to the server's base URL + postUrl and hands the body (empty when
 * every try failed) and postUrl to the listener on the main thread.
 */
public class WebServiceWithoutDialog extends AsyncTask<Void, Void, String> {
    private final String url;
    private final String postUrl;
    private final HashMap<String, String> params;
    private final WebServiceListener listener;
    private final int tries;

    /**
     * @param message the text of a progress dialog, which this one doesn't show
     */
    public WebServiceWithoutDialog(Context context, String message, String postUrl,
                                   HashMap<String, String> params, WebServiceListener listener, int tries) {
        this.url = context.getString(R.string.base_url) + postUrl;
        this.postUrl = postUrl;
        this.params = params;
        this.listener = listener;
        this.tries = tries;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // A tries value of zero or less skips the loop, and the listener gets an empty string
        // without the server being contacted.
        for (int i = 0; i < tries; i++) {
            try {
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Every pair ends with '&', so {wallet_id=1001} is sent as "wallet_id=1001&".
                    // A HashMap gives the pairs no fixed order.
                    form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(entry.getValue(), "UTF-8")).append('&');
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Enabling output makes HttpURLConnection send a POST, and writing the body opens
                // the connection.
                connection.setDoOutput(true);
                connection.getOutputStream().write(form.toString().getBytes("UTF-8"));
                // The \A delimiter matches only at the start of input, so next returns the whole
                // body as one token; an empty body has no token, hence the hasNext check. An HTTP
                // error status makes getInputStream throw an IOException, which counts as a failed
                // try.
                Scanner body = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
                return body.hasNext() ? body.next() : "";
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    @Override
    protected void onPostExecute(String responce) {
        listener.onWebServiceActionComplete(responce, postUrl);
    }
}
