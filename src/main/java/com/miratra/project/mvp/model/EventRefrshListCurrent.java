/*
 * Carries one public refresh string; Lombok @Data adds accessors, equality and toString.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

/**
 * 列表刷新
 */

@Data
public class EventRefrshListCurrent {
    public String refresh;
}
