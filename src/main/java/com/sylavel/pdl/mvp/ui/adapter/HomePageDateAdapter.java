/*
 * Shows each String item as a radio button labelled with the value plus "天", reusing the
 * item_stage_time row layout, so "7" becomes "7天". The checked and enabled states are set from
 * stored positions on every getView, because a recycled button would otherwise keep an earlier
 * row's state.
 */
package com.sylavel.pdl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavel.lease.sancxinzu.R;

public class HomePageDateAdapter extends BaseListAdapter<String> {

    /**
     * Both default to 0, so row 0 renders checked and disabled at the same time.
     */
    private int checkedPosition;
    private int disabledPosition;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_stage_time, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.radioButton.setText(items.get(position) + "天");
        holder.radioButton.setChecked(position == checkedPosition);
        holder.radioButton.setEnabled(position != disabledPosition);

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.radio_button)
        RadioButton radioButton;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
