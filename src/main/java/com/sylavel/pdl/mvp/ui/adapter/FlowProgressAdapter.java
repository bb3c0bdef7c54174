/*
 * Renders a vertical timeline: each row shows paramater1 as the state message and paramater2 as
 * the time. The connector lines above and below each row are hidden at the ends of the list. Row
 * views are reused through a holder stored in the view tag.
 */
package com.sylavel.pdl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.util.ObjectUtils;
import com.sylavel.pdl.mvp.entry.ParamaterEntrey;

public class FlowProgressAdapter extends BaseListAdapter<ParamaterEntrey> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.flow_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The first row hides its top line and the last hides its bottom line; a single row hides
        // both.
        if (position == 0) {
            // INVISIBLE keeps the line's space in the layout, so the first and last rows keep the
            // same alignment as the others.
            viewHolder.topLine.setVisibility(View.INVISIBLE);
            // Example with three items: row 0 hides only its top line, row 1 shows both lines, and
            // row 2 hides only its bottom line. With one item, row 0 hides both.
            viewHolder.bottomLine.setVisibility(items.size() == 1 ? View.INVISIBLE : View.VISIBLE);
        } else if (position == (items.size() - 1)) {
            viewHolder.topLine.setVisibility(View.VISIBLE);
            viewHolder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.topLine.setVisibility(View.VISIBLE);
            viewHolder.bottomLine.setVisibility(View.VISIBLE);
        }

        ParamaterEntrey paramaterEntrey = items.get(position);

        // Null or empty values become empty text, so a recycled row never keeps the previous
        // entry's text.
        viewHolder.tvStateMessage.setText(ObjectUtils.isEmpty(paramaterEntrey.paramater1) ? "" : paramaterEntrey.paramater1);
        viewHolder.tvTime.setText(ObjectUtils.isEmpty(paramaterEntrey.paramater2) ? "" : paramaterEntrey.paramater2);

        return convertView;
    }

    /**
     * Holds one row's two text views and two line views, bound from the inflated row in the
     * constructor.
     */
    public static class ViewHolder {

        @BindView(R.id.tv_state_message)
        TextView tvStateMessage;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.top_line)
        View topLine;

        @BindView(R.id.bottom_line)
        View bottomLine;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
