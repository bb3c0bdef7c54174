/*
 * Loads and submits the user's personal details through the user API, showing a loading indicator
 * during both requests. start loads at once, so attachView must run first. Before submission, the
 * display strings for degree, marital status and residence time are converted to keys by their
 * entry classes.
 */
package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.entry.Degree;
import com.sylavel.pdl.mvp.entry.MaritalStatus;
import com.sylavel.pdl.mvp.entry.PersonInfo;
import com.sylavel.pdl.mvp.entry.ResidenceTime;
import com.sylavel.pdl.mvp.model.UserInfoApi;
import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.view.PersonInfoContract;
import com.sylavel.pdl.mvp.base.BasePresenter;
import com.sylavel.pdl.mvp.view2.PersonInfoView;

public class PersonInfoPresenter extends BasePresenter<PersonInfoView> implements PersonInfoContract {

    private UserInfoApi userRepository;

    public PersonInfoPresenter(
        ApiDataModel userRepository) {
        this.userRepository = userRepository;
    }

    @Override public void start() {
        // BasePresenter.start has an empty body, so not calling it has no effect.
        loadPersonInfo();
    }

    /**
     * The parameters are the text the view shows. degree, marryStatus and rentYear are mapped with
     * getDegreeKey, getMaritalStatusKey and getResidenceTimeKey respectively before they reach
     * submitPersonInfo, while countyCode and address pass through unchanged.
     */
    public void savePersonInfo(String countyCode, String address, String degree,
        String marryStatus, String rentYear) {
        addSubscription(
            userRepository.submitPersonInfo(new ResultCallback<Object>() {

                @Override public void onStart() {
                    view.showLoading();
                }

                @Override public void onSuccess(Object object) {
                    view.hideLoading();
                    view.showSuccess();
                }

                @Override public void onFailure(int code, String message) {
                    view.showData(message);
                    view.hideLoading();
                }

            }, countyCode, address, Degree.getDegreeKey(degree), MaritalStatus.getMaritalStatusKey(marryStatus),
                ResidenceTime.getResidenceTimeKey(rentYear)));
    }

    public void loadPersonInfo() {
        addSubscription(
            userRepository.loadPersonInfo(new ResultCallback<PersonInfo>() {

                @Override public void onStart() {
                    view.showLoading();
                }

                // The info is drawn before the indicator is hidden, the reverse of the order in
                // the other handlers.
                @Override public void onSuccess(PersonInfo personInfo) {
                    view.showPersonInfo(personInfo);
                    view.hideLoading();
                }

                @Override public void onFailure(int code, String message) {
                    view.showData(message);
                    view.hideLoading();
                }

            }));
    }
}
