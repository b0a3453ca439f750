package app.model;

/**
 * A model for sending information
 */
public final class RawJsonModel extends JsonModel
{
}
