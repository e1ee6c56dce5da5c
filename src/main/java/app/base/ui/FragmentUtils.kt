/*
 * Builds content fragments and swaps them in and out of a FragmentManager. createFragment maps
 * each ContentSection subtype to its module fragment. replaceBlocks removes the fragments under a
 * tag and adds one fragment per block in a single transaction, reusing any
 * UpcomingCalendarFragment it finds. replaceFragment swaps or clears a single container. Every
 * commit allows state loss, so it can run after state is saved, but that change may be lost on
 * restore.
 */
package app.base.ui

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.cart.model.ContentSection
import app.cart.model.ProductContent
import app.ui.breaker.BreakerModuleFragment
import app.ui.home.featured.UpcomingCalendarFragment
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.carousel.viewmodel.CarouselModuleFragment
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.editorial.EditorialContentModuleFragment
import app.ui.content2.ContentFragment
import app.ui.content.filter.FilterFragment
import app.ui.homepage.hero.HomepageHeroModuleFragment
import app.ui.ideas.ContentLandingHeaderModuleFragment
import app.ui.galvevia.CarouselSiloModuleFragment
import app.shopping.ui.viewmodel.QuickLinksModuleFragment
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.aa38f24ab.quote.TestimonialFragment
import ui.shoppertainment.breaker.ShoppertainmentBreakerModuleFragment
import app.ui.content.spacebreaker.SpaceBreakerFragment
import app.strings.StringLookup

/**
 * Returns null for subtypes not listed here, and callers then add nothing for that section.
 */
private fun ContentSection.createFragment(screenName: String? = null): Fragment? {
    return when (this) {
        is ContentSection.ContentBanner -> CarouselSiloModuleFragment.invoke(this.content.title, screenName)
        is ContentSection.ContentLandingHeader -> ContentLandingHeaderModuleFragment.invoke(screenName)
        is ContentSection.ContentNote -> HomepageHeroModuleFragment.invoke(screenName)
        is ContentSection.EditorialContent -> EditorialContentModuleFragment.invoke(screenName)
        is ContentSection.FeaturedContent -> ContentFragment.invoke(title, screenName)
        is ContentSection.GridSection -> FilterFragment.newInstance(title = this.content.title, screenName = screenName)
        is ContentSection.QuickLinks -> QuickLinksModuleFragment.invoke(screenName)
        is ContentSection.TestimonialExchange -> TestimonialFragment.invoke(screenName)
        is ContentSection.UpComingCalendar -> UpcomingCalendarFragment.invoke(screenName)
        is ContentSection.VariantColorBlock -> CarouselModuleFragment.invoke(this.content.title, screenName)
        is ContentSection.BreakerSection -> BreakerModuleFragment.invoke(contentTitle = this.content.title, screenName = screenName)
        is ContentSection.ContentPanel -> ShoppertainmentBreakerModuleFragment.invoke(screenName)
        is ContentSection.SpaceBreaker -> SpaceBreakerFragment.invoke(this.height, screenName)
        else -> null
    }
}

/**
 * With null content, whatever fragment sits in container id is removed, and nothing happens if the
 * container is empty. Otherwise the supplier builds a new fragment that replaces it.
 */
fun FragmentManager.replaceFragment(
    @IdRes id: Int,
    content: ProductContent?,
    fragmentSupplier: (ProductContent) -> Fragment,
) {
    if (content == null) {
        findFragmentById(id)?.let {
            beginTransaction().apply {
                remove(it)
            }.commitAllowingStateLoss()
        }

    } else {
        beginTransaction().apply {
            replace(id, fragmentSupplier(content))
        }.commitAllowingStateLoss()
    }
}

// Replace Blocks Implementation
fun FragmentManager.replaceBlocks(
    @IdRes containerId: Int,
    blocks: Iterable<ContentSection>,
    tag: String,
    screenName: String? = null,
    isRemoveAllFragment: Boolean = false,
) {
    // Removals and additions go into this one transaction, so they take effect together in a
    // single commit.
    val transaction = beginTransaction()
    // Keeps the last UpcomingCalendarFragment among the removed fragments, so a calendar block can
    // reuse that instance instead of creating a new one.
    var upcomingCalendarFragment: Fragment? = null

    // Only fragments carrying the given tag are touched. The manager's other fragments stay in
    // place.
    for (fragment in fragments) {
        if (fragment.tag != tag) {
            continue
        }
        // Applies to "shopBlock" and to the string StringLookup returns for key "9676". Blocks
        // under these tags are rebuilt only when isRemoveAllFragment is true.
        if (tag == "shopBlock" || tag == StringLookup.lookupStringFlagged("9676")) {
            if (isRemoveAllFragment) {
                (fragment as? UpcomingCalendarFragment)?.let {
                    upcomingCalendarFragment = it
                }
                transaction.remove(fragment)
            } else {
                // Existing blocks under this tag are kept and no new ones are added
                transaction.commitAllowingStateLoss()
                // The tag is the same on every pass, so this branch runs on the first match, while
                // the transaction is still empty. For example, with "shopBlock" and the flag
                // false, one existing shopBlock fragment means nothing is added. With none, the
                // loop ends and all blocks are added.
                return
            }
        } else {
            (fragment as? UpcomingCalendarFragment)?.let {
                upcomingCalendarFragment = it
            }
            transaction.remove(fragment)
        }
    }

    // Blocks are added in iteration order, which sets their order in the container.
    blocks.forEach { pageBlock ->
        when (pageBlock) {
            is ContentSection.UpComingCalendar -> {
                transaction.addBlockFragment(upcomingCalendarFragment, pageBlock, screenName, containerId, tag)
            }
            else -> {
                // Sections that createFragment maps to null are skipped.
                pageBlock.createFragment(screenName)?.let {
                    transaction.add(containerId, it, tag)
                }
            }
        }
    }
    transaction.commitAllowingStateLoss()
}

/**
 * Reuses the kept calendar fragment when there is one, otherwise builds one from the block. If
 * both are null, nothing is added.
 */
private fun FragmentTransaction.addBlockFragment(
    upcomingCalendarFragment: Fragment?,
    pageBlock: ContentSection,
    screenName: String?,
    @IdRes containerId: Int,
    tag: String,
) {
    val fragment = upcomingCalendarFragment
        ?: pageBlock.createFragment(screenName)

    fragment?.let {
        add(containerId, it, tag)
    }
}
