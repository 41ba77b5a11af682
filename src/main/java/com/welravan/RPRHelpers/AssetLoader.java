/*
 * Loads the game's textures, sprite regions, flame animation, sounds and fonts into public static
 * fields that other code reads directly, and opens the preference store holding the high score.
 * load() must run first, since every field is null until it does, and that includes the prefs used
 * by the high-score methods. dispose() frees the textures, sounds and fonts, after which the
 * regions and animation refer to released textures.
 */
package com.welravan.RPRHelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AssetLoader {

    public static Animation rodneyAnimation;
    public static Texture rodTexture, grassTexture, turfTexture, bgTexture, fuelCanTexture, explosionTexture, fuelGuageTexture,
                                 playButtonUpTexture, playButtonDownTexture, logoTexture;
    public static TextureRegion rodney, grass, turf, bgFront, bgBack, fuelCan, rodneyFire1, rodneyFire2, rodneyFire3,
                                rodneyDead, fuelGuage, playButtonUp, playButtonDown, logo;
    public static Sound dead, powerup, rocketSnd;
    public static Preferences prefs;
    public static BitmapFont font, shadow, smallfont, menufont, menushadow;

    public static void load() {
        rodTexture = new Texture(Gdx.files.internal("data/rodneyfull.png"));
        grassTexture = new Texture(Gdx.files.internal("data/turf-cf.png"));
        turfTexture = new Texture(Gdx.files.internal("data/turf.png"));
        bgTexture = new Texture(Gdx.files.internal("data/bg.png"));
        fuelCanTexture = new Texture(Gdx.files.internal("data/fuel.png"));
        explosionTexture = new Texture(Gdx.files.internal("data/explosion.png"));
        fuelGuageTexture = new Texture(Gdx.files.internal("data/fuelGuage.png"));
        playButtonUpTexture = new Texture(Gdx.files.internal("data/buttonUp.png"));
        playButtonDownTexture = new Texture(Gdx.files.internal("data/buttonDown.png"));
        logoTexture = new Texture(Gdx.files.internal("data/logo.png"));

        // Nearest filtering keeps the small pixel-art images sharp when scaled instead of blurring
        // them; only the logo gets Linear for smooth scaling.
        rodTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        grassTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        turfTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        bgTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        fuelCanTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        explosionTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        fuelGuageTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        playButtonUpTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        playButtonDownTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        logoTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        // The background sheet holds two 64x64 tiles side by side: front at x 0, back at x 64.
        // Regions are flipped vertically, matching the negative y scale given to the fonts below.
        bgFront = new TextureRegion(bgTexture, 0, 0, 64, 64);
        bgFront.flip(false, true);

        bgBack = new TextureRegion(bgTexture, 64, 0, 64, 64);
        bgBack.flip(false, true);

        grass = new TextureRegion(grassTexture, 0, 0, 256, 32);
        grass.flip(false, true);

        // The character sheet holds four 48x106 frames in a row starting 22 pixels down: the still
        // pose at x 0 and three flame frames at x 48, 96 and 144.
        rodney = new TextureRegion(rodTexture, 0, 22, 48, 106);
        rodney.flip(false, true);

        rodneyFire1 = new TextureRegion(rodTexture, 48, 22, 48, 106);
        rodneyFire1.flip(false, true);

        rodneyFire2 = new TextureRegion(rodTexture, 96, 22, 48, 106);
        rodneyFire2.flip(false, true);

        rodneyFire3 = new TextureRegion(rodTexture, 144, 22, 48, 106);
        rodneyFire3.flip(false, true);

        // The dead sprite keeps the same 48x106 size but comes from the explosion image.
        rodneyDead = new TextureRegion(explosionTexture, 0, 0, 48, 106);
        rodneyDead.flip(false, true);

        TextureRegion[] rodneys = { rodneyFire1, rodneyFire2, rodneyFire3 };
        // Ping-pong over three frames plays 1, 2, 3, 2 and repeats, so at 0.06 seconds a frame one
        // cycle lasts 0.24 seconds.
        rodneyAnimation = new Animation(0.06f, rodneys);
        rodneyAnimation.setPlayMode(Animation.LOOP_PINGPONG);

        turf = new TextureRegion(turfTexture, 0, 0, 32, 32);
        turf.flip(false, true);

        fuelCan = new TextureRegion(fuelCanTexture, 0, 0, 32, 32);
        fuelCan.flip(false, true);

        fuelGuage = new TextureRegion(fuelGuageTexture, 0, 0, 8, 32);

        playButtonUp = new TextureRegion(playButtonUpTexture, 0, 0, 64, 32);
        playButtonUp.flip(false, true);

        playButtonDown = new TextureRegion(playButtonDownTexture, 0, 0, 64, 32);
        playButtonDown.flip(false, true);

        dead = Gdx.audio.newSound(Gdx.files.internal("data/Explosion.wav"));
        powerup = Gdx.audio.newSound(Gdx.files.internal("data/Pickup_Coin.wav"));
        rocketSnd = Gdx.audio.newSound(Gdx.files.internal("data/rockets.wav"));

        font = new BitmapFont(Gdx.files.internal("data/text.fnt"));
        // The negative y scale flips glyphs vertically like the flipped regions; smallfont loads
        // the same file as font at a smaller scale.
        font.setScale(.35f, -.35f);
        shadow = new BitmapFont(Gdx.files.internal("data/shadow.fnt"));
        shadow.setScale(.35f, -.35f);
        smallfont = new BitmapFont(Gdx.files.internal("data/text.fnt"));
        smallfont.setScale(.25f, -.25f);

        menufont = new BitmapFont(Gdx.files.internal("data/atari.fnt"));
        menufont.setScale(.5f, -.5f);
        // Same font and scale as menufont, tinted opaque black.
        menushadow = new BitmapFont(Gdx.files.internal("data/atari.fnt"));
        menushadow.setColor(0,0,0,1);
        menushadow.setScale(.5f, -.5f);

        // Opens or creates the named preference store; the high score lives under the key
        // highscore.
        prefs = Gdx.app.getPreferences("RocketPackRodney");

        // Initialize the high score only when none is stored yet
        if (!prefs.contains("highscore")) {
            prefs.putInteger("highscore",  0);
        }

        logo = new TextureRegion(logoTexture, 0, 0, 256, 128);
    }

    /**
     * Releases the native memory behind textures, sounds and fonts; regions and the animation own
     * none, so they are not disposed but must not be drawn afterwards.
     */
    public static void dispose() {
        // We must dispose of the texture when we are finished.
        rodTexture.dispose();
        grassTexture.dispose();
        turfTexture.dispose();
        bgTexture.dispose();
        fuelCanTexture.dispose();
        explosionTexture.dispose();
        fuelGuageTexture.dispose();
        playButtonUpTexture.dispose();
        playButtonDownTexture.dispose();
        logoTexture.dispose();

        dead.dispose();
        powerup.dispose();
        rocketSnd.dispose();

        font.dispose();
        shadow.dispose();
        smallfont.dispose();
        menufont.dispose();
        menushadow.dispose();
    }

    /**
     * Flushes at once so the new score reaches storage and survives a restart; prefs is null
     * unless load has run.
     */
    public static void setHighscore(int val) {
        prefs.putInteger("highscore", val);
        prefs.flush();
    }

    /**
     * load puts the key in place when it is missing, so a fresh install reports 0.
     */
    public static int getHighscore() {
        return prefs.getInteger("highscore");
    }
}
