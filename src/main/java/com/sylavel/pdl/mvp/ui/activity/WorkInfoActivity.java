/*
 * Edits the user's work information. Industry and job come from option pickers, the company
 * address comes from a region picker, yearly income from a single-choice grid, and the company
 * phone from an area code plus a number. Injection happens in initView; initData attaches the
 * presenter, fills the income grid and builds the three pickers. Every bound tap goes through
 * onClick, which either opens a picker or runs submitWorkInfo. That method checks the fields in a
 * fixed order, stops with a toast at the first failure, and then calls one of two presenter save
 * methods. The presenter answers through the WorkInfoView methods: showWorkInfo prefills the form,
 * showWorkSaved offers the next step, and the rest show loading, messages or a permission prompt.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.entry.Industry;
import com.sylavel.pdl.mvp.entry.Job;
import com.sylavel.pdl.mvp.entry.Region;
import com.sylavel.pdl.mvp.entry.WorkInfo;
import com.sylavel.pdl.mvp.entry.YearIncome;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.view.WorkInfoContract;
import com.sylavel.pdl.mvp.presenter.WorkInfoPresenter;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.mvp.ui.adapter.RadioGrideAdapter;
import com.sylavel.pdl.mvp.view2.WorkInfoView;
import com.sylavel.pdl.util.BankCardUtils;
import com.sylavel.pdl.util.ObjectUtils;
import com.sylavel.pdl.util.PageNavigator;
import com.sylavel.pdl.widget.CustomGridView;
import com.sylavel.pdl.widget.pickerview.PickerListeners.OptionsSelectListener;
import com.sylavel.pdl.widget.pickerview.listener.AddressSelectListener;
import com.sylavel.pdl.widget.pickerview.view.AddressPickerView;
import com.sylavel.pdl.widget.pickerview.view.OptionsPickerView;

/**
 * 工作信息编辑界面
 *
 */

public class WorkInfoActivity extends BaseActivity<WorkInfoContract> implements WorkInfoView, AddressSelectListener {
    @Inject
    WorkInfoPresenter workInfoPresenter;
    /**
     * Used only to ask isContactsPending, which picks the presenter save path in submitWorkInfo.
     */
    @Inject
    UserSessionImpl flowModeChecker;
    /**
     * 所在行业
     */
    @BindView(R.id.et_work)
    EditText etWork;
    /**
     * 选择职位
     */
    @BindView(R.id.et_job)
    EditText etJob;
    /**
     * 公司名称
     */
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    /**
     * 所在公司位置
     */
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    /**
     * 详细地址
     */
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    /**
     * 年收入
     */
    @BindView(R.id.gridview_income)
    CustomGridView grideViewIncome;
    @Inject
    RadioGrideAdapter incomeAdapter;
    /**
     * 区号
     */
    @BindView(R.id.et_area_code)
    EditText etAreaCode;
    /**
     * 公司电话
     */
    @BindView(R.id.et_mobile)
    EditText etMobile;
    /**
     * The pickers exist only after initData, so onClick can open them only once initData has run.
     */
    private AddressPickerView addressPicker;
    private OptionsPickerView<String> jobPicker, industryPicker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_info;
    }

    @Override
    public void initView() {
        // initData reads the injected presenter, session and adapter, so this injection has to
        // have happened by then.
        appComponent.inject(this);
    }

    @Override
    public void initData() {
        // The injected presenter is stored in the base class field before it is attached, and the
        // later presenter calls go through that field.
        presenter = workInfoPresenter;
        presenter.attachView(this);
        titleBar.setTitle(R.string.work_info).setLeftClickListener(finishListener);
        //grideView年收入设置adapter
        grideViewIncome.setAdapter(incomeAdapter);
        incomeAdapter.setItems(YearIncome.getValueList());
        grideViewIncome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a cell marks it as the one checked item in the adapter; submitWorkInfo
                // reads it back with getCheckedItem.
                incomeAdapter.setCheckedPosition(position);
            }
        });
        //选择公司地址
        addressPicker = new AddressPickerView(this, this);
        industryPicker = new OptionsPickerView<>(this, Industry.getValues(), new OptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Picker rows count from 0 but the lookup counts from 1: the first row, options1 =
                // 0, shows getIndustryValue(1).
                etWork.setText(Industry.getIndustryValue(options1 + 1));
            }
        });

        jobPicker = new OptionsPickerView<>(this, Job.getValues(), new OptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The same shift by one applies to jobs: row 2 shows getJobValue(3).
                etJob.setText(Job.getJobValue(options1 + 1));
            }
        });
    }

    @Override
    public int[] getExcludedIds() {
        return new int[]{R.id.et_company_name, R.id.et_detail_address};
    }


    @OnClick({R.id.rl_select_work, R.id.rl_select_job,
            R.id.rl_select_company_address, R.id.et_work,
            R.id.et_job, R.id.tv_company_address, R.id.bt_commit})
    public void onClick(final View view) {
        // Each picker opens either from its row or from its field, so both ids share a case.
        switch (view.getId()) {
            case R.id.bt_commit://完成
                submitWorkInfo();
                break;
            //点击所在行业选项卡
            case R.id.rl_select_work:
            case R.id.et_work:
                industryPicker.show();
                break;
            //点击职位
            case R.id.rl_select_job:
            case R.id.et_job:
                jobPicker.show();
                break;
            case R.id.rl_select_company_address://点击所在公司位置选项卡
            case R.id.tv_company_address:
                addressPicker.show();
                break;
        }
    }

    /**
     * 提交工作信息
     */
    public void submitWorkInfo() {
        String industry = etWork.getText().toString();
        // Empty text, or text that starts with the R.string.simple string, counts as no industry
        // chosen; the job check below uses the same rule.
        if (ObjectUtils.isEmpty(industry) || industry.startsWith(getString(R.string.simple))) {
            showShortToast(R.string.please_select_industry);
            return;
        }

        String job = etJob.getText().toString();
        if (ObjectUtils.isEmpty(job) || job.startsWith(getString(R.string.simple))) {
            showShortToast(R.string.please_select_job);
            return;
        }

        // The tag holds the region id from onRegionSelected or showWorkInfo, not the display text; it is
        // null until one of those runs.
        String countyCode = (String) tvCompanyAddress.getTag();
        String company = etCompanyName.getText().toString();

        if (ObjectUtils.isEmpty(company)) {
            showShortToast(R.string.please_input_company_name);
            return;
        }

        // The company name is checked before the address, so when both are missing the name toast
        // shows first.
        if (ObjectUtils.isEmpty(countyCode)) {
            showShortToast(R.string.please_select_company_addr);
            return;
        }

        String detailAddress = etDetailAddress.getText().toString();
        if (ObjectUtils.isEmpty(detailAddress)) {
            showShortToast(R.string.please_input_detail_addr);
            return;
        }

        String areaCode = etAreaCode.getText().toString();
        if (ObjectUtils.isEmpty(areaCode)) {
            showShortToast(R.string.area_code_null_tip);
            return;
        }
        // After the empty check, the area code's format is judged only by
        // BankCardUtils.isValidAreaCode.
        if (!BankCardUtils.isValidAreaCode(areaCode)) {
            showShortToast(R.string.area_code_error_tip);
            return;
        }

        String mobile = etMobile.getText().toString();
        if (ObjectUtils.isEmpty(mobile)) {
            showShortToast(R.string.mobile_null_tip);
            return;
        }

        // Only the length is checked here: "1234567" and "12345678" pass, while "123456" and
        // "123456789" are rejected.
        if (mobile.length() < 7 || mobile.length() > 8) {
            showShortToast(R.string.mobile_error_tip);
            return;
        }
        // Income is not validated; whatever the adapter reports as checked is sent.
        String incomeValue = incomeAdapter.getCheckedItem();
        // The parts are joined with a dash, for example "010" and "12345678" become
        // "010-12345678", which is the format showWorkInfo splits on.
        String phone = areaCode + "-" + mobile;
        // The session decides whether contacts are uploaded along with the save or the work info
        // is saved alone; both calls take the same arguments.
        boolean contactsPending = flowModeChecker.isContactsPending();
        if (contactsPending) {
            presenter.uploadContactsAndSaveWorkInfo(countyCode, detailAddress, industry, job, incomeValue, phone, company);
        } else {
            presenter.saveWorkInfo(countyCode, detailAddress, industry, job, incomeValue, phone, company);
        }
    }

    /**
     * 显示保存成功
     */
    @Override
    public void showWorkSaved() {
        showDialog(getString(R.string.prompt), getString(R.string.work_info_commit_success),
                getString(R.string.next_step), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the next-step button moves on through PageNavigator; the null
                        // second-button arguments leave that slot empty.
                        PageNavigator.navigate(WorkInfoActivity.this, 23, null, 0, null);
                    }
                }, null, null
        );
    }


    /**
     * 显示用户职业信息
     */
    @Override
    public void showWorkInfo(WorkInfo val) {
        WorkInfo.UserWorkBean work = val.user_work;
        StringBuilder builder = new StringBuilder();
        // Each non-empty part is added with a slash before the city and county, so province P,
        // city C and county X give "P/C/X". If only the province is empty, the text starts with
        // "/".
        if (ObjectUtils.isNotEmpty(work.province)) {
            builder.append(work.province);
        }
        if (ObjectUtils.isNotEmpty(work.city)) {
            builder.append("/").append(work.city);
        }
        if (ObjectUtils.isNotEmpty(work.county)) {
            builder.append("/").append(work.county);
        }
        //行业
        etWork.setText(Industry.getIndustryValue(work.industries));
        //职位
        etJob.setText(Job.getJobValue(work.position));
        //年收入
        incomeAdapter.setCheckedPosition(work.yeas_income - 1);
        //公司名称
        etCompanyName.setText(work.name);
        //详细地址
        etDetailAddress.setText(work.address);
        //公司所在地
        tvCompanyAddress.setText(builder.toString());
        // The tag is loaded with the stored county code, so submitting without picking a new
        // region sends this id.
        tvCompanyAddress.setTag(work.county_code);
        //区号-电话
        if (work.mobile.contains("-")) {
            // Only the first two dash-separated parts are used. A number without a dash leaves
            // both phone fields as they were.
            String[] mobiles = work.mobile.split("-");
            etAreaCode.setText(mobiles[0]);
            etMobile.setText(mobiles[1]);
        }
    }

    /**
     * 提示开启通讯录权限
     */
    @Override
    public void showWorkCompleted() {
        // The confirm button opens the app settings screen; the cancel button has no listener.
        showDialog("提示", "本次认证需要通讯录权限，请开启相关权限", "去授权", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAppSettings();
            }
        }, "取消", null);
    }

    @Override
    public void showLoading() {
        // The loading text is shown through the base showErrorMessage, and hideLoading closes it
        // with dismissDialog.
        showErrorMessage(getString(R.string.data_loading));
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void showData(Object val) {
        showShortToast(val);
    }

    /**
     * 选择地址后回调，一级地址，省份；二级，地市；三级，区县
     * Id和Name，同步改变显示和id
     */
    @Override
    public void onRegionSelected(Region province, Region.SubBeanX city, Region.SubBeanX.SubBean county) {
        // The province is the starting point; each deeper level with a non-empty id replaces the
        // id and adds its name after a slash. For example, with an empty city id and a county with
        // an id, the result is "P/X" with the county's id.
        String id = province.getId();
        String name = province.getName();

        if (ObjectUtils.isNotEmpty(city.getId())) {
            id = city.getId();
            name = name + "/" + city.getName();
        }

        if (ObjectUtils.isNotEmpty(county.getId())) {
            id = county.getId();
            name = name + "/" + county.getName();
        }

        // The text and the tag change together, so the id that submitWorkInfo sends always matches
        // the name shown.
        tvCompanyAddress.setText(name);
        tvCompanyAddress.setTag(id);
    }

}
