package com.norravia.trtc.player.utils;

/**
 * What the replay player's delete and share buttons do.
 */
public interface IVideoManger {
    void deleteVideo();

    void shareVideo();
}
