package com.miratra.project.api.exception;

import io.reactivex.functions.Consumer;

/**
 * 出错时，回调此接口
 */
public interface OnError extends Consumer<Object> {

    /**
     * accept(Object) hands the Throwable to accept(Throwable), which wraps it in an ErrorInfo for onError.
     */
    @Override
    default void accept(Object o) throws Exception {
        accept((Throwable) o);
    }

    default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }

    /**
     * 发生异常时，回调此方法
     */
    void onError(ErrorInfo error) throws Exception;

}
