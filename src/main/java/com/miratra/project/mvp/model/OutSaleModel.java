/*
 * Carries only the status code and message of a delisting reply.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

/**
 * 下架返回
 */
@Data
public class OutSaleModel {

    public int code;
    public String msg;
}
