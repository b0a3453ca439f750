/*
 * Lists the twelve request kinds, covering initialization, payment, UPI, user validation,
 * lifecycle, saved-instrument and card-validation requests.
 */
package app.form.summary;

public enum SdkRequestType {
    INIT,
    PG_PAY_V2,
    PG_PAY_V2_SIMPLE,
    IS_UPI_ACCOUNT_REGISTERED,
    VALIDATE_USER,
    GET_UPI_APPS,
    SET_LIFECYCLE_COROUTINE_SCOPE,
    SET_PHONEPE_USER_ACCOUNT_PROVIDER,
    SET_ACTIVITY_RESULT_CALLER,
    SDK_GET_SAVED_INSTRUMENTS,
    LINK_SAVED_INSTRUMENTS_STARTED,
    VALIDATE_CARD_DETAILS
}
