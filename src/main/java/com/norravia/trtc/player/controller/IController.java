package com.norravia.trtc.player.controller;

/**
 * A player's control bar, hidden again a while after it was shown.
 */
public interface IController {
    void hide();
}
