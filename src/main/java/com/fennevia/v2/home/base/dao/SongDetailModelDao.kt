/*
 * Declares a marker interface for song detail storage with no members.
 */
package com.fennevia.v2.home.base.dao

interface SongDetailModelDao
