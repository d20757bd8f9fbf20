/*
 * Stores the varargs array itself as status; passing no arguments gives an empty array.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

/**
 * Trade交易状态控制
 */
@Data
public class EventPassTradeDataCurrent {
    public String[] status;

    public EventPassTradeDataCurrent(String... strings) {
        status = strings;
    }
}
