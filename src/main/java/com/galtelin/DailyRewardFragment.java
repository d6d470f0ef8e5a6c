/*
 * Fills the shared text-and-button layout with the daily reward amount stored at registration.
 * Each tap posts the stored wallet id to dailyReward. Whether the reward was given, and the new
 * total, come only from the server's reply.
 */
package com.galtelin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.commonutility.GlobalData;
import com.commonutility.PreferenceConnector;
import com.commonutility.WebServiceListener;
import com.commonutility.WebServiceWithoutDialog;

import java.util.HashMap;

/**
 * Shows the daily reward and asks the server for it; the server gives it once a day.
 */
public class DailyRewardFragment extends Fragment implements WebServiceListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a stored dailyrewardpoints of "10" the text reads "Daily reward: +10 credits", as
        // BonusesTest expects. Before registration the amount is empty.
        View view = inflater.inflate(R.layout.fragment_text_button, container, false);
        ((TextView) view.findViewById(R.id.tv_text)).setText(getString(R.string.daily_reward,
                PreferenceConnector.readString(getActivity(), "dailyrewardpoints", "")));
        Button collect = view.findViewById(R.id.btn_action);
        collect.setText(R.string.collect);
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> hash = new HashMap<String, String>();
                hash.put("wallet_id", PreferenceConnector.readString(getActivity(), "walletid", ""));
                // A new task is made per tap, and taps are not blocked while a call is under way.
                new WebServiceWithoutDialog(getActivity(), "", "dailyReward", hash, DailyRewardFragment.this, 1).execute();
            }
        });
        return view;
    }

    @Override
    public void onWebServiceActionComplete(String responce, String url) {
        // The boolean result is not needed here: the toast already reports the outcome, and the
        // points are stored on success.
        GlobalData.readPointsAnswer(responce, getActivity());
    }
}
