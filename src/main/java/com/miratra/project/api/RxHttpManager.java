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
     * Requests select this converter by the name "XmlConverter", so renaming it breaks them.
     */
    @Converter(name = "XmlConverter")
    public static IConverter gsonConverter2 = GsonConverter2.create();
    public static void initRxHttp() {
        OkHttpClient.Builder params = new OkHttpClient.Builder();
        //设置超时
        params.connectTimeout(15L, TimeUnit.SECONDS);
        params.readTimeout(15L, TimeUnit.SECONDS);
        params.writeTimeout(15L, TimeUnit.SECONDS);
        params.hostnameVerifier(PlatformHostnameVerifier.INSTANCE);
        params.cookieJar(new LoginCookieJar());
        // Every option has to be set on params before this build.
        OkHttpClient client = params.build();
        RxHttpPlugins.init(client).setDebug(true);
    }
    /**
     * Uses the platform's default hostname verifier.
     */
    public static boolean verifyHostname(String s, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }

}
