/*
 * Binds the six views of the nickname/phone/username edit screen to the activity's public fields,
 * and clears them again. bind looks up each view by id in the source and casts it to the field's
 * declared type; the quoted field name is passed along for the error report. unbind nulls the same
 * six fields so the activity keeps no references to views after teardown.
 */
package com.miratra.project.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miratra.project.R;

public class EditNickNameOrPhoneNumActivity$$ViewBinder<T extends EditNickNameOrPhoneNumActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.et_nickornum, "field 'etNickornum'");
        target.etNickornum = finder.castView(view, R.id.et_nickornum, "field 'etNickornum'");
        view = finder.findRequiredView(source, R.id.iv_clean, "field 'ivClean'");
        target.ivClean = finder.castView(view, R.id.iv_clean, "field 'ivClean'");
        view = finder.findRequiredView(source, R.id.tv_nicknametext, "field 'tvNicknametext'");
        target.tvNicknametext = finder.castView(view, R.id.tv_nicknametext, "field 'tvNicknametext'");
        view = finder.findRequiredView(source, R.id.tv_editinformation, "field 'tvEditinformation'");
        target.tvEditinformation = finder.castView(view, R.id.tv_editinformation, "field 'tvEditinformation'");
    }

    @Override
    public void unbind(T target) {
        // unbind has to cover every field that bind assigns, so a view added to bind needs a
        // matching line here.
        target.ivLeft = null;
        target.tvTitle = null;
        target.etNickornum = null;
        target.ivClean = null;
        target.tvNicknametext = null;
        target.tvEditinformation = null;
    }
}
