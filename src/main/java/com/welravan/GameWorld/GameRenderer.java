/*
 * Draws one frame of the game per render call, reading positions and state from the GameWorld and
 * its ScrollHandler, and textures and fonts from AssetLoader's static fields. The constructor
 * caches references to every object it draws and every texture it uses, so the draw helpers depend
 * on initGameObjects and initAssets having run first. Each frame clears to black, fills a cyan
 * backdrop with the ShapeRenderer, then draws the scenery and Rodney in one SpriteBatch pass. It
 * then draws the red fuel bar with the ShapeRenderer, and finally uses a second batch pass for the
 * gauge frame, the score and, after death, the game-over text.
 */
package com.welravan.GameWorld;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.welravan.GameObjects.BackGround;
import com.welravan.GameObjects.Fuel;
import com.welravan.GameObjects.Grass;
import com.welravan.GameObjects.Rodney;
import com.welravan.GameObjects.ScrollHandler;
import com.welravan.GameObjects.Turf;
import com.welravan.RPRHelpers.AssetLoader;
import com.welravan.TweenAccessor.Value;
import com.welravan.TweenAccessor.ValueAccessor;

public class GameRenderer {

	private GameWorld myWorld;
	private OrthographicCamera cam;
	private ShapeRenderer shapeRenderer; 

	private SpriteBatch batcher; 
	
	private int midPointY;
	private int gameHeight;
	
	// Game Objects
	private Rodney rodney;
	private ScrollHandler scroller;

	private BackGround frontBg, backBg;
	private Grass frontGrass, backGrass;
	private Turf turf1, turf2, turf3, turf4;
	private Fuel fuel;

	// Game Assets
	private TextureRegion  bgFrontTx, bgBackTx;
	private Animation rodneyAnimation;
	private TextureRegion grassTx, rodneyTx, turfTx, fuelTx, deadTx, fuelGuageTx;

	// Tween stuff
	private TweenManager manager;
	private Value alpha = new Value();

	public GameRenderer(GameWorld world, int gameHeight, int midPointY) {
		myWorld = world;
		this.gameHeight = gameHeight;
		this.midPointY = midPointY;

		cam = new OrthographicCamera();
		// The y-down flag puts y=0 at the top edge, so every coordinate below is in a 272 by
		// gameHeight game space where larger y means lower on screen.
		cam.setToOrtho(true, 272, gameHeight); 

		batcher = new SpriteBatch();
		// Both renderers share the camera's combined matrix, set once here; nothing in this class
		// moves the camera afterwards.
		batcher.setProjectionMatrix(cam.combined);

		shapeRenderer = new ShapeRenderer();
		shapeRenderer.setProjectionMatrix(cam.combined);

		initGameObjects();
		initAssets();
		setupTweens();
	}
	
	private void setupTweens() {
		Tween.registerAccessor(Value.class, new ValueAccessor());
		manager = new TweenManager();
		// Starts a half-second ease-out tween that drives alpha toward 0, passing -1 as the tween
		// type to ValueAccessor.
		Tween.to(alpha, -1, .5f).target(0).ease(TweenEquations.easeOutQuad)
			.start(manager);
	}

	public void render(float delta, float runTime) {
		System.out.println("GameRenderer - render");
		System.out.println(scroller.getScrollSpeed());
		
		// Fill the entire screen with black.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(0, 1, 1, 1); 
		shapeRenderer.rect(0, 0, 272, gameHeight);
		shapeRenderer.end();


		// Begin SpriteBatch
		batcher.begin();
		// With blending off, the background overwrites the cyan fill outright; blending is
		// switched back on before the grass, turf, Rodney and fuel sprites so their transparency
		// composites over it.
		batcher.disableBlending();
		// Draw Background elements		
		drawBg();
		batcher.enableBlending();
		// Draw Grass
		drawGrass();
		// Draw Turf
		drawTurf();
		// Draw Rodney
		drawRodney(runTime);		
		// Draw Fuel
		drawFuel();

		// The batch must end before the ShapeRenderer begins, which is why the HUD is split into a
		// shape pass and a second batch pass.
		batcher.end();
		
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(1, 0, 0, 1); 
		// A fuel of 1000 gives a 100-unit bar whose top is at 110 - 100 = 10. The bottom always
		// stays at y=110, so the bar shrinks downward from its top as fuel drops.
		float fuelMeter = rodney.getFuel()/10;
		shapeRenderer.rect(10, 100 - fuelMeter + 10, 10, fuelMeter);
		shapeRenderer.end();		
		

		// Begin new sprite batch
		batcher.begin();
		// The gauge frame spans y 8 to 112 around the bar, and it is drawn after the bar so it
		// sits on top.
		batcher.draw(fuelGuageTx, 8, 8, 14, 104);
		
		String score = "" + myWorld.getScore();
		
			if (rodney.getAlive()) {

			AssetLoader.smallfont.draw(batcher, score, 29, 10);
			}
		

		// 136 is half the 272-unit width, and each title character is taken as 6 units wide. For
		// example, "Game Over!" has 10 characters and starts at x=76. Each shadow copy is drawn
		// one unit off the main text.
		if (!rodney.getAlive()) {	
			// While dead, the top-left score slot shows "0", and the real score is shown in the
			// centred "You scored" line instead.
			AssetLoader.smallfont.draw(batcher, "0", 29, 10);
			String gameOver = "Game Over!";
			AssetLoader.shadow.draw(batcher, gameOver, 136 - (gameOver
					.length() * 6), midPointY - 64);
			AssetLoader.font.draw(batcher, gameOver, 136 - (gameOver
					.length() * 6) - 1, midPointY - 65);
			String scored = "You scored " + score;

			String tryAgain = "Tap to try again";

			// The menu font is centred using 3 units per character, and its shadow is drawn twice,
			// offset diagonally by one unit each way.
			AssetLoader.menushadow.draw(batcher, scored, 136 - (scored
					.length() * 3) + 1, midPointY - 31);
			AssetLoader.menushadow.draw(batcher, scored, 136 - (scored
					.length() * 3) - 1, midPointY - 33);
			AssetLoader.menufont.draw(batcher, scored, 136 - (scored.length() * 3),
					midPointY - 32);

			AssetLoader.menushadow.draw(batcher, tryAgain, 136 - (tryAgain
					.length() * 3) + 1, midPointY + 1);
			AssetLoader.menushadow.draw(batcher, tryAgain, 136 - (tryAgain
					.length() * 3) - 1, midPointY - 1);
			AssetLoader.menufont.draw(batcher, tryAgain, 136 - (tryAgain.length() * 3),
					midPointY);

			String highscore = "Highscore " + AssetLoader.getHighscore();
							AssetLoader.menushadow.draw(batcher, highscore, 136
					- (highscore.length() * 3) - 1, midPointY + 33);
			AssetLoader.menushadow.draw(batcher, highscore, 136
					- (highscore.length() * 3) + 1, midPointY + 31);
			AssetLoader.menufont.draw(batcher, highscore, 136 - (highscore.length() * 3),
					midPointY + 32);
		}	
		
		batcher.end();
	}
	private void initGameObjects() {
		rodney = myWorld.getRodney();
		scroller = myWorld.getScroller();
		frontGrass = scroller.getFrontGrass(); 
		backGrass = scroller.getBackGrass();
		turf1 = scroller.getTurf1();
		turf2 = scroller.getTurf2();
		turf3 = scroller.getTurf3();
		turf4 = scroller.getTurf4();
		frontBg = scroller.getFrontBg();
		backBg = scroller.getBackBg();
		fuel = scroller.getFuel();
	}

	private void initAssets() {
		bgFrontTx = AssetLoader.bgFront;
		bgBackTx = AssetLoader.bgBack;
		grassTx = AssetLoader.grass;
		rodneyAnimation = AssetLoader.rodneyAnimation;
		turfTx = AssetLoader.turf;
		rodneyTx = AssetLoader.rodney;
		fuelTx = AssetLoader.fuelCan;
		deadTx = AssetLoader.rodneyDead;
		fuelGuageTx = AssetLoader.fuelGuage;
	}

	private void drawGrass() {
		// Grass and background ignore their own y and are bottom-aligned by placing their top at
		// gameHeight minus their height.
		batcher.draw(grassTx, frontGrass.getX(), gameHeight - frontGrass.getHeight(),
				frontGrass.getWidth(), frontGrass.getHeight());
		batcher.draw(grassTx, backGrass.getX(), gameHeight - backGrass.getHeight(),
				backGrass.getWidth(), backGrass.getHeight());
	}

	private void drawBg() {
		batcher.draw(bgFrontTx, frontBg.getX(), gameHeight - frontBg.getHeight(), frontBg.getWidth(), frontBg.getHeight());
		batcher.draw(bgBackTx, backBg.getX(), gameHeight - backBg.getHeight(), backBg.getWidth(), backBg.getHeight());

	}

	private void drawRodney(float runTime) {
		if (rodney.getAlive()) {
			// The flame animation plays only while rockets are on and fuel is above zero. An empty
			// tank shows the still sprite even while thrusting.
			if (rodney.getRockets() && rodney.getFuel() > 0){
				batcher.draw(rodneyAnimation.getKeyFrame(runTime), rodney.getX(), rodney.getY(),
						rodney.getWidth(), rodney.getHeight());
				
			} else {
				batcher.draw(rodneyTx, rodney.getX(), rodney.getY(),
						rodney.getWidth(), rodney.getHeight());
			}
		} else {
			// Once dead, the dead sprite replaces both live sprites, at the same position and
			// size.
			batcher.draw(deadTx, rodney.getX(), rodney.getY(),
					rodney.getWidth(), rodney.getHeight());
		}
	}

	private void drawTurf() {
		// Unlike grass and background, turf pieces are drawn at their own y.
		batcher.draw(turfTx, turf1.getX(), turf1.getY(), turf1.getWidth(), turf1.getHeight());
		batcher.draw(turfTx, turf2.getX(), turf2.getY(), turf2.getWidth(), turf2.getHeight());
		batcher.draw(turfTx, turf3.getX(), turf3.getY(), turf3.getWidth(), turf3.getHeight());
		batcher.draw(turfTx, turf4.getX(), turf4.getY(), turf4.getWidth(), turf4.getHeight());
	}
	
	private void drawFuel () {
		batcher.draw(fuelTx,  fuel.getX(), fuel.getY(), fuel.getWidth(), fuel.getHeight());
	}

}
