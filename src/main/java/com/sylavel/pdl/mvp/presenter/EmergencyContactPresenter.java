/*
 * Loads and saves a user's two emergency contacts. start fetches the stored contacts and passes
 * them to showEmergencyContact. submitEmergencyContacts sends two relation, name and phone
 * triples, with each relation first run through RelationShip.getRelationShipKeyString. Both
 * requests show a spinner in onStart, hide it on success or failure, and send failure messages to
 * showData.
 */
package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.model.UserInfoApi;
import com.sylavel.pdl.mvp.model.UserSession;
import com.sylavel.pdl.mvp.base.BasePresenter;
import com.sylavel.pdl.mvp.entry.EmergencyContact;
import com.sylavel.pdl.mvp.entry.RelationShip;
import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.model.impl.ContactLoader;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.view.EmergencyContactContract;
import com.sylavel.pdl.mvp.view2.EmergencyContactView;

public class EmergencyContactPresenter extends BasePresenter<EmergencyContactView> implements EmergencyContactContract {

    private UserInfoApi api;
    private UserSession userStore;
    private ContactLoader contactStore;

    public EmergencyContactPresenter(ApiDataModel api, UserSessionImpl userStore, ContactLoader mContactStore) {
        this.api = api;
        this.userStore = userStore;
        this.contactStore = mContactStore;
    }

    @Override
    public void start() {
        fetchEmergencyContact();
    }

    @Override
    public void submitEmergencyContacts(String relation1, String name1, String phone1, String relation2, String name2, String phone2) {
        // Relations are sent as the keys returned by getRelationShipKeyString, not the text passed
        // in, while names and phones go through unchanged.
        addSubscription(api.saveEmergencyContacts(new ResultCallback() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(Object o) {
                view.hideLoading();
                view.showSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                view.showData(msg);
            }
        }, RelationShip.getRelationShipKeyString(relation1), name1, phone1, RelationShip.getRelationShipKeyString(relation2), name2, phone2));
    }


    /**
     * Called by start and also public, so callers can reload the contacts at any time; each call
     * issues a fresh request.
     */
    public void fetchEmergencyContact() {
        addSubscription(api.loadEmergencyContact(new ResultCallback<EmergencyContact>() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(EmergencyContact emergencyContact) {
                view.hideLoading();
                view.showEmergencyContact(emergencyContact);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The message is shown before the spinner is hidden, the reverse of the success
                // path; the view ends with loading hidden either way.
                view.showData(msg);
                view.hideLoading();
            }
        }));
    }
}
