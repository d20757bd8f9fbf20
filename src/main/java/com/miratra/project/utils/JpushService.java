/*
 * Extends the JPush JCommonService without overriding anything, so all of its behavior is
 * inherited.
 */
package com.miratra.project.utils;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {
}
