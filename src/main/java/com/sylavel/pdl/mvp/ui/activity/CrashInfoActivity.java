/*
 * Shows, line by line, the contents of a log file from the app's external cache directory in an
 * editable text view when the screen is created.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavel.lease.sancxinzu.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

public class CrashInfoActivity extends AppCompatActivity {

    @BindView(R.id.contentTx)
    EditText mContentTx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crash_info_layout);
        ButterKnife.bind(this);

        // The file name is fixed, so whatever writes the log must use the same directory and name.
        File file = new File(getExternalCacheDir(), "haixiaofei.log");
        try {
            Scanner scanner = new Scanner(file);
            while (scanner.hasNext()) {
                String next = scanner.nextLine();
                // nextLine drops the line break: put it back so the log keeps its lines.
                mContentTx.append(next + "\n");
            }
            scanner.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
