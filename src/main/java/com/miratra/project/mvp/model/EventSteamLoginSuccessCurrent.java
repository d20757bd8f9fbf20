/*
 * Carries one public refresh string; Lombok @Data adds accessors, equality and toString.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

/**
 * Steam登录成功
 */
@Data
public class EventSteamLoginSuccessCurrent {
    public String refresh;
}
