/*
 * Binds the back icon, title, notice checkbox and delete button of the account deletion screen
 * into a DeleAccountActivity. Each view is found in source by numeric id with findRequiredView,
 * cast to its field's type with castView and assigned. unbind nulls the same four fields.
 */
package com.miratra.project.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DeleAccountActivity$$ViewBinder<T extends DeleAccountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131296596, "field 'ivLeft'");
        target.ivLeft = finder.castView(view, 2131296596, "field 'ivLeft'");
        view = finder.findRequiredView(source, 2131297226, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, 2131297226, "field 'tvTitle'");
        view = finder.findRequiredView(source, 2131296393, "field 'cbRead'");
        target.cbRead = finder.castView(view, 2131296393, "field 'cbRead'");
        view = finder.findRequiredView(source, 2131297115, "field 'tvDelete'");
        target.tvDelete = finder.castView(view, 2131297115, "field 'tvDelete'");
    }
    /**
     * Clears exactly the fields that bind set.
     */
    @Override
    public void unbind(T target) {
        target.ivLeft = null;
        target.tvTitle = null;
        target.cbRead = null;
        target.tvDelete = null;
    }
}
