package app.model;

/**
 * A model for sending information
 */
public class ExtendedBaseJsonModel extends JsonModel
{
}
