package app.category.repository

import app.content.raw.BannerContent
import app.content.raw.RawImocGroup
import kotlin.jvm.internal.Lambda

internal object ImocGroupExtractor3 : Lambda<List<RawImocGroup>>(1), (BannerContent) -> List<RawImocGroup> {
    /**
     * A missing imoc or a null imocGroup both yield emptyList() instead.
     */
    override fun invoke(content: BannerContent): List<RawImocGroup> =
        content.imoc?.imocGroup ?: emptyList()
}
