/*
 * Final class with no members, so its instances carry no state.
 */
package app.markdown;

public final class MarkdownHolder {

}
