package app.model;

/**
 * Plain holder pairing a key string with a value string.
 */
public class NameValuePair
{
    public String key, value;
}
