/*
 * Dialog callback passing a list of texts and a list of times.
 */
package com.qualelor.forestmanage.interfaces;

import java.util.List;

public interface DialogOnClickTimeMulti {
    void  sure(List<String> list, List<Long> time);
}
