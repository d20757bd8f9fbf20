/*
 * Carries one public refresh string; Lombok @Data adds accessors, equality and toString.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

/**
 * 实名认证
 */

@Data
public class EventRealNameCurrent {
    public String refresh;
}
