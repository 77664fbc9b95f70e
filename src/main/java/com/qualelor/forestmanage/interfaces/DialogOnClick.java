/*
 * Dialog callback with one method for confirm and one for cancel.
 */
package com.qualelor.forestmanage.interfaces;

public interface DialogOnClick {
    void sure();

    void cancel();
}
