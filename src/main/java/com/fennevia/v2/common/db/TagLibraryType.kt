/*
 * Records a single LibraryTagModel, not a list, as this TypeToken's type.
 */
package com.fennevia.v2.common.db

import com.google.common.reflect.TypeToken
import com.fennevia.v2.library.data.model.LibraryTagModel

class TagLibraryType : TypeToken<LibraryTagModel>()
