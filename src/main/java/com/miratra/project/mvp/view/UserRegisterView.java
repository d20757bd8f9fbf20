/*
 * Receives UserRegisterPresenter's results: getUserRegister or getCode on a 200 reply code, and
 * LoadFail with the server message for any other code.
 */
package com.miratra.project.mvp.view;

import com.miratra.project.mvp.model.GetCodeModel;
import com.miratra.project.mvp.model.UserRegisterModel;

public interface UserRegisterView {
    void getUserRegister(UserRegisterModel data);

    void getCode(GetCodeModel data);

    void LoadFail(String mag);
}
