/*
 * Shows the stored messages as pretty-printed JSON text in a single TextView.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.entry.Message;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.util.MessageRepository;

import java.util.List;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.tv_message)
    TextView tvMessage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The list returned for the argument 0L is serialized by Gson in indented form and placed
        // into tvMessage.
        List<Message> messages = MessageRepository.getMessages(0L);
        String json = new com.google.gson.GsonBuilder().setPrettyPrinting().create().toJson(messages);
        tvMessage.setText("" + json);
    }
}
