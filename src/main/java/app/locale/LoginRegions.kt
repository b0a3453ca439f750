package app.locale

import app.auth.LoginRegion

/** A device time zone in IndiaTimezones: the phone login (Screen.Login). */
object IndiaRegion : LoginRegion

/** Any other time zone: the login choice (Screen.LoginChoice). */
object GlobalRegion : LoginRegion
