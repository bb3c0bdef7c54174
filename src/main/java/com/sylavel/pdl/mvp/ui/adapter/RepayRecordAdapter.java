/*
 * Lists repayment records from OrderDealRecordResult.RepaymentsBean items. Each row shows the
 * formatted repayment amount, the method, the date, the remaining principal, the remaining due
 * penalty fee and the remaining total, plus a success or failure icon. Rows reuse a ViewHolder
 * from the view tag, and string lookups go through a Context captured from the first parent seen.
 * The last row hides its spacer view while every other row shows it.
 */
package com.sylavel.pdl.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.entry.OrderDealRecordResult;
import com.sylavel.pdl.util.BankCardUtils;
import com.sylavel.pdl.util.DateUtils;

public class RepayRecordAdapter extends BaseListAdapter<OrderDealRecordResult.RepaymentsBean> {

    /**
     * Set lazily from the parent in the first getView and kept for later rows; it stays null until
     * a row is drawn.
     */
    private Context context;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.repay_record_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Captured after holder setup and before any of the resource lookups below need it.
        if (context == null) {
            context = parent.getContext();
        }
        final OrderDealRecordResult.RepaymentsBean bean = items.get(position);

        holder.tvBorrowTitle.setText(context.getResources().getString(R.string.repay_amount_yuan, BankCardUtils.formatAmount(bean.repayment_amount)));
        holder.tvRepayMethod.setText(bean.repayment_method);
        holder.tvLoanTime.setText(DateUtils.formatDate(bean.repayment_date));
        holder.tvRemainPrincipal.setText(BankCardUtils.formatAmount(bean.remaining_principal));
        holder.tvRemainDueAmount.setText(BankCardUtils.formatAmount(bean.remaining_due_penalty_fee));
        holder.tvRemainTotalAmount.setText(BankCardUtils.formatAmount(bean.remaining_total));

        // The status counts as success only when it equals the success_chinese string exactly. Any
        // other value shows the failure icon, including null, because equals with a null argument
        // returns false.
        if (context.getString(R.string.success_chinese).equals(bean.repayment_status)) {
            holder.ivStatus.setImageResource(R.drawable.state_success);
        } else {
            holder.ivStatus.setImageResource(R.drawable.state_fail);
        }

        // Both branches are needed because a recycled view may arrive with its spacer hidden from
        // an earlier last row. With three items, row 2 hides the spacer and rows 0 and 1 show it.
        if (position == items.size() - 1) {
            holder.spaceView.setVisibility(View.GONE);
        } else {
            holder.spaceView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_borrow_title)
        TextView tvBorrowTitle;
        @BindView(R.id.tv_repay_method)
        TextView tvRepayMethod;
        @BindView(R.id.tv_loan_time)
        TextView tvLoanTime;
        @BindView(R.id.tv_remain_principal)
        TextView tvRemainPrincipal;
        @BindView(R.id.tv_remain_due_amount)
        TextView tvRemainDueAmount;
        @BindView(R.id.tv_remain_total_amount)
        TextView tvRemainTotalAmount;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.space_view)
        View spaceView;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
