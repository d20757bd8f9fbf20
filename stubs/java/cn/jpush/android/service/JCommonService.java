// Stand-in for the JPush Android SDK's cn.jpush.android.service.JCommonService (the served
// io.github.jpush:jiguang-sdk is the server-side REST SDK). The app declares a subclass in its
// manifest for the push SDK to keep alive; with no push service to reach, it does no work.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
