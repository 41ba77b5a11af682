/*
 * An obstacle that scrolls with the level and, on each recycle, takes a new x from its caller, a
 * random height, and a width of 32 or 64. Its bounding box follows it on every update for the
 * overlap tests against Rodney.
 */
package com.welravan.GameObjects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

import java.util.Random;

public class Turf extends Scrollable {

    private Rectangle boundingRectangle;
    private Random r;

    private int gameHeight;

    public Turf(float x, float y, int width, int height, float scrollSpeed, int _gameHeight) {
        super(x, y, width, height, scrollSpeed);
        boundingRectangle = new Rectangle();
        gameHeight = _gameHeight;
        r = new Random();
    }

    public void resetTurf(float newX, int newWidth) {
        super.reset(newX);
        // The height is drawn from 0 to gameHeight - 71, so gameHeight must exceed 70. The
        // bounding box shows the new width only after the next update.
        position.y = r.nextInt(gameHeight - 70);
        width = newWidth;
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        boundingRectangle.set(position.x, position.y, width, height);
    }

    public Rectangle getBoundingBox() {
        return boundingRectangle;
    }

    public boolean collides(Rodney rodney) {
        // This skips the overlap test while the turf's left edge is still right of Rodney's right
        // edge.
        if (position.x < rodney.getX() + rodney.getWidth()) {
            return (Intersector.overlaps(rodney.getBoundingBox(), boundingRectangle));
        }
        return false;
    }

    public void onRestart(float x, int scrollSpeed) {
        // A restart also picks a fresh random width and height.
        resetTurf(x, nextWidth());
        velocity.x = scrollSpeed;
    }

    public int nextWidth() {
        // nextInt(2) gives 0 or 1, so the width is 32 or 64.
        return (r.nextInt(2) + 1) * 32;
    }

}
