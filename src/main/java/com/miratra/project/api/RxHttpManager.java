package com.miratra.project.api;

import app.util.LoginCookieJar;

import app.net.LoggingHostnameVerifier;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import l.z;

import p.b0;
import p.c0.e.b;

import rxhttp.wrapper.annotation.Converter;

public class RxHttpManager {
    /**
     * Requests select this converter by the name "XmlConverter", so renaming it breaks them.
     */
    @Converter(name = "XmlConverter")
    public static b gsonConverter2 = GsonConverter2.create();
    public static void initRxHttp() {
        z.a params = new z.a();
        //设置超时
        params.a(15L, TimeUnit.SECONDS);
        params.b(15L, TimeUnit.SECONDS);
        params.c(15L, TimeUnit.SECONDS);
        params.a(LoggingHostnameVerifier.INSTANCE);
        params.a(new LoginCookieJar());
        // Every option has to be set on params before this build.
        z client = params.a();
        b0.a(client).a(true);
    }
    /**
     * Uses the platform's default hostname verifier.
     */
    public static boolean verifyHostname(String s, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }

}
