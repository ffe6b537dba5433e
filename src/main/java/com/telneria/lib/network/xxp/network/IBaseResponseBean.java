/*
 * Marker interface joining IParseResponse and Serializable without adding any members.
 */
package com.telneria.lib.network.xxp.network;

import com.telneria.lib.network.xxp.network.rx.IParseResponse;

import java.io.Serializable;

public interface IBaseResponseBean extends IParseResponse, Serializable {
}
