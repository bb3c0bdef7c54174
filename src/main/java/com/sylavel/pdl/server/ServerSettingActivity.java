/*
 * Screen for picking and editing the servers the app talks to. The list is stored as JSON in
 * TempPreferences under "app_server_list", and the defaults from ServerConfig are used when
 * nothing is stored. Tapping an entry saves its URL as "server_url_using", resets ApiClient, posts
 * a ServerChangedEvent and closes the screen. A long press offers delete or edit for that entry.
 * The hidden input panel serves both adding and editing, told apart by the tag on btEdit: 1 for
 * add, 2 for edit.
 */
package com.sylavel.pdl.server;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.APP;
import com.sylavel.pdl.callback.ServerChangedEvent;
import com.sylavel.pdl.common.ServerConfig;
import com.sylavel.pdl.net.ApiClient;
import com.sylavel.pdl.data.store.TempPreferences;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.util.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ServerSettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_server_setting;
    }
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.lv_server_show)
    ListView serverListView;
    @BindView(R.id.ll_add_server)
    LinearLayout addLayout;
    @BindView(R.id.server_name)
    EditText etName;
    @BindView(R.id.server_url)
    EditText etUrl;
    @BindView(R.id.bt_edit)
    Button btEdit;

    /**
     * Only set by appComponent.inject in initView, so anything that uses the adapter needs
     * initView to have run first.
     */
    @Inject
    ServerAdapter adapter;


    private AlertDialog optionsDialog;

    private TempPreferences settingStore;

    @Override
    public void initView() {
        appComponent.inject(this);
    }

    @Override
    public void initData() {
        titleBar.setTitle("服务器设置").setLeftClickListener(finishListener);
        createOptionsDialog();
        settingStore = TempPreferences.getInstance(APP.getApplication());
        serverListView.setAdapter(adapter);
        adapter.setServers(loadServers());

        setListeners();
        // Writes the loaded list straight back, so the first run stores the ServerConfig defaults.
        saveServers();
    }

    /**
     * The row chosen by the last long press. Delete and edit act on it, and it stays -1 until a
     * long press.
     */
    private int editingPosition = -1;

    private void createOptionsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(new String[]{"删除", "编辑"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 is delete and index 1 is edit, matching the order of the item labels.
                if (which == 0) {
                    adapter.removeServer( editingPosition );
                    saveServers();
                } else if (which == 1){
                    clearInputs();
                    ServerModel clickServerModel = (ServerModel) adapter.getItem( editingPosition );
                    etName.setText( clickServerModel.getName() );
                    etUrl.setText( clickServerModel.getUrl() );
                    addLayout.setVisibility(View.VISIBLE);
                    // Tag 2 tells onClick to update the entry at editingPosition instead of adding
                    // a new one.
                    btEdit.setTag(2);
                }
            }
        });
        builder.setCancelable(true);
        optionsDialog = builder.create();
    }

    private void setListeners() {

        serverListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ServerModel clickServerModel = (ServerModel) adapter.getItem(position);

                // The URL is read back from the store so the toast shows what was actually saved.
                settingStore.saveString("server_url_using", clickServerModel.getUrl());
                String serverUrl = settingStore.getString("server_url_using");
                Toast.makeText(ServerSettingActivity.this,
                        "切换后URL:" + serverUrl,
                        Toast.LENGTH_SHORT).show();
                // Reset before posting the event, so any listener reacting to the change works
                // with the new server.
                ApiClient.getInstance().reset();
                EventBus.getInstance().post( new ServerChangedEvent() );
                finish();
            }
        });
        serverListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                editingPosition = position;
                showOptionsDialog();
                // Returning true consumes the long press, so the item click that switches servers
                // does not fire as well.
                return true;
            }
        });
        // This replaces the debouncing listener installed by the binder. Clicks still reach the
        // same onClick.
        ivAdd.setOnClickListener(this);
        optionsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

    }

    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_edit:
                String serverName = etName.getText().toString();
                String serverUrl = etUrl.getText().toString();
                // If either field is empty nothing is saved and the panel simply hides.
                if(etName.getText().length()>0&&etUrl.getText().length()>0){
                    if(!serverUrl.endsWith( "/" )){
                        showShortToast( "服务器地址以 / 结尾" );
                        break;
                    }
                    // The tag is 1 after the add icon, and 2 after choosing edit in the options
                    // dialog.
                    if(((int)btEdit.getTag()==1)){
                        ServerModel item = new ServerModel( serverName, serverUrl );
                        adapter.addServer( item );
                    }else {
                        ServerModel clickServerModel = (ServerModel) adapter.getItem( editingPosition );
                        clickServerModel.setName( serverName );
                        clickServerModel.setUrl( serverUrl );
                        adapter.notifyDataSetChanged();
                    }
                    saveServers();
                }
                addLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_add:
                clearInputs();
                addLayout.setVisibility(View.VISIBLE);
                btEdit.setTag(1);
                break;
        }
    }
    public void clearInputs(){
        etName.setText( "" );
        etUrl.setText( "" );
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    public void saveServers() {
        Gson gson = new Gson();
        String json = gson.toJson(adapter.getServers());
        settingStore.saveString("app_server_list", json);
    }
    /**
     * Gson returns null for a missing string, so both a missing and an empty stored list fall back
     * to ServerConfig.getServerList().
     */
    public List<ServerModel> loadServers() {
        String saveServerList = settingStore.getString("app_server_list");
        Type type = new TypeToken<ArrayList<ServerModel>>() {
        }.getType();
        Gson gson = new Gson();
        List<ServerModel> servers = gson.fromJson(saveServerList, type);
        if (servers == null || servers.size() == 0) {
            return ServerConfig.getServerList();
        }
        return servers;
    }

    private void showOptionsDialog() {
        // Shown only if the dialog exists and is not already visible.
        if (!(optionsDialog == null || optionsDialog.isShowing())) {
            optionsDialog.show();
        }
    }
}
