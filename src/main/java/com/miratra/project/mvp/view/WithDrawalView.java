/*
 * Receives WithDrawalPresenter's results: TackCash, getCode, getCapitalFlow or getUserInfo on a
 * 200 reply, and LoadFail with the server message for any other code.
 */
package com.miratra.project.mvp.view;

import com.miratra.project.mvp.model.CapitalFlowModel;
import com.miratra.project.mvp.model.GetCodeModel;
import com.miratra.project.mvp.model.UserInformationModel;
import com.miratra.project.mvp.model.WithDrawalModel;

public interface WithDrawalView {
    void LoadFail(String mag);

    void TackCash(WithDrawalModel model);

    void getCode(GetCodeModel data);

    void getCapitalFlow(CapitalFlowModel data);

    void getUserInfo(UserInformationModel data);
}
