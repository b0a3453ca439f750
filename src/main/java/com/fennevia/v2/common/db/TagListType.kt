/*
 * Captures List<LibraryTagModel>, the list form of TagLibraryType's type, at runtime.
 */
package com.fennevia.v2.common.db

import com.google.common.reflect.TypeToken
import com.fennevia.v2.library.data.model.LibraryTagModel

class TagListType : TypeToken<List<LibraryTagModel>>()
