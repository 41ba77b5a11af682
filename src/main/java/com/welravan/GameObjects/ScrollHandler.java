/*
 * Owns the level's scrolling objects: two grass strips, two background strips, four turf obstacles
 * and one fuel pickup. All of them move left at the shared SCROLL_SPEED, and the backgrounds move
 * at an eighth of it. Each update moves everything, then recycles any object that has scrolled off
 * so that the pairs keep tiling and the turfs keep their order. It also answers Rodney's collision
 * and pickup queries, and it rebuilds or speeds up the layout.
 */
package com.welravan.GameObjects;

import com.badlogic.gdx.math.Rectangle;

import java.util.Random;

public class ScrollHandler {

    private Grass frontGrass, backGrass;
    private Turf turf1, turf2, turf3, turf4;
    private BackGround frontBg, backBg;
    private Fuel fuel;
    public Random random;
    public Random multiplier;

    /**
     * The gap between consecutive turfs is this plus nextInt(25), so 96 to 120.
     */
    public final static int MIN_TURF_GAP = 96;
    public final static int FUEL_GAP = 450;
    private int gameHeight;

    /**
     * The field is static and mutable, so the speed is shared by every instance and keeps its
     * value across games until onRestart sets it back.
     */
    public static int SCROLL_SPEED = -118;

    public ScrollHandler (int _gameHeight) {
        gameHeight = _gameHeight;
        random = new Random();
        multiplier = new Random();
        frontGrass = new Grass(0, 0, 272, 48, SCROLL_SPEED);
        backGrass = new Grass(frontGrass.getTailX(), 0, 272, 48, SCROLL_SPEED);
        // The turfs are chained: each starts 96 to 120 past the previous turf's tail, with a width
        // of 32 or 64.
        turf1 = new Turf(370, random.nextInt(gameHeight - 64), (multiplier.nextInt(2 ) + 1) * 32, 32, SCROLL_SPEED, _gameHeight);
        turf2 = new Turf(turf1.getTailX() + random.nextInt(25) + MIN_TURF_GAP, random.nextInt(gameHeight - 70), (multiplier.nextInt(2) + 1) * 32, 32, SCROLL_SPEED, _gameHeight);
        turf3 = new Turf(turf2.getTailX() + random.nextInt(25) + MIN_TURF_GAP, random.nextInt(gameHeight - 70), (multiplier.nextInt(2) + 1) * 32,32, SCROLL_SPEED, _gameHeight);
        turf4 = new Turf(turf3.getTailX() + random.nextInt(25) + MIN_TURF_GAP, random.nextInt(gameHeight - 70), (multiplier.nextInt(2) + 1) * 32,32, SCROLL_SPEED, _gameHeight);
        // Integer division truncates toward zero, so -118 / 8 gives -14.
        frontBg = new BackGround(0, 0, 272, gameHeight/2, SCROLL_SPEED/8);
        backBg = new BackGround(frontBg.getTailX(), 0, 272, gameHeight/2, SCROLL_SPEED/8);
        fuel = new Fuel(272, random.nextInt(gameHeight - 70), 16, 16, SCROLL_SPEED, _gameHeight);
    }

    public void update(float delta) {
        // Updates all objects
        frontGrass.update(delta);
        backGrass.update(delta);
        frontBg.update(delta);
        backBg.update(delta);
        // Fuel moves before any turf is recycled below, so resetTurf checks against its up-to-date
        // bounding box.
        fuel.update(delta);
        turf1.update(delta);
        turf2.update(delta);
        turf3.update(delta);
        turf4.update(delta);

        // If any of the scrollables are off screen this scrolls them to the right of the frontmost object
        if (frontGrass.isScrolledLeft()) {
            // Each strip jumps to the other's tail, so the two 272-wide strips leapfrog and leave
            // no gap.
            frontGrass.reset(backGrass.getTailX());
        }
        if (backGrass.isScrolledLeft()) {
            backGrass.reset(frontGrass.getTailX());
        }

        if (frontBg.isScrolledLeft()) {
            frontBg.reset(backBg.getTailX());
        }
        if (backBg.isScrolledLeft()) {
            backBg.reset(frontBg.getTailX());
        }

        if (turf1.isScrolledLeft()) {
            resetTurf(1);
        }
        if (turf2.isScrolledLeft()) {
            resetTurf(2);
        }
        if (turf3.isScrolledLeft()) {
            resetTurf(3);
        }
        if (turf4.isScrolledLeft()) {
            resetTurf(4);
        }
        if (fuel.isScrolledLeft()) {
            resetFuel();
        }

    }

    public Grass getFrontGrass () {
        return frontGrass;
    }

    public Grass getBackGrass () {
        return backGrass;
    }

    public Turf getTurf1() {
        return turf1;
    }

    public Turf getTurf2() {
        return turf2;
    }

    public Turf getTurf3() {
        return turf3;
    }

    public Turf getTurf4() {
        return turf4;
    }

    public BackGround getFrontBg() {
        return frontBg;
    }

    public BackGround getBackBg() {
        return backBg;
    }

    public Fuel getFuel() {
        return fuel;
    }

    // Stops all scrolling objects
    public void stop() {
        frontGrass.stop();
        backGrass.stop();
        frontBg.stop();
        backBg.stop();
        fuel.stop();
        turf1.stop();
        turf2.stop();
        turf3.stop();
        turf4.stop();
    }

    public boolean collides(Rodney rodney) {
        // True if Rodney overlaps any of the four turfs.
        return (turf1.collides(rodney) || turf2.collides(rodney) || turf3.collides(rodney) || turf4.collides(rodney));
    }

    public boolean collect(Rodney rodney) {
        return fuel.collides(rodney);
    }

    public void resetFuel() {
        // The new x is 722 to 777 (272 + 450 + 0 to 55).
        fuel.reset(random.nextInt(56) + 272 + FUEL_GAP);
    }

     // Resets turfs to the right of the screen and at random Y positions
    public void resetTurf(int turfNo) {
        // The gap is added to the tail of the turf ahead in the cycle 4, 1, 2, 3, which keeps the
        // turfs in order. turfNo must be 1 to 4; any other value moves no turf.
        float newX = random.nextInt(25) + MIN_TURF_GAP;
        int newWidth = 16;
        switch (turfNo) {
            case 1:
                newX += turf4.getTailX();
                newWidth = turf1.nextWidth();
                break;
            case 2:
                newX += turf1.getTailX();
                newWidth = turf2.nextWidth();
                break;
            case 3:
                newX += turf2.getTailX();
                newWidth = turf3.nextWidth();
                break;
            case 4:
                newX += turf3.getTailX();
                newWidth = turf4.nextWidth();
                break;
        }

        // The box spans the full game height, so any horizontal overlap with the fuel counts,
        // whatever the heights.
        Rectangle checkBox = new Rectangle(newX, 0, newWidth, gameHeight);

        // The turf slides right in steps of 32 until its column clears the fuel. Example: a
        // 64-wide turf at 700, with fuel at 740 to 756, moves to 732 and then to 764.
        while (fuel.getBoundingBox().overlaps(checkBox)) {
            newX += 32;
            checkBox = new Rectangle(newX, 0, newWidth, gameHeight);
        }

        switch (turfNo) {
            case 1:
                turf1.resetTurf(newX, newWidth);
                break;
            case 2:
                turf2.resetTurf(newX, newWidth);
                break;
            case 3:
                turf3.resetTurf(newX, newWidth);
                break;
            case 4:
                turf4.resetTurf(newX, newWidth);
                break;
        }

    }

    /**
     * The speed is reset first, and the turfs are placed in order because each one uses the
     * previous turf's tail; the fuel follows the fourth turf.
     */
    public void onRestart() {
        SCROLL_SPEED = -118;
        frontGrass.onRestart(0, SCROLL_SPEED);
        backGrass.onRestart(frontGrass.getTailX(), SCROLL_SPEED);
        turf1.onRestart(370, SCROLL_SPEED);
        // Each turf restarts 96 to 120 past the previous turf's tail.
        turf2.onRestart(turf1.getTailX() + random.nextInt(25) + MIN_TURF_GAP, SCROLL_SPEED);
        turf3.onRestart(turf2.getTailX() + random.nextInt(25) + MIN_TURF_GAP, SCROLL_SPEED);
        turf4.onRestart(turf3.getTailX() + random.nextInt(25) + MIN_TURF_GAP, SCROLL_SPEED);
        fuel.onRestart(turf4.getTailX() + random.nextInt(25) + MIN_TURF_GAP, SCROLL_SPEED);
        frontBg.onRestart(0, SCROLL_SPEED/8);
        backBg.onRestart(frontBg.getTailX(), SCROLL_SPEED/8);
    }

    public void increaseSpeed() {
        // Each call makes the speed 50 more negative: -118, -168, -218, while the backgrounds get
        // -21 and then -27.
        SCROLL_SPEED -= 50;
        frontGrass.increaseSpeed(SCROLL_SPEED);
        backGrass.increaseSpeed(SCROLL_SPEED);
        turf1.increaseSpeed(SCROLL_SPEED);
        turf2.increaseSpeed(SCROLL_SPEED);
        turf3.increaseSpeed(SCROLL_SPEED);
        turf4.increaseSpeed(SCROLL_SPEED);
        fuel.increaseSpeed(SCROLL_SPEED);
        frontBg.increaseSpeed(SCROLL_SPEED/8);
        backBg.increaseSpeed(SCROLL_SPEED/8);
    }

    public int getScrollSpeed() {
        return SCROLL_SPEED;
    }

}
