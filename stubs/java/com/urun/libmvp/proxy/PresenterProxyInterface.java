// Stand-in for the MVP library's com.urun.libmvp.proxy.PresenterProxyInterface (library not served
// by any registry here).
package com.urun.libmvp.proxy;

public interface PresenterProxyInterface {

    void bindPresenter();

    void unbindPresenter();
}
