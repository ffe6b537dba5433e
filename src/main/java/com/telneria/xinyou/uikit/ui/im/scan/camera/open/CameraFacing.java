/*
 * Names the two camera directions, back and front, as enum constants.
 */
package com.telneria.xinyou.uikit.ui.im.scan.camera.open;

public enum CameraFacing {
    BACK, FRONT;
}
