/*
 * Wraps one sticker name; the constructor stores it unchanged in name.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

/**
 * 选择印花：按印花名称搜索交易列表
 */
@Data
public class EventStickerCurrent {

    public String name;

    public EventStickerCurrent(String name) {
        this.name = name;
    }
}
