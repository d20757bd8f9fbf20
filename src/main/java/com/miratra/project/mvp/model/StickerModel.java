/*
 * Plain holder that pairs a sticker image path with its display text.
 */
package com.miratra.project.mvp.model;

import lombok.Data;

/**
 * 印花：图片地址与名称
 */
@Data
public class StickerModel {

    public String path;
    public String text;
}
