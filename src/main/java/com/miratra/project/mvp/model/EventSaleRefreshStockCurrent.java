/*
 * Carries one public refresh string; Lombok @Data adds accessors, equality and toString.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

/**
 * 挂售页面刷新库存
 */

@Data
public class EventSaleRefreshStockCurrent {
    public String refresh;
}
