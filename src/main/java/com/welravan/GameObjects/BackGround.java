/*
 * A scrolling background piece whose position, speed and recycling all come from Scrollable.
 */
package com.welravan.GameObjects;

public class BackGround extends Scrollable {

    public BackGround(float x, float y, int width, int height, float scrollSpeed) {
        super(x, y, width, height, scrollSpeed);
    }

}
