/*
 * Callback with a single no-argument method for running a task.
 */
package com.qualelor.forestmanage.interfaces;

public interface PermissionCallBack {
    void doYourTask();
}
