// Stand-in for the MoEngage SDK (not served by the registry): only the members this app calls, doing nothing harmful.
package com.moengage.core.config

// Only named by a configure* method of com.moengage.core.MoEngage.Builder; the app sets none.
public class DataSyncConfig
