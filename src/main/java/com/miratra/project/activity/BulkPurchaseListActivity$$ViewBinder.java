/*
 * Connects the bulk purchase screen's view fields to the views in its layout, and releases them
 * again. bind looks up ten required views by id in the given source, casts each to its field's
 * type and stores it on the target activity. unbind clears the same ten fields. bind must run
 * before the activity's code touches any of these fields, and after unbind they are all null.
 */
package com.miratra.project.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miratra.project.views.NestRecycleview;
import com.miratra.project.R;

/**
 * Typed on BulkPurchaseListActivity and its subclasses, so it can write the activity's public view
 * fields directly.
 */
public class BulkPurchaseListActivity$$ViewBinder<T extends BulkPurchaseListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // source, so binding stops at the first missing view and leaves the later fields unset.
        view = finder.findRequiredView(source, 2131296596, "field 'ivLeft'");
        target.ivLeft = finder.castView(view, 2131296596, "field 'ivLeft'");
        view = finder.findRequiredView(source, 2131297226, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, 2131297226, "field 'tvTitle'");
        // This lookup uses the R.id constant, and castView turns the found View into the
        // RelativeLayout type of the field.
        view = finder.findRequiredView(source, R.id.top, "field 'top'");
        target.top = finder.castView(view, R.id.top, "field 'top'");
        view = finder.findRequiredView(source, 2131297177, "field 'tvPay'");
        target.tvPay = finder.castView(view, 2131297177, "field 'tvPay'");
        view = finder.findRequiredView(source, 2131296905, "field 'rlButtom'");
        target.rlButtom = finder.castView(view, 2131296905, "field 'rlButtom'");
        view = finder.findRequiredView(source, 2131296818, "field 'nrvProductList'");
        target.nrvProductList = finder.castView(view, 2131296818, "field 'nrvProductList'");
        view = finder.findRequiredView(source, 2131297211, "field 'tvSettlement'");
        target.tvSettlement = finder.castView(view, 2131297211, "field 'tvSettlement'");
        view = finder.findRequiredView(source, 2131296846, "field 'progress'");
        target.progress = finder.castView(view, 2131296846, "field 'progress'");
        view = finder.findRequiredView(source, 2131297206, "field 'tvSendNum'");
        target.tvSendNum = finder.castView(view, 2131297206, "field 'tvSendNum'");
        view = finder.findRequiredView(source, 2131296738, "field 'llProgress'");
        target.llProgress = finder.castView(view, 2131296738, "field 'llProgress'");

    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the activity's references to the views, so the view tree is
        // not kept reachable through it.
        target.ivLeft = null;
        target.tvTitle = null;
        target.top = null;
        target.tvPay = null;
        target.rlButtom = null;
        target.nrvProductList = null;
        target.tvSettlement = null;
        target.progress = null;
        target.tvSendNum = null;
        target.llProgress = null;

    }
}
