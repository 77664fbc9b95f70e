package com.qualelor.forestmanage.interfaces;

/**
 * Selector click interface
 */
public interface PopOnClick {
    /**
     * position is the index of the chosen entry.
     */
    void sure(int position);
}
