/*
 * Checks the touch flow through InputHandler on a fresh, not yet started GameWorld. Nothing moves
 * before the first tap, and a held touch burns fuel and lifts Rodney. An empty tank lets him fall.
 * A tap after game over restores the starting state of a new run.
 */
package com.welravan.RPRHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.welravan.GameObjects.Rodney;
import com.welravan.GameObjects.ScrollHandler;
import com.welravan.GameObjects.Turf;
import com.welravan.GameWorld.GameWorld;
import org.junit.Before;
import org.junit.Test;

public class InputHandlerTest {

    private GameWorld world;
    private Rodney rodney;
    private InputHandler handler;

    @Before
    public void setUp() {
        AssetLoader.dead = mock(Sound.class);
        AssetLoader.powerup = mock(Sound.class);
        AssetLoader.rocketSnd = mock(Sound.class);
        AssetLoader.prefs = mock(Preferences.class);
        ScrollHandler.SCROLL_SPEED = -118;
        world = new GameWorld(204, 408);
        rodney = world.getRodney();
        handler = new InputHandler(world);
    }

    @Test
    public void firstTapStartsTheRunAndHoldingFiresTheRockets() {
        float turfX = world.getScroller().getTurf1().getX();
        // Before any tap the world is ready but not running: Rodney stays at 199 and turf1 does
        // not scroll.
        world.update(.1f);
        assertEquals(199, rodney.getY(), 0);
        assertEquals(turfX, world.getScroller().getTurf1().getX(), 0);

        // One tap both starts the world and turns the rockets on, looping the rocket sound.
        handler.touchDown(0, 0, 0, 0);
        assertTrue(world.isRunning());
        assertTrue(rodney.getRockets());
        verify(AssetLoader.rocketSnd).loop();
        world.update(.1f);
        assertTrue(rodney.getY() < 199);
        // One update with the rockets on costs 2 fuel, taking it from 1000 to 998.
        assertEquals(998, rodney.getFuel());
        assertTrue(world.getScroller().getTurf1().getX() < turfX);

        handler.touchUp(0, 0, 0, 0);
        assertFalse(rodney.getRockets());
        verify(AssetLoader.rocketSnd).stop();
    }

    @Test
    public void anEmptyTankGivesNoThrust() {
        handler.touchDown(0, 0, 0, 0);
        // At 2 per update, 500 updates would burn 1000; the tank empties and stays at 0.
        for (int i = 0; i < 500; i++) {
            world.update(0);
        }
        assertEquals(0, rodney.getFuel());
        float y = rodney.getY();
        world.update(.1f);
        // Larger y is lower here, so with the touch still held and no fuel he falls.
        assertTrue(rodney.getY() > y);
    }

    @Test
    public void tapAfterGameOverStartsAFreshRun() {
        handler.touchDown(0, 0, 0, 0);
        handler.touchUp(0, 0, 0, 0);
        // Speeding up first lets the restart check that the speed returns to -118.
        world.getScroller().increaseSpeed();
        // With the rockets off Rodney falls and dies within these 20 steps of 0.15 s.
        for (int i = 0; i < 20 && rodney.getAlive(); i++) {
            world.update(.15f);
        }
        assertTrue(world.isGameOver());

        // The same tap that started the run now restarts it, resetting life, score, fuel, height
        // and speed.
        handler.touchDown(0, 0, 0, 0);
        assertTrue(world.isRunning());
        assertTrue(rodney.getAlive());
        assertEquals(0, world.getScore());
        assertEquals(1000, rodney.getFuel());
        assertEquals(199, rodney.getY(), 0);
        assertEquals(-118, world.getScroller().getScrollSpeed());

        ScrollHandler scroller = world.getScroller();
        Turf[] turfs = { scroller.getTurf1(), scroller.getTurf2(), scroller.getTurf3(), scroller.getTurf4() };
        // Turfs are laid out again from x 370, at least MIN_TURF_GAP apart, and the can starts
        // past the last one.
        assertEquals(370, turfs[0].getX(), 0);
        for (int i = 1; i < turfs.length; i++) {
            assertTrue(turfs[i].getX() >= turfs[i - 1].getTailX() + ScrollHandler.MIN_TURF_GAP);
        }
        assertTrue(scroller.getFuel().getX() > turfs[3].getTailX());
    }

}
