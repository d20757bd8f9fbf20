package com.miratra.project.api.exception;

/**
 * 请求出错时传给 OnError.onError 的错误信息，包装引起错误的 Throwable
 */
public class ErrorInfo {

    /**
     * The failure as the request delivered it.
     */
    public final Throwable throwable;

    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;
    }
}
