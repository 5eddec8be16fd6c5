package cn.jpush.android.api;

// Stand-in for the unserved JPush client library's InstrumentedActivity: a plain Activity.

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
