/*
 * Holds the game's state and per-frame logic. update sends READY to an empty handler, while
 * RUNNING and GAMEOVER both go to updateRunning, so the scroller and Rodney keep moving after
 * death. Each running step advances Rodney and the scroller, then checks for death, fuel pickup
 * and scoring, each only while Rodney is alive. Death stops the scroller, plays a sound, saves a
 * new highscore and switches to GAMEOVER.
 */
package com.welravan.GameWorld;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.welravan.GameObjects.Rodney;
import com.welravan.GameObjects.ScrollHandler;
import com.welravan.RPRHelpers.AssetLoader;

public class GameWorld {

	private Rodney rodney;
	private ScrollHandler scroller;
	private Rectangle ground;
	private Rectangle ceiling;
	private int score, counter;

	private enum GameState {
		READY, RUNNING, GAMEOVER, MENU
	}

	private GameState currentState;
	private int midPointY;

	public GameWorld(int midPointY, int gameHeight) {
		rodney = new Rodney(33, midPointY - 5, 24, 53);
		scroller = new ScrollHandler(gameHeight);
		// The ground is the bottom 32 units, and the ceiling is a 1-unit strip at y=0, so touching
		// either edge counts as a crash.
		ground = new Rectangle(0, gameHeight - 32, 272, 32);
		ceiling = new Rectangle(0,0,272,1);
		score = 0;
		counter = 0;
		currentState = GameState.READY;
		this.midPointY = midPointY;
	}

	public void update(float delta) {
		switch (currentState) {
		case READY: //Ready State
			updateReady(delta);
			break;
		default:
			updateRunning(delta);
			break;
		}
	}

	public void updateReady(float delta) {

	}

	public void updateRunning(float delta) {
		// Limits each step to 0.15 seconds of movement, so a slow frame does not move objects a
		// large distance at once.
		if (delta > .15f) {
			delta = .15f;
		}


		rodney.update(delta);
		scroller.update(delta);

		// The alive check makes the death handling run only once, on the step Rodney first
		// collides.
		if (rodney.getAlive()){		
			if (scroller.collides(rodney) || Intersector.overlaps(rodney.getBoundingBox(), ground) || Intersector.overlaps(rodney.getBoundingBox(), ceiling)) {
				scroller.stop();
				AssetLoader.dead.play();
				rodney.die();
				if (score > AssetLoader.getHighscore()) {
					AssetLoader.setHighscore(score);
				}
				currentState = GameState.GAMEOVER;
			}
		}
		
		if (rodney.getAlive()){	
			if(scroller.collect(rodney)){
				rodney.addFuel();
				scroller.resetFuel();
				AssetLoader.powerup.play();
			}
		}

		if (rodney.getAlive()){	
			// The counter runs from 0 to 10, so it takes 11 alive steps per point. Speed rises
			// whenever the score reaches a multiple of 200.
			if (counter == 10) {
				score = score + 1;
				counter = 0;
				if (score % 200 == 0){
					//Increase speed of scroller.
					scroller.increaseSpeed();
				}
			} else {
				counter = counter +1;
			}
		}
	}
	
	public Rodney getRodney() {
		return rodney;
	}

	public ScrollHandler getScroller() {
		return scroller;
	}
	
	public int getScore() {
		return score;
	}



	public boolean isReady() {
		return currentState == GameState.READY;
	}
	
	public void restart() {
		currentState = GameState.READY;
		score = 0;
		counter = 0;
		rodney.onRestart(midPointY - 5);
		scroller.onRestart();
		// Calling start() last leaves the state as RUNNING, not READY.
		start();
	}

	public boolean isGameOver() {
		return currentState == GameState.GAMEOVER;
	}

	public void start(){
		currentState = GameState.RUNNING;
	}

	public int getMidPointY() {
		return midPointY;
	}

	public boolean isRunning() {
		return currentState == GameState.RUNNING;
	}

	public void ready() {
		currentState = GameState.READY;
	}

}
