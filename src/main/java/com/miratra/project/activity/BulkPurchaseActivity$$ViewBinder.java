package com.miratra.project.activity;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds each field to its view by id. findRequiredView throws if any id is missing from the
 * layout, so the layout must contain every view used here.
 */
public class BulkPurchaseActivity$$ViewBinder<T extends BulkPurchaseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // ivLeft and tvTitle use the same ids as in the activity centre binder, so both layouts
        // must define those views.
        view = finder.findRequiredView(source, 2131296596, "field 'ivLeft'");
        target.ivLeft = finder.castView(view, 2131296596, "field 'ivLeft'");
        view = finder.findRequiredView(source, 2131297226, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, 2131297226, "field 'tvTitle'");
        view = finder.findRequiredView(source, 2131296605, "field 'ivPicture'");
        target.ivPicture = finder.castView(view, 2131296605, "field 'ivPicture'");
        view = finder.findRequiredView(source, 2131297191, "field 'tvProductName'");
        target.tvProductName = finder.castView(view, 2131297191, "field 'tvProductName'");
        view = finder.findRequiredView(source, 2131297148, "field 'tvLowestonsale'");
        target.tvLowestonsale = finder.castView(view, 2131297148, "field 'tvLowestonsale'");
        view = finder.findRequiredView(source, 2131297177, "field 'tvPay'");
        target.tvPay = finder.castView(view, 2131297177, "field 'tvPay'");
        view = finder.findRequiredView(source, 2131297154, "field 'tvNext'");
        target.tvNext = finder.castView(view, 2131297154, "field 'tvNext'");
        view = finder.findRequiredView(source, 2131296467, "field 'etBuyprice'");
        target.etBuyprice = finder.castView(view, 2131296467, "field 'etBuyprice'");
        view = finder.findRequiredView(source, 2131296466, "field 'etBuynum'");
        target.etBuynum = finder.castView(view, 2131296466, "field 'etBuynum'");
        view = finder.findRequiredView(source, 2131297165, "field 'tvNum'");
        target.tvNum = finder.castView(view, 2131297165, "field 'tvNum'");
        view = finder.findRequiredView(source, 2131297179, "field 'tvPayprice'");
        target.tvPayprice = finder.castView(view, 2131297179, "field 'tvPayprice'");
    }

    /**
     * Clears every reference bound above so the activity no longer holds its views after
     * unbinding. A field added to bind must also be cleared here.
     */
    @Override
    public void unbind(T target) {
        target.ivLeft = null;
        target.tvTitle = null;
        target.ivPicture = null;
        target.tvProductName = null;
        target.tvLowestonsale = null;
        target.tvPay = null;
        target.tvNext = null;
        target.etBuyprice = null;
        target.etBuynum = null;
        target.tvNum = null;
        target.tvPayprice = null;
    }
}
