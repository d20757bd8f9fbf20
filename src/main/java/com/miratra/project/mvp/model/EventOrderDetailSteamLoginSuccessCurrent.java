/*
 * Holds a single public refresh string; Lombok @Data generates accessors, equals, hashCode,
 * toString.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

/**
 * 订单详情  Steam登录成功
 */
@Data
public class EventOrderDetailSteamLoginSuccessCurrent {
    public String refresh;
}
