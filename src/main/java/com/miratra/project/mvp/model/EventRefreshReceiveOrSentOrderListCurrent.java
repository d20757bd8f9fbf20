/*
 * Holds a single public refresh string; Lombok @Data generates accessors, equals, hashCode,
 * toString.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

/**
 * 刷新收到/发出的订单列表
 */

@Data
public class EventRefreshReceiveOrSentOrderListCurrent {
    public String refresh;
}
