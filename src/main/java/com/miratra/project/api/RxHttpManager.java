/*
 * Sets up RxHttp's shared client. initRxHttp builds an OkHttp client with 15-second connect, read
 * and write timeouts, PlatformHostnameVerifier and a LoginCookieJar, then passes it to
 * RxHttpPlugins with debug logging on. The annotated static field registers a GsonConverter2 as a
 * named converter under the name in the annotation.
 */
package com.miratra.project.api;

import app.util.LoginCookieJar;

import app.net.PlatformHostnameVerifier;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.callback.IConverter;

import rxhttp.wrapper.annotation.Converter;

public class RxHttpManager {
    /**
     * The converter is created when the class loads, so it exists before initRxHttp runs.
     */
    @Converter(name = "XmlConverter")
    public static IConverter gsonConverter2 = GsonConverter2.create();
    public static void initRxHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置超时
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.readTimeout(15L, TimeUnit.SECONDS);
        builder.writeTimeout(15L, TimeUnit.SECONDS);
        builder.hostnameVerifier(PlatformHostnameVerifier.INSTANCE);
        builder.cookieJar(new LoginCookieJar());
        // Every option has to be set on builder before this build.
        RxHttpPlugins.init(builder.build()).setDebug(true);
    }
    /**
     * Delegates to the platform's default HTTPS hostname verifier and returns its verdict
     * unchanged.
     */
    public static boolean verifyHostname(String hostname, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }

}
