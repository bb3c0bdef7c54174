/*
 * Presents String items as radio buttons with one checked position and one disabled position. Both
 * setters store the position and call notifyDataSetChanged, so getView redraws every row from the
 * new values. getCheckedItem reads the same checkedPosition to report the chosen string.
 */
package com.sylavel.pdl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavel.lease.sancxinzu.R;

public class RadioGrideAdapter extends BaseListAdapter<String> {

    private int checkedPosition;
    /**
     * -1 matches no row, so nothing is disabled until setDisabledPosition is called, while
     * checkedPosition starts at 0 and selects the first row.
     */
    private int disabledPosition = -1;

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        notifyDataSetChanged();
    }

    public void setDisabledPosition(int disabledPosition) {
        this.disabledPosition = disabledPosition;
        notifyDataSetChanged();
    }

    public int getDisabledPosition() {
        return disabledPosition;
    }

    public String getCheckedItem() {
        // Returns null when there are no items or the position lies past the end. For example,
        // with three items and checkedPosition 3 the size check fails.
        if (items != null && items.size() > checkedPosition) {
            return items.get(checkedPosition);
        }
        return null;
    }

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

        holder.radioButton.setText(items.get(position));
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
