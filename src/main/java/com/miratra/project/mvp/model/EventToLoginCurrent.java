package com.miratra.project.mvp.model;

/**
 * 从首页跳转登录后登录 / 注册成功：首页切换到登录前选择的标签
 */
public class EventToLoginCurrent {
}
