package com.miratra.project.activity;

import android.app.Application;
import android.content.Context;

import com.miratra.project.api.RxHttpManager;

import app.util.FontManager;

public class AppApplication extends Application {

    public static Context     appContext;
    public static AppApplication instance;


    public static synchronized AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化Application
        instance = this;
        appContext = getApplicationContext();
        //初始化rxHttp
        RxHttpManager.initRxHttp();
        FontManager.getInstance()
                   .setFont(this, "fonts/titillium-web.light.ttf");
    }

}
