/*
 * Dialog callback passing the confirmed text with a long time value.
 */
package com.qualelor.forestmanage.interfaces;

public interface DialogOnClickTime {
    void  sure(String text, long time);
}
