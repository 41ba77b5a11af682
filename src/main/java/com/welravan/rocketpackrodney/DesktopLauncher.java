/*
 * Starts the game in a desktop LWJGL window. configuration is public so the launch test opens a
 * window with the same settings.
 */
package com.welravan.rocketpackrodney;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

public class DesktopLauncher {

    public static void main(String[] args) {
        new LwjglApplication(new RPRGame(), configuration());
    }

    public static LwjglApplicationConfiguration configuration() {
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.title = "Rocket Pack Rodney";
        // Twice the 272 wide world; the game height follows this shape.
        config.width = 544;
        // After GameScreen's scaling this is 816 / 2 = 408 world units high, with a midpoint of
        // 204.
        config.height = 816;
        // The renderer clears with GL20.
        config.useGL20 = true;
        return config;
    }

}
