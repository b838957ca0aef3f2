package app.model;

/**
 * Plain holder pairing one key string with one value string.
 */
public class KeyValuePair
{
    public String key, value;
}
