/*
 * Carries a transaction notification's identifiers, service, channel and display texts, all of
 * them nullable.
 */
package app.messages

public data class TransactionNotice(
  public val notificationId: String?,
  public val orderId: String?,
  public val serviceName: String?,
  public val channel: String?,
  public val title: String?,
  public val body: String?,
  public val layoutType: String?,
)
