/*
 * Marks this address as RxHttp's default domain, which relative request paths are joined to.
 */
package com.miratra.project.api;

import rxhttp.wrapper.annotation.DefaultDomain;

public class BaseUrl {
    //@DefaultDomain 此注解，用来给该url或IP定义为默认的baseurl
    @DefaultDomain
    public static final String url = "https://www.gametrade.example/";
}
