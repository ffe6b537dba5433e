/*
 * Empty FileProvider subclass; all content-URI handling comes from androidx FileProvider.
 */
package com.telneria.model.me;

import androidx.core.content.FileProvider;

public class ModelMeFileProvider extends FileProvider {
}
