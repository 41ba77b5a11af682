/*
 * Builds the world, its renderer and the touch handler. Each frame it advances the world, then
 * draws it, passing the total elapsed time to the renderer.
 */
package com.welravan.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.welravan.GameWorld.GameRenderer;
import com.welravan.GameWorld.GameWorld;
import com.welravan.RPRHelpers.InputHandler;

public class GameScreen extends ScreenAdapter {

    private GameWorld world;
    private GameRenderer renderer;
    private float runTime;

    public GameScreen() {
        // The world is 272 wide; its height keeps the window's shape.
        float gameHeight = Gdx.graphics.getHeight() / (Gdx.graphics.getWidth() / 272f);
        // E.g. a 544 by 816 window gives 816 / (544 / 272) = 408 high and a midpoint of 204.
        int midPointY = (int) (gameHeight / 2);

        world = new GameWorld(midPointY, (int) gameHeight);
        renderer = new GameRenderer(world, (int) gameHeight, midPointY);
        Gdx.input.setInputProcessor(new InputHandler(world));
    }

    @Override
    public void render(float delta) {
        // runTime keeps growing across frames, and update runs before render so each frame draws
        // the state just computed.
        runTime += delta;
        world.update(delta);
        renderer.render(delta, runTime);
    }

}
