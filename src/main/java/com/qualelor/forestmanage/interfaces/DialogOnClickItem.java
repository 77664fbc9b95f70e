/*
 * Dialog callback that confirms with a selected position or cancels.
 */
package com.qualelor.forestmanage.interfaces;

public interface DialogOnClickItem {
    void sure( int position);

    void cancel();
}
