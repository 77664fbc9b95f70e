package com.qualelor.forestmanage.interfaces;

/**
 * Click callback of the add-image button
 */
public interface OnItemImgAddClickListener {
    /**
     * Fired when the add-image button is pressed.
     */
    void addImg();
}
