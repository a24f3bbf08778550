/*
 * Stand-in for the OPPO game center SDK, which no registry serves: called when the player confirms
 * the exit.
 */
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
    void exitGame();
}
