package com.evvemex.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylavel.lease.sancxinzu.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 活体检测结果展示
 * The "result" JSON's int "resultcode" is the string resource of the text shown; JSON that does not
 * parse is shown as it is.
 */
public class ResultActivity extends Activity {

    public static void showResult(Context context, String json) {
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra("result", json);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        String json = getIntent().getStringExtra("result");
        String text = json;
        try {
            text = getString(new JSONObject(json).getInt("resultcode"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.result_text)).setText(text);
        Button done = (Button) findViewById(R.id.bt_result_done);
        done.setText(R.string.ensure);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
