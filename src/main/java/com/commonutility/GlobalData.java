/*
 * Gives screens a network check and a short toast. It also gives one reader for the server's
 * points replies, which shows the reply's message and stores the new wallet total under
 * walletpoin.
 */
package com.commonutility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.galtelin.R;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalData {
    private final Context context;

    public GlobalData(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // No active network gives null here, which counts as offline.
        return info != null && info.isConnected();
    }

    public static void showToast(String text, Context context) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the server's Message; on YES stores the wallet's new total and returns true.
     */
    public static boolean readPointsAnswer(String responce, Context context) {
        try {
            JSONObject json = new JSONObject(responce);
            // The message is shown before RESULT is read, so a refusal such as an already
            // collected reward still reaches the user. A reply without Message throws, and then
            // the error toast shows and false is returned.
            showToast(json.getString("Message"), context);
            if (json.getString("RESULT").equals("YES")) {
                PreferenceConnector.writeInteger(context, "walletpoin", json.getJSONObject("Data").getInt("user_points"));
                return true;
            }
        } catch (JSONException e) {
            // An empty body lands here too, because WebServiceWithoutDialog hands one over when
            // every try failed.
            e.printStackTrace();
            showToast(context.getString(R.string.error_server), context);
        }
        return false;
    }
}
