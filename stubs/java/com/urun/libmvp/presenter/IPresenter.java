// Stand-in for the MVP library's presenter contract, com.urun.libmvp.presenter.IPresenter (library
// not served by any registry here). Presenters injected by PresenterProxyImpl implement it.
package com.urun.libmvp.presenter;

public interface IPresenter<V> {

    /** The view is ready: results may be shown on it. */
    void attachView(V view);

    /** The view is going away: drop it and stop pending work. */
    void detachView();
}
