/*
 * Displays web content in a WebView from the fragment arguments: an HTML string under "data" is
 * loaded with no base URL, otherwise a URL under "link" is loaded. Back presses close
 * MainActivity's drawer first, otherwise they pop the navigation stack.
 */
package com.evranix.masterPackage.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.evranix.GalasatIraqi.R
import com.evranix.masterPackage.view.activity.MainActivity
import kotlinx.android.synthetic.main.web_biew_fragment.view.*

class WebBiew : androidx.fragment.app.Fragment() {
    private var backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if ((activity as MainActivity).isDrawerOpen())
                (activity as MainActivity).closeDrawer()
            else {
                findNavController().popBackStack()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.web_biew_fragment, container, false)

        // Tied to the view lifecycle owner, so the callback is removed along with this view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        val bundle = arguments
        // Arguments must be set, or the !! throws. "data" takes priority over "link", and with
        // neither key the WebView stays empty.
        if (bundle?.containsKey("data")!!) {
            val data = bundle?.getString("data").toString()

            view.webview.loadDataWithBaseURL(null, data, "text/html; charset=utf-8", "UTF-8", null)
            view.webview.settings.javaScriptEnabled = true
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            view.webview.webViewClient = WebViewClient()
        }else {
            if (bundle?.containsKey("link")!!) {
                val link = bundle?.getString("link").toString()

                view.webview.loadUrl(link)
                view.webview.settings.javaScriptEnabled = true
                view.webview.webViewClient = WebViewClient()
            }
        }
        return view
    }
}
