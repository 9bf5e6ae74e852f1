package com.torteren.secondmoveliveproject.TXLive.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * 通话后台服务；退出登录时停止
 */
public class CallService extends Service {

    public static void stop(Context context) {
        context.stopService(new Intent(context, CallService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
