/*
 * Marker interface with a type parameter and no declared methods.
 */
package com.telneria.lib.network.xxp.network.rx;

public interface IParseResponse<T> {
}
