package com.miratra.project.mvp.model;

import lombok.Data;

/**
 * 退出登录
 */

@Data
public class EventOutLoginCurrent {

}
