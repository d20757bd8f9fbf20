package com.miratra.project.mvp.model;

/**
 * 库存变化后刷新在售列表
 */
public class EventStockRefreshSaleCurrent {
}
