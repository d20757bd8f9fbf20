/*
 * Fills the six public view fields of a CustomerServicelActivity from source and empties them
 * again, using the same ids and field names as the feedback screen's binder. Each field gets a
 * findRequiredView lookup and then castView to its declared type, and the quoted field name is
 * used in the failure message. unbind nulls those six fields so the activity keeps no view after
 * unbinding.
 */
package com.miratra.project.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miratra.project.views.NestRecycleview;

public class CustomerServicelActivity$$ViewBinder<T extends CustomerServicelActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The shared view local holds each lookup only until it is cast into its field.
        View view;
        view = finder.findRequiredView(source, 2131296596, "field 'ivLeft'");
        target.ivLeft = finder.castView(view, 2131296596, "field 'ivLeft'");
        view = finder.findRequiredView(source, 2131297226, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, 2131297226, "field 'tvTitle'");
        view = finder.findRequiredView(source, 2131296472, "field 'etEmail'");
        target.etEmail = finder.castView(view, 2131296472, "field 'etEmail'");
        view = finder.findRequiredView(source, 2131296471, "field 'etContent'");
        target.etContent = finder.castView(view, 2131296471, "field 'etContent'");
        view = finder.findRequiredView(source, 2131297219, "field 'tvSubmit'");
        target.tvSubmit = finder.castView(view, 2131297219, "field 'tvSubmit'");
        view = finder.findRequiredView(source, 2131296819, "field 'nrvSelectImg'");
        target.nrvSelectImg = finder.castView(view, 2131296819, "field 'nrvSelectImg'");
    }
    @Override
    public void unbind(T target) {
        target.ivLeft = null;
        target.tvTitle = null;
        target.etEmail = null;
        target.etContent = null;
        target.tvSubmit = null;
        target.nrvSelectImg = null;
    }
}
