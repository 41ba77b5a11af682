/*
 * Turns touches into game actions. A press starts a ready world, turns on Rodney's rockets and
 * restarts a finished game; a release turns the rockets off.
 */
package com.welravan.RPRHelpers;

import com.badlogic.gdx.InputAdapter;
import com.welravan.GameObjects.Rodney;
import com.welravan.GameWorld.GameWorld;

public class InputHandler extends InputAdapter {

    private GameWorld myWorld;
    /**
     * Fetched once in the constructor, so the world has to keep the same Rodney across restarts.
     */
    private Rodney myRodney;

    public InputHandler(GameWorld world) {
        myWorld = world;
        myRodney = world.getRodney();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (myWorld.isReady()) {
            myWorld.start();
        }
        myRodney.onClick();
        if (myWorld.isGameOver()) {
            myWorld.restart();
        }
        // Returning true marks the event as handled.
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        myRodney.offClick();
        return true;
    }

}
