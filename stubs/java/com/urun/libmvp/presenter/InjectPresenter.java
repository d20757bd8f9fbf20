// Stand-in for the MVP library's com.urun.libmvp.presenter.InjectPresenter (library not served by
// any registry here).
package com.urun.libmvp.presenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a view's presenter field: PresenterProxyImpl.bindPresenter creates the presenter (no-arg
 * constructor), stores it in the field and attaches the view.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectPresenter {
}
