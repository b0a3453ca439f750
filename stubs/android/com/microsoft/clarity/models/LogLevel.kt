// Stand-in for the Microsoft Clarity SDK (not served by the registry): only the members this app calls, doing nothing harmful.
package com.microsoft.clarity.models

public enum class LogLevel { Verbose, Debug, Info, Warning, Error, None }
