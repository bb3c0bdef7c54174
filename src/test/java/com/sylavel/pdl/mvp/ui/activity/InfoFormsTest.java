package com.sylavel.pdl.mvp.ui.activity;

import static com.sylavel.pdl.AppHarness.follow;
import static com.sylavel.pdl.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.mvp.ui.adapter.RadioGrideAdapter;
import com.sylavel.pdl.net.ApiClient;
import com.sylavel.pdl.widget.pullrefresh.PullToRefreshBase;
import com.sylavel.stub.server.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each form is refused field by field in the order the app checks them, then saved on the stub
 * server and reloaded by opening it again.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoFormsTest {

    /**
     * Set by authCentre, which also uses it to approve review items for the logged-in phone.
     */
    private StubServer server;

    /** Lets ButterKnife's debounce (a static flag, set again by a posted runnable) recover before the next test. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in, has the ID card (and the items given) approved (the Megvii licence stops its own screens) and opens the auth centre. */
    private AuthCenterActivity authCentre(String phone, String... approved) {
        server = AppHarness.server();
        MainActivity main = AppHarness.login(phone);
        server.review(phone, "id_card", true);
        // Every extra item named is approved as well, e.g. "yys_data" marks the carrier step as
        // done.
        for (String item : approved) {
            server.review(phone, item, true);
        }
        click(main, R.id.tab3);
        waitUntil("the person tab", () -> main.findViewById(R.id.auth_layout) != null);
        click(main, R.id.auth_layout);
        AuthCenterActivity centre = (AuthCenterActivity) follow(main).get();
        // a pull: the review came after Main cached the states
        ((PullToRefreshBase<?>) centre.findViewById(R.id.pull_scrollview)).setRefreshing();
        // The person-info item being enabled is taken as the sign that the pull brought the new
        // states.
        waitUntil("the auth states", () -> centre.findViewById(R.id.auth_personinfo).isEnabled());
        return centre;
    }

    /** Waits for the app's dialog with this message and clicks its right (or left) button. */
    private static void answer(String message, boolean right) {
        waitUntil("the dialog " + message, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // A dialog without a dialogMsg view never matches, so a dialog shown in between is not
            // taken for the one awaited.
            TextView msg = d == null ? null : (TextView) d.findViewById(R.id.dialogMsg);
            return d.isShowing() && msg != null && message.equals(msg.getText().toString());
        });
        ShadowDialog.getLatestDialog().findViewById(right ? R.id.rightBtn : R.id.leftBtn).performClick();
    }

    /** A tap as a person makes it: after what the last one posted has run (ButterKnife debounces). */
    private static void click(Activity a, int id) {
        // Idling first lets posted runnables, the debounce reset among them, run; without it a
        // second quick click could be swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    private static void toast(Activity a, int id) {
        // Compares against the string resource, so the expectation follows the app's wording.
        assertEquals(a.getString(id), ShadowToast.getTextOfLatestToast());
    }

    private static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Each index picks from the latest list dialog; the idle lets the next level's dialog open.
     * pick(1, 0, 1) on the city picker gives "上海市/市辖区/徐汇区".
     */
    private static void pick(int... items) {
        for (int item : items) {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(d).clickOnItem(item);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void tap(Activity a, int gridId, int position) {
        AdapterView<?> grid = (AdapterView<?>) a.findViewById(gridId);
        // No view is passed; the position doubles as the item id.
        grid.performItemClick(null, position, position);
    }

    private static String checked(Activity a, int gridId) {
        // The label of the grid's checked item, e.g. "本科" after position 3 of the degree grid.
        return ((RadioGrideAdapter) ((AdapterView<?>) a.findViewById(gridId)).getAdapter()).getCheckedItem();
    }

    /** The device's contacts: two people, read only with READ_CONTACTS, as the platform's provider does. */
    public static class DeviceContacts extends AppHarness.ReadOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Checking the permission here makes a denied READ_CONTACTS surface as a
            // SecurityException, as on a device.
            if (getContext().checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("Permission Denial: reading contacts requires READ_CONTACTS");
            }
            // Each row has three values, so the query must ask for exactly three columns;
            // MatrixCursor rejects rows of another length.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"1", "王五", "13800138000"});
            c.addRow(new Object[]{"2", "赵六", "13700137000"});
            return c;
        }
    }

    private static void contactsPermission(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        }
    }

    /** Waits until the screen's request has answered (its loading dialog is gone). */
    private static void loaded() {
        // The latest dialog is taken to be the screen's loading dialog.
        waitUntil("the request answered", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Personal info saved from the auth centre; its "next" has been tapped. */
    private PersonInfoActivity personInfoSaved(AuthCenterActivity centre) {
        click(centre, R.id.auth_personinfo);
        PersonInfoActivity info = (PersonInfoActivity) follow(centre).get();
        loaded();
        // City and detail address are the only fields the commit insists on; the grids keep their
        // defaults.
        click(info, R.id.rl_select_city);
        pick(0, 0, 0);
        set(info, R.id.et_detail_address, "长安街 1 号");
        click(info, R.id.bt_commit);
        answer(info.getString(R.string.personinfo_commit_success), true);
        return info;
    }

    private static void fillWork(WorkInfoActivity work) {
        click(work, R.id.rl_select_work);
        pick(1);
        click(work, R.id.rl_select_job);
        pick(2);
        set(work, R.id.et_company_name, "某某科技有限公司");
        click(work, R.id.rl_select_company_address);
        pick(0, 0, 2);
        set(work, R.id.et_detail_address, "建国路 88 号");
        set(work, R.id.et_area_code, "010");
        set(work, R.id.et_mobile, "62345678");
        tap(work, R.id.gridview_income, 2);
    }

    /** Work info saved (contacts uploaded) after the personal info; its "next" has been tapped. */
    private WorkInfoActivity workInfoSaved(AuthCenterActivity centre) {
        // The provider and the permission must be in place before the work commit, which uploads
        // the contacts first.
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        contactsPermission(true);
        WorkInfoActivity work = (WorkInfoActivity) follow(personInfoSaved(centre)).get();
        loaded();
        fillWork(work);
        click(work, R.id.bt_commit);
        answer(work.getString(R.string.work_info_commit_success), true);
        return work;
    }

    @Test
    public void personInfoIsCheckedSavedReloadedAndLeadsToWorkInfo() {
        AuthCenterActivity centre = authCentre("13900001101");
        click(centre, R.id.auth_personinfo);
        PersonInfoActivity info = (PersonInfoActivity) follow(centre).get();
        click(info, R.id.bt_commit);
        toast(info, R.string.please_select_live_city);
        click(info, R.id.rl_select_city);
        pick(1, 0, 1);
        assertEquals("上海市/市辖区/徐汇区", text(info, R.id.et_now_city));
        click(info, R.id.bt_commit);
        toast(info, R.string.please_input_common_addr);
        set(info, R.id.et_detail_address, "漕溪北路 1 号");
        tap(info, R.id.gridview_live_time, 2);
        tap(info, R.id.gridview_degree, 3);
        tap(info, R.id.gridview_marital_status, 1);
        click(info, R.id.bt_commit);
        answer(info.getString(R.string.personinfo_commit_success), true);
        // RESULT_OK is set for the auth centre before the next form is started.
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        assertTrue(follow(info).get() instanceof WorkInfoActivity);

        click(centre, R.id.auth_personinfo);
        PersonInfoActivity again = (PersonInfoActivity) follow(centre).get();
        // Reopening from the centre loads the saved values asynchronously, hence the wait on one
        // field before checking the rest.
        waitUntil("the saved info", () -> text(again, R.id.et_detail_address).equals("漕溪北路 1 号"));
        assertEquals("上海市/市辖区/徐汇区", text(again, R.id.et_now_city));
        // Degree position 3 reads back as "本科", marital status position 1 as "已婚".
        assertEquals("本科", checked(again, R.id.gridview_degree));
        assertEquals("已婚", checked(again, R.id.gridview_marital_status));
    }

    @Test
    public void workInfoIsCheckedUploadsTheContactsFirstAndLeadsToEmergencyContacts() {
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        PersonInfoActivity info = personInfoSaved(authCentre("13900001102"));
        // Cleared so the count below covers only the loading of the work page.
        ShadowToast.reset();
        WorkInfoActivity work = (WorkInfoActivity) follow(info).get();
        loaded();
        assertEquals("nothing saved yet is no error", 0, ShadowToast.shownToastCount());
        assertEquals("", text(work, R.id.et_company_name));
        // tips[i] is the toast of the i-th commit and fixes[i] clears it. Area code "10" is
        // refused as malformed and "010" passes; mobile "623456" (six digits) is refused and
        // "62345678" (eight) passes.
        int[] tips = {R.string.please_select_industry, R.string.please_select_job, R.string.please_input_company_name,
                R.string.please_select_company_addr, R.string.please_input_detail_addr, R.string.area_code_null_tip,
                R.string.area_code_error_tip, R.string.mobile_null_tip, R.string.mobile_error_tip};
        Runnable[] fixes = {
            () -> { click(work, R.id.rl_select_work); pick(1); },
            () -> { click(work, R.id.et_job); pick(2); },
            () -> set(work, R.id.et_company_name, "某某科技有限公司"),
            () -> { click(work, R.id.tv_company_address); pick(0, 0, 2); },
            () -> set(work, R.id.et_detail_address, "建国路 88 号"),
            () -> set(work, R.id.et_area_code, "10"),
            () -> set(work, R.id.et_area_code, "010"),
            () -> set(work, R.id.et_mobile, "623456"),
            () -> set(work, R.id.et_mobile, "62345678")};
        for (int i = 0; i < tips.length; i++) {
            click(work, R.id.bt_commit);
            toast(work, tips[i]);
            fixes[i].run();
        }
        // Income raises no tip; it is set before the commit that reaches the contacts step.
        tap(work, R.id.gridview_income, 2);

        contactsPermission(false);
        click(work, R.id.bt_commit);
        // With READ_CONTACTS denied the commit asks for it; the right button opens this app's
        // details page in the system settings.
        answer("本次认证需要通讯录权限，请开启相关权限", true);
        Intent settings = shadowOf(work).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + work.getPackageName(), settings.getDataString());

        contactsPermission(true);
        click(work, R.id.bt_commit);
        answer(work.getString(R.string.work_info_commit_success), true);
        assertTrue(follow(work).get() instanceof EmergencyContactActivity);

        // Committing the personal info again reopens work info, which must show what was just
        // saved.
        click(info, R.id.bt_commit);
        answer(info.getString(R.string.personinfo_commit_success), true);
        WorkInfoActivity again = (WorkInfoActivity) follow(info).get();
        waitUntil("the saved work info", () -> text(again, R.id.et_company_name).equals("某某科技有限公司"));
        assertEquals("计算机/互联网/通信/电子", text(again, R.id.et_work));
        assertEquals("62345678", text(again, R.id.et_mobile));
        assertEquals("010", text(again, R.id.et_area_code));
        assertTrue(text(again, R.id.tv_company_address).endsWith("/朝阳区"));
        // Compared with the first page's income, whatever its default label is.
        assertEquals(checked(work, R.id.gridview_income), checked(again, R.id.gridview_income));
    }

    @Test
    public void emergencyContactsAreCheckedSavedAndLeadToTheCarrierAuth() {
        AuthCenterActivity centre = authCentre("13900001103");
        WorkInfoActivity work = workInfoSaved(centre);
        EmergencyContactActivity contacts = (EmergencyContactActivity) follow(work).get();
        loaded();
        // Relation 1 defaults to "父亲"; position 0 of relation 2 is "母亲".
        assertEquals("父亲", checked(contacts, R.id.custom_relation1));
        tap(contacts, R.id.custom_relation2, 0);
        assertEquals("母亲", checked(contacts, R.id.custom_relation2));

        click(contacts, R.id.bt_commit);
        toast(contacts, R.string.name_cant_empty);
        set(contacts, R.id.et_name1, "张三");
        set(contacts, R.id.et_name2, "张三");
        set(contacts, R.id.et_phone1, "1380013");
        set(contacts, R.id.et_phone2, "13900001103");
        click(contacts, R.id.bt_commit);
        // 13900001103 is this test's own login number, which the next commit refuses for a
        // contact.
        toast(contacts, R.string.input_valid_phone);
        set(contacts, R.id.et_phone1, "13800138000");
        click(contacts, R.id.bt_commit);
        toast(contacts, R.string.mobile_same_self);
        set(contacts, R.id.et_phone2, "13800138000");
        click(contacts, R.id.bt_commit);
        toast(contacts, R.string.name_same_tip);
        set(contacts, R.id.et_name2, "李四");
        click(contacts, R.id.bt_commit);
        toast(contacts, R.string.phone_same_tip);
        set(contacts, R.id.et_phone2, "13700137000");
        tap(contacts, R.id.custom_relation1, 2);
        tap(contacts, R.id.custom_relation2, 5);
        click(contacts, R.id.bt_commit);
        answer(contacts.getString(R.string.emegency_commit_success), true);
        // Two screens are started in turn: the carrier auth first, then the centre.
        assertEquals(YysAuthActivity.class.getName(), shadowOf(contacts).getNextStartedActivity().getComponent().getClassName());
        Intent back = shadowOf(contacts).getNextStartedActivity();
        assertEquals(AuthCenterActivity.class.getName(), back.getComponent().getClassName());
        // The exact flags, so the existing centre is reused instead of stacked.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
        assertTrue(contacts.isFinishing());

        click(work, R.id.bt_commit);
        answer(work.getString(R.string.work_info_commit_success), true);
        EmergencyContactActivity again = (EmergencyContactActivity) follow(work).get();
        waitUntil("the saved contacts", () -> text(again, R.id.et_name2).equals("李四"));
        // Relation 1 position 2 reads back as "配偶", relation 2 position 5 as "朋友".
        assertEquals("配偶", checked(again, R.id.custom_relation1));
        assertEquals("朋友", checked(again, R.id.custom_relation2));
        assertEquals("13800138000", text(again, R.id.et_phone1));
    }

    @Test
    public void deliveryAddressNeedsAllThreeFieldsIsSavedAndReloaded() {
        AuthCenterActivity centre = authCentre("13900001104");
        click(centre, R.id.auth_zfb);
        MyAddressActivity address = (MyAddressActivity) follow(centre).get();
        loaded();
        click(address, R.id.bt_commit);
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
        set(address, R.id.et_contact_name, "张三");
        click(address, R.id.bt_commit);
        assertEquals("请填写收货人电话", ShadowToast.getTextOfLatestToast());
        set(address, R.id.et_contact_mobile, "12345");
        click(address, R.id.bt_commit);
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
        set(address, R.id.et_receive_address, "北京市朝阳区建国路 88 号");
        click(address, R.id.bt_commit);
        // The local checks only need non-empty fields; "12345" is refused by the server, so its
        // toast arrives asynchronously.
        waitUntil("the server's refusal", () -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        set(address, R.id.et_contact_mobile, "13800138000");
        click(address, R.id.bt_commit);
        answer("收货地址认证成功", true);
        Intent back = shadowOf(address).getNextStartedActivity();
        assertEquals(AuthCenterActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(address.isFinishing());

        click(centre, R.id.auth_zfb);
        MyAddressActivity again = (MyAddressActivity) follow(centre).get();
        waitUntil("the saved address", () -> text(again, R.id.et_contact_mobile).equals("13800138000"));
        assertEquals("张三", text(again, R.id.et_contact_name));
        assertEquals("北京市朝阳区建国路 88 号", text(again, R.id.et_receive_address));
    }

    @Test
    public void savedContactsWithARelationOutsideTheGridsKeepTheDefaultsAndADoneCarrierAuthIsNotOffered() {
        AuthCenterActivity centre = authCentre("13900001105", "yys_data");
        WorkInfoActivity work = workInfoSaved(centre);
        // saved elsewhere with a second relation the grids do not offer (9)
        ApiClient.getInstance().saveContacts("1", "张三", "13800138000", "9", "李四", "13700137000").toBlocking().first();
        EmergencyContactActivity contacts = (EmergencyContactActivity) follow(work).get();
        waitUntil("the saved contacts", () -> text(contacts, R.id.et_name2).equals("李四"));
        // The saved relations do not select any grid item; both grids keep their defaults.
        assertEquals("父亲", checked(contacts, R.id.custom_relation1));
        assertEquals("母亲", checked(contacts, R.id.custom_relation2));
        click(contacts, R.id.bt_commit);
        answer(contacts.getString(R.string.emegency_commit_success), true);
        Intent back = shadowOf(contacts).getNextStartedActivity();
        assertEquals(AuthCenterActivity.class.getName(), back.getComponent().getClassName());
        // With the carrier step already approved, only the centre is started.
        assertNull(shadowOf(contacts).getNextStartedActivity());
    }
}
