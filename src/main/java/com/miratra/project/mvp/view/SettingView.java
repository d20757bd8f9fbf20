/*
 * Settings screen callbacks for the logout and version replies, plus LoadFail for error text.
 */
package com.miratra.project.mvp.view;

import com.miratra.project.mvp.model.LoginOutModel;
import com.miratra.project.mvp.model.VersionModel;

public interface SettingView {
    void LoadFail(String mag);

    void OutLogin(LoginOutModel model);

    void Version(VersionModel model);
}
