package com.miratra.project.mvp.model;

/**
 * 库存页面 Steam绑定或更新成功
 */
public class EventStockFragmentSteambindOrUpdateSuccessCurrent {
}
