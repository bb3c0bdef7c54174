/*
 * Collects two emergency contacts, each a name, phone and relationship, and submits them through
 * the injected presenter. initData wires two relationship grids whose adapters are kept apart:
 * choosing a position in one grid disables that same index in the other, through selectRelation1
 * and selectRelation2. The commit handler validates the text fields in a fixed order and stops at
 * the first failing rule with a toast. Contacts loaded earlier arrive through showEmergencyContact
 * and are mapped back onto grid positions, and showSuccess routes back to AuthCenterActivity.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.entry.EmergencyContact;
import com.sylavel.pdl.mvp.entry.RelationShip;
import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.view.EmergencyContactContract;
import com.sylavel.pdl.mvp.presenter.EmergencyContactPresenter;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.mvp.ui.adapter.RadioGrideAdapter;
import com.sylavel.pdl.mvp.view2.EmergencyContactView;
import com.sylavel.pdl.util.BankCardUtils;
import com.sylavel.pdl.util.PageNavigator;
import com.sylavel.pdl.widget.CustomGridView;

import java.util.List;

import javax.inject.Inject;

public class EmergencyContactActivity extends BaseActivity<EmergencyContactContract> implements EmergencyContactView {
    @Inject
    EmergencyContactPresenter emergencyPresenter;
    @BindView(R.id.et_name1)
    EditText etName1;
    @BindView(R.id.et_name2)
    EditText etName2;
    @BindView(R.id.et_phone1)
    EditText etPhone1;
    @BindView(R.id.et_phone2)
    EditText etPhone2;
    @BindView(R.id.custom_relation1)
    CustomGridView gridViewRelation1;
    @BindView(R.id.custom_relation2)
    CustomGridView gridViewRelation2;
    @Inject
    ApiDataModel contactModel;
    @Inject
    RadioGrideAdapter relation1Adapter;
    @Inject
    RadioGrideAdapter relation2Adapter;
    @Inject
    UserSessionImpl userInfoManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_emergency_contact;
    }

    @Override
    public void initView() {
        // initData dereferences the injected presenter, adapters and session, so this injection
        // must have run before it.
        appComponent.inject(this);
    }

    @Override
    public void initData() {
        // The base class's presenter field is pointed at the injected instance, and attachView
        // hands it this activity as its view.
        presenter = emergencyPresenter;
        presenter.attachView(this);
        titleBar.setTitle(R.string.emergency_contact)
                .setLeftClickListener(finishListener);

        gridViewRelation1.setAdapter(relation1Adapter);
        relation1Adapter.setItems(RelationShip.getRelationValueList1());
        gridViewRelation1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the index disabled because the other grid has it checked is ignored, so
                // the two choices stay distinct.
                if (relation1Adapter.getDisabledPosition() == position) {
                    return;
                }
                selectRelation1(position);
            }
        });
        gridViewRelation2.setAdapter(relation2Adapter);
        relation2Adapter.setItems(RelationShip.getRelationValueList2());
        gridViewRelation2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (relation2Adapter.getDisabledPosition() == position) {
                    return;
                }
                selectRelation2(position);
            }
        });
        // The defaults use different indexes, 0 and 1, so the starting state does not collide;
        // each call also disables its index in the other grid.
        selectRelation1(0);
        selectRelation2(1);
    }

    @Override
    public int[] getExcludedIds() {
        return new int[]{R.id.et_name1, R.id.et_name2, R.id.et_phone1, R.id.et_phone2};
    }

    @OnClick({R.id.bt_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_commit:
                String name1 = etName1.getText().toString();
                String name2 = etName2.getText().toString();
                String phone1 = etPhone1.getText().toString();
                String phone2 = etPhone2.getText().toString();
                // Checks run in this order, each returning after its own toast: both names
                // non-empty, both phones pass isValidPhone, neither phone equals the logged-in
                // user's mobile, names differ, phones differ. For example, two valid distinct
                // phones with both names "A" stop at the name check.
                if (TextUtils.isEmpty(name1) || TextUtils.isEmpty(name2)) {
                    showShortToast(R.string.name_cant_empty);
                    return;
                }
                if (!BankCardUtils.isValidPhone(phone1) || !BankCardUtils.isValidPhone(phone2)) {
                    showShortToast(R.string.input_valid_phone);
                    return;
                }
                // getUser() is dereferenced directly, so a user object must be in the session when
                // the button is pressed.
                String userMobile = userInfoManager.getUser().getMobile();
                if (phone1.equals(userMobile) || phone2.equals(userMobile)) {
                    showShortToast(R.string.mobile_same_self);
                    return;
                }
                if (name1.equals(name2)) {
                    showShortToast(R.string.name_same_tip);
                    return;
                }

                if (phone1.equals(phone2)) {
                    showShortToast(R.string.phone_same_tip);
                    return;
                }
                // Relationship values come from each adapter's checked item, so the grid state set
                // by selectRelation1 and selectRelation2 is what gets sent.
                presenter.submitEmergencyContacts(relation1Adapter.getCheckedItem(), name1, phone1, relation2Adapter.getCheckedItem(), name2, phone2);
                break;
        }
    }

    @Override
    public void showSuccess() {
        // When yysData is 2 the dialog has two buttons, both returning to AuthCenterActivity and
        // finishing this screen, and the first also calls PageNavigator with target 55 right
        // after. Any other value gets one button that only returns.
        if (userInfoManager.getUser().getHomeCardInfo().certified.yysData == 2) {
            showDialog(getString(R.string.prompt), getString(R.string.emegency_commit_success), getString(R.string.next_step), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(EmergencyContactActivity.this, AuthCenterActivity.class);
                    // CLEAR_TOP pops any activities stacked above an existing AuthCenterActivity
                    // instead of pushing a second copy on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);  //如果实例已经存在于任务栈中，则复用该实例。
                    startActivity(intent);
                    PageNavigator.navigate(EmergencyContactActivity.this, 55, null, 0, null);
                    finish();
                }
            }, getString(R.string.knowed), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(EmergencyContactActivity.this, AuthCenterActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);  //如果实例已经存在于任务栈中，则复用该实例。
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            showDialog(getString(R.string.prompt), getString(R.string.emegency_commit_success), getString(R.string.auth_finish), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(EmergencyContactActivity.this, AuthCenterActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);  //如果实例已经存在于任务栈中，则复用该实例。
                    startActivity(intent);
                    finish();
                }
            }, null, null);
        }
    }


    @Override
    public void showEmergencyContact(EmergencyContact contact) {
        fillContact(contact);
    }

    /**
     * Each early return leaves the form unchanged: a null contact, a null or empty list, or a null
     * first entry. Only the first list entry is used.
     */
    public void fillContact(EmergencyContact contact) {
        if (contact == null) {
            return;
        }
        List<EmergencyContact.UserContactsBean> contacts = contact.getUserContacts();
        if (contacts == null || contacts.size() < 1) {
            return;
        }
        EmergencyContact.UserContactsBean contactBean = contacts.get(0);
        if (contactBean == null) {
            return;
        }
        // Stored relationships are applied only when they differ, the first key lies from
        // RELATION_SHIP1 to RELATION_SHIP3, the second from RELATION_SHIP1 to RELATION_SHIP8, and
        // neither is 4; otherwise the grids keep their current selections while names and phones
        // below are still filled.
        if (contactBean.getFor_user_relationship_one() != contactBean.getFor_user_relationship_two()
                && contactBean.getFor_user_relationship_one() >= RelationShip.RELATION_SHIP1.getKey()
                && contactBean.getFor_user_relationship_one() <= RelationShip.RELATION_SHIP3.getKey()
                && contactBean.getFor_user_relationship_two() >= RelationShip.RELATION_SHIP1.getKey()
                && contactBean.getFor_user_relationship_two() <= RelationShip.RELATION_SHIP8.getKey()
                && contactBean.getFor_user_relationship_one() != 4
                && contactBean.getFor_user_relationship_two() != 4) {
            // Keys become zero-based grid positions: the first grid uses key minus one. The second
            // treats key 4 as absent, so keys above it drop by two; key 3 becomes position 2 and
            // key 6 becomes position 4.
            selectRelation1(contactBean.getFor_user_relationship_one() - 1);
            if (contactBean.getFor_user_relationship_two() > 4) {
                selectRelation2(contactBean.getFor_user_relationship_two() - 2);
            } else {
                selectRelation2(contactBean.getFor_user_relationship_two() - 1);
            }
        }

        etName1.setText(contactBean.getName_one());
        etName2.setText(contactBean.getName_two());
        etPhone1.setText(contactBean.getMobile_one());
        etPhone2.setText(contactBean.getMobile_two());
    }

    /**
     * Checks a position in the first grid and disables that same index in the second; the index
     * goes to the adapters with no range check here.
     */
    public void selectRelation1(int position) {
        relation1Adapter.setCheckedPosition(position);
        relation2Adapter.setDisabledPosition(position);
    }

    /**
     * Mirror of selectRelation1: the second grid's choice disables that index in the first.
     */
    public void selectRelation2(int position) {
        relation2Adapter.setCheckedPosition(position);
        relation1Adapter.setDisabledPosition(position);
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
    public void showData(Object obj) {
        showShortToast(obj);
    }
}
