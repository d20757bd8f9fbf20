/*
 * Carries one public refresh string; Lombok @Data adds accessors, equality and toString.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

@Data
public class EventRefreshOrderListCurrent {
    public String refresh;
}
