/*
 * Connects the coupon list screen's fields to the views in its layout and releases them. bind
 * finds fourteen required views by id in the source. The three indicator views vStart, vDoing and
 * vOut are stored as plain View, and the rest are cast to their field types first. unbind sets all
 * fourteen fields back to null, so the activity must not use them after that call.
 */
package com.miratra.project.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miratra.project.views.NestRecycleview;

/**
 * Works for CouponListActivity and its subclasses, writing the activity's public fields directly.
 */
public class CouponListActivity$$ViewBinder<T extends CouponListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with the quoted field description, ending the
        // bind before the later fields are set.
        view = finder.findRequiredView(source, 2131296596, "field 'ivLeft'");
        target.ivLeft = finder.castView(view, 2131296596, "field 'ivLeft'");
        view = finder.findRequiredView(source, 2131297226, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, 2131297226, "field 'tvTitle'");
        view = finder.findRequiredView(source, 2131296804, "field 'nrlCouponlist'");
        target.nrlCouponlist = finder.castView(view, 2131296804, "field 'nrlCouponlist'");
        view = finder.findRequiredView(source, 2131297266, "field 'vStart'");
        // No cast is needed because the field is declared as View.
        target.vStart = view;
        view = finder.findRequiredView(source, 2131296925, "field 'rlStart'");
        target.rlStart = finder.castView(view, 2131296925, "field 'rlStart'");
        view = finder.findRequiredView(source, 2131297253, "field 'vDoing'");
        target.vDoing = view;
        view = finder.findRequiredView(source, 2131296911, "field 'rlDoing'");
        target.rlDoing = finder.castView(view, 2131296911, "field 'rlDoing'");
        view = finder.findRequiredView(source, 2131297259, "field 'vOut'");
        target.vOut = view;
        view = finder.findRequiredView(source, 2131296913, "field 'rlOut'");
        target.rlOut = finder.castView(view, 2131296913, "field 'rlOut'");
        view = finder.findRequiredView(source, 2131297204, "field 'tvSearch'");
        target.tvSearch = finder.castView(view, 2131297204, "field 'tvSearch'");
        view = finder.findRequiredView(source, 2131296486, "field 'etSearch'");
        target.etSearch = finder.castView(view, 2131296486, "field 'etSearch'");
        view = finder.findRequiredView(source, 2131297158, "field 'tvNocoupon'");
        target.tvNocoupon = finder.castView(view, 2131297158, "field 'tvNocoupon'");
        view = finder.findRequiredView(source, 2131297112, "field 'tvDate1'");
        target.tvDate1 = finder.castView(view, 2131297112, "field 'tvDate1'");
        view = finder.findRequiredView(source, 2131297113, "field 'tvDate2'");
        target.tvDate2 = finder.castView(view, 2131297113, "field 'tvDate2'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every reference lets the view tree be released even while the activity object
        // lives on.
        target.ivLeft = null;
        target.tvTitle = null;
        target.nrlCouponlist = null;
        target.vStart = null;
        target.rlStart = null;
        target.vDoing = null;
        target.rlDoing = null;
        target.vOut = null;
        target.rlOut = null;
        target.tvSearch = null;
        target.etSearch = null;
        target.tvNocoupon = null;
        target.tvDate1 = null;
        target.tvDate2 = null;
    }
}
