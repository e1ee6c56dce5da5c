/*
 * Builds and swaps the fragments that render a page's content sections in one container.
 * replaceBlockFragments queues removal of the container's fragments carrying a tag. For each block
 * it then asks createFragment, which routes by that tag to the home or shop mapping, and adds each
 * result under the same tag. Unknown blocks yield null and are skipped, while an existing
 * UpcomingCalendarFragment is reused through addBlockFragment.
 */
package app.blocks

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import app.cart.model.ContentSection
import app.ui.actions.InternationalCountriesModuleFragment
import app.shopping.ui.viewmodel.QuickLinksModuleFragment
import app.ui.breaker.BreakerModuleFragment
import app.ui.ideas.ContentLandingHeaderModuleFragment
import app.ui.content2.ContentFragment
import app.ui.trending.cardgrid.CardGridTrendingModuleFragment
import app.support.quickassist.QuickAssistFragment
import app.ui.home.featured.UpcomingCalendarFragment
import app.ui.homepage.hero.HomepageHeroBannerModuleFragment
import app.ui.galvevia.CarouselSiloModuleFragment as GalveviaCarouselSiloModuleFragment
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.aa38f24ab.quote.TestimonialFragment
import app.ui.content.filter.FilterFragment
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.carousel.viewmodel.CarouselModuleFragment
import app.ui.content.spacebreaker.SpaceBreakerFragment
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.carouselsilo.CarouselSiloModuleFragment
import ui.shoppertainment.breaker.ShoppertainmentBreakerModuleFragment
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.editorial.EditorialContentModuleFragment
import app.ui.shop.subscription.SubscriptionModuleFragment as ShopSubscriptionFragment

/**
 * Prefers the passed-in fragment over building a new one; when neither exists, the transaction is
 * left unchanged.
 */
fun FragmentTransaction.addBlockFragment(
    upComingCalendarModuleFragment: Fragment?,
    pageBlock: ContentSection,
    screenName: String?,
    containerId: Int,
    tag: String
) {
    // reuse the given fragment, otherwise build a new one for the block
    val addedFragment = when {
        upComingCalendarModuleFragment != null -> upComingCalendarModuleFragment
        else -> createFragment(pageBlock, tag, screenName)
    }

    if (addedFragment != null) {
        add(containerId, addedFragment, tag)
    }
}

fun createFragment(block: ContentSection, tag: String, screenName: String?): Fragment? {
    // Only the two tags below are recognized; any other tag, such as "cartBlock", yields null for
    // every block.
    when (tag) {
        "homeBlock" -> {
            return createHomeFragment(block, screenName)
        }
        "shopBlock" -> {
            return createShopFragment(block, screenName)
        }
    }
    return null
}

/**
 * Most home sections receive their content title plus the screen name; section types without a
 * case here return null.
 */
fun createHomeFragment(block: ContentSection, screenName: String?): Fragment? = when (block) {
    is ContentSection.QuickLinks -> {
        QuickLinksModuleFragment.invoke(screenName = screenName)
    }
    is ContentSection.ContentNote -> {
        HomepageHeroBannerModuleFragment.invoke(
            block.content.title,
            screenName
        )
    }
    is ContentSection.VariantColorBlock -> {
        CarouselModuleFragment.invoke(
            block.content.title,
            screenName
        )
    }
    is ContentSection.CarouselSilo -> {
        CarouselSiloModuleFragment.invoke(
            block.content.title,
            screenName
        )
    }
    is ContentSection.GridSection -> {
        CardGridTrendingModuleFragment.invoke(
            block.content.title,
            screenName
        )
    }
    is ContentSection.BreakerSection -> {
        BreakerModuleFragment.invoke(contentTitle = block.content.title, screenName = screenName)
    }
    is ContentSection.TestimonialExchange -> {
        TestimonialFragment.invoke(screenName)
    }
    is ContentSection.ContentLandingHeader -> {
        ContentLandingHeaderModuleFragment.invoke(screenName)
    }
    is ContentSection.FeaturedContent -> {
        // This section passes its own title rather than content.title.
        ContentFragment.invoke(block.title, screenName)
    }
    is ContentSection.ContentBanner -> {
        GalveviaCarouselSiloModuleFragment.invoke(block.content.title, screenName)
    }
    is ContentSection.EditorialContent -> {
        EditorialContentModuleFragment.invoke(screenName)
    }
    is ContentSection.ContentPanel -> {
        ShoppertainmentBreakerModuleFragment.invoke(screenName)
    }
    is ContentSection.QuickCustomerAssistance -> {
        QuickAssistFragment()
    }
    is ContentSection.UpComingCalendar -> {
        UpcomingCalendarFragment.invoke(screenName)
    }
    is ContentSection.SpaceBreaker -> {
        // Passes the section's height instead of a title.
        SpaceBreakerFragment.invoke(block.height, screenName)
    }
    else -> {
        null
    }
}

/**
 * Shop counterpart of createHomeFragment; only three section types produce a fragment.
 */
fun createShopFragment(block: ContentSection, screenName: String?): Fragment? = when (block) {
    is ContentSection.ShopGrid -> {
        FilterFragment.newInstance(
            title = block.content.title,
            screenName = screenName
        )
    }
    is ContentSection.ShopSubscription -> {
        ShopSubscriptionFragment()
    }
    is ContentSection.ContentTile -> {
        // isOnShopScreen is fixed to true because this mapping only serves the shop tag.
        InternationalCountriesModuleFragment.invoke(
            isOnShopScreen = true,
            screenName = screenName
        )
    }
    else -> {
        null
    }
}

/**
 * Replaces the tagged block fragments in containerId with fragments for blocks, in their iteration
 * order, within one transaction.
 */
fun FragmentManager.replaceBlockFragments(
    containerId: Int,
    blocks: Iterable<ContentSection>,
    tag: String,
    screenName: String? = null,
    isRemoveAllFragment: Boolean = false
) {
    val transaction = beginTransaction()
    var fragment: Fragment? = null

    // Only fragments whose tag matches are touched; fragments under other tags in this manager
    // stay in place.
    fragments.forEach { item ->
        if (item.tag == tag) {
            // existing shop block fragments are kept unless all fragments are to be removed;
            // in that case no new blocks are added either
            if (tag != "shopBlock" || isRemoveAllFragment) {
                // Keeps the calendar fragment so it can be re-added below instead of recreated; if
                // several match, the last one wins.
                if (item is UpcomingCalendarFragment) fragment = item
                transaction.remove(item)
            } else {
                // The first matching shop fragment reaches this point before anything was queued,
                // so an empty transaction is committed and the method exits.
                transaction.commitAllowingStateLoss()
                return
            }
        }
    }

    // Removals are queued before these adds, so after the single commit the container holds
    // exactly the new blocks. Example: tag "homeBlock" with QuickLinks and UpComingCalendar adds a
    // new QuickLinks fragment and re-adds the saved calendar fragment, or builds one if none was
    // found.
    blocks.forEach { block ->
        if (block is ContentSection.UpComingCalendar) {
            transaction.addBlockFragment(fragment, block, screenName, containerId, tag)
        } else {
            createFragment(block, tag, screenName)?.let {
                transaction.add(containerId, it, tag)
            }
        }
    }
    // Allows committing after the host saved its state, at the cost that the change may be lost on
    // restore.
    transaction.commitAllowingStateLoss()
}
