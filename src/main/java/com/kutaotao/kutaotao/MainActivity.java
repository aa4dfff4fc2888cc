package com.kutaotao.kutaotao;

import com.facebook.react.ReactActivity;

/**
 * The app's launcher screen, where React Native shows the JS app.
 */
public class MainActivity extends ReactActivity {
}
