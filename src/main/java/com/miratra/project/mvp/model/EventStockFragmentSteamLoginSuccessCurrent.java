/*
 * Holds a single public refresh string; Lombok @Data generates accessors, equals, hashCode,
 * toString.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

/**
 * 库存页面  Steam登录成功
 */
@Data
public class EventStockFragmentSteamLoginSuccessCurrent {
    public String refresh;
}
