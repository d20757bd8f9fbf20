// Stand-in for the MVP library's com.urun.libmvp.proxy.PresenterProxyImpl (library not served by any
// registry here).
package com.urun.libmvp.proxy;

import com.urun.libmvp.presenter.IPresenter;
import com.urun.libmvp.presenter.InjectPresenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Creates the presenters of a view (an activity or fragment): each field marked @InjectPresenter,
 * in the view's class and its superclasses, gets a new presenter of the field's type, made with
 * its no-arg constructor, and the view is attached to it. unbindPresenter detaches them.
 */
public class PresenterProxyImpl<V> implements PresenterProxyInterface {

    private final V mView;
    private final List<IPresenter<V>> mPresenters = new ArrayList<>();

    public PresenterProxyImpl(V view) {
        this.mView = view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindPresenter() {
        for (Class<?> type = mView.getClass(); type != null && !isFrameworkClass(type); type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!field.isAnnotationPresent(InjectPresenter.class)) {
                    continue;
                }
                try {
                    IPresenter<V> presenter = (IPresenter<V>) field.getType().getDeclaredConstructor().newInstance();
                    field.setAccessible(true);
                    field.set(mView, presenter);
                    presenter.attachView(mView);
                    mPresenters.add(presenter);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("cannot create the presenter of " + field, e);
                }
            }
        }
    }

    @Override
    public void unbindPresenter() {
        for (IPresenter<V> presenter : mPresenters) {
            presenter.detachView();
        }
        mPresenters.clear();
    }

    /** Classes of Java, Android and androidx hold no presenter fields. */
    private static boolean isFrameworkClass(Class<?> type) {
        String name = type.getName();
        return name.startsWith("java.") || name.startsWith("javax.")
                || name.startsWith("android.") || name.startsWith("androidx.");
    }
}
