package app.model;

/**
 * A model for sending information
 */
public final class GenericJsonModel extends JsonModel
{
}
