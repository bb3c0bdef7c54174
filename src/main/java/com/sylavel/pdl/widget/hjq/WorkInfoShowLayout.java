/*
 * A compound view for a user's work details: the constructor inflates its layout into itself and
 * binds seven text views, and setWorkInfo copies a UserWorkBean into them. Industry, position and
 * income codes pass through the Industry, Job and YearIncome lookups, while company name, address
 * and phone are shown as given.
 */
package com.sylavel.pdl.widget.hjq;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.util.ObjectUtils;
import com.sylavel.pdl.mvp.entry.Industry;
import com.sylavel.pdl.mvp.entry.Job;
import com.sylavel.pdl.mvp.entry.UserInfoAuthInfo;
import com.sylavel.pdl.mvp.entry.YearIncome;

public class WorkInfoShowLayout extends LinearLayout {

    @BindView(R.id.tv_work)
    TextView tvWork;

    @BindView(R.id.tv_job)
    TextView tvJob;

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;

    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;

    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;

    @BindView(R.id.tv_company_mobile)
    TextView tvCompanyMobile;

    @BindView(R.id.tv_year_income)
    TextView tvYearIncome;

    public WorkInfoShowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * ButterKnife.bind has to run after inflate, since the bound ids exist only in the inflated
     * children.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.work_info_auth_info, this);
        ButterKnife.bind(this);
    }

    public void setWorkInfo(UserInfoAuthInfo.UserWorkBean userWorkBean) {
        // A null bean returns without touching the views, so earlier text remains.
        if (userWorkBean != null) {
            // Builds the region line from the non-empty parts. Province P, city C and county D
            // give P/C/D; an empty county gives P/C; an empty province with city C gives /C.
            StringBuilder builder = new StringBuilder();
            if (ObjectUtils.isNotEmpty(userWorkBean.province)) {
                builder.append(userWorkBean.province);
            }
            if (ObjectUtils.isNotEmpty(userWorkBean.city)) {
                builder.append("/").append(userWorkBean.city);
            }
            if (ObjectUtils.isNotEmpty(userWorkBean.county)) {
                builder.append("/").append(userWorkBean.county);
            }
            tvCompanyAddress.setText(builder.toString());
            tvWork.setText(Industry.getIndustryValue(userWorkBean.industries));
            tvJob.setText(Job.getJobValue(userWorkBean.position));
            tvYearIncome.setText(YearIncome.getYearIncomeValue(userWorkBean.yeas_income));
            tvCompanyName.setText(userWorkBean.name);
            tvDetailAddress.setText(userWorkBean.address);
            tvCompanyMobile.setText(userWorkBean.mobile);
        }

    }

}
