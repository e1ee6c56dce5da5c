package ui.greetingcard

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.base.ui.BindingFragment
import app.cart.model2.PersonalizedGreetingCardMessage.GreetingCardData
import app.ui.binding.WebviewScreenBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The in-app browser (screen_webview): shows the page under "webviewUrl" with the title under
 * "title", back and forward through its history, and an error message with a way back when the
 * page fails. For the greeting card site ("isCardIsleLink") the page talks to the app through
 * [CardIsleJsBridge], and the designed card goes back to the screen that opened it.
 */
class WebViewFragment : BindingFragment<WebviewScreenBinding>(), CardIsleListener {

    private val viewModel: WebArticleViewModel by viewModel()

    override val hideGlobalComponents: Boolean by lazy {
        arguments?.getBoolean("hideGlobalComponents", false) == true
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): WebviewScreenBinding =
        WebviewScreenBinding.inflate(inflater, container, false).also {
            it.setFragment(this)
            it.setViewModel(viewModel)
        }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("title")?.let { viewModel.setTitle(it) }
        val url = arguments?.getString("webviewUrl") ?: return
        binding.webViewContent.run {
            settings.javaScriptEnabled = arguments?.getBoolean("enableJavascript", false) == true
            settings.domStorageEnabled = true
            if (viewModel.isCardIsleLink) addJavascriptInterface(CardIsleJsBridge(this@WebViewFragment), "Android")
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    bindingOrNull?.progressCircular?.isVisible = true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    bindingOrNull?.progressCircular?.isVisible = false
                    url?.let { viewModel.trackVisitedWebUrl(it) }
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    // Only the page itself failing counts; a missing image or script leaves it shown.
                    if (request?.isForMainFrame == true) {
                        bindingOrNull?.groupErrorMessage?.isVisible = true
                        bindingOrNull?.webViewContent?.isVisible = false
                    }
                }
            }
            loadUrl(url)
        }
        viewModel.logArticleEvent(url)
    }

    fun closeWebView() {
        viewModel.sendEventBusEvent()
    }

    fun goBack() {
        binding.webViewContent.run { if (canGoBack()) goBack() }
    }

    fun goForward() {
        binding.webViewContent.run { if (canGoForward()) goForward() }
    }

    // The bridge calls come on its own thread; the views and navigation are touched on the main one.
    override fun loadUrl(url: String) {
        view?.post { bindingOrNull?.webViewContent?.loadUrl(url) }
    }

    override fun onGreetingCardSelected(cardIOData: GreetingCardData?) {
        view?.post {
            findNavController().previousBackStackEntry?.savedStateHandle?.set("personalizedGreetingCardData", cardIOData)
            closeWebView()
        }
    }

    override fun onGreetingCardClose() {
        view?.post { closeWebView() }
    }
}
