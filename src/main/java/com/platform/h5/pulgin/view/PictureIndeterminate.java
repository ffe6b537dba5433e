package com.platform.h5.pulgin.view;

/**
 * Describe: 不定进度条
 */
public interface PictureIndeterminate {
    /**
     * Set the animation speed factor.
     *
     * @param speed  the speed factor
     */
    void setAnimationSpeed(float speed);
}
