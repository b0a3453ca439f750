/*
 * Declares two file-private permission request codes in a class named MainActivityKt.
 */
@file:JvmName("MainActivityKt")

package com.fennevia.v2.main

private const val PERMISSION_REQUEST_CODE = 8976
private const val PERMISSION_REQUEST_CODE_UYOG = 100
