/*
 * Shows the session user's bound bank card as a coloured card. The holder name, formatted card
 * number and bank name come from the home card info. getBankColor looks up a background colour and
 * a name-text colour by exact bank name; unknown banks fall back to a placeholder name and app
 * colours. The same update runs on view setup and again on lazy load.
 */
package com.sylavel.pdl.mvp.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.entry.HomeCardInfo;
import com.sylavel.pdl.mvp.ui.fragment.base.BaseFragment;
import com.sylavel.pdl.util.BankCardUtils;
import com.sylavel.pdl.util.ObjectUtils;

import java.util.HashMap;
import java.util.Map;

public class BankCardShowFragment
        extends BaseFragment {
    UserSessionImpl userSession;
    @BindView(R.id.rl_bind_bank)
    RelativeLayout rlBindBank;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_card_num)
    TextView tvBankCardNum;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;

    public int getLayoutId() {
        return R.layout.fragment_bank_card_show;
    }

    public void setupComponent() {
        this.fragmentInjector.injectBankCardShow(this);
    }

    public void initView(View view) {
        // Fills the card as soon as the views are bound; onLazyLoad repeats this to pick up later
        // session changes.
        refresh();
    }

    public void onLazyLoad(Bundle savedInstanceState) {
        refresh();
    }

    public void refresh() {
        updateBankCardInfo();
    }

    public void updateBankCardInfo() {
        // Requires the layout's background to be a GradientDrawable; any other drawable type
        // throws ClassCastException here.
        GradientDrawable background = (GradientDrawable) this.rlBindBank.getBackground();
        HomeCardInfo homeCardInfo = this.userSession.getUser().getHomeCardInfo();
        String bankColor = getBankColor(homeCardInfo.bankName);
        // A bank name missing from the table, or null, yields null from the lookup and takes this
        // fallback branch.
        if (ObjectUtils.isEmpty(bankColor)) {
            this.tvBankName.setText(R.string.wz);
            background.setColor(getResources().getColor(R.color.main_color));
            this.tvRealName.setTextColor(getResources().getColor(R.color.color_bank_real_name));
        } else {
            this.tvBankName.setText(homeCardInfo.bankName);
            // The value holds two colours separated by a comma: index 0 colours the card
            // background and index 1 the holder-name text. For example, "中国银行" maps to
            // "#c43333,#8d2525", giving a #c43333 background and #8d2525 name text.
            String[] colors = bankColor.split(",");
            background.setColor(Color.parseColor(colors[0]));
            this.tvRealName.setTextColor(Color.parseColor(colors[1]));
        }
        this.tvRealName.setText("姓名：" + homeCardInfo.realName);
        // The raw number from the session is shown in the form produced by
        // BankCardUtils.formatBankCardNumber.
        this.tvBankCardNum.setText(BankCardUtils.formatBankCardNumber(homeCardInfo.bankCardNumber));
    }

    public String getBankColor(String bankName) {
        // The table is rebuilt on every call; matching is an exact string comparison against the
        // bank name.
        Map<String, String> bankColors = new HashMap<>();
        bankColors.put("中国工商银行", "#ed4842,#b03733");
        bankColors.put("中国银行", "#c43333,#8d2525");
        bankColors.put("中国建设银行", "#1778ce,#115ea2");
        bankColors.put("中国农业银行", "#06a795,#048375");
        bankColors.put("交通银行", "#004d91,#f1423c");
        bankColors.put("中信银行", "#f24838,#bc291b");
        bankColors.put("中国光大银行", "#8834b4,#69298a");
        bankColors.put("中国民生银行", "#00a395,#008075");
        bankColors.put("兴业银行", "#3058a7,#25427b");
        bankColors.put("中国广发银行", "#f04c4f,#bf2b2d");
        bankColors.put("招商银行", "#f44a41,#c42d25");
        bankColors.put("上海银行", "#314797,#1f2f67");
        bankColors.put("中国邮政储蓄银行", "#0fa339,#047725");
        bankColors.put("北京银行", "#e54537,#b52b1f");
        bankColors.put("南京银行", "#f65639,#bf3b23");
        bankColors.put("广东发展银行", "#3e4e8b,#2d3967");
        bankColors.put("平安银行", "#ec6821,#b44f18");
        bankColors.put("青岛银行", "#f24b2f,#b73823");
        bankColors.put("潍坊银行", "#de393a,#a32b2c");
        bankColors.put("浦发银行", "#37559e,#2a4178");
        bankColors.put("交通银行", "#186cb6,#125188");
        bankColors.put("华夏银行", "#f24f40,#b23a2f");
        bankColors.put("邮政储蓄银行", "#0fa339,#047725");
        return bankColors.get(bankName);
    }
}
