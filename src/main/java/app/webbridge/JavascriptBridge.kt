/*
 * Gives a web page one JavaScript-callable surface and routes each call to one of seven
 * collaborators without adding logic of its own. String results from the permission and rewards
 * bridges go straight back to the page. Navigation calls reach the main thread through
 * NavigationBridge, and media calls turn their arguments into deeplinks. Permission provider
 * results arrive through ResultCallback.
 */
package app.webbridge

import android.webkit.JavascriptInterface
import app.permission.MediaPermissionBridge
import app.permission.ProviderHolder
import app.permission.ResultCallback
import app.permission.WebEventRecorder

/**
 * JavaScript interface for the web view; forwards each call to the matching bridge.
 */
class JavascriptBridge(
  private val rewards: AppJsBridge,
  private val navigation: NavigationBridge,
  private val share: ShareHandler,
  private val analytics: WebEventRecorder,
  private val media: MediaBridge,
  private val utility: IntentLauncher,
  private val permission: MediaPermissionBridge
) : ResultCallback {

  /**
   * Assigns the delivered provider to the permission bridge's host, replacing any earlier one.
   */
  override fun onResult(provider: ProviderHolder) {
    permission.host = provider
  }

  @JavascriptInterface
  fun callBackPressed() {
    // NavigationBridge posts onBack to the main looper when the call arrives off the main thread,
    // as JavaScript interface calls do.
    navigation.callBackPressed()
  }

  @JavascriptInterface
  fun checkAndRequestMedia(requestJson: String): String {
    // The permission bridge's string is returned unchanged as the page's result.
    return permission.checkAndRequestMedia(requestJson)
  }

  @JavascriptInterface
  fun downloadFile(url: String?, fileName: String?) {
    utility.downloadFile(url, fileName)
  }

  @JavascriptInterface
  fun getAccessToken(): String {
    return rewards.getAccessToken()
  }

  @JavascriptInterface
  fun getExperimentValue(code: String): String {
    return rewards.getExperimentValue(code)
  }

  @JavascriptInterface
  fun getSelectedLanguage(): String {
    return rewards.getSelectedLanguage()
  }

  @JavascriptInterface
  fun getVersionCode(): String {
    return rewards.getVersionCode()
  }

  @JavascriptInterface
  fun goToEditProfile(source: String, exactLocation: String) {
    navigation.goToEditProfile(source, exactLocation)
  }

  @JavascriptInterface
  fun goToLogin(source: String, exactLocation: String) {
    navigation.goToLogin(source, exactLocation)
  }

  @JavascriptInterface
  fun makePhoneCall(phoneNumber: String?) {
    utility.makePhoneCall(phoneNumber)
  }

  @JavascriptInterface
  fun navigate(deeplink: String) {
    // Runs on the main thread through NavigationBridge.
    navigation.navigate(deeplink)
  }

  @JavascriptInterface
  fun openCustomerSupportChat(subject: String?, message: String?) {
    utility.openCustomerSupportChat(subject, message)
  }

  @JavascriptInterface
  fun openVideoPlayer(url: String) {
    // Blank URLs are ignored; otherwise the URL is percent-encoded into a video deeplink, so "a b"
    // becomes url=a%20b.
    media.openVideoPlayer(url)
  }

  @JavascriptInterface
  fun openWhatsApp(phoneNumber: String?) {
    utility.openWhatsApp(phoneNumber)
  }

  @JavascriptInterface
  fun playMantra(deeplink: String) {
    // A blank deeplink is dropped; any other is forwarded unchanged.
    media.playMantra(deeplink)
  }

  @JavascriptInterface
  fun playSongGeneric(
    audioId: String,
    newGodId: String,
    deeplink: String,
    fallbackUrl: String?
  ) {
    media.playSongGeneric(audioId, newGodId, deeplink, fallbackUrl)
  }

  @JavascriptInterface
  fun recordWebEvent(screenName: String, objectName: String, action: String) {
    analytics.recordWebEvent(screenName, objectName, action)
  }

  @JavascriptInterface
  fun sendEmail(address: String?) {
    utility.sendEmail(address)
  }

  @JavascriptInterface
  fun shareContent(
    functionality: String,
    subFunctionality: String,
    title: String?,
    message: String?,
    url: String?,
    imageUrl: String?,
    caption: String?,
    subject: String?,
    withImage: Boolean,
    extraText: String?
  ) {
    // All ten arguments pass through in the same order.
    share.shareContent(functionality, subFunctionality, title, message,
        url, imageUrl, caption, subject, withImage, extraText)
  }

  @JavascriptInterface
  fun toastMessage(message: String) {
    utility.toastMessage(message)
  }

  @JavascriptInterface
  fun whatsappInvite(deeplink: String) {
    share.whatsappInvite(deeplink)
  }

  @JavascriptInterface
  fun whatsappShare(shareText: String, metadata: String) {
    share.whatsappShare(shareText, metadata)
  }

  @JavascriptInterface
  fun callBackPressed(code: Int) {
    // NavigationBridge ignores the code, so this overload has the same effect as the no-argument
    // one.
    navigation.callBackPressed(code)
  }

  @JavascriptInterface
  fun recordWebEvent(
    screenName: String,
    objectName: String,
    action: String,
    extra: String?
  ) {
    // The four-argument overload adds the nullable extra.
    analytics.recordWebEvent(screenName, objectName, action, extra)
  }
}
