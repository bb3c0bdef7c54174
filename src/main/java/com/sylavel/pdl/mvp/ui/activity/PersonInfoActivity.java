/*
 * Collects the user's current city, detail address, residence time, education degree and marital
 * status and submits them through the injected presenter. initData attaches the presenter, fills
 * each option grid from its adapter and value list, and lets taps set that adapter's checked
 * position. The city comes from an AddressPickerView that reports to onRegionSelected. That method
 * puts the display text in etNowCity and the region code in its tag, and showPersonInfo fills the
 * same field, tag and grids from saved data. On commit, the tag code, the address and each
 * adapter's checked item go to savePersonInfo.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.entry.Degree;
import com.sylavel.pdl.mvp.entry.MaritalStatus;
import com.sylavel.pdl.mvp.entry.PersonInfo;
import com.sylavel.pdl.mvp.entry.Region;
import com.sylavel.pdl.mvp.entry.ResidenceTime;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.presenter.PersonInfoPresenter;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.mvp.ui.adapter.RadioGrideAdapter;
import com.sylavel.pdl.mvp.view2.PersonInfoView;
import com.sylavel.pdl.util.ObjectUtils;
import com.sylavel.pdl.util.PageNavigator;
import com.sylavel.pdl.widget.CustomGridView;
import com.sylavel.pdl.widget.pickerview.listener.AddressSelectListener;
import com.sylavel.pdl.widget.pickerview.view.AddressPickerView;

public class PersonInfoActivity extends BaseActivity<PersonInfoPresenter> implements PersonInfoView,
        AddressSelectListener {
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.et_now_city)
    EditText etNowCity;
    @BindView(R.id.gridview_live_time)
    CustomGridView gridViewLiveTime;
    @BindView(R.id.gridview_degree)
    CustomGridView gridViewDegree;
    @BindView(R.id.gridview_marital_status)
    CustomGridView gridViewMarry;

    @Inject
    PersonInfoPresenter personInfoPresenter;
    @Inject
    UserSessionImpl model;

    @Inject
    RadioGrideAdapter residenceTimeAdapter;
    @Inject
    RadioGrideAdapter degreeAdapter;
    @Inject
    RadioGrideAdapter maritalAdapter;
    private AddressPickerView cityPicker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    public void initView() {
        // Must run before initData, which reads personInfoPresenter and the three adapters
        // injected here.
        appComponent.inject(this);
    }

    @Override
    public int[] getExcludedIds() {
        return new int[]{R.id.et_detail_address};
    }

    @Override
    public void initData() {
        // Assigning the injected instance to the base presenter field is what lets onClick call
        // presenter.savePersonInfo.
        presenter = personInfoPresenter;
        presenter.attachView(this);
        titleBar.setTitle(R.string.person_info).setLeftClickListener(finishListener);
        gridViewLiveTime.setAdapter(residenceTimeAdapter);
        gridViewDegree.setAdapter(degreeAdapter);
        gridViewMarry.setAdapter(maritalAdapter);
        // The positions set later by taps and by showPersonInfo index into these value lists.
        residenceTimeAdapter.setItems(ResidenceTime.getValueList());
        degreeAdapter.setItems(Degree.getValueList());
        maritalAdapter.setItems(MaritalStatus.getValueList());
        // A tap only records the choice in the adapter; nothing is sent until commit reads
        // getCheckedItem.
        gridViewLiveTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                residenceTimeAdapter.setCheckedPosition(position);
            }
        });
        gridViewDegree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                degreeAdapter.setCheckedPosition(position);
            }
        });
        gridViewMarry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                maritalAdapter.setCheckedPosition(position);
            }
        });
        // The activity is passed twice, as context and as the AddressSelectListener, so a pick
        // lands in onRegionSelected.
        cityPicker = new AddressPickerView(this, this);
    }

    @Override
    public void showSuccess() {
        // The OK result is set as soon as saving succeeds, before the user touches the dialog, so
        // it is in place however this screen is later closed.
        setResult(Activity.RESULT_OK);
        showDialog(getString(R.string.prompt), getString(R.string.personinfo_commit_success), getString(R.string
                .next_step), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The destination and its arguments are decided by PageNavigator; this screen is
                // not finished here.
                PageNavigator.navigate(PersonInfoActivity.this, 22, null, 0,
                        null);
            }
        }, null, null);
    }

    @Override
    public void showPersonInfo(PersonInfo info) {
        if (info != null) {
            PersonInfo.UserInfoBean user_info = info.user_info;
            if (user_info != null) {
                // Builds a slash-joined label from whichever of province, city and county are
                // non-empty. For example, province A, city B and an empty county give "A/B", while
                // an empty province with city B gives "/B".
                StringBuilder builder = new StringBuilder();
                if (ObjectUtils.isNotEmpty(user_info.province)) {
                    builder.append(user_info.province);
                }

                if (ObjectUtils.isNotEmpty(user_info.city)) {
                    builder.append("/" + user_info.city);
                }

                if (ObjectUtils.isNotEmpty(user_info.county)) {
                    builder.append("/" + user_info.county);
                }
                // The tag, not the visible text, carries the county code that onClick submits, so
                // the two are always written together.
                etNowCity.setTag(user_info.county_code);
                etNowCity.setText(builder.toString());
                etDetailAddress.setText(user_info.address);
                // Saved values are one-based and adapter positions zero-based: residence_time 1
                // checks position 0, and 3 checks position 2.
                residenceTimeAdapter.setCheckedPosition(user_info.residence_time - 1);
                degreeAdapter.setCheckedPosition(user_info.degree - 1);
                maritalAdapter.setCheckedPosition(user_info.marital_status - 1);
            }
        }
    }

    @OnClick({R.id.bt_commit, R.id.rl_select_city, R.id.et_now_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_city:
            case R.id.et_now_city:
                cityPicker.show();
                break;
            case R.id.bt_commit:
                // The code comes from the tag written by showPersonInfo or onRegionSelected; text
                // typed into etNowCity is not what gets submitted.
                String county_code = (String) etNowCity.getTag();
                String address = etDetailAddress.getText().toString();
                if (ObjectUtils.isEmpty(county_code)) {
                    showShortToast(R.string.please_select_live_city);
                    return;
                }

                if (ObjectUtils.isEmpty(address)) {
                    showShortToast(R.string.please_input_common_addr);
                    return;
                }

                // The grid choices are not checked here; whatever each adapter reports as checked
                // is passed on as is.
                String liveTime = residenceTimeAdapter.getCheckedItem();
                String degree = degreeAdapter.getCheckedItem();
                String marryStatus = maritalAdapter.getCheckedItem();
                // The argument order is code, address, degree, marital status, residence time,
                // which differs from the order the values are read above.
                presenter.savePersonInfo(county_code, address, degree, marryStatus, liveTime);
                break;
        }
    }

    @Override
    public void showLoading() {
        showErrorMessage("");
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void showData(Object data) {
        showShortToast(data);
    }

    @Override
    public void onRegionSelected(Region region, Region.SubBeanX subBeanX, Region.SubBeanX.SubBean subBean) {
        // Starts at the top-level region and moves down to the deepest level with a non-empty id.
        // For example, province P, city C and an empty district id give C's id as the code and
        // "P/C" as the text. The code goes into the tag for commit, and the joined names go into
        // the visible text.
        String code = region.getId();
        String name = region.getName();
        if (ObjectUtils.isNotEmpty(subBeanX.getId())) {
            code = subBeanX.getId();
            name += "/" + subBeanX.getName();
        }

        if (ObjectUtils.isNotEmpty(subBean.getId())) {
            code = subBean.getId();
            name += "/" + subBean.getName();
        }
        etNowCity.setText(name);
        etNowCity.setTag(code);
    }
}
