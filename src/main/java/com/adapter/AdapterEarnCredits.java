/*
 * Binds each EarnCreditModel in a list to one row_earn_credit row, filling its image, name, detail
 * and credits views from the model.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtelin.R;
import com.model.EarnCreditModel;

import java.util.List;

public class AdapterEarnCredits extends ArrayAdapter<EarnCreditModel> {

    public AdapterEarnCredits(Context context, List<EarnCreditModel> list) {
        super(context, R.layout.row_earn_credit, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is and every field is overwritten below, so nothing from the
        // row's previous item can remain. Inflating with attachToRoot false leaves adding the row
        // to the ListView.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.row_earn_credit, parent, false);
        EarnCreditModel model = getItem(position);
        ((ImageView) row.findViewById(R.id.iv_image)).setImageResource(model.getImage());
        ((TextView) row.findViewById(R.id.tv_name)).setText(model.getName());
        ((TextView) row.findViewById(R.id.tv_detail)).setText(model.getDetail());
        ((TextView) row.findViewById(R.id.tv_credits)).setText(model.getCredits());
        return row;
    }
}
