package com.miratra.project.mvp.model;

/**
 * 交易页面 Steam登录成功
 */
public class EventTradeFragmentSteamLoginSuccessCurrent {
}
