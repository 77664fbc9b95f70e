/*
 * Empty interface that declares no methods or constants.
 */
package com.qualelor.forestmanage.interfaces;

public interface PictureSelector {
}
