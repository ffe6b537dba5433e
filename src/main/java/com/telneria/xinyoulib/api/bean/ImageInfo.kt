/*
 * Bundles eight image properties as typed wrappers; FileSize, Format and ImageHeight each hold one
 * string value.
 */
package com.telneria.xinyoulib.api.bean

data class ImageInfo(
    val FileSize: FileSize,
    val Format: Format,
    val ImageHeight: ImageHeight,
    val ImageSize: ImageSize,
    val ImageType: ImageType,
    val ImageWidth: ImageWidth,
    val ZoomSourceWidth: ZoomSourceWidth,
    val ZoomTargetWidth: ZoomTargetWidth
)
