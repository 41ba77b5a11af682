/*
 * Simulates the player: each update applies gravity, or, while the rockets fire and fuel remains,
 * thrust in the opposite direction. It then clamps vertical speed, moves, and refreshes the
 * bounding box used by the Turf and Fuel collision checks. Clicks toggle the rockets and the
 * looping rocket sound, and die freezes all movement until onRestart.
 */
package com.welravan.GameObjects;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.welravan.RPRHelpers.AssetLoader;

public class Rodney {

    private float rotation;
    private boolean rockets;
    private float width;
    private float height;

    private Vector2 position;
    private Vector2 velocity;
    private Vector2 acceleration;
    private int fuelLevel;
    private Rectangle boundingRectangle;

    private boolean isAlive;

    public Rodney(float x, float y, int width, int height) {
        rockets = false;
        this.width = width;
        this.height = height;

        position = new Vector2(x, y);
        velocity = new Vector2(0, 0);
        // Falling adds this to velocity and thrust subtracts it.
        acceleration = new Vector2(0, 460);
        fuelLevel = 1000;
        boundingRectangle = new Rectangle();
        isAlive = true;
    }

    public void update(float delta) {
        if (isAlive) {
            // Once fuelLevel reaches 0, this takes the gravity branch even while rockets is still
            // true.
            if (rockets && fuelLevel > 0) {
                velocity.sub(acceleration.cpy().scl(delta));
                if (velocity.y < -200) {
                    velocity.y = -200;
                }
                // Fuel drains by 2 per update call, whatever delta is, so a full tank of 1000
                // lasts 500 frames of thrust.
                fuelLevel -= 2;
            } else {
                velocity.add(acceleration.cpy().scl(delta));
                // Example: at a delta of 0.016 each frame adds 7.36, so from rest the 200 cap is
                // reached after about 28 frames.
                if (velocity.y > 200) {
                    velocity.y = 200;
                }
            }

            // Update Movement based on velocity
            position.add(velocity.cpy().scl(delta));

            // Bounding rectangle
            boundingRectangle.set(position.x, position.y, this.width, this.height);
        }
    }

    public boolean getRockets() {
        return rockets;
    }

    public void onClick() {
        if (isAlive && fuelLevel > 0) {
            AssetLoader.rocketSnd.loop();
            rockets = true;
        }
    }

    public void offClick() {
        AssetLoader.rocketSnd.stop();
        rockets = false;
    }

    public float getX() {
        return position.x;
    }

    public float getY() {
        return position.y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getRotation() {
        return rotation;
    }

    public int getFuel() {
        return fuelLevel;
    }

    public void addFuel() {
        // Example: 800 + 400 = 1200, which is clamped back to 1000.
        fuelLevel += 400;
        if (fuelLevel > 1000) {
            fuelLevel = 1000;
        }
    }

    public Rectangle getBoundingBox() { return  boundingRectangle; }

    public boolean getAlive() {
        return isAlive;
    }

    public void die() {
        isAlive = false;
    }

    /**
     * Only y, velocity, acceleration, life and fuel are reset; x and the rockets flag keep their
     * current values.
     */
    public void onRestart(int y) {
        position.y = y;
        velocity.x = 0;
        velocity.y = 0;
        acceleration.x = 0;
        acceleration.y = 460;
        isAlive = true;
        fuelLevel = 1000;
    }

}
