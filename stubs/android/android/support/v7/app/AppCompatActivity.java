// Stand-in for appcompat-v7's android.support.v7.app.AppCompatActivity (not to be had here): a thin
// subclass of support-v4 r7's FragmentActivity, which has all the app calls on it.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * There is no AppCompat delegate here, unlike appcompat-v7.
 */
public class AppCompatActivity extends FragmentActivity {
}
