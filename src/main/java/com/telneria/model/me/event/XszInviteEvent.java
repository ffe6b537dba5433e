/*
 * An empty event type that carries no data, so only its class identifies it.
 */
package com.telneria.model.me.event;

public class XszInviteEvent {
}
