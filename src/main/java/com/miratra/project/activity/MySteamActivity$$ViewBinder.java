/*
 * Fills the nine view fields of MySteamActivity from source and clears them in unbind. Two of
 * them, llSteaminfo and llNobind, are the linked and unlinked panels, and MySteamActivity shows
 * only one of them at a time.
 */
package com.miratra.project.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.miratra.project.R;

public class MySteamActivity$$ViewBinder<T extends MySteamActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each id is looked up and then cast in turn. A missing id makes findRequiredView throw,
        // and the quoted text only names the field in that message.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.ll_steaminfo, "field 'llSteaminfo'");
        target.llSteaminfo = finder.castView(view, R.id.ll_steaminfo, "field 'llSteaminfo'");
        view = finder.findRequiredView(source, R.id.iv_steamhead, "field 'ivSteamhead'");
        target.ivSteamhead = finder.castView(view, R.id.iv_steamhead, "field 'ivSteamhead'");
        view = finder.findRequiredView(source, R.id.tv_steamname, "field 'tvSteamname'");
        target.tvSteamname = finder.castView(view, R.id.tv_steamname, "field 'tvSteamname'");
        view = finder.findRequiredView(source, R.id.tv_steamid, "field 'tvSteamid'");
        target.tvSteamid = finder.castView(view, R.id.tv_steamid, "field 'tvSteamid'");
        view = finder.findRequiredView(source, R.id.tv_unbind, "field 'tvUnbind'");
        target.tvUnbind = finder.castView(view, R.id.tv_unbind, "field 'tvUnbind'");
        view = finder.findRequiredView(source, R.id.ll_nobind, "field 'llNobind'");
        target.llNobind = finder.castView(view, R.id.ll_nobind, "field 'llNobind'");
        view = finder.findRequiredView(source, R.id.tv_bind, "field 'tvBind'");
        target.tvBind = finder.castView(view, R.id.tv_bind, "field 'tvBind'");
    }

    @Override
    public void unbind(T target) {
        // After this, every field is null, so no request callback that updates these views may run
        // once unbind has been called.
        target.ivLeft = null;
        target.tvTitle = null;
        target.llSteaminfo = null;
        target.ivSteamhead = null;
        target.tvSteamname = null;
        target.tvSteamid = null;
        target.tvUnbind = null;
        target.llNobind = null;
        target.tvBind = null;
    }
}
