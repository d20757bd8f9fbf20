package com.miratra.project.mvp.model;

import lombok.Data;

/**
 * 刷新库存
 */

@Data
public class EventRefrshStockCurrent {

}
