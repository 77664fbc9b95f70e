/*
 * Pairs an icon value with a display name, both fixed by the constructor and read only through
 * getters.
 */
package com.qualelor.forestmanage.bean;

/**
 * 列表入口：图标和名称
 */
public class ItemBean {
    private int img;
    private String itemName;

    public ItemBean(int img, String itemName) {
        this.img = img;
        this.itemName = itemName;
    }

    public int getImg() {
        return img;
    }

    public String getItemName() {
        return itemName;
    }
}
