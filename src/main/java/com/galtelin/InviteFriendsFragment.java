/*
 * Fills the shared text-and-button layout with the stored wallet id as the invite ID. It shares an
 * invite_text message carrying that id through the system chooser.
 */
package com.galtelin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.commonutility.PreferenceConnector;

/**
 * Shows the user's invite ID (the wallet id) and shares an invitation that holds it.
 */
public class InviteFriendsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_button, container, false);
        // Read once when the view is built, so an id stored later shows only after the view is
        // recreated. It is final so the listener can capture it.
        final String walletId = PreferenceConnector.readString(getActivity(), "walletid", "");
        ((TextView) view.findViewById(R.id.tv_text)).setText(getString(R.string.invite_id, walletId));
        Button share = view.findViewById(R.id.btn_action);
        share.setText(R.string.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_text, walletId));
                // The chooser wraps the send intent, which is why BonusesTest reads it back from
                // EXTRA_INTENT.
                startActivity(Intent.createChooser(send, getString(R.string.share)));
            }
        });
        return view;
    }
}
