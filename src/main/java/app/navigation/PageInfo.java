/*
 * Mutable holder of a title, a page count and a page index.
 */
package app.navigation;

public final class PageInfo {
    public String title;
    public int pageCount;
    public int pageIndex;

}
