package result

/**
 * Outcome of a payment-gateway step posted to the pay screen: an error, an app intent to launch,
 * a web page to open, or a [ResponseResult] wrapping one of these.
 */
abstract class ResultBase
