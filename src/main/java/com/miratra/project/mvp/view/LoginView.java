/*
 * Login screen callbacks for the two login replies and the SMS code reply, plus LoadFail for error
 * text.
 */
package com.miratra.project.mvp.view;

import com.miratra.project.mvp.model.GetCodeModel;
import com.miratra.project.mvp.model.LoginModel;
import com.miratra.project.mvp.model.LoginSteamModel;

public interface LoginView {
    void getSteamLogin(LoginSteamModel data);
    void getLogin(LoginModel data);

    void getCode(GetCodeModel data);

    void LoadFail(String mag);
}
