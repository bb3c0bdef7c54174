/*
 * A compound view that inflates a two-contact layout into itself, binds six text views through
 * ButterKnife, and then fills them from a contacts bean. Names and phones go in as given, while
 * each relationship code is turned into display text by RelationShip.getRelationShipValue.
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
import com.sylavel.pdl.mvp.entry.RelationShip;
import com.sylavel.pdl.mvp.entry.UserInfoAuthInfo;

public class EmergencyInfoShowLayout extends LinearLayout {

    @BindView(R.id.tv_name1)
    TextView tvName1;

    @BindView(R.id.tv_phone1)
    TextView tvPhone1;

    @BindView(R.id.tv_name2)
    TextView tvName2;

    @BindView(R.id.tv_phone2)
    TextView tvPhone2;

    @BindView(R.id.tv_relation1)
    TextView tvRelation1;

    @BindView(R.id.tv_relation2)
    TextView tvRelation2;

    public EmergencyInfoShowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the children directly. Binding has to come after,
        // since the ids can only be found once the children exist.
        LayoutInflater.from(context).inflate(R.layout.emgergency_info_auth_info, this);
        ButterKnife.bind(this);
    }

    public void setEmergencyInfo(UserInfoAuthInfo.UserContactsBean userContactsBean) {
        // A null bean changes nothing and leaves any earlier text in place.
        if (userContactsBean != null) {
            tvName1.setText(userContactsBean.name_one);
            tvName2.setText(userContactsBean.name_two);
            tvPhone1.setText(userContactsBean.mobile_one);
            tvPhone2.setText(userContactsBean.mobile_two);
            tvRelation1.setText(RelationShip.getRelationShipValue(userContactsBean.for_user_relationship_one));
            tvRelation2.setText(RelationShip.getRelationShipValue(userContactsBean.for_user_relationship_two));
        }
    }

}
