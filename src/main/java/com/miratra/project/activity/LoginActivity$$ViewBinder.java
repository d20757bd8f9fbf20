/*
 * Attaches the view fields of LoginActivity to views found in its layout and later releases them.
 * bind looks up each id through the ButterKnife Finder, casts the view to the field's declared
 * type and stores it on the target. unbind sets the same twenty fields back to null. bind has to
 * run before the activity reads any of these fields, and every id must be present in the layout,
 * since each lookup goes through findRequiredView.
 */
package com.miratra.project.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miratra.project.R;

/**
 * The bound T extends LoginActivity lets one binder serve LoginActivity and any subclass of it,
 * because it only writes fields declared in LoginActivity.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every field follows the same two steps: find the view by id in source, then cast it and
     * assign it. The quoted description appears only in the error raised when a lookup or a cast
     * fails.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it holds only the view being assigned at that
        // moment.
        View view;
        view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft'");
        // castView converts the view to the type of ivLeft, so a layout whose view with this id
        // has another class fails here at bind time rather than at first use.
        target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvRight3, "field 'tvRight3'");
        target.tvRight3 = finder.castView(view, R.id.tvRight3, "field 'tvRight3'");
        view = finder.findRequiredView(source, R.id.etUsername, "field 'etUsername'");
        target.etUsername = finder.castView(view, R.id.etUsername, "field 'etUsername'");
        view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.liLogin, "field 'liLogin'");
        target.liLogin = finder.castView(view, R.id.liLogin, "field 'liLogin'");
        view = finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin'");
        target.tvLogin = finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
        view = finder.findRequiredView(source, R.id.cbAgree, "field 'cbAgree'");
        target.cbAgree = finder.castView(view, R.id.cbAgree, "field 'cbAgree'");
        view = finder.findRequiredView(source, R.id.ivRight1, "field 'ivRight1'");
        target.ivRight1 = finder.castView(view, R.id.ivRight1, "field 'ivRight1'");
        view = finder.findRequiredView(source, R.id.liTwologin, "field 'liTwologin'");
        target.liTwologin = finder.castView(view, R.id.liTwologin, "field 'liTwologin'");
        view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
        view = finder.findRequiredView(source, R.id.tvCode, "field 'tvCode'");
        target.tvCode = finder.castView(view, R.id.tvCode, "field 'tvCode'");
        view = finder.findRequiredView(source, R.id.wvH5, "field 'wvH5'");
        target.wvH5 = finder.castView(view, R.id.wvH5, "field 'wvH5'");
        view = finder.findRequiredView(source, R.id.llAccountLogin, "field 'llAccountLogin'");
        target.llAccountLogin = finder.castView(view, R.id.llAccountLogin, "field 'llAccountLogin'");
        view = finder.findRequiredView(source, R.id.llPhonelogin, "field 'llPhonelogin'");
        target.llPhonelogin = finder.castView(view, R.id.llPhonelogin, "field 'llPhonelogin'");
        view = finder.findRequiredView(source, R.id.tvChangelogin, "field 'tvChangelogin'");
        target.tvChangelogin = finder.castView(view, R.id.tvChangelogin, "field 'tvChangelogin'");
        view = finder.findRequiredView(source, R.id.llReadtwo, "field 'llReadtwo'");
        target.llReadtwo = finder.castView(view, R.id.llReadtwo, "field 'llReadtwo'");
        view = finder.findRequiredView(source, R.id.tvPrivate, "field 'tvPrivate'");
        target.tvPrivate = finder.castView(view, R.id.tvPrivate, "field 'tvPrivate'");
        view = finder.findRequiredView(source, R.id.tvService, "field 'tvService'");
        target.tvService = finder.castView(view, R.id.tvService, "field 'tvService'");
    }

    /**
     * Clears every reference bind set, in the same order, so the views can be collected once the
     * activity is gone. Any code that reads these fields after this gets null.
     */
    @Override
    public void unbind(T target) {
        target.ivLeft = null;
        target.tvTitle = null;
        target.tvRight3 = null;
        target.etUsername = null;
        target.etPassword = null;
        target.liLogin = null;
        target.tvLogin = null;
        target.cbAgree = null;
        target.ivRight1 = null;
        target.liTwologin = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvCode = null;
        target.wvH5 = null;
        target.llAccountLogin = null;
        target.llPhonelogin = null;
        target.tvChangelogin = null;
        target.llReadtwo = null;
        target.tvPrivate = null;
        target.tvService = null;
    }
}
