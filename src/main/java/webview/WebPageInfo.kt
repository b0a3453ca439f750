package webview

import app.ui6.AppScreens

/**
 * The key a web page is reported under (WebViewScreen's urlKey, its current screen): the url's host
 * and path, without its query; the title when the url has neither.
 */
fun webPageInfo(url: String, title: String): String = AppScreens.hostAndPath(url).ifBlank { title }
