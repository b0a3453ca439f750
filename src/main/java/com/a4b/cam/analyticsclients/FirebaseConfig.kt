/*
 * Empty class with no fields, so it carries no Firebase settings.
 */
package com.a4b.cam.analyticsclients

class FirebaseConfig
