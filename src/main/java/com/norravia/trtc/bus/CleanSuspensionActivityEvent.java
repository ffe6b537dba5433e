package com.norravia.trtc.bus;

/**
 * Posted when a meeting or call screen must close (another one takes its place).
 */
public class CleanSuspensionActivityEvent {
}
