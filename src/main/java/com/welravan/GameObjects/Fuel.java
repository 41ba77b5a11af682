/*
 * A fuel pickup that scrolls with the level and takes a new random height each time it is
 * recycled. Its bounding box follows its position on every update, so Rodney's overlap tests use
 * the latest position.
 */
package com.welravan.GameObjects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

import java.util.Random;

public class Fuel extends Scrollable {

    private Rectangle boundingRectangle;
    private Random r;

    private int gameHeight;

    public Fuel(float x, float y, int width, int height, float scrollSpeed, int _gameHeight) {
        super(x, y, width, height, scrollSpeed);
        boundingRectangle = new Rectangle();
        gameHeight = _gameHeight;
        r = new Random();
    }

    @Override
    public void reset(float newX) {
        super.reset(newX);
        // The height is drawn from 0 to gameHeight - 71, so gameHeight must exceed 70 or nextInt
        // throws.
        position.y = r.nextInt(gameHeight - 70);
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        // The box is refreshed only here, so after a reset it keeps the old position until the
        // next update.
        boundingRectangle.set(position.x, position.y, width, height);
    }

    public Rectangle getBoundingBox() {
        return boundingRectangle;
    }

    public boolean collides(Rodney rodney) {
        // The cheap x test skips the overlap check while the pickup's left edge is still right of
        // Rodney's right edge.
        if (position.x < rodney.getX() + rodney.getWidth()) {
            return (Intersector.overlaps(rodney.getBoundingBox(), boundingRectangle));
        }
        return false;
    }

    public void onRestart(float x, int scrollSpeed) {
        reset(x);
        velocity.x = scrollSpeed;
    }

}
