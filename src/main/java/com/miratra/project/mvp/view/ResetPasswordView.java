/*
 * Password reset callbacks: the reset reply, an SMS code reply, and LoadFail for error text.
 */
package com.miratra.project.mvp.view;

import com.miratra.project.mvp.model.GetCodeModel;
import com.miratra.project.mvp.model.ResetPasswordModel;

public interface ResetPasswordView {
    void LoadFail(String mag);

    void ResetPassword(ResetPasswordModel model);

    void getCode(GetCodeModel data);
}
