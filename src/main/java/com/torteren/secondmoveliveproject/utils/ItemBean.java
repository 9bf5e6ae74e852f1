/*
 * Serializable holder for a named entry with an icon string, a local icon resource, a description
 * and a type id, so it can be put into Intents or Bundles.
 */
package com.torteren.secondmoveliveproject.utils;

import java.io.Serializable;

public class ItemBean implements Serializable {
    public String name;       // 名称
    public String icon;       // 图标
    public String description;   // 描述
    public int iconRes;       // 本地图标资源 ID
    public String typeId;    // 类型ID

    public ItemBean() {}

    public ItemBean(String name, String icon, String description, int iconRes,String typeId) {
        this.name = name;
        this.icon = icon;
        this.description = description;
        this.iconRes = iconRes;
        this.typeId = typeId;
    }
}
