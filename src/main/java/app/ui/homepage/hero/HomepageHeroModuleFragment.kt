package app.ui.homepage.hero

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.WorkManager
import androidx.work.ExistingWorkPolicy
import app.resources.R
import app.cart.model.ContentVariation
import app.cart.model.ProductContent
import app.ui.binding.HomepageHeroBinding
import app.support.ProgressReporter
import app.base.ui.BindingFragment
import ui.zenritia.ZenriTiaModuleFragment
import ui.zenritia.ZenriTiaModuleViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Shows the hero content as a video when it has a video URL and as an image otherwise, and hosts a
 * child list of sub-contents; both react to the view model's flows while the view is at least
 * started.
 */
class HomepageHeroModuleFragment: BindingFragment<HomepageHeroBinding>() {
    private val viewModel by viewModels<HomepageHeroViewModel>()
    private val zenriTiaViewModel by viewModels<ZenriTiaModuleViewModel>()
    /**
     * Cache injected through Koin that backs the data sources built in initCacheDataSourceFactory.
     */
    private val simpleCache: SimpleCache by inject()

    /**
     * Set in onCreate, so it exists before observeViewModel, started from onViewCreated, can reach
     * showVideo.
     */
    private lateinit var cacheDataSourceFactory: CacheDataSource.Factory

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): HomepageHeroBinding {
        return HomepageHeroBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@HomepageHeroModuleFragment.viewModel
        }

    }

    private fun initCacheDataSourceFactory() {
        // Allowing cross-protocol redirects lets an http URL that redirects to https, or the
        // reverse, still load.
        val upstreamDataSourceFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        // Reads go to simpleCache first and fall back to the network; with
        // FLAG_IGNORE_CACHE_ON_ERROR, a cache read error makes the source read from upstream
        // instead of failing playback.
        cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(simpleCache)
            .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    // Schedules a background download of the hero video, keeping an already queued one
    private fun preloadVideo(heroVideoUrl: String) {
        val workManager = WorkManager.getInstance(requireContext())
        val videoWorkRequest = ProgressReporter.buildWorkRequest(heroVideoUrl)
        // The fixed unique name with KEEP means that while a preload is still pending, a new
        // request, even for another URL, is dropped.
        workManager.enqueueUniqueWork("VideoPreloadWorker", ExistingWorkPolicy.KEEP, videoWorkRequest)
    }

    private fun showVideo(videoUrl: String) {
        // An empty URL, which is also what a null videoUrl becomes in the collector, selects the
        // image.
        val isShowVideo = videoUrl.isNotEmpty()

        binding.videoContent.visibility = when (isShowVideo) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        binding.imageContent.visibility = when (isShowVideo) {
            true -> View.GONE
            else -> View.VISIBLE
        }

        binding.run {
            // The previous player is released before a new one is built, so each new content does
            // not leave an old player holding decoder and network resources.
            videoContent.player?.release()
            videoContent.player = null
            if (isShowVideo) {
                val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))
                // URLs containing ".mp4" take the cache-backed progressive source; for example
                // ".../hero.mp4?x=1" matches, while a ".m3u8" URL goes to the plain player.
                if (videoUrl.contains(".mp4")) {
                    // source mp4 format
                    val videoSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(mediaItem)
                    val builder = ExoPlayer.Builder(requireContext())
                    val player = builder.setMediaSourceFactory(DefaultMediaSourceFactory(cacheDataSourceFactory)).build()
                    player.setMediaSource(videoSource)

                    videoContent.player = player
                    // Playback starts once prepare has buffered enough, and with repeat off the
                    // clip plays once and stops at its end.
                    player.setPlayWhenReady(true)
                    player.setRepeatMode(Player.REPEAT_MODE_OFF)
                    player.prepare()
                } else {
                    // default of google exoplayer library
                    val player = ExoPlayer.Builder(requireContext()).build()
                    // This player reads straight from the network, without simpleCache.
                    player.setMediaItem(mediaItem)

                    videoContent.player = player
                    player.setPlayWhenReady(true)
                    player.setRepeatMode(Player.REPEAT_MODE_OFF)
                    player.prepare()
                }
            }
        }
    }

    private fun showSubContents(subContents: List<ProductContent>) {
        // The list is stored in this fragment's ZenriTiaModuleViewModel before the child fragment
        // is attached.
        zenriTiaViewModel.contents.value = subContents
        val subContentFragment = ZenriTiaModuleFragment(ContentVariation.PRODUCT, viewModel.contentTitle.value.toString(), "home")
        childFragmentManager.beginTransaction().apply {
            // Replace swaps out any earlier sub-content fragment, so only one child sits in
            // container_blade.
            replace(R.id.container_blade, subContentFragment)
            // Allowing state loss lets the commit run even after state was saved, at the cost of
            // the transaction possibly not being restored.
            commitAllowingStateLoss()
        }
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and relaunched when
            // it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Separate child coroutines let the two flows collect at the same time; a collect
                // on a flow that does not complete would otherwise block the next one.
                launch {
                    viewModel.content.collect {
                        // Null content is ignored, leaving whatever is currently shown.
                        if (it != null) {
                            binding.run {
                                // The image is shown first; showVideo then switches to the video
                                // view when a URL is present.
                                videoContent.visibility = View.GONE
                                imageContent.visibility = View.VISIBLE
                            }

                            val videoUrl = it.videoUrl.orEmpty()
                            // Only mp4 URLs are preloaded, matching the cache-backed path in
                            // showVideo.
                            if (videoUrl.contains(".mp4")) {
                                preloadVideo(videoUrl)
                            }
                            showVideo(videoUrl)
                        }
                    }
                }

                launch {
                    viewModel.subContents.collect { contents ->
                        showSubContents(contents)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance rather than per view, so it outlives view recreation.
        initCacheDataSourceFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun onDestroyView() {
        // The player is released before super.onDestroyView, while the binding is still reachable.
        binding.videoContent.player?.release()
        binding.videoContent.player = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Lets callers write HomepageHeroModuleFragment(screenName) while the no-argument
         * constructor stays available for fragment recreation.
         */
        operator fun invoke(screenName: String? = null): HomepageHeroModuleFragment {
            return HomepageHeroModuleFragment().apply {
                // A null screen name is still stored under the "screen_name" key, as a null value.
                arguments = bundleOf("screen_name" to screenName)
            }
        }
    }
}
