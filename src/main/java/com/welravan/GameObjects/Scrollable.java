/*
 * Moves an object sideways at a constant speed and flags when it has fully left the screen on the
 * left, so its owner can move it back with reset. update advances the position by velocity times
 * frame time. stop, increaseSpeed and onRestart change only the horizontal velocity, never y.
 */
package com.welravan.GameObjects;

import com.badlogic.gdx.math.Vector2;

public class Scrollable {

    protected Vector2 position;
    protected Vector2 velocity;
    protected int width;
    protected int height;
    protected boolean isScrolledLeft;

    public Scrollable(float x, float y, int width, int height, float scrollSpeed) {
        position = new Vector2(x, y);
        velocity = new Vector2(scrollSpeed, 0);
        this.width = width;
        this.height = height;
    }

    public void update(float delta) {
        // cpy leaves velocity itself unchanged; scaling it in place would shrink the speed every
        // frame. E.g. speed -118 and delta 0.1 move x by -11.8.
        position.add(velocity.cpy().scl(delta));

        // Scrolled left once the tail has passed the left edge of the screen.
        if (position.x + width < 0) {
            isScrolledLeft = true;
        }
    }

    /**
     * y and the speed are left as they are; only x and the flag change.
     */
    public void reset(float newX) {
        position.x = newX;
        isScrolledLeft = false;
    }

    public void onRestart(float x, int scrollSpeed) {
        reset(x);
        velocity.x = scrollSpeed;
    }

    public void stop() {
        velocity.x = 0;
    }

    public void increaseSpeed(int newSpeed) {
        velocity.x = newSpeed;
    }

    public boolean isScrolledLeft() {
        return isScrolledLeft;
    }

    public float getTailX() {
        return position.x + width;
    }

    public float getX() {
        return position.x;
    }

    public float getY() {
        return position.y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

}
