/*
 * Assigns the eight view fields of AccountSecurityActivity in bind and sets the same eight to null
 * in unbind. The set of fields here has to match the activity's @Bind fields. Every id must exist
 * in the inflated layout, since each lookup is required.
 */
package com.miratra.project.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.miratra.project.R;

/**
 * Binds the views of AccountSecurityActivity by id; the ids come from activity_account_security.
 */
public class AccountSecurityActivity$$ViewBinder<T extends AccountSecurityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Views are looked up one at a time, so a missing id throws at that point and the fields
        // later in the list stay unassigned.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rl_personal_information, "field 'rlPersonalInformation'");
        target.rlPersonalInformation = finder.castView(view, R.id.rl_personal_information, "field 'rlPersonalInformation'");
        view = finder.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname'");
        target.rlNickname = finder.castView(view, R.id.rl_nickname, "field 'rlNickname'");
        view = finder.findRequiredView(source, R.id.rl_phonenumber, "field 'rlPhonenumber'");
        target.rlPhonenumber = finder.castView(view, R.id.rl_phonenumber, "field 'rlPhonenumber'");
        view = finder.findRequiredView(source, R.id.rl_username, "field 'rlUsername'");
        target.rlUsername = finder.castView(view, R.id.rl_username, "field 'rlUsername'");
        view = finder.findRequiredView(source, R.id.rl_reset_password, "field 'rlResetPassword'");
        target.rlResetPassword = finder.castView(view, R.id.rl_reset_password, "field 'rlResetPassword'");
        view = finder.findRequiredView(source, R.id.rl_dele_account, "field 'rlDeleAccount'");
        target.rlDeleAccount = finder.castView(view, R.id.rl_dele_account, "field 'rlDeleAccount'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, every row field is null, so no click handler or other code may read them
        // once this has run.
        target.ivLeft = null;
        target.tvTitle = null;
        target.rlPersonalInformation = null;
        target.rlNickname = null;
        target.rlPhonenumber = null;
        target.rlUsername = null;
        target.rlResetPassword = null;
        target.rlDeleAccount = null;
    }
}
