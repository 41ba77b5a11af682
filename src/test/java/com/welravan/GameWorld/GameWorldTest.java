/*
 * Drives a GameWorld with mocked sounds and preferences to check refuelling, scoring and speed-up,
 * death on turf, ground and ceiling, and high-score saving. Each test starts from setUp's running
 * world, 408 high with midpoint 204. Many tests use update(0), which advances per-update counters
 * such as score and fuel burn without moving anything.
 */
package com.welravan.GameWorld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.welravan.GameObjects.Fuel;
import com.welravan.GameObjects.Rodney;
import com.welravan.GameObjects.ScrollHandler;
import com.welravan.GameObjects.Turf;
import com.welravan.RPRHelpers.AssetLoader;
import org.junit.Before;
import org.junit.Test;

public class GameWorldTest {

	private GameWorld world;
	private Rodney rodney;
	private ScrollHandler scroller;

	@Before
	public void setUp() {
		// Mocked sounds and prefs let GameWorld play and save with no audio device or storage, and
		// let the tests verify those calls.
		AssetLoader.dead = mock(Sound.class);
		AssetLoader.powerup = mock(Sound.class);
		AssetLoader.rocketSnd = mock(Sound.class);
		AssetLoader.prefs = mock(Preferences.class);
		ScrollHandler.SCROLL_SPEED = -118;
		world = new GameWorld(204, 408);
		rodney = world.getRodney();
		scroller = world.getScroller();
		world.start();
	}

	/**
	 * True when the span from y to y + height overlaps Rodney's vertical span. The loops below
	 * keep resetting an object until its height lands beside him.
	 */
	private boolean besideRodney(float y, int height) {
		return y < rodney.getY() + rodney.getHeight() && y + height > rodney.getY();
	}

	@Test
	public void touchingTheCanRefuels() {
		rodney.onClick();
		// 300 updates with the rockets on burn 600 of the 1000 fuel, two per update, leaving 400.
		for (int i = 0; i < 300; i++) {
			world.update(0);
		}
		rodney.offClick();
		assertEquals(400, rodney.getFuel());

		Fuel fuel = scroller.getFuel();
		do {
			fuel.reset(rodney.getX());
		} while (!besideRodney(fuel.getY(), fuel.getHeight()));
		// A can placed on Rodney is picked up: fuel rises by 400 to 800, the powerup sound plays,
		// and the can is sent back to the right, between 722 and 777.
		world.update(.01f);
		assertEquals(800, rodney.getFuel());
		verify(AssetLoader.powerup).play();
		assertTrue(fuel.getX() >= 722 && fuel.getX() <= 777);

		do {
			fuel.reset(rodney.getX());
		} while (!besideRodney(fuel.getY(), fuel.getHeight()));
		world.update(.01f);
		// A second pickup from 800 stops at 1000, so fuel is capped there.
		assertEquals(1000, rodney.getFuel());
	}

	@Test
	public void scoresEveryElevenUpdatesAndSpeedsUpEveryTwoHundred() {
		// With delta 0 nothing moves, yet each update counts: 11 updates give one point.
		for (int i = 0; i < 11; i++) {
			world.update(0);
		}
		assertEquals(1, world.getScore());

		for (int i = 11; i < 2200; i++) {
			world.update(0);
		}
		assertEquals(200, world.getScore());
		assertEquals(-168, scroller.getScrollSpeed());
		float turfX = scroller.getTurf1().getX();
		float bgX = scroller.getFrontBg().getX();
		world.update(.1f);
		// At -168 a 0.1 s step moves the turf 16.8 and the background 2.1, one eighth of the
		// turf's speed.
		assertEquals(-16.8f, scroller.getTurf1().getX() - turfX, .01f);
		assertEquals(-2.1f, scroller.getFrontBg().getX() - bgX, .01f);
	}

	@Test
	public void dyingOnATurfStopsTheScrolling() {
		Turf turf1 = scroller.getTurf1();
		do {
			// Puts turf1 at Rodney's x with width 32, retrying until its height overlaps him.
			turf1.resetTurf(rodney.getX(), 32);
		} while (!besideRodney(turf1.getY(), turf1.getHeight()));
		world.update(.01f);
		assertDead();
	}

	@Test
	public void dyingOnTheGroundAndTheCeiling() {
		// Without rockets Rodney falls until he dies; his bottom then lies within the lowest 32 of
		// the 408 height.
		for (int i = 0; i < 20 && rodney.getAlive(); i++) {
			world.update(.1f);
		}
		assertTrue(rodney.getY() + rodney.getHeight() > 408 - 32);
		assertDead();

		// Calling setUp again gives a fresh world and new mocks, so the second death check stands
		// on its own.
		setUp();
		// Holding the rockets flies him up until he dies at the ceiling, with y below 1.
		rodney.onClick();
		for (int i = 0; i < 30 && rodney.getAlive(); i++) {
			world.update(.1f);
		}
		assertTrue(rodney.getY() < 1);
		assertDead();
	}

	/**
	 * A death means Rodney is dead, the world is over, the dead sound played, and scrolling has
	 * stopped, so turf1 stays put over another 0.1 s.
	 */
	private void assertDead() {
		assertFalse(rodney.getAlive());
		assertTrue(world.isGameOver());
		verify(AssetLoader.dead).play();
		float turfX = scroller.getTurf1().getX();
		world.update(.1f);
		assertEquals(turfX, scroller.getTurf1().getX(), 0);
	}

	@Test
	public void highScoreIsSavedOnlyWhenBeaten() {
		// A stored best of 1000 is above what this quick fall scores, so nothing is written.
		when(AssetLoader.prefs.getInteger("highscore")).thenReturn(1000);
		for (int i = 0; i < 20 && rodney.getAlive(); i++) {
			world.update(.1f);
		}
		verify(AssetLoader.prefs, never()).putInteger(anyString(), anyInt());

		setUp();
		when(AssetLoader.prefs.getInteger("highscore")).thenReturn(2);
		// 33 updates give 3 points, above the stored 2, so the score is written and flushed.
		for (int i = 0; i < 33; i++) {
			world.update(0);
		}
		for (int i = 0; i < 20 && rodney.getAlive(); i++) {
			world.update(.1f);
		}
		assertTrue(world.getScore() > 2);
		verify(AssetLoader.prefs).putInteger("highscore", world.getScore());
		verify(AssetLoader.prefs).flush();
	}

}
