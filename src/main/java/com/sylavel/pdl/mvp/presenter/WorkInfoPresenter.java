package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.base.BasePresenter;
import com.sylavel.pdl.mvp.entry.ContactBean;
import com.sylavel.pdl.mvp.entry.Industry;
import com.sylavel.pdl.mvp.entry.Job;
import com.sylavel.pdl.mvp.entry.WorkInfo;
import com.sylavel.pdl.mvp.entry.YearIncome;
import com.sylavel.pdl.mvp.model.UserInfoApi;
import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.model.impl.ContactLoader;
import com.sylavel.pdl.mvp.view.WorkInfoContract;
import com.sylavel.pdl.mvp.view2.WorkInfoView;
import com.sylavel.pdl.util.JsonUtils;

import java.util.List;

/**
 * 工作信息：进入页面时加载已保存的工作信息；saveWorkInfo 保存工作信息；
 * uploadContactsAndSaveWorkInfo 在通讯录未认证时先读取并上传通讯录，再保存工作信息
 */
public class WorkInfoPresenter extends BasePresenter<WorkInfoView> implements WorkInfoContract {

    private UserInfoApi api;
    private ContactLoader contactLoader;

    public WorkInfoPresenter(ApiDataModel api, ContactLoader contactLoader) {
        this.api = api;
        this.contactLoader = contactLoader;
    }

    @Override
    public void start() {
        addSubscription(api.loadWorkInfo(new ResultCallback<WorkInfo>() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(WorkInfo workInfo) {
                view.hideLoading();
                // 首次保存前服务器返回的 user_work 为 null
                if (workInfo != null && workInfo.user_work != null) {
                    view.showWorkInfo(workInfo);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                view.showData(msg);
            }
        }));
    }

    /**
     * 行业、职位、年收入的显示文字换成对应的key再提交
     */
    @Override
    public void saveWorkInfo(String countyCode, String address, String industry, String job, String income, String mobile, String company) {
        addSubscription(api.saveWorkInfo(new ResultCallback() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(Object o) {
                view.hideLoading();
                view.showWorkSaved();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                view.showData(msg);
            }
        }, countyCode, address, Industry.getIndustryKeyString(industry), Job.getJobKeyString(job),
                YearIncome.getYearIncomeKeyString(income), mobile, company));
    }

    /**
     * 通讯录读取失败（多为没有权限）时提示开启权限，不保存工作信息
     */
    @Override
    public void uploadContactsAndSaveWorkInfo(final String countyCode, final String address, final String industry, final String job,
                              final String income, final String mobile, final String company) {
        addSubscription(contactLoader.loadContacts(new ResultCallback<List<ContactBean>>() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(List<ContactBean> contacts) {
                addSubscription(api.uploadContacts(new ResultCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        saveWorkInfo(countyCode, address, industry, job, income, mobile, company);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.hideLoading();
                        view.showData(msg);
                    }
                }, JsonUtils.toJson(contacts)));
            }

            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                view.showWorkCompleted();
            }
        }));
    }
}
