/*
 * Final subclass of ExtendedBaseJsonModel that adds no members of its own.
 */
package app.model;

public final class ExtendedModel extends ExtendedBaseJsonModel
{
}
