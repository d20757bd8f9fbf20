package com.miratra.project;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.miratra.project.mvp.model.VersionModel;
import com.miratra.project.mvp.model.LoginOutModel;
import com.miratra.project.mvp.presenter.SettingPresenter;
import com.miratra.project.mvp.view.SettingView;
import marketserver.MarketServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void versionThroughPresenter() throws Exception {
        MarketServer server = MarketServer.start(0);
        System.setProperty("market.server", server.url());
        final VersionModel[] got = new VersionModel[1];
        SettingPresenter p = new SettingPresenter();
        p.attachView(new SettingView() {
            public void OutLogin(LoginOutModel m) {}
            public void Version(VersionModel m) { got[0] = m; }
            public void LoadFail(String msg) {}
        });
        p.getVersion();
        for (int i = 0; i < 100 && got[0] == null; i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); }
        assertNotNull(got[0]);
        server.stop();
    }
}
