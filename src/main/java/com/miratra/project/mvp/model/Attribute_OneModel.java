/*
 * Describes one category block for display: its name, title, backing list, how many items show
 * before expanding, which item is selected and whether the block is expanded.
 */
package com.miratra.project.mvp.model;

import com.miratra.project.base.BaseEntity;

import java.util.List;

import lombok.Data;

@Data
public class Attribute_OneModel {
     public String type; //请求分类：每个分类名称定义发：types=types,weapon=weapon,quality=quality,exterior=exterior,rarity=rarity
     public String typename;//每个分类的标题文字
     public Object object;//每个分类列表对应的 objectList
     public List<AttributeModel.DataBean.WeaponListBean> weaponlist;//每个分类列表对应的数据
     public int shownum;//每个分类下，列表显示几个，大了隐藏用展开按钮
     public int  datanum;
     public String selecttypename;//记录网络数据中被选中的项的文本
     public boolean opentype;//是否展开了所有
     /**
      * Starts true for every new instance.
      */
     public boolean firstload=true ;//首次进入。

     public List<BaseEntity> selectweaponlist;
}
