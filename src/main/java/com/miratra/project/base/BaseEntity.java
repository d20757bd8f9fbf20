package com.miratra.project.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 多布局列表的条目：type 决定适配器使用的布局，data 是该布局展示的数据对象
 */
public class BaseEntity implements MultiItemEntity {

    public final int type;
    /**
     * Callers cast this back to the bean they stored for the type.
     */
    public final Object data;

    public BaseEntity(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
