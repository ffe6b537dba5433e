/*
 * Empty class that declares no fields or methods of its own.
 */
package com.telneria.lib.network.xxp.models.jsonrequest;

public class BaseJsonPost {
}
