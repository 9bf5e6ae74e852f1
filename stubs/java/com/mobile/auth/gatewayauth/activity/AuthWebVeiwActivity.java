// Stand-in for the one-click login SDK (com.mobile.auth.gatewayauth): its web page Activity (the SDK's own spelling).
package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;

public class AuthWebVeiwActivity extends Activity {
}
