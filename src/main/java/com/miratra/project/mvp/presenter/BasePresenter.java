package com.miratra.project.mvp.presenter;

import com.urun.libmvp.presenter.IPresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the presenters. The presenter proxy (PresenterProxyImpl) attaches the view V when the
 * screen binds its @InjectPresenter fields and detaches it when the screen unbinds them; mView is
 * null while detached, so a reply that arrives later is dropped. Requests pass their subscription
 * to addDisposable, and detaching disposes every one still running. M is the screen's model type.
 */
public class BasePresenter<V, M> implements IPresenter<V> {

    protected V mView;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        compositeDisposable.clear();
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}
