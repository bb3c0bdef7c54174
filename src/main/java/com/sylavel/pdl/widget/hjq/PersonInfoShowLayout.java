/*
 * A compound view showing a person's residence and profile details: it inflates its layout into
 * itself, binds five text views, and setUserInfo fills them from a UserInfoBean. Address parts are
 * joined with slashes and the free-text address is shown as given. Residence time, degree and
 * marital status codes pass through their lookup helpers.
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
import com.sylavel.pdl.mvp.entry.Degree;
import com.sylavel.pdl.mvp.entry.MaritalStatus;
import com.sylavel.pdl.mvp.entry.ResidenceTime;
import com.sylavel.pdl.mvp.entry.UserInfoAuthInfo;

public class PersonInfoShowLayout extends LinearLayout {
    @BindView(R.id.tv_now_city)
    TextView tvNowCity;

    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;

    @BindView(R.id.tv_live_time)
    TextView tvLiveTime;

    @BindView(R.id.tv_degree)
    TextView tvDegree;

    @BindView(R.id.tv_marital_status)
    TextView tvMaritalStatus;

    public PersonInfoShowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Binding must follow inflation, because the bound ids live in the inflated children.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.person_info_auth_info, this);
        ButterKnife.bind(this);
    }

    public void setUserInfo(UserInfoAuthInfo.UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            // Each non-empty part is appended, with city and county after a slash. Province A,
            // city B and an empty county give A/B; an empty province with city B gives /B; all
            // parts empty give an empty string.
            StringBuilder builder = new StringBuilder();
            if (ObjectUtils.isNotEmpty(userInfoBean.province)) {
                builder.append(userInfoBean.province);
            }
            if (ObjectUtils.isNotEmpty(userInfoBean.city)) {
                builder.append("/").append(userInfoBean.city);
            }
            if (ObjectUtils.isNotEmpty(userInfoBean.county)) {
                builder.append("/").append(userInfoBean.county);
            }
            tvNowCity.setText(builder.toString());
            tvDetailAddress.setText(userInfoBean.address);
            tvLiveTime.setText(ResidenceTime.getResidenceTimeValue(userInfoBean.residence_time));
            tvDegree.setText(Degree.getDegreeValue(userInfoBean.degree));
            tvMaritalStatus.setText(MaritalStatus.getMaritalStatusValue(userInfoBean.marital_status));
        }
    }

}
