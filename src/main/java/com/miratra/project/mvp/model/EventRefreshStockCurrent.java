/*
 * Carries one public refresh string; Lombok @Data adds accessors, equality and toString.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

/**
 * 刷新库存
 */
@Data
public class EventRefreshStockCurrent {
    public String refresh;
}
