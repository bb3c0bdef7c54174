/*
 * Shows each BorrowKindInfo.DataBean as a radio button labelled with its amount followed by "元",
 * with one recycled ViewHolder per row. The checked and enabled states are recomputed from two
 * stored positions on every getView, so a recycled button does not keep an earlier row's state.
 */
package com.sylavel.pdl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.entry.BorrowKindInfo;

public class HomePageAmountAdapter extends BaseListAdapter<BorrowKindInfo.DataBean> {

    /**
     * Both positions start at 0, so with these values row 0 renders checked and also disabled.
     */
    private int checkedPosition;
    private int disabledPosition;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_stage_time, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // String concatenation turns amount into text whatever its type, so 500 becomes "500元".
        holder.radioButton.setText(items.get(position).amount + "元");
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
