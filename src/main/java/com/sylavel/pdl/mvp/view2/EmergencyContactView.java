/*
 * View that displays loaded emergency contacts and is told when an action succeeds.
 */
package com.sylavel.pdl.mvp.view2;

import com.sylavel.pdl.mvp.entry.EmergencyContact;
import com.sylavel.pdl.mvp.view.base.BaseView;

/*
 * 紧急联系人
 */
public interface EmergencyContactView extends BaseView {
    void showEmergencyContact(EmergencyContact contactsInfo);

    void showSuccess();
}
