/*
 * Two constants, each converted to the FilterMode whose number equals its ordinal, so reordering
 * or inserting constants changes which mode each maps to; the result is nullable when no mode has
 * that number.
 */
package app.colorfilter;

import app.proto.FilterMode;

import org.jetbrains.annotations.Nullable;

public enum ColorFilterType {

	ModeColorFilter, MatrixColorFilter;

	@Nullable
	public FilterMode toProtobufType(){
		return FilterMode.forNumber(this.ordinal());
	}

}
