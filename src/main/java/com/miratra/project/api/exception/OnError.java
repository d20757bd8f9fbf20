package com.miratra.project.api.exception;

import h.a.q.e_2;

/**
 * 出错时，回调此接口
 */
public interface OnError extends e_2<Object>, h.a.v.f.e_2 {

    /**
     * Implementers must provide accept for both Object and Throwable, plus onError.
     */
    @Override
    void accept(Object o) throws Exception;

    void accept(Throwable throwable) throws Exception;

    /**
     * 发生异常时，回调此方法
     */
    void onError(ErrorInfo error) throws Exception;

}
