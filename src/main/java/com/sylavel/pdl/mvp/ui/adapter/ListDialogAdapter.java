/*
 * Renders one line of text per item for list dialogs whose rows may be plain strings, three levels
 * of Region entries, or Industry or Job values. The raw BaseListAdapter type lets one adapter hold
 * any of these. getView picks the text by testing each item's runtime type in a fixed order,
 * reusing a holder stored in the row tag.
 */
package com.sylavel.pdl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.entry.Industry;
import com.sylavel.pdl.mvp.entry.Job;
import com.sylavel.pdl.mvp.entry.Region;

/**
 * With the raw type, items is a list of Object, and setItems accepts any list with no compile-time
 * check of its element type.
 */
public class ListDialogAdapter extends BaseListAdapter {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .adapter_list_dialog, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rows are matched by runtime type. A type not listed here leaves tvLeft untouched, so a
        // recycled view keeps the text from its earlier row.
        Object vo = items.get(position);
        // instanceof is false for null, so a null element also falls through every branch.
        if (vo instanceof String) {
            holder.tvLeft.setText((String) vo);
        } else if (vo instanceof Region) {
            Region region = (Region) vo;
            holder.tvLeft.setText(region.getName());
        } else if (vo instanceof Region.SubBeanX) {
            Region.SubBeanX region = (Region.SubBeanX) vo;
            holder.tvLeft.setText(region.getName());
        } else if (vo instanceof Region.SubBeanX.SubBean) {
            Region.SubBeanX.SubBean region = (Region.SubBeanX.SubBean) vo;
            holder.tvLeft.setText(region.getName());
        } else if (vo instanceof Industry) {
            Industry industry = (Industry) vo;
            holder.tvLeft.setText(industry.getValue());
        } else if (vo instanceof Job) {
            Job job = (Job) vo;
            holder.tvLeft.setText(job.getValue());
        }
        return convertView;
    }


    /**
     * Holds the row's single text view. It is created once per inflated row and reused through the
     * view tag.
     */
    static class ViewHolder {
        @BindView(R.id.tv_left)
        TextView tvLeft;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
