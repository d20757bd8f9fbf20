/*
 * Holds a single public refresh string; Lombok @Data generates accessors, equals, hashCode,
 * toString.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

/**
 * 刷新Steam绑定/解绑状态
 */
@Data
public class EventRefreSteamBindOrUnBindCurrent {
    public String refresh;
}
