/*
 * Shown over the pager, it posts the typed invite code with the stored wallet id to
 * inputInviteCode. A positive reply records that the code step is done and closes the screen. Any
 * other reply only shows the server's message and leaves the screen open for another try.
 */
package com.galtelin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.commonutility.GlobalData;
import com.commonutility.PreferenceConnector;
import com.commonutility.WebServiceListener;
import com.commonutility.WebServiceWithoutDialog;

import java.util.HashMap;

/**
 * Sends a friend's invite ID to the server, which credits both wallets once.
 */
public class InputInvitationCodeFragment extends Fragment implements WebServiceListener {
    /**
     * Kept as a field so the click listener reads the text at tap time.
     */
    private EditText editInviteCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_invitation_code, container, false);
        editInviteCode = view.findViewById(R.id.et_invite_code);
        view.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> hash = new HashMap<String, String>();
                hash.put("wallet_id", PreferenceConnector.readString(getActivity(), "walletid", ""));
                hash.put("invite_code", editInviteCode.getText().toString());
                new WebServiceWithoutDialog(getActivity(), "", "inputInviteCode", hash, InputInvitationCodeFragment.this, 1).execute();
            }
        });
        return view;
    }

    @Override
    public void onWebServiceActionComplete(String responce, String url) {
        if (GlobalData.readPointsAnswer(responce, getActivity())) {
            // BonusesTest shows that the bonuses list drops to four rows once this flag is set.
            PreferenceConnector.writeBoolean(getActivity(), "inputinvitecodecompleted", true);
            // Pops the top back stack entry, which is this screen's when switchContent added it.
            getFragmentManager().popBackStack();
        }
    }
}
