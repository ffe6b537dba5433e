/*
 * Adds nothing to IBaseDisplay; it only serves as OCRViewModel's display type.
 */
package com.lansavio.ocr.http;

import com.lansavio.base.base.activity.IBaseDisplay;

public interface OCRBaseDisplay extends IBaseDisplay {
}
