/*
 * Abstract activity base: onCreate sets the layout from getLayoutId and, when the launching intent
 * carries extras, passes them to onExtrasReceived. The navigate helpers wrap intent creation for
 * starting other activities, with or without a request code and extras. Subclasses supply the
 * layout id, initData and the extras handler.
 */
package com.sylavel.pdl.mvp.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public abstract class BaseCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.getLayoutId());
        // getExtras returns null for an intent without extras, so onExtrasReceived never receives
        // null; it is simply skipped.
        Bundle extras = this.getIntent().getExtras();
        if(extras != null) {
            this.onExtrasReceived(extras);
        }
    }

    public void navigateTo(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        this.startActivity(intent);
    }

    public void navigateTo(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if(extras != null) {
            intent.putExtras(extras);
        }

        this.startActivity(intent);
    }

    /**
     * The target is started first, then this activity finishes and leaves the back stack, so Back
     * does not return to it.
     */
    public void navigateToAndFinish(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        this.startActivity(intent);
        this.finish();
    }

    public void navigateForResult(Class<?> cls, int requestCode) {
        Intent intent = new Intent(this, cls);
        this.startActivityForResult(intent, requestCode);
    }

    public void navigateForResult(Class<?> cls, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if(extras != null) {
            intent.putExtras(extras);
        }

        this.startActivityForResult(intent, requestCode);
    }
    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void onExtrasReceived(Bundle extras);
}
