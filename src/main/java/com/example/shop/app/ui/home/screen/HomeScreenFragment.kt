/*
 * Runs the home screen: it binds the layout to HomeScreenViewModel, collects the view model's
 * loading, content and error streams while the view lifecycle is active, and turns each non-null
 * content list into child fragments for the home blocks, user bar and gift finder. onCreate builds
 * the loading dialog and the assistance module, and on Android 13 and later it builds a
 * notification permission helper. Whether that permission was already asked is kept across
 * recreation through the saved instance state. onStart reloads content after a failed load or when
 * prices need updating. After the blocks are placed, a posted task reports the position of the
 * recommended products block.
 */
package com.example.shop.app.ui.home.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.blocks.replaceBlockFragments
import app.resources.MainActivityViewModel
import app.resources.R
import app.cart.model.ContentSection
import app.cart.model.HomeBlockType
import app.address.action.OccasionAction
import app.ui.binding.HomeScreenBinding
import app.support.capitalize
import app.support.observeConnectionErrors
import app.base.ui.BindingFragment
import com.example.mobile.app.ui.common.dialog.LoadingDialogFactory
import com.example.mobile.app.ui.content.assistance.AssistanceModuleFragment
import app.ui.content.giftfinder.GiftFinderFragment
import ui.userbar.UserBarFragment
import ui.home.HomeScreenViewModel
import ui.home.collectCanLoadHomePage
import ui.userbar.UserBarViewModel
import app.base.ui.hideKeyboard
import app.ui.login2.LoginScreenViewModel
import app.ui.filechooser.NotificationPermission
import app.ui.filechooser.createNotificationPermission
import kotlinx.coroutines.launch
import app.strings.StringLookup
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HomeScreenFragment : BindingFragment<HomeScreenBinding>() {

  /**
   * Lazy, so getString only runs on first read, when resources are available.
   */
  override val firebaseScreenName: String by lazy { resources.getString(R.string.screen_home) }
  internal val viewModel: HomeScreenViewModel by viewModels()
  internal val activitySharedViewModel: MainActivityViewModel by activityViewModel()
  private val loginScreenViewModel: LoginScreenViewModel by viewModel(parameters = { parametersOf() })
  private lateinit var loadingDialog: AlertDialog
  private var notificationPermissionHelper: NotificationPermission? = null
  /**
   * Restored in onCreate and written in onSaveInstanceState, so a recreated fragment does not ask
   * for notifications a second time.
   */
  private var isRuntimePermissionAsked = false

  override fun onCreateBinding(
      inflater: LayoutInflater,
      container: ViewGroup?
  ): HomeScreenBinding =
      HomeScreenBinding.inflate(inflater, container, false).apply { viewModel = this@HomeScreenFragment.viewModel }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Built once per fragment before any view exists; setLoadingVisible relies on this lateinit
    // being set.
    loadingDialog = LoadingDialogFactory.createWithDefaults(requireContext())

    // Cleared on every creation, including recreation from saved state.
    viewModel.isClickstreamEventLogged.value = false

    // Without the key, the default of false is kept.
    savedInstanceState?.let { bundle ->
      if (bundle.containsKey("is_runtime_permission_asked")) {
        isRuntimePermissionAsked = bundle.getBoolean("is_runtime_permission_asked")
      }
    }

    // The helper exists only on API 33 and later, where POST_NOTIFICATIONS is a runtime
    // permission; on older versions it stays null and no request is made.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
      notificationPermissionHelper = createNotificationPermission(this)
    }
    // commitAllowingStateLoss does not throw if state is already saved, but the transaction can
    // then be lost on restore.
    childFragmentManager.beginTransaction()
        .replace(
            R.id.container_assistance,
            AssistanceModuleFragment(
                capitalize(
                    StringLookup.lookupStringFlagged(
                        "11326"
                    )
                )
            )
        )
        .commitAllowingStateLoss()
    // Runs only on first creation, not when the fragment is rebuilt from saved state.
    if (savedInstanceState == null) {
      viewModel.passportTierHelper.init()
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    outState.putBoolean("is_runtime_permission_asked", isRuntimePermissionAsked)
    super.onSaveInstanceState(outState)
  }

  override fun onStart() {
    super.onStart()

    // Runs each time the fragment becomes visible again, for example after returning from another
    // screen when the last load set isError.
    if (viewModel.isError.value || viewModel.needToUpdateProductPrice()) {
      viewModel.onLoadContents()
    }
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    observeLifecycleStates()
    observeReloadRequests()

    setupFragmentResultListener()
  }

  private fun requestNotificationPermissionIfNeeded() {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
      notificationPermissionHelper?.let { notificationPermission ->
        if (!notificationPermission.isNotificationPermissionAsked && !isRuntimePermissionAsked) {
          isRuntimePermissionAsked = true
          notificationPermissionHelper?.requestPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        }
      }
    }
  }

  private fun setLoadingVisible(isVisible: Boolean) {
    if (isVisible) {
      hideKeyboard()
      loadingDialog.show()
    } else {
      loadingDialog.dismiss()
    }
  }

  private fun bindUserBar(
      fragment: Fragment,
      giftFinderContent: ContentSection.GiftFinder?
  ) {
    // ViewModelProvider(fragment) resolves the user bar fragment's own view model; the image falls
    // back to the welcome background when the section or its image URL is null.
    ViewModelProvider(fragment).get(UserBarViewModel::class.java).imageUrl.value =
        giftFinderContent?.content?.imageUrl ?: viewModel.welcomeBackgroundImageURL
  }

  private fun observeReloadRequests() {
    // The emitted value is ignored: any result posted under this key on the current back stack
    // entry marks reminders and messages for reload. If there is no entry, nothing is observed.
    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<OccasionAction>("needToReloadOccasionList")?.observe(
        viewLifecycleOwner
    ) {
      viewModel.isReloadUpcomingReminders.value = true
      viewModel.isReloadHomeMessages.value = true
    }
  }

  private fun observeLifecycleStates() {
    viewLifecycleOwner.lifecycleScope.launch {
      // Loading is tracked from CREATED, so the dialog follows it while stopped; content below is
      // collected only while STARTED and restarts on each start.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        viewModel.isLoading.collect { setLoadingVisible(it) }
      }
    }
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.homeContent.collect { value ->
          setHomeBlocks(value)
        }
      }
    }
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectCanLoadHomePage() }
    }

    // Connection errors feed isError, which onStart checks to decide on a reload.
    viewModel.networkConnection.observeConnectionErrors(
        viewLifecycleOwner,
        viewModel.isError,
        eventBus
    )
  }

  private fun setupFragmentResultListener() {
    setFragmentResultListener("requestKeySignInOnLaunch") { _, bundle ->
      val isABTestLoginScreenDisplayedCompleted =
          bundle.getBoolean("isABTestLoginScreenDisplayedCompleted")
      // Only a true value updates the shared view model; a missing key reads as false and is
      // ignored.
      if (isABTestLoginScreenDisplayedCompleted) activitySharedViewModel.updateABTestLoginScreenDisplayCompleted(
          true
      )
    }
  }

  private fun showGiftFinder(giftFinderData: ContentSection.GiftFinder? = null) {
    val userBarFragment =
        childFragmentManager.findFragmentById(R.id.container_user_bar)
    // The first call creates the user bar with the default image and drops giftFinderData; later
    // calls rebind the image from the section.
    if (null == userBarFragment) showUserBar() else bindUserBar(userBarFragment, giftFinderData)
  }

  private fun setHomeBlocks(homeBlocks: List<ContentSection>?) {
    // Null means no content has arrived yet, so nothing is placed and no permission is requested.
    if (homeBlocks == null) return
    requestNotificationPermissionIfNeeded()
    childFragmentManager.replaceBlockFragments(
        R.id.container_home_blocks,
        homeBlocks,
        TAG_HOME_BLOCK,
        StringLookup.lookupStringFlagged("11324")
    )
    // Only the first gift finder section is used.
    val giftFinder = homeBlocks.filterIsInstance<ContentSection.GiftFinder>().firstOrNull()
    giftFinder
      ?.let {
        showGiftFinder(it)

        // Added only when the container is empty, so a new content emission does not replace an
        // existing gift finder.
        childFragmentManager.findFragmentById(R.id.container_gift_finder) ?: run {
          childFragmentManager.beginTransaction()
              .replace(
                  R.id.container_gift_finder,
                  GiftFinderFragment("home")
              )
              .commitAllowingStateLoss()
        }
      }
    handleRecommendedProductsBlock(giftFinder != null)
  }

  // Runs once the home blocks are laid out and looks up the recommended products block.
  private fun handleRecommendedProductsBlock(hasGiftFinder: Boolean) {
    // Runs later on the view's message queue and reads homeContent again, so it sees the current
    // list. For example, [banner, gift finder, recommended block] gives index 2. If no block
    // matches, indexOf returns -1 and nothing is reported.
    binding.containerHomeBlocks.post {
      val recommendedProductsBlock = viewModel.homeContent.value
          ?.filterIsInstance<ContentSection.VariantColorBlock>()
          ?.firstOrNull { it.content.itemBlockType == HomeBlockType.HOME_RECOMMENDED_PRODUCTS.blockType }
      val index = viewModel.homeContent.value?.indexOf(recommendedProductsBlock as? ContentSection)
      if (index != null && index != -1 && !isUnSafeFragment() &&
          viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
      ) {
        viewLifecycleOwner.lifecycleScope.launch {
          viewModel.onRecommendedProductsBlockShown(index, hasGiftFinder)
        }
      }
    }
  }

  fun scrollGiftFinderView(
      giftFinderView: View,
      keyboardHeight: Int
  ) {
    viewLifecycleOwner.lifecycleScope.launch {
      // Example at density 2.0: keyboard 800 px plus children of 1200 and 600 px, plus 66 dp (132
      // px) and 48 dp (96 px), gives 2828; with a 400 px gift finder view the scroll target is
      // 2428. Each dp term is truncated separately by toInt.
      var totalHeight = 0
      totalHeight += keyboardHeight
      binding?.let { binding ->
        binding.containerHomeBlocks.forEach { totalHeight += it.height }
        val density = resources.displayMetrics.density
        totalHeight =
            totalHeight + (APP_BAR_LAYOUT_HEIGHT_IN_DP * density).toInt() + (GIFT_FINDER_SCROLL_DOWN_IN_DP * density).toInt()
        binding.scrollHomeContent.smoothScrollTo(
            /* x = */ 0,
            /* y = */ totalHeight - giftFinderView.height
        )
      }
    }
  }

  private fun showUserBar() {
    // The user bar starts with the welcome background; bindUserBar replaces the image later.
    childFragmentManager.beginTransaction()
        .replace(
            R.id.container_user_bar,
            UserBarFragment(viewModel.welcomeBackgroundImageURL)
        )
        .commitAllowingStateLoss()
  }

  /**
   * Heights are in dp and are multiplied by the display density before use; TAG_HOME_BLOCK is the
   * tag handed to replaceBlockFragments for the home block fragments.
   */
  companion object { private const val APP_BAR_LAYOUT_HEIGHT_IN_DP = 66F; private const val GIFT_FINDER_BOTTOM_SPACE_IN_DP = 16F; private const val GIFT_FINDER_SCROLL_DOWN_IN_DP = 48F; const val TAG_HOME_BLOCK = "homeBlock" }
}
