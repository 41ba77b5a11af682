/*
 * Game entry point that loads shared assets, shows the single game screen and frees the assets on
 * exit.
 */
package com.welravan.rocketpackrodney;

import com.badlogic.gdx.Game;
import com.welravan.RPRHelpers.AssetLoader;
import com.welravan.Screens.GameScreen;

public class RPRGame extends Game {

    @Override
    public void create() {
        // Assets are loaded before the screen, whose renderer reads them at once.
        AssetLoader.load();
        setScreen(new GameScreen());
    }

    @Override
    public void dispose() {
        // super.dispose runs first, so the screen is hidden before the assets are freed.
        super.dispose();
        AssetLoader.dispose();
    }

}
