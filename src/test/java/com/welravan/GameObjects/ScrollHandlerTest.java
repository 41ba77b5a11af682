/*
 * Checks that ScrollHandler moves objects that leave the left edge back to the right. It also
 * checks that a returning turf lands 96 to 120 behind turf4, is 32 or 64 wide, and avoids the fuel
 * can's column.
 */
package com.welravan.GameObjects;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class ScrollHandlerTest {

    private ScrollHandler scroller;

    @Before
    public void setUp() {
        // SCROLL_SPEED is static, so every test sets it before building the handler rather than
        // relying on whatever value it had before.
        ScrollHandler.SCROLL_SPEED = -118;
        scroller = new ScrollHandler(408);
    }

    @Test
    public void scrolledOffObjectsComeBackToTheRight() {
        // Four seconds at -118 take the front grass, turf1 and the fuel can past the left edge.
        for (int i = 0; i < 40; i++) {
            // 40 steps of 0.1 make 4 seconds, about 472 units at -118.
            scroller.update(.1f);
        }
        assertTrue(scroller.getFrontGrass().getX() > 0);
        assertTrue(scroller.getTurf1().getX() > 272);
        assertTrue(scroller.getFuel().getX() > 272);
    }

    @Test
    public void returningTurfKeepsItsGapAndClearsTheFuelColumn() {
        Turf turf1 = scroller.getTurf1();
        Turf turf4 = scroller.getTurf4();
        Fuel fuel = scroller.getFuel();

        // Parking the can at 5000 keeps it away, so the first reset checks only the gap; update(0)
        // runs the can's frame step without moving it.
        fuel.reset(5000);
        fuel.update(0);
        scroller.resetTurf(1);
        float gap = turf1.getX() - turf4.getTailX();
        assertTrue(gap >= 96 && gap <= 120);
        assertTrue(turf1.getWidth() == 32 || turf1.getWidth() == 64);

        // A can right where the turf would land pushes it on, 32 at a time, past the can's column.
        fuel.reset(turf4.getTailX() + 106);
        fuel.update(0);
        scroller.resetTurf(1);
        turf1.update(0);
        assertTrue(turf1.getX() >= fuel.getTailX() || turf1.getTailX() <= fuel.getX());
        // Being pushed at least once puts the turf beyond the normal 120 gap.
        assertTrue(turf1.getX() > turf4.getTailX() + 120);
    }

}
