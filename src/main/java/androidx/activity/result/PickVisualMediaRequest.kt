/*
 * Kotlin-style constructor functions for PickVisualMediaRequest: each passes its arguments,
 * defaults included, through PickVisualMediaRequest.Builder setters and returns build(). The
 * overloads differ only in which settings they expose. The two HIDDEN ones stay in compiled output
 * for callers already built against them, but they cannot be called from Kotlin source.
 */
package androidx.activity.result

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IntRange

@Deprecated(
    message = "Superseded by PickVisualMediaRequest that takes an optional maxItems",
    level = DeprecationLevel.HIDDEN
)
/**
 * Only the media type is set; every other field keeps the Builder's own default.
 */
fun PickVisualMediaRequest(
    mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType =
        ActivityResultContracts.PickVisualMedia.ImageAndVideo
): PickVisualMediaRequest {
    return PickVisualMediaRequest.Builder()
        .setMediaType(mediaType)
        .build()
}

@Deprecated(
    message = "Superseded by PickVisualMediaRequest that take optional isOrderedSelection and defaultTab",
    level = DeprecationLevel.HIDDEN
)
fun PickVisualMediaRequest(
    mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType =
        ActivityResultContracts.PickVisualMedia.ImageAndVideo,
    @IntRange(from = 2)
    maxItems: Int = ActivityResultContracts.PickMultipleVisualMedia.getMaxItems(),
): PickVisualMediaRequest {
    return PickVisualMediaRequest.Builder()
        .setMediaType(mediaType)
        .setMaxItems(maxItems)
        .build()
}

fun PickVisualMediaRequest(
    mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType =
        ActivityResultContracts.PickVisualMedia.ImageAndVideo,
    @IntRange(from = 2)
    maxItems: Int = ActivityResultContracts.PickMultipleVisualMedia.getMaxItems(),
    isOrderedSelection: Boolean = false,
    defaultTab: ActivityResultContracts.PickVisualMedia.DefaultTab =
        ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab,
): PickVisualMediaRequest {
    return PickVisualMediaRequest.Builder()
        .setMediaType(mediaType)
        .setMaxItems(maxItems)
        .setOrderedSelection(isOrderedSelection)
        .setDefaultTab(defaultTab)
        .build()
}

/**
 * accentColor has no default and comes first, so passing a Long as the first argument selects this
 * overload; it is set last, after the same four settings as above.
 */
fun PickVisualMediaRequest(
    accentColor: Long,
    mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType =
        ActivityResultContracts.PickVisualMedia.ImageAndVideo,
    @IntRange(from = 2)
    maxItems: Int = ActivityResultContracts.PickMultipleVisualMedia.getMaxItems(),
    isOrderedSelection: Boolean = false,
    defaultTab: ActivityResultContracts.PickVisualMedia.DefaultTab =
        ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab,
): PickVisualMediaRequest {
    return PickVisualMediaRequest.Builder()
        .setMediaType(mediaType)
        .setMaxItems(maxItems)
        .setOrderedSelection(isOrderedSelection)
        .setDefaultTab(defaultTab)
        .setAccentColor(accentColor)
        .build()
}
