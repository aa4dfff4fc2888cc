// Stand-in for React Native's ReactActivity: a plain Activity, since the JS engine cannot run here.
package com.facebook.react;

import android.app.Activity;

public class ReactActivity extends Activity {
}
