/*
 * Selector callback adding delete by position to PopOnClick, redeclaring sure as an override.
 */
package com.qualelor.forestmanage.interfaces;

/**
 * Selector click interface
 */
public interface PopOnClick1 extends PopOnClick {
    void delete(int position);

    @Override
    void sure(int position);
}
