/*
 * Callback for an item's two int values and for opening a video.
 */
package com.qualelor.forestmanage.interfaces;

public interface GetPosition {
    void itemPosition(int g, int c);

    void openVideo(String filePath, String dir, String  harvesttype);
}
