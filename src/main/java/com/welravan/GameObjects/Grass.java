/*
 * A grass strip that scrolls exactly like Scrollable and adds nothing of its own.
 */
package com.welravan.GameObjects;

public class Grass extends Scrollable {

    public Grass(float x, float y, int width, int height, float scrollSpeed) {
        super(x, y, width, height, scrollSpeed);
    }

}
