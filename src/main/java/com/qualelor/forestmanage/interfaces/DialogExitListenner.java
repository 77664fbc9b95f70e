package com.qualelor.forestmanage.interfaces;

/**
 * Callback fired when a dialog confirms exit.
 */
public interface  DialogExitListenner {
    /**
     * @description To exit
     */
    void exit();
}
